/*
 * Shows a list of ChannelBean items in a RecyclerView, one data-bound row per bean. A tap on a
 * row's cbFollow view flips that bean's selected flag in place, so the selection is held in the
 * beans themselves. setBeans hands in the list and redraws every row. No selection event is posted
 * to the view model from here.
 */
package com.velritra.run.intelligence.model.user_info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.databinding.ItemInfoChannelBinding;
import com.velritra.run.intelligence.model.user_info.bean.ChannelBean;
import com.velritra.run.intelligence.model.user_info.viewmodel.PerfectInfoMoreViewModel;

import java.util.List;

public class ChannelUnderstandAdapter extends RecyclerView.Adapter<ChannelUnderstandAdapter.CommonHolder> {

    /**
     * Null until setBeans is called. Until then getItemCount reports zero, so no row is bound.
     */
    protected List<ChannelBean> mBeans;
    protected Context mContext;
    protected PerfectInfoMoreViewModel viewModel;

    public ChannelUnderstandAdapter(Context context, PerfectInfoMoreViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    public void setBeans(List<ChannelBean> mBeans) {
        this.mBeans = mBeans;
        // A full refresh, because the new list may differ from the old one in both size and
        // content.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInfoChannelBinding binding = ItemInfoChannelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
        ((ItemInfoChannelBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemInfoChannelBinding) holder.mBinding).cbFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is looked up when the click happens and its flag is inverted, so two
                // taps return it to its first state: false, then true, then false.
                ChannelBean bean = mBeans.get(position);
                bean.setSelected(!bean.getSelected());
            }
        });
        // Applies the bean to the row's views now instead of on the next frame, so a recycled row
        // does not briefly show its previous bean.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * Holds the generic binding. onBindViewHolder casts it back to the item binding created in
     * onCreateViewHolder.
     */
    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;
        public CommonHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
