/*
 * Lists discovered Bluetooth devices in a RecyclerView and turns a tap on a row into a connect
 * request. addBean replaces the whole list. Each row is bound through the
 * ItemBindCarSearchDeviceBinding data-binding layout. A click writes the chosen device and a fresh
 * event into the shared JlfbxwReplaceAlarmViewModel, where observers of those fields can react.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.replace_alarm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemBindCarSearchDeviceBinding;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

public class JlfbxwReplaceAlarmAdapter extends RecyclerView.Adapter<JlfbxwReplaceAlarmAdapter.CommonHolder> {
    private Context mContext;
    private List<VelritraDiscoveredBluetoothDevice> mBeans = new ArrayList<>();
    private JlfbxwReplaceAlarmViewModel viewModel;

    public JlfbxwReplaceAlarmAdapter(Context mContext, JlfbxwReplaceAlarmViewModel viewModel) {
        this.mContext = mContext;
        this.viewModel = viewModel;
    }

    /**
     * Replaces rather than appends: the previous contents are cleared before the new list is
     * copied in. notifyDataSetChanged then redraws every row, since no per-item diff is computed.
     */
    public void addBean(List<VelritraDiscoveredBluetoothDevice> beans) {
        if (mBeans!=null) {
            mBeans.clear();
        }
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBindCarSearchDeviceBinding mBinding = ItemBindCarSearchDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        CommonHolder holder = new CommonHolder(mBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemBindCarSearchDeviceBinding)(holder.mBinding)).setData(mBeans.get(position));
        ((ItemBindCarSearchDeviceBinding)holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { // 选中设备并通知连接
                // The device is stored before the event is set, so an observer reacting to
                // connectDeviceEvent already finds the tapped device in connectDevice. Because a
                // new Event instance is created each time, ObservableField reports a change even
                // though the payload is always the same empty string.
                viewModel.connectDevice.set(mBeans.get(position));
                viewModel.connectDeviceEvent.set(new Event<>(""));
            }
        });
        // Applies the bound data now instead of on the next frame, so a recycled row does not
        // briefly show the previous device's values.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return (mBeans==null)?0:mBeans.size();
    }

    class CommonHolder extends RecyclerView.ViewHolder {
        /**
         * Held as the generic ViewDataBinding, so onBindViewHolder casts it back to the item
         * binding type.
         */
        private ViewDataBinding mBinding;
        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

}
