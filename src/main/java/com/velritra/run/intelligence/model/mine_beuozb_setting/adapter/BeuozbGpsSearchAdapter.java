/*
 * RecyclerView adapter that shows DeviceBean rows and reports a tapped row to
 * BeuozbGpsSearchViewModel. addBeans swaps in the list. onCreateViewHolder inflates one data-bound
 * item per row. onBindViewHolder gives each row its bean and a click listener that writes the
 * chosen bean and then a new Event into the view model.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemBeuozbGpsSearchBinding;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：设备列表适配器
 */
public class BeuozbGpsSearchAdapter extends RecyclerView.Adapter<BeuozbGpsSearchAdapter.CommonHolder> {
    private Context mContext;
    /**
     * Starts as an empty list so getItemCount returns zero before addBeans is first called; it can
     * later become null.
     */
    private List<DeviceBean> mBeans = new ArrayList<>();
    private BeuozbGpsSearchViewModel viewModel;

    public BeuozbGpsSearchAdapter(Context context, BeuozbGpsSearchViewModel viewModel) {
        mContext = context;
        this.viewModel = viewModel;
    }

    public void addBeans(List<DeviceBean> list) {
        // Clearing the old list also empties it for anyone else holding it. The same-instance
        // check stops a list passed in twice from wiping itself.
        if (mBeans != null && mBeans != list) {
            mBeans.clear();
        }
        // The caller's list is adopted, not copied. Null is accepted and shows zero rows.
        mBeans = list;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBeuozbGpsSearchBinding binding = ItemBeuozbGpsSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemBeuozbGpsSearchBinding)holder.mBinding).setData(mBeans.get(position));
        ((ItemBeuozbGpsSearchBinding)holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is written before the event, so anything reacting to
                // deviceSelectEvent reads the newly chosen bean.
                viewModel.deviceSelect.set(mBeans.get(position));
                viewModel.deviceSelectEvent.set(new Event<>(""));
            }
        });

        // Applies the binding immediately, so a recycled row shows its new bean at once instead of
        // waiting for the next frame.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * Keeps the binding as the base type. onBindViewHolder casts it back, which holds because
     * onCreateViewHolder only creates ItemBeuozbGpsSearchBinding.
     */
    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
