/*
 * Shows scanned devices, one ScannedDevice per row, and accumulates results across calls. addBeans
 * merges each new batch into the current rows without duplicates. A row tap sets the view model's
 * connectDeviceEvent to a new Event with an empty-string payload; this adapter does not pass on
 * the tapped device itself.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemReplaceAlarmDeviceBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.ReplaceAlarmViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ReplaceAlarmDeviceAdapter extends RecyclerView.Adapter<ReplaceAlarmDeviceAdapter.CommonHolder> {

    private Context mContext;
    private ReplaceAlarmViewModel viewModel;

    private List<ScannedDevice> mBeans = new ArrayList<>();

    public void addBeans(List<ScannedDevice> list){
        if(null!=mBeans){
            // Concatenates the current rows and the new batch, then distinct keeps the first
            // occurrence of each device by equals and preserves order. For example, current [A, B]
            // plus batch [B, C] gives [A, B, C], collected into a new list.
            List<ScannedDevice> merged = Stream.of(mBeans, list).flatMap(List::stream).distinct()
                    .collect(Collectors.toList());
            // The old list is cleared only after merged has been built, so merged keeps all its
            // elements.
            if(null!=mBeans) mBeans.clear();
            mBeans = merged;
        }else{
            mBeans = list;
        }
        notifyDataSetChanged();
    }

    public ReplaceAlarmDeviceAdapter(Context context ,ReplaceAlarmViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemReplaceAlarmDeviceBinding binding = ItemReplaceAlarmDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        CommonHolder holder = new CommonHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemReplaceAlarmDeviceBinding)holder.mBinding).setData(mBeans.get(position));
        ((ItemReplaceAlarmDeviceBinding)holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap creates a new Event, so connectDeviceEvent gets a new object even when
                // the same row is tapped again.
                viewModel.connectDeviceEvent.set(new Event<>(""));
            }
        });
        holder.mBinding.executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return mBeans==null ? 0:mBeans.size();
    }


    class CommonHolder  extends RecyclerView.ViewHolder{
        private ViewDataBinding mBinding;
        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
