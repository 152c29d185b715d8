/*
 * Lists EVBikeBean rows for unbinding, one data-bound row each. The list arrives through setBeans,
 * which keeps the caller's list. onBindViewHolder binds each row's bean and wires its unbind
 * button, and a tap stores that row's bean in the view model's unbindBean field; the adapter does
 * nothing further with it.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.databinding.ItemDeviceUntieEvbikeListBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceUntieEVBikeListViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeviceUntieEVBikeListAdapter extends RecyclerView.Adapter<DeviceUntieEVBikeListAdapter.CommonHolder> {

    protected Context mContext;
    protected DeviceUntieEVBikeListViewModel viewModel;
    protected List<EVBikeBean> mBeans;
    private Set<Integer> set = new HashSet<>();

    public DeviceUntieEVBikeListAdapter(Context context, DeviceUntieEVBikeListViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * Clears the previous list unless the same list is passed again, then keeps the caller's list
     * itself rather than a copy. A null
     * list shows no rows, because getItemCount treats null as zero.
     */
    public void setBeans(List<EVBikeBean> list) {
        // Skipping the clear for the same instance matters: clearing it and then storing it would
        // leave mBeans empty, so re-passing a refreshed list would show zero rows.
        if (null != mBeans && mBeans != list) mBeans.clear();
        mBeans = list;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDeviceUntieEvbikeListBinding binding = ItemDeviceUntieEvbikeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        CommonHolder holder = new CommonHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemDeviceUntieEvbikeListBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemDeviceUntieEvbikeListBinding) holder.mBinding).tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is read from mBeans when the tap happens, using the position captured
                // at bind time, so it comes from whatever list is current at that moment.
                viewModel.unbindBean.set(mBeans.get(position));
            }
        });

        // executePendingBindings applies the new bean to the views at once rather than on the next
        // frame, so a recycled row does not briefly show the previous bike.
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
}
