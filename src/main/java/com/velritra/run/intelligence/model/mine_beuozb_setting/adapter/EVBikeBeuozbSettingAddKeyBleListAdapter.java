/*
 * RecyclerView adapter that lists EVBikeQgjSettingAddKeyBleBean keys, one
 * ItemEvbikeQgjSetAddKeyBleListBinding row each. setBeans replaces the list and redraws all rows.
 * Each row's ivDel delete icon reports its key to EVBikeBeuozbSettingAddKeyBleListViewModel: first
 * the bean into delKeyBean, then a new Event into delKeyEvent. Whatever performs the deletion
 * works through the view model, not through this adapter.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemEvbikeQgjSetAddKeyBleListBinding;
import com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble.EVBikeBeuozbSettingAddKeyBleListViewModel;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 钥匙列表适配器
 */
public class EVBikeBeuozbSettingAddKeyBleListAdapter extends RecyclerView.Adapter<EVBikeBeuozbSettingAddKeyBleListAdapter.CommonHolder> {

    /**
     * Empty at start so the count is zero before setBeans; it may hold null afterward.
     */
    private List<EVBikeQgjSettingAddKeyBleBean> mBeans = new ArrayList<>();
    private Context mContext;
    private EVBikeBeuozbSettingAddKeyBleListViewModel viewModel;

    public EVBikeBeuozbSettingAddKeyBleListAdapter(Context context, EVBikeBeuozbSettingAddKeyBleListViewModel viewModel) {
        mContext = context;
        this.viewModel = viewModel;
    }

    public void setBeans(List<EVBikeQgjSettingAddKeyBleBean> list) {
        // Empties the old list in place before the new list replaces it.
        if (mBeans != null) {
            mBeans.clear();
        }
        // Stores the caller's list itself, not a copy. Null results in no rows.
        mBeans = list;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEvbikeQgjSetAddKeyBleListBinding binding = ItemEvbikeQgjSetAddKeyBleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemEvbikeQgjSetAddKeyBleListBinding)holder.mBinding).setBean(mBeans.get(position));
        ((ItemEvbikeQgjSetAddKeyBleListBinding)holder.mBinding).ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                viewModel.delKeyBean.set(mBeans.get(position));
                // delKeyBean is filled just before this, so the handler of delKeyEvent already
                // knows which key to delete.
                viewModel.delKeyEvent.set(new Event<>(""));
            }
        });

        // Applies the bean to the row's views immediately, which matters when rows are recycled.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Returns zero when setBeans stored null.
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * Stores the binding as the base type. onBindViewHolder's cast succeeds because only
     * ItemEvbikeQgjSetAddKeyBleListBinding is inflated here.
     */
    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
