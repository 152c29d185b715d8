/*
 * Accumulates scanned ScannedDevice results into one list shown with the
 * ItemQgjSearchDeviceBinding row layout, and hands the tapped device to QgjReplaceAlarmViewModel.
 * Each addBeans call merges a new batch into the rows already shown, and no shown method removes
 * rows. A tap first stores the device in connectDevice and then sets connectDeviceEvent, so code
 * reacting to the event can read the chosen device.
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
import com.velritra.run.intelligence.model.qgj.viewmodel.QgjReplaceAlarmViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class QgjReplaceAlarmDeviceAdapter extends RecyclerView.Adapter<QgjReplaceAlarmDeviceAdapter.CommonHolder> {
    private Context mContext;
    private QgjReplaceAlarmViewModel viewModel;
    private List<ScannedDevice> mBeans = new ArrayList<>();

    public QgjReplaceAlarmDeviceAdapter(Context context, QgjReplaceAlarmViewModel viewModel) {
        this.mContext = context;
        this.viewModel=viewModel;
    }

    /**
     * Concatenates the current rows with the new batch, then distinct() drops repeats as judged by
     * ScannedDevice.equals while keeping first-seen order; for example, rows [A, B] plus batch [B,
     * C] become [A, B, C].
     */
    public void addBeans(List<ScannedDevice> beans) {
        if (mBeans!=null){
            List<ScannedDevice> compositeResult= Stream.of(mBeans,beans).flatMap(List::stream).distinct().collect(Collectors.toList());
            // The collected list is a separate object, so emptying the old one leaves the merged
            // rows intact.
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
     * The click listener reads the device at the position captured when this row was bound.
     */
    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        ((ItemQgjSearchDeviceBinding)holder.mBinding).setData(mBeans.get(position));
        ((ItemQgjSearchDeviceBinding)holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device is stored before the event is set, so whatever reacts to
                // connectDeviceEvent finds connectDevice already holding the tapped device; the
                // event's empty-string payload carries no data of its own.
                viewModel.connectDevice.set(mBeans.get(position));
                viewModel.connectDeviceEvent.set(new Event<>(""));
            }
        });
        // Applies the bound device now instead of on the next frame, so a recycled row does not
        // show stale values.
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
