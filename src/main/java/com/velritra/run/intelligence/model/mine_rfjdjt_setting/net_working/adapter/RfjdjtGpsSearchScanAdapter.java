/*
 * Binds DeviceBean rows for RfjdjtGpsSearchScanViewModel with the ItemBeuozbGpsSearchScan row
 * layout. addBeans replaces the list wholesale and redraws it. Tapping a row's clContent puts that
 * bean into the view model's deviceSelect, then sets deviceSelectEvent, so the screen watching the
 * view model handles the selection.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemBeuozbGpsSearchScanBinding;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchScanViewModel;

import java.util.ArrayList;
import java.util.List;

public class RfjdjtGpsSearchScanAdapter extends RecyclerView.Adapter<RfjdjtGpsSearchScanAdapter.CommonHolder> {

    private Context mContext;
    /**
     * Begins as an empty list, so nothing is shown until addBeans runs.
     */
    private List<DeviceBean> mBeans = new ArrayList<>();
    private RfjdjtGpsSearchScanViewModel viewModel;
    public RfjdjtGpsSearchScanAdapter(Context context,RfjdjtGpsSearchScanViewModel model){
        mContext = context;
        viewModel=model;
    }

    public void addBeans(List<DeviceBean> beans) {
        if (mBeans != null) {
            mBeans.clear();
        }
        // The given list is used directly, not copied, and notifyDataSetChanged redraws every row.
        mBeans = beans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView itself attaches the inflated row.
        ItemBeuozbGpsSearchScanBinding binding = ItemBeuozbGpsSearchScanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
        ((ItemBeuozbGpsSearchScanBinding) holder.mBinding).setData(mBeans.get(position));
        ((ItemBeuozbGpsSearchScanBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The bean is placed in deviceSelect first, so the deviceSelectEvent observer
                 // reads the right device.
                 viewModel.deviceSelect.set(mBeans.get(position));
                 viewModel.deviceSelectEvent.set(new Event<>(""));
            }
        });
        // Makes the row show its data at once rather than after the next frame.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Returns zero when addBeans was given a null list.
        return mBeans == null ? 0 : mBeans.size();
    }

    class CommonHolder extends RecyclerView.ViewHolder {
        /**
         * Held as the general binding type and cast to the row binding when bound.
         */
        private ViewDataBinding mBinding;

        public CommonHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
