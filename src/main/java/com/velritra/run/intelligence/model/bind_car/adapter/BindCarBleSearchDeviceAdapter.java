/*
 * Shows Bluetooth LE devices found by a scan as a RecyclerView list and reports a tapped device to
 * BindCarBleSearchViewModel. addBean replaces the whole list and redraws every row.
 * onBindViewHolder binds one device into each row layout and attaches a click handler. That
 * handler writes the chosen device, then a fresh event, into the view model the adapter was built
 * with.
 */
package com.velritra.run.intelligence.model.bind_car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemBindCarSearchDeviceBinding;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarBleSearchViewModel;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

public class BindCarBleSearchDeviceAdapter extends RecyclerView.Adapter<BindCarBleSearchDeviceAdapter.CommonHolder> {
    private Context mContext;
    /**
     * Owned by the adapter: addBean copies the caller's items into this list, so later changes to
     * the caller's list do not show up here.
     */
    private List<VelritraDiscoveredBluetoothDevice> mBeans = new ArrayList<>();
    private BindCarBleSearchViewModel viewModel;

    public BindCarBleSearchDeviceAdapter(Context mContext, BindCarBleSearchViewModel viewModel) {
        this.mContext = mContext;
        this.viewModel = viewModel;
    }

    /**
     * Replaces rather than appends: a call with 3 devices after one with 5 leaves exactly 3 rows.
     * A null argument throws at addAll after the old rows were already cleared.
     */
    public void addBean(List<VelritraDiscoveredBluetoothDevice> beans) {
        if (mBeans != null) {
            mBeans.clear();
        }
        mBeans.addAll(beans);
        // Rebinds every row, since the whole content may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBindCarSearchDeviceBinding binding = ItemBindCarSearchDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        ((ItemBindCarSearchDeviceBinding) holder.mBinding).setData(mBeans.get(position));
        ((ItemBindCarSearchDeviceBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that the helper reports as a fast repeat are dropped. The same view id is
                // passed from every row.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_content)) {
                    // The device is stored before the event is replaced, so code reacting to
                    // connectDeviceEvent can read connectDevice. Each tap creates a new Event
                    // object.
                    viewModel.connectDevice.set(mBeans.get(position));
                    viewModel.connectDeviceEvent.set(new Event(""));
                }
            }
        });
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    class CommonHolder extends RecyclerView.ViewHolder {

        /**
         * Kept as the general ViewDataBinding type, so onBindViewHolder casts it to the row's
         * generated binding class.
         */
        private ViewDataBinding mBinding;

        public CommonHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
