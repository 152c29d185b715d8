/*
 * Feeds a RecyclerView with discovered Bluetooth devices and turns a tap on a row into a request
 * on the shared view model. addBean replaces the whole list and redraws every row. Each bound row
 * shows its device through data binding. On a tap that DoubleClickUtils does not reject, the row
 * stores its device in connectDevice and then sets a new connectDeviceEvent, so observers of the
 * view model can act on the chosen device.
 */
package com.velritra.run.intelligence.model.bind_car.bind_erro;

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

public class BindCarErroBleSearchDeviceAdapter extends RecyclerView.Adapter<BindCarErroBleSearchDeviceAdapter.CommonHolder> {
    private Context mContext;
    private List<VelritraDiscoveredBluetoothDevice> mBeans; //数据身体类型
    private BindCarErroBleSearchViewModel viewModel;

    //构造方法
    public BindCarErroBleSearchDeviceAdapter(Context context, BindCarErroBleSearchViewModel viewModel) {
        mBeans = new ArrayList<>();
        mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * Replaces the list rather than appending to it. The held list is cleared and then filled with
     * the argument's elements, so passing an empty list empties the view. The adapter keeps its
     * own list instead of the caller's.
     */
    public void addBean(List<VelritraDiscoveredBluetoothDevice> mBeans) {
        if (this.mBeans != null) this.mBeans.clear();
        this.mBeans.addAll(mBeans);
        notifyDataSetChanged();

    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //在没有ViewHolder的时候会调用onCreateViewHolder创建一个ViewHolder返回
        ItemBindCarSearchDeviceBinding itemBindCarBleSearchRecyclerBinding = ItemBindCarSearchDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(itemBindCarBleSearchRecyclerBinding);
    }

    @Override
    public void onBindViewHolder(BindCarErroBleSearchDeviceAdapter.CommonHolder holder, final int position) {
        ((ItemBindCarSearchDeviceBinding) holder.mBinding).setData(mBeans.get(position));
        ((ItemBindCarSearchDeviceBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that DoubleClickUtils judges too fast for R.id.cl_content are dropped;
                // every row passes that same id.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_content)) {
                    // connectDevice is set before the event, so whoever reacts to
                    // connectDeviceEvent already finds the tapped device there.
                    viewModel.connectDevice.set(mBeans.get(position));
                    viewModel.connectDeviceEvent.set(new Event<>(""));
                }
            }
        });
        // Pushes the new data into the views immediately rather than on the next frame, so a
        // recycled row does not briefly show its previous device.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
