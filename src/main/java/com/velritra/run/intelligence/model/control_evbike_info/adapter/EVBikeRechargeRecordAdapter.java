/*
 * Shows flow recharge records as FlowRechargeRecordItemBean rows and lets the user copy a record's
 * order number. setBeans replaces the displayed list, addBeans appends a further batch to it, and
 * both redraw the whole list. Tapping tvOrderNumberCopy on a row wraps that row's bean in an Event
 * and sets it on viewModel.copyBeanEvent, leaving the copy itself to whatever observes that field.
 */
package com.velritra.run.intelligence.model.control_evbike_info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemEvbikeRechargeRecordBinding;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeRecordViewModel;
import com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowRechargeRecordItemBean;

import java.util.List;

public class EVBikeRechargeRecordAdapter extends RecyclerView.Adapter<EVBikeRechargeRecordAdapter.CommonHolder> {

    protected Context mContext;
    protected List<FlowRechargeRecordItemBean> mBeans;
    protected EVBikeRechargeRecordViewModel viewModel;

    public EVBikeRechargeRecordAdapter(Context context, EVBikeRechargeRecordViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    public void setBeans(List<FlowRechargeRecordItemBean> listBeans) {
        // The previous list is emptied only when a different list arrives, because clearing the
        // same instance passed back would wipe the data being set. This empties the old list
        // object, so anyone still holding it sees it emptied.
        if (mBeans != null && mBeans != listBeans) {
            mBeans.clear();
        }
        mBeans = listBeans;
        notifyDataSetChanged();
    }

    public void addBeans(List<FlowRechargeRecordItemBean> listBeans) {
        // Appends into the list last passed to setBeans, so that caller's list grows too. Calling
        // this before setBeans throws NullPointerException because mBeans is still null.
        mBeans.addAll(listBeans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEvbikeRechargeRecordBinding binding = ItemEvbikeRechargeRecordBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
        ((ItemEvbikeRechargeRecordBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemEvbikeRechargeRecordBinding) holder.mBinding).tvOrderNumberCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean travels inside the event, so the observer needs no separate field to
                // learn which record to copy.
                viewModel.copyBeanEvent.set(new Event<>(mBeans.get(position)));
            }
        });
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Zero rows until setBeans has supplied a list.
        return mBeans == null ? 0 : mBeans.size();
    }

    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

}
