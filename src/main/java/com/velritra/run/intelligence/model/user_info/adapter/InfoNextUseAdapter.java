/*
 * Lists DictUseBean items with one data-bound row each. Tapping a row's clFollow view flips that
 * bean's selected flag. It then posts the bean, wrapped in a new Event, to the useSelectEvent of
 * the PerfectInfoNextViewModel. setBeans replaces the list and redraws every row. So the selection
 * state lives in the beans, and the event names the one that changed.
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
import com.velritra.run.intelligence.databinding.ItemInfoMoreFollowUseBinding;
import com.velritra.run.intelligence.model.user_info.PerfectInfoNextViewModel;
import com.velritra.run.intelligence.model.user_info.bean.DictUseBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InfoNextUseAdapter extends RecyclerView.Adapter<InfoNextUseAdapter.CommonHolder> {

    /**
     * Null until setBeans runs. getItemCount reports zero until then.
     */
    protected List<DictUseBean> mBeans;
    protected Context mContext;
    protected PerfectInfoNextViewModel viewModel;
    private Set<Integer> set = new HashSet<>();

    public InfoNextUseAdapter(Context mContext, PerfectInfoNextViewModel viewModel) {
        this.mContext = mContext;
        this.viewModel = viewModel;
    }

    public void setBeans(List<DictUseBean> mBeans) {
        this.mBeans = mBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInfoMoreFollowUseBinding binding = ItemInfoMoreFollowUseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
        ((ItemInfoMoreFollowUseBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemInfoMoreFollowUseBinding) holder.mBinding).clFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DictUseBean bean = mBeans.get(position);
                // Flips the flag before the event is posted, so the receiver sees the new state. A
                // selected bean arrives with selected false.
                bean.setSelected(!bean.getSelected());
                // A new Event is made on every tap, even for the same bean tapped twice.
                viewModel.useSelectEvent.set(new Event<>(bean));
            }
        });
        // Applies the bean immediately, so the row reflects it before layout.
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
