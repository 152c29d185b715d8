/*
 * Shows a grid of photo entries mixed with empty add slots. Each list entry is either an image
 * source string for Glide or an empty string that marks an add slot. Add slots show a grey upload
 * icon and send taps to AddClick. Filled entries show the image and a delete icon, and a tap on
 * that icon goes to DeleteClick with the position. The host owns the list and must refresh the
 * adapter after changing it.
 */
package com.velritra.run.intelligence.model.change.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.change.base.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<SuperViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<String> beans = new ArrayList<>();
    private AddClick addClick;
    private DeleteClick deleteClick;

    public PhotoAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.real_name_pic_item, parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        ImageView select_img = holder.getView(R.id.upload_img);
        ImageView delete_img = holder.getView(R.id.delete_img);
        // Enlarges the delete icon's tap target by 50 px on each side. This runs on every bind
        // because the holder's view may be new or recycled.
        expendTouchArea(delete_img, 50);
        if (beans.get(position).equals("")) {
            delete_img.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.upload_gray).into(select_img);
            select_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry is read again at tap time, so the add callback only fires while
                    // the entry at this position is still empty.
                    if (beans.get(position).equals("")) {
                        addClick.click(view);
                    }

                }
            });
        } else {
            delete_img.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(beans.get(position)).into(select_img);
            delete_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the bind-time index. setDeleteClick must have been called before
                    // the delete icon is tapped.
                    deleteClick.click(view, position);
                }
            });
        }

    }


    /**
     * 扩大 view 的点击区域，四边各向外扩展 expendSize 像素。
     */
    public static void expendTouchArea(final View view, final int expendSize) {
        // A null view is ignored. Otherwise the view must already have a parent, because getParent
        // is cast and used without a check.
        if (view != null) {
            final View parentView = (View) view.getParent();
            // The hit rectangle is read in a posted runnable so that it is measured after the
            // parent has laid out the view.
            parentView.post(new Runnable() {
                @Override
                public void run() {
                    Rect bounds = new Rect();
                    view.getHitRect(bounds);
                    bounds.left -= expendSize;
                    bounds.top -= expendSize;
                    bounds.right += expendSize;
                    bounds.bottom += expendSize;
                    // A parent holds only one TouchDelegate, so this replaces any delegate set
                    // earlier on the same parent.
                    parentView.setTouchDelegate(new TouchDelegate(bounds, view));
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        if (beans == null || beans.size() == 0) {
            return 0;
        } else {
            return beans.size();
        }

    }


    public void setAddClick(AddClick addClick) {
        this.addClick = addClick;
    }

    public void setBeans(List<String> beans) {
        this.beans = beans;
    }

    public void setDeleteClick(DeleteClick deleteClick) {
        this.deleteClick = deleteClick;
    }

    public interface AddClick {
        void click(View view);
    }

    public interface DeleteClick {
        void click(View view, int position);
    }
}
