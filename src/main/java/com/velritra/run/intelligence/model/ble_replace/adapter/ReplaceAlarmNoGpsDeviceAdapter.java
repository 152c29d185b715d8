/*
 * Shows scanned Bluetooth devices as rows bound through ItemBindCarSearchDeviceBinding, and turns
 * a row tap into a connection request on the shared ReplaceAlarmNoGpsViewModel. addBean replaces
 * the whole list and redraws it. A tap stores the chosen device in connectDevice, then fires
 * connectDeviceEvent for the screen to observe.
 */
package com.velritra.run.intelligence.model.ble_replace.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemBindCarSearchDeviceBinding;
import com.velritra.run.intelligence.model.ble_replace.ReplaceAlarmNoGpsViewModel;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索到的设备列表适配器
 */
public class ReplaceAlarmNoGpsDeviceAdapter extends RecyclerView.Adapter<ReplaceAlarmNoGpsDeviceAdapter.CommonHolder> {
    private List<VelritraDiscoveredBluetoothDevice> mBeans = new ArrayList<>();
    private Context mContext;
    private ReplaceAlarmNoGpsViewModel viewModel;

    public ReplaceAlarmNoGpsDeviceAdapter(Context mContext, ReplaceAlarmNoGpsViewModel viewModel) {
        this.mContext = mContext;
        this.viewModel = viewModel;
    }

    /**
     * Replaces rather than appends: the old rows are cleared before the new list is copied in, so
     * each result set shows alone. A null list throws from addAll.
     */
    public void addBean(List<VelritraDiscoveredBluetoothDevice> bean) {
        if (mBeans != null) {
            mBeans.clear();
        }
        mBeans.addAll(bean);
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBindCarSearchDeviceBinding binding = ItemBindCarSearchDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemBindCarSearchDeviceBinding) holder.mBinding).setData(mBeans.get(position));
        ((ItemBindCarSearchDeviceBinding) holder.mBinding).clContent
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The device is stored before the event fires, so an observer reacting to
                        // connectDeviceEvent reads the tapped device from connectDevice.
                        if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_content)) {
                            viewModel.connectDevice.set(mBeans.get(position));
                            viewModel.connectDeviceEvent.set(new Event<>(""));
                        }
                    }
                });
        // Applies the new data to the row right away instead of on the next frame, so a recycled
        // row does not briefly show the previous device.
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
            mBinding = binding;
        }
    }

}
