/*
 * RecyclerView adapter for a DeviceBean list tied to BeuozbGpsSearchBeforeViewModel. Rows are
 * inflated from ItemBeuozbGpsSearchBeforeBinding and filled in onBindViewHolder. Tapping a row's
 * clContent view writes that row's bean to deviceSelect and then a new Event to deviceSelectEvent.
 * The view model is the only channel back to the screen; the adapter returns nothing to its
 * caller.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemBeuozbGpsSearchBeforeBinding;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchBeforeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：设备列表适配器
 */
public class BeuozbGpsSearchBeforeAdapter extends RecyclerView.Adapter<BeuozbGpsSearchBeforeAdapter.CommonHolder> {
    private Context mContext;
    /**
     * Starts empty rather than null, so the row count is zero before addBeans first runs.
     */
    private List<DeviceBean> mBeans = new ArrayList<>();
    private BeuozbGpsSearchBeforeViewModel viewModel;

    public BeuozbGpsSearchBeforeAdapter(Context context, BeuozbGpsSearchBeforeViewModel viewModel) {
        mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * The old list is emptied unless it is the same instance, then the caller's list is kept as
     * is, not copied. Null is allowed
     * and shows no rows.
     */
    public void addBeans(List<DeviceBean> list) {
        if (mBeans != null && mBeans != list) {
            mBeans.clear();
        }
        mBeans = list;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBeuozbGpsSearchBeforeBinding binding = ItemBeuozbGpsSearchBeforeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemBeuozbGpsSearchBeforeBinding)holder.mBinding).setData(mBeans.get(position));
        ((ItemBeuozbGpsSearchBeforeBinding)holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured when the row was bound. The bean is stored first so
                // that code handling the event finds the selection already set.
                viewModel.deviceSelect.set(mBeans.get(position));
                viewModel.deviceSelectEvent.set(new Event<>(""));
            }
        });

        // Forces pending binding updates now so reused rows never briefly show the previous bean.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list, allowed by addBeans, is reported as zero rows.
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * Holds the binding as ViewDataBinding. The cast in onBindViewHolder is valid because only
     * ItemBeuozbGpsSearchBeforeBinding instances are created here.
     */
    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
