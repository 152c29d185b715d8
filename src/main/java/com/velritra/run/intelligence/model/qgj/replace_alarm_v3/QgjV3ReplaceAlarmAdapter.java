/*
 * Shows discovered Bluetooth devices in a RecyclerView, with one ItemBindCarSearchDeviceBinding
 * row per device. addBean replaces the whole list and redraws it. Tapping a row writes that device
 * into the view model's connectDevice and then fires connectDeviceEvent. The adapter and its
 * caller share the view model instance passed to the constructor, so whoever observes the event
 * can read the device that was chosen.
 */
package com.velritra.run.intelligence.model.qgj.replace_alarm_v3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemBindCarSearchDeviceBinding;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

public class QgjV3ReplaceAlarmAdapter extends RecyclerView.Adapter<QgjV3ReplaceAlarmAdapter.CommonHolder> {
    private Context mContext;
    private List<VelritraDiscoveredBluetoothDevice> mBeans = new ArrayList<>();
    private QgjV3ReplaceAlarmViewModel viewModel;

    public QgjV3ReplaceAlarmAdapter(Context context, QgjV3ReplaceAlarmViewModel viewModel) {
        mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * Replaces rather than appends: the old rows are cleared first, so an empty list leaves the
     * view empty. notifyDataSetChanged redraws every row because no per-item difference is
     * computed.
     */
    public void addBean(List<VelritraDiscoveredBluetoothDevice> beans) {
        if (mBeans != null) {
            mBeans.clear();
        }
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemBindCarSearchDeviceBinding binding = ItemBindCarSearchDeviceBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        ((ItemBindCarSearchDeviceBinding) holder.mBinding).setData(mBeans.get(position));
        ((ItemBindCarSearchDeviceBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // connectDevice is set before the event so an observer of connectDeviceEvent
                // already sees the chosen device. A new Event is built on each accepted tap so
                // repeated taps still notify. Taps that DoubleClickUtils reports as a fast repeat
                // on cl_content are dropped.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_content)) {
                    viewModel.connectDevice.set(mBeans.get(position));
                    viewModel.connectDeviceEvent.set(new Event<>(""));
                }
            }
        });
        // Applies the binding now instead of on the next frame, so a recycled row shows its new
        // device at once.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        if (mBeans == null) {
            return 0;
        }
        return mBeans.size();
    }

    /**
     * Keeps the generic ViewDataBinding so onBindViewHolder can cast it back to the item binding
     * and call executePendingBindings.
     */
    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
