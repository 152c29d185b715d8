/*
 * Lists DictChannelV2Bean items with one data-bound row each. Tapping a row's clFollow view flips
 * that bean's selected flag. It then posts the bean, wrapped in a new Event, to the
 * channelSelectEvent of the PerfectInfoEndViewModel. setBeans swaps the list and refreshes all
 * rows, and observers of the event receive the changed bean itself.
 */
package com.velritra.run.intelligence.model.user_info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemInfoChannelV3Binding;
import com.velritra.run.intelligence.model.user_info.PerfectInfoEndViewModel;
import com.velritra.run.intelligence.model.user_info.bean.DictChannelV2Bean;

import java.util.List;

public class ChannelUnderstandV3Adapter extends RecyclerView.Adapter<ChannelUnderstandV3Adapter.CommonHolder> {

    protected List<DictChannelV2Bean> mBeans;
    protected Context mContext;
    protected PerfectInfoEndViewModel viewModel;

    public ChannelUnderstandV3Adapter(Context context, PerfectInfoEndViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    public void setBeans(List<DictChannelV2Bean> mBeans) {
        // Null until this is first called; getItemCount treats null as an empty list.
        this.mBeans = mBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInfoChannelV3Binding binding = ItemInfoChannelV3Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
        ((ItemInfoChannelV3Binding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemInfoChannelV3Binding) holder.mBinding).clFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DictChannelV2Bean bean = mBeans.get(position);
                // The flip happens before the event is set, so whoever handles the event sees the
                // bean's new state. For example, a bean that was unselected arrives with selected
                // true.
                bean.setSelected(!bean.getSelected());
                // A new Event wrapper is built for every tap, including repeated taps on the same
                // bean.
                viewModel.channelSelectEvent.set(new Event<>(bean));
            }
        });
        // Binds the row right away, so it shows the current bean before it is laid out.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * Keeps the generic binding, which is cast to ItemInfoChannelV3Binding whenever the row is
     * bound.
     */
    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;
        public CommonHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
