/*
 * Lists the ChildrenData entries of a DictChannelBean with one data-bound row each. Tapping a
 * row's cbFollow view flips that entry's selected flag. The tap then stores the entry in the view
 * model's channelSelect field, and sets channelSelectEvent to a new Event whose content is an
 * empty string. Because the event carries no entry, a listener reads channelSelect to find out
 * which entry changed. setBeans replaces the list and redraws all rows.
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
import com.velritra.run.intelligence.databinding.ItemInfoChannelDictBinding;
import com.velritra.run.intelligence.model.user_info.bean.DictChannelBean;
import com.velritra.run.intelligence.model.user_info.viewmodel.PerfectInfoMoreViewModel;

import java.util.List;

public class DictChannelUnderstandAdapter extends RecyclerView.Adapter<DictChannelUnderstandAdapter.CommonHolder> {

    /**
     * Null until setBeans is called. getItemCount returns zero in that case.
     */
    protected List<DictChannelBean.ChildrenData> mBeans;
    protected Context mContext;
    protected PerfectInfoMoreViewModel viewModel;

    public DictChannelUnderstandAdapter(Context context, PerfectInfoMoreViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    public void setBeans(List<DictChannelBean.ChildrenData> mBeans) {
        this.mBeans = mBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInfoChannelDictBinding binding = ItemInfoChannelDictBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
        ((ItemInfoChannelDictBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemInfoChannelDictBinding) holder.mBinding).cbFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DictChannelBean.ChildrenData bean = mBeans.get(position);
                // Inverts the entry's flag on each tap, so selecting and deselecting use the same
                // handler.
                bean.setSelected(!bean.getSelected());
                // Set before the event below, so a listener woken by the event already finds this
                // entry in channelSelect.
                viewModel.channelSelect.set(bean);
                // A fresh Event is created on every tap, even when the same entry is tapped
                // repeatedly.
                viewModel.channelSelectEvent.set(new Event<>(""));
            }
        });
        // Applies the entry to the row's views at once, so a recycled row does not keep showing
        // old data.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;
        public CommonHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
