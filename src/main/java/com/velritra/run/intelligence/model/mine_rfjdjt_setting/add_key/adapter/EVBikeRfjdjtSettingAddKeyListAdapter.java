/*
 * Shows the key list in a RecyclerView with data-bound rows and hands delete taps to the shared
 * view model. The screen passes the data in through setBeans. Each bound row sets its bean on the
 * binding and wires the delete icon so that the row's bean goes into delKeyBean before delKeyEvent
 * fires; an observer of the event therefore reads the chosen key. A null list is allowed and shows
 * zero items.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemEvbikeQgjSetAddKeyListBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key.EVBikeRfjdjtSettingAddKeyListViewModel;

import java.util.ArrayList;
import java.util.List;

public class EVBikeRfjdjtSettingAddKeyListAdapter extends RecyclerView.Adapter<EVBikeRfjdjtSettingAddKeyListAdapter.CommonHolder> {

    private Context mContext;
    private List<EVBikeQgjSettingAddKeyBean> mBeans = new ArrayList<>();

    private EVBikeRfjdjtSettingAddKeyListViewModel viewModel;


    public EVBikeRfjdjtSettingAddKeyListAdapter(Context context, EVBikeRfjdjtSettingAddKeyListViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;

    }

    /**
     * The adapter keeps the caller's list object rather than a copy. When a different list
     * arrives, the old one is cleared first, which also empties it for anyone else who still holds
     * it. Passing the same list again skips the clear, which would otherwise empty the data that
     * is about to be shown.
     */
    public void setBeans(List<EVBikeQgjSettingAddKeyBean> mBeans) {
        if (this.mBeans != null && this.mBeans != mBeans) {
            this.mBeans.clear();
        }
        this.mBeans = mBeans;
        notifyDataSetChanged();
    }

    @Override
    public EVBikeRfjdjtSettingAddKeyListAdapter.CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEvbikeQgjSetAddKeyListBinding binding = ItemEvbikeQgjSetAddKeyListBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        CommonHolder holder = new CommonHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(final EVBikeRfjdjtSettingAddKeyListAdapter.CommonHolder holder, final int position) {
        ((ItemEvbikeQgjSetAddKeyListBinding) holder.mBinding).setBean(mBeans.get(position));

        // 设置点击事件
        ((ItemEvbikeQgjSetAddKeyListBinding) holder.mBinding).ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is set before the event, so a handler that reacts to delKeyEvent
                // already sees the tapped key. The key is read through the position captured at
                // bind time.
                viewModel.delKeyBean.set(mBeans.get(position));
                viewModel.delKeyEvent.set(new Event<>(""));
            }
        });

        // Forces the binding to apply now, so a recycled row shows its new bean in this pass
        // rather than on the next frame.
        holder.mBinding.executePendingBindings();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so setBeans(null) clears the screen without errors.
        return mBeans == null ? 0 : mBeans.size();
    }


    /**
     * Holds the generic binding; onBindViewHolder casts it to the item binding created in
     * onCreateViewHolder.
     */
    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

}
