/*
 * Shows a list of DeviceTravelBean groups in a RecyclerView, one data-bound row per group, and
 * each row holds a nested list of that group's entries shown by MineHistoricalTrackItemAdapter.
 * setBeans supplies the data and triggers a full rebind. onBindViewHolder then binds the group
 * bean, sets up the row's inner RecyclerView and hands it the group's entries. The context and
 * view model given at construction are passed on unchanged to each inner adapter.
 */
package com.velritra.run.intelligence.model.mine_historical_track.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ItemMineHistoricalTrackBinding;
import com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean;
import com.velritra.run.intelligence.model.mine_historical_track.viewmodel.MineHistoricalTrackViewModel;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MineHistoricalTrackAdapter extends RecyclerView.Adapter<MineHistoricalTrackAdapter.CommonHolder>{


    protected  Context mContext;
    protected MineHistoricalTrackViewModel viewModel;
    protected List<DeviceTravelBean> mBeans;

    public MineHistoricalTrackAdapter(Context mContext, MineHistoricalTrackViewModel viewModel) {
        this.mContext = mContext;
        this.viewModel = viewModel;
    }

    public void setBeans(List<DeviceTravelBean> mBeans) {
        if (this.mBeans!=null){
            this.mBeans.clear();
        }
        // The list is copied, so later edits to the caller's list do not change the rows shown,
        // and the clear above only empties this adapter's earlier copy; a null argument leaves no
        // list and getItemCount then reports zero rows.
        this.mBeans = mBeans == null ? null : new ArrayList<>(mBeans);
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMineHistoricalTrackBinding inflate = ItemMineHistoricalTrackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // 输入 Binding
        return new CommonHolder(inflate);
    }

    /**
     * Holds only the inner adapter made by the most recent bind call; a new one is created every
     * time a row is bound.
     */
    private MineHistoricalTrackItemAdapter adapter;
    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        ItemMineHistoricalTrackBinding binding = ((ItemMineHistoricalTrackBinding) holder.mBinding);
        binding.setBean(mBeans.get(position));
        RecyclerViewUtils.initLinearRecyclerView(mContext,binding.rvHistory,0,R.color.white);
        adapter = new MineHistoricalTrackItemAdapter(mContext, viewModel);
        binding.rvHistory.setAdapter(adapter);
        adapter.setBeans(mBeans.get(position).getDeviceTravelDtoList());


        // Applies the bound values to the views right away rather than on the next frame, so the
        // row is laid out with its new content.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mBeans==null?0:mBeans.size();
    }

    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;
        public CommonHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.mBinding=binding;
        }
    }

}
