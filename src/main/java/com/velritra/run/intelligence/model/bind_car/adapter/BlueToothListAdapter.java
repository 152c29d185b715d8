/*
 * Lists Bluetooth devices in a RecyclerView and reports which row was tapped. setBeans supplies
 * the device list, and each row's binding receives one BluetoothDevice. A tap writes that row's
 * position into BluetoothListViewModel.clickItem. Only the index is passed, not the device, so a
 * reader has to look it up in the same list.
 */
package com.velritra.run.intelligence.model.bind_car.adapter;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.databinding.ItemBlueToothListBinding;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BluetoothListViewModel;

import java.util.List;

public class BlueToothListAdapter extends RecyclerView.Adapter<BlueToothListAdapter.CommonHolder> {
    protected Context mContext;
    /**
     * The caller's list is kept as is, not copied. Positions written to clickItem index into it,
     * so replacing or reordering it changes which device a stored position refers to.
     */
    protected List<BluetoothDevice> mBeans;
    protected BluetoothListViewModel viewModel;


    public BlueToothListAdapter(Context context, BluetoothListViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBlueToothListBinding binding = ItemBlueToothListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        ((ItemBlueToothListBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemBlueToothListBinding) holder.mBinding).clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("list-----item点击事件触发了---position" + position);
                // The position is the one captured when this row was last bound.
                viewModel.clickItem.set(position);
            }
        });
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero rows instead of throwing.
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * Only stores the reference and calls no notify method, so the caller refreshes the
     * RecyclerView after setting new devices.
     */
    public void setBeans(List<BluetoothDevice> beans) {
        this.mBeans = beans;
    }

    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
