/*
 * Shows DeviceBean rows for RfjdjtGpsSearchViewModel through data binding. addBeans replaces the
 * whole list and redraws it. Tapping a row writes that bean into the view model's deviceSelect and
 * then sets deviceSelectEvent, so the screen learns of the choice through the view model rather
 * than through a listener on the adapter.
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
import com.velritra.run.intelligence.databinding.ItemBeuozbGpsSearchBinding;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchViewModel;

import java.util.ArrayList;
import java.util.List;

public class RfjdjtGpsSearchAdapter extends RecyclerView.Adapter<RfjdjtGpsSearchAdapter.CommonHolder> {

    private Context mContext;
    /**
     * Starts empty, so no rows show until addBeans is called.
     */
    private List<DeviceBean> mBeans = new ArrayList<>();
    private RfjdjtGpsSearchViewModel viewModel;
    public RfjdjtGpsSearchAdapter(Context context,RfjdjtGpsSearchViewModel model){
        mContext = context;
        viewModel=model;
    }

    public void addBeans(List<DeviceBean> beans) {
        if (mBeans != null) {
            mBeans.clear();
        }
        // The caller's list is kept by reference, not copied, and notifyDataSetChanged redraws
        // every row.
        mBeans = beans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        ItemBeuozbGpsSearchBinding binding = ItemBeuozbGpsSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
        ((ItemBeuozbGpsSearchBinding) holder.mBinding).setData(mBeans.get(position));
        ((ItemBeuozbGpsSearchBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The selection is stored before the event is set, so an observer of
                 // deviceSelectEvent reads the tapped bean.
                 viewModel.deviceSelect.set(mBeans.get(position));
                 viewModel.deviceSelectEvent.set(new Event<>(""));
            }
        });
        // Applies the bound data to the row now instead of on the next frame.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list passed to addBeans counts as zero rows.
        return mBeans == null ? 0 : mBeans.size();
    }

    class CommonHolder extends RecyclerView.ViewHolder {
        /**
         * Kept as the general binding type and cast to the row binding in onBindViewHolder.
         */
        private ViewDataBinding mBinding;

        public CommonHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
