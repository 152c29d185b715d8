/*
 * Collects ScannedDevice results from successive scan batches into a single list shown with the
 * ItemQgjSearchDeviceBinding row layout, and passes the tapped device to QgjSearchBleViewModel.
 * addBeans merges each batch into the rows already present, and no shown method removes rows. On a
 * tap the device goes into connectDevice first and connectDeviceEvent is set second, so event
 * handlers can rely on the selected device being in place.
 */
package com.velritra.run.intelligence.model.qgj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemQgjSearchDeviceBinding;
import com.velritra.run.intelligence.model.qgj.viewmodel.QgjSearchBleViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class QgjSearchBleDeviceAdapter extends RecyclerView.Adapter<QgjSearchBleDeviceAdapter.CommonHolder> {
    private Context mContext;
    private QgjSearchBleViewModel viewModel;
    private List<ScannedDevice> mBeans = new ArrayList<>();

    public QgjSearchBleDeviceAdapter(Context context,QgjSearchBleViewModel viewModel) {
        this.mContext = context;
        this.viewModel=viewModel;
    }

    /**
     * Joins existing rows and the new batch into one stream; distinct() removes entries equal
     * under ScannedDevice.equals and keeps the first occurrence, so rows [A, B] and batch [B, C]
     * become [A, B, C].
     */
    public void addBeans(List<ScannedDevice> beans) {
        if (mBeans!=null){
            List<ScannedDevice> compositeResult= Stream.of(mBeans,beans).flatMap(List::stream).distinct().collect(Collectors.toList());
            // Clearing the old list is harmless here because compositeResult was collected into a
            // different list.
            mBeans.clear();
            mBeans=compositeResult;
        }else {
            this.mBeans = beans;
        }
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemQgjSearchDeviceBinding mBinding = ItemQgjSearchDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(mBinding);
    }

    /**
     * The position used by the listener is the one captured when this row was bound.
     */
    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        ((ItemQgjSearchDeviceBinding)holder.mBinding).setData(mBeans.get(position));
        ((ItemQgjSearchDeviceBinding)holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the device before setting the event means an observer of
                // connectDeviceEvent sees connectDevice already holding the tapped device; the
                // empty-string payload itself carries nothing.
                viewModel.connectDevice.set(mBeans.get(position));
                viewModel.connectDeviceEvent.set(new Event<>(""));
            }
        });
        // Pushes the new device into the row's views immediately, so a recycled row never shows
        // the previous device.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }


    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(@NonNull ViewDataBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }
}
