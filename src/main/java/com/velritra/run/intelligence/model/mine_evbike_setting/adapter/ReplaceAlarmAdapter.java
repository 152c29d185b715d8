/*
 * Shows discovered Bluetooth devices, one VelritraDiscoveredBluetoothDevice per row, and lets the
 * user pick one to connect. addBean replaces the whole list with a copy of the items. A row tap,
 * filtered by DoubleClickUtils, first stores the device in the view model's connectDevice field
 * and then sets connectDeviceEvent.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemBindCarSearchDeviceBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.ReplaceAlarmViewModel;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

public class ReplaceAlarmAdapter extends RecyclerView.Adapter<ReplaceAlarmAdapter.CommonHolder> {

    private Context mContext;
    private ReplaceAlarmViewModel viewModel;


    private List<VelritraDiscoveredBluetoothDevice> mBeans = new ArrayList<>();

    public void addBean(List<VelritraDiscoveredBluetoothDevice> items) {
        // Despite adding, this replaces the contents: the list is emptied and refilled, so passing
        // three devices after five leaves three rows. A null items list throws from addAll after
        // the clear.
        if (null != mBeans) {
            mBeans.clear();
        }
        mBeans.addAll(items);
        notifyDataSetChanged();
    }


    public ReplaceAlarmAdapter(Context context, ReplaceAlarmViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }


    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBindCarSearchDeviceBinding binding = ItemBindCarSearchDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        CommonHolder holder = new CommonHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemBindCarSearchDeviceBinding) holder.mBinding).setData(mBeans.get(position));
        ((ItemBindCarSearchDeviceBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same cl_content id is passed for every row, so this check does not tell rows
                // apart.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_content)) {
                    viewModel.connectDevice.set(mBeans.get(position));
                    // The device is stored before the event is set, so anything reacting to
                    // connectDeviceEvent can already read connectDevice. The event payload itself
                    // is just an empty string.
                    viewModel.connectDeviceEvent.set(new Event<>(""));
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
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
