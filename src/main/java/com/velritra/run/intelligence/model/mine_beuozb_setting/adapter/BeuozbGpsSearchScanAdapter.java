/*
 * RecyclerView adapter for DeviceBean rows inflated from ItemBeuozbGpsSearchScanBinding. It passes
 * a tapped row back through BeuozbGpsSearchScanViewModel: the row's bean goes into deviceSelect,
 * then a fresh Event goes into deviceSelectEvent. addBeans replaces the whole list and redraws
 * every row.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemBeuozbGpsSearchScanBinding;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchScanViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：设备列表适配器
 */
public class BeuozbGpsSearchScanAdapter extends RecyclerView.Adapter<BeuozbGpsSearchScanAdapter.CommonHolder> {
    private Context mContext;
    /**
     * Begins empty so getItemCount is zero until addBeans is called.
     */
    private List<DeviceBean> mBeans = new ArrayList<>();
    private BeuozbGpsSearchScanViewModel viewModel;

    public BeuozbGpsSearchScanAdapter(Context context, BeuozbGpsSearchScanViewModel viewModel) {
        mContext = context;
        this.viewModel = viewModel;
    }

    public void addBeans(List<DeviceBean> list) {
        // The previous list is emptied in place before the new one takes its place.
        if (mBeans != null) {
            mBeans.clear();
        }
        // Keeps a reference to the caller's list without copying it. A null argument leaves zero
        // rows.
        mBeans = list;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBeuozbGpsSearchScanBinding binding = ItemBeuozbGpsSearchScanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemBeuozbGpsSearchScanBinding)holder.mBinding).setData(mBeans.get(position));
        ((ItemBeuozbGpsSearchScanBinding)holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the bean before the event means observers of the event see the tapped
                // device.
                viewModel.deviceSelect.set(mBeans.get(position));
                viewModel.deviceSelectEvent.set(new Event<>(""));
            }
        });

        // Pushes the new bean into the views right away rather than on the next frame.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Guards against the null list that addBeans may store.
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * The binding is kept as ViewDataBinding and cast back in onBindViewHolder to the one type
     * onCreateViewHolder makes.
     */
    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
