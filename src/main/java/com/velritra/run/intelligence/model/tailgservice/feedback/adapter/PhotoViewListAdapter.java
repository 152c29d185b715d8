/*
 * Shows picked photos as cells. While fewer than maxCount photos are held, one extra add-photo
 * cell follows them. setBeans and refresh set the flag that decides whether that slot exists.
 * getItemCount, getItemViewType and onBindViewHolder derive from that flag and the list size, so
 * they agree on which position is the add slot. Taps on either kind of cell are posted to the
 * default EventBus as a BaseEvent carrying code 20 and the adapter position. A subscriber must
 * compare the position with the photo count to tell the add slot from a photo.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ItemAddPhotoViewBinding;
import com.velritra.run.intelligence.databinding.ItemPhotoViewBinding;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.ImmediatelyFeedBackViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoViewListAdapter extends RecyclerView.Adapter<PhotoViewListAdapter.CommonHolder> {
    protected Context mContext;
    protected List<String> mBeans;
    protected ImmediatelyFeedBackViewModel viewModel;
    private boolean mIsEdit = true;
    /**
     * View-type codes returned by getItemViewType. In onCreateViewHolder, any value other than
     * TYPE_IMAGE inflates the add-button layout.
     */
    private static final int TYPE_IMAGE = 2;
    private static final int TYPE_IMAGE_ADD = 1;
    /**
     * When true, one row beyond the last photo is added for the add button.
     */
    private boolean mIsShowAddBtn = true;

    private LayoutInflater mInflater;

    public PhotoViewListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * The list must be non-null. For example, with maxCount 9, a list of 3 sets the flag to true
     * and a list of 9 sets it to false. Nothing is redrawn here, so the caller must notify the
     * adapter or use refresh.
     */
    public void setBeans(List<String> list, int maxCount) {
        this.mBeans = list;
        if (list.size() < maxCount) {
            mIsShowAddBtn = true;
        } else {
            mIsShowAddBtn = false;
        }
    }

    /**
     * Same rule as setBeans, followed by a full redraw so the add slot appears or disappears at
     * once.
     */
    public void refresh(List<String> list, int maxCount) {
        this.mBeans = list;
        if (list.size() < maxCount) {
            mIsShowAddBtn = true;
        } else {
            mIsShowAddBtn = false;
        }
        notifyDataSetChanged();
    }


    /**
     * Returns null for a null or empty list. With the add slot shown, the index is shifted down by
     * one, floored at 0; for example, photos a, b, c and position 2 give b. Without the slot, only
     * negative positions are clamped to 0. The result must still fall inside the list, or get
     * throws.
     */
    public String getLastVisiblePhoto(int position) {
        if (null == mBeans || mBeans.isEmpty()) {
            return null;
        }
        if (mIsShowAddBtn) {
            position = (position > 0) ? position - 1 : 0;
        } else {
            position = (position < 0) ? 0 : position;
        }
        return mBeans.get(position);
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMAGE) {
            ItemPhotoViewBinding binding = ItemPhotoViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CommonHolder(binding);
        } else {
            ItemAddPhotoViewBinding binding = ItemAddPhotoViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CommonHolder(binding);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // When the add slot is hidden, every row is a photo cell. Otherwise only position
        // mBeans.size(), the extra last row, uses the add button layout.
        if (!mIsShowAddBtn || position != getPhotoCount()) {
            return TYPE_IMAGE;
        }
        return TYPE_IMAGE_ADD;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        // The add slot gets a non-null placeholder so it passes the null check below. A null entry
        // in the list skips binding and listener setup for that row.
        String photoUrl = getItemViewType(position) == TYPE_IMAGE_ADD ? "" : mBeans.get(position);
        LogUtils.d("PhotoViewListAdapter--->图片适配器显示的图片地址-----》" + photoUrl);

        if (photoUrl != null) {
            if (getItemViewType(position) == TYPE_IMAGE) {
                ((ItemPhotoViewBinding) holder.mBinding).setPhotoUrl(photoUrl);
                ((ItemPhotoViewBinding) holder.mBinding).itemPhotoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtils.d("PhotoViewListAdapter---list-----item点击事件触发了---position" + position);
                        // The position is captured at bind time and sent with the event code.
                        EventBus.getDefault().post(new BaseEvent(20, position));
                    }
                });
            } else if (getItemViewType(position) == TYPE_IMAGE_ADD) {
                ((ItemAddPhotoViewBinding) holder.mBinding).btnAddPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtils.d("PhotoViewListAdapter---list-----item点击事件触发了---position" + position);
                        // The add slot posts the same code as a photo tap. Its position equals the
                        // photo count, for example 3 when three photos are shown.
                        EventBus.getDefault().post(new BaseEvent(20, position));
                    }
                });
            }
        }

        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // For example, 3 photos with the slot shown give 4 rows, while 9 of 9 photos give 9 rows.
        return mIsShowAddBtn ? getPhotoCount() + 1 : getPhotoCount();
    }

    /**
     * Counts zero when no list is set, so item count and view type work before setBeans.
     */
    private int getPhotoCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    public void setIsEdit(boolean isEdit) {
        this.mIsEdit = isEdit;
    }

    /**
     * Holds the binding generically because rows use either the photo or the add-photo binding
     * class.
     */
    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }

}
