/*
 * Shows SQWallpaper items in a RecyclerView, binding each item to one inflated row.
 * setRefreshBeans swaps in a new list and setLoadMoreBeans adds to the end; both then redraw every
 * row. A tap on a row's content view is passed with its position to the listener from
 * setOnItemListener.
 */
package com.velritra.run.intelligence.model.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.databinding.ItemMinewallpaperBinding;
import com.cytefen.thinkride.sdk.data.SQWallpaper;

import java.util.ArrayList;
import java.util.List;

public class MineWallpaperAdapter extends RecyclerView.Adapter<MineWallpaperAdapter.CommonHolder> {

    public List<SQWallpaper> mBeans = new ArrayList<>();
    private Context context;
    /**
     * Updated by both setters, but never read in this class.
     */
    private Integer total;

    public MineWallpaperAdapter(Context context) {
        this.context = context;
    }


    public void setRefreshBeans(List<SQWallpaper> beans, Integer totalNum) {
        total = totalNum;
        mBeans.clear();
        // The elements are copied, so the adapter's list does not follow later edits to the
        // caller's list. A null beans list throws here.
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    public void setLoadMoreBeans(List<SQWallpaper> beans, Integer totalNum) {
        total = totalNum;
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }


    @Override
    public MineWallpaperAdapter.CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMinewallpaperBinding itemMineWallpaper = ItemMinewallpaperBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(itemMineWallpaper);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        final SQWallpaper item = mBeans.get(position);
        ((ItemMinewallpaperBinding) holder.mBinding).setBean(item);

        ((ItemMinewallpaperBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemListener has to be called before the first tap. The captured position
                // stays valid because each list change calls notifyDataSetChanged, which rebinds
                // every row.
                onItemListener.onClick(v, position);
            }
        });

        // Forces the binding to apply now, so a reused row shows its new wallpaper without a frame
        // of stale data.
        holder.mBinding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener listener) {
        this.onItemListener = listener;
    }


    public interface OnItemListener {
        void onClick(View view, int position);
    }

}
