/*
 * Shows a paged list of SQWallpaper rows in a RecyclerView and forwards taps on a row's content
 * area to a listener supplied by the caller. Each row is an ItemWallpaperBinding that gets its
 * bean through data binding. setRefreshBeans loads the first page and setLoadMoreBeans adds later
 * pages, and both redraw the whole list. setOnItemListener should be called before rows are shown,
 * because every row's click handler calls that listener.
 */
package com.velritra.run.intelligence.model.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.databinding.ItemWallpaperBinding;
import com.cytefen.thinkride.sdk.data.SQWallpaper;

import java.util.ArrayList;
import java.util.List;

public class WallPaperAdapter extends RecyclerView.Adapter<WallPaperAdapter.CommonHolder> {
    /**
     * Backing list for every row position. It is created at construction, so getItemCount reports
     * 0 until the first refresh.
     */
    public List<SQWallpaper> mBeans = new ArrayList<>();
    private Context context;
    private Integer total;

    public WallPaperAdapter(Context context) {
        this.context = context;
    }

    /**
     * 刷新
     */
    public void setRefreshBeans(List<SQWallpaper> beans, Integer total) {
        // Replaces the contents instead of the list object, so other code holding mBeans sees the
        // new rows. notifyDataSetChanged then rebinds every visible row.
        this.total = total;
        this.mBeans.clear();
        this.mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    public void setLoadMoreBeans(List<SQWallpaper> beans, Integer total) {
        this.total = total;
        // Appends after the existing rows. For example, 20 loaded rows plus a 20-row page gives
        // positions 0 to 39.
        this.mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        ItemWallpaperBinding binding = ItemWallpaperBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        SQWallpaper bean = mBeans.get(position);
        ((ItemWallpaperBinding) holder.mBinding).setBean(bean);
        ((ItemWallpaperBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound.
                onItemListener.onClick(v, position);
            }
        });
        // Applies the bean at once, so a recycled row does not show its previous bean for a frame.
        holder.mBinding.executePendingBindings();

    }


    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * Holds the binding as the generic ViewDataBinding type, which is why onBindViewHolder casts
     * it to ItemWallpaperBinding.
     */
    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    /**
     * 监听器
     */
    private OnItemListener onItemListener;

    public interface OnItemListener {

        void onClick(View view, int position);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
