/*
 * RecyclerView adapter for EVBikeQgjSettingAddKeyBean keys, each shown in an
 * ItemEvbikeQgjSetAddKeyListBinding row. setBeans swaps the full list and refreshes every row.
 * Tapping a row's ivDel icon passes that key to EVBikeBeuozbSettingAddKeyListViewModel by setting
 * delKeyBean and then a new Event on delKeyEvent. The deletion itself is left to whatever observes
 * the view model.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemEvbikeQgjSetAddKeyListBinding;
import com.velritra.run.intelligence.model.mine_beuozb_setting.add_key.EVBikeBeuozbSettingAddKeyListViewModel;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 钥匙列表适配器
 */
public class EVBikeBeuozbSettingAddKeyListAdapter extends RecyclerView.Adapter<EVBikeBeuozbSettingAddKeyListAdapter.CommonHolder> {

    /**
     * Initialised empty so getItemCount works before setBeans; null is possible later.
     */
    private List<EVBikeQgjSettingAddKeyBean> mBeans = new ArrayList<>();
    private Context mContext;
    private EVBikeBeuozbSettingAddKeyListViewModel viewModel;

    public EVBikeBeuozbSettingAddKeyListAdapter(Context context, EVBikeBeuozbSettingAddKeyListViewModel viewModel) {
        mContext = context;
        this.viewModel = viewModel;
    }

    public void setBeans(List<EVBikeQgjSettingAddKeyBean> list) {
        // The old list is cleared in place before being dropped.
        if (mBeans != null) {
            mBeans.clear();
        }
        // Adopts the caller's list without copying. A null list shows nothing.
        mBeans = list;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEvbikeQgjSetAddKeyListBinding binding = ItemEvbikeQgjSetAddKeyListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemEvbikeQgjSetAddKeyListBinding)holder.mBinding).setBean(mBeans.get(position));
        ((ItemEvbikeQgjSetAddKeyListBinding)holder.mBinding).ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                viewModel.delKeyBean.set(mBeans.get(position));
                // The key to delete is stored first, so anything reacting to this event reads the
                // right bean.
                viewModel.delKeyEvent.set(new Event<>(""));
            }
        });

        // Binds the new bean at once so a reused row does not show stale data.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Covers the null list setBeans may have stored.
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * Keeps the binding as ViewDataBinding. The cast back in onBindViewHolder holds since only
     * ItemEvbikeQgjSetAddKeyListBinding is created.
     */
    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
