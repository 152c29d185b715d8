/*
 * Lists DeviceTravelBean.Data entries inside one row of the outer history list, binding each entry
 * to a data-bound item layout. Tapping an entry's container opens TrackDetailActivity through
 * ActivityUtils, passing the tapped entry in an IntentMsg. setBeans replaces the data and rebinds
 * every item, and a null list shows no items.
 */
package com.velritra.run.intelligence.model.mine_historical_track.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ItemMineHistoricalTrackItemBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_historical_track.activity.TrackDetailActivity;
import com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean;
import com.velritra.run.intelligence.model.mine_historical_track.viewmodel.MineHistoricalTrackViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

import java.util.List;

public class MineHistoricalTrackItemAdapter extends RecyclerView.Adapter<MineHistoricalTrackItemAdapter.CommonHolder>{


    protected  Context mContext;
    protected MineHistoricalTrackViewModel viewModel;
    protected List<DeviceTravelBean.Data> mBeans;

    public MineHistoricalTrackItemAdapter(Context mContext, MineHistoricalTrackViewModel viewModel) {
        this.mContext = mContext;
        this.viewModel = viewModel;
    }

    public void setBeans(List<DeviceTravelBean.Data> mBeans) {
        if (this.mBeans!=null){
            this.mBeans.clear();
        }
        // The given list is kept as is, not copied, so the caller and this adapter share the same
        // list object; the clear above empties whichever list was set before.
        this.mBeans = mBeans;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMineHistoricalTrackItemBinding inflate = ItemMineHistoricalTrackItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // 输入 Binding
        return new CommonHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
        ItemMineHistoricalTrackItemBinding binding = ((ItemMineHistoricalTrackItemBinding) holder.mBinding);
        binding.setBean(mBeans.get(position));
        binding.clCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that follows a previous one too quickly, as judged by DoubleClickUtils for
                // this view id, is dropped so that one gesture does not open the detail screen
                // twice.
                if (DoubleClickUtils.isFastDoubleClick(R.id.cl_con))
                    return;
                IntentMsg msg = new IntentMsg();
                // The entry is looked up again at click time, using the position captured when
                // this row was bound.
                msg.deviceData = mBeans.get(position);
                ActivityUtils.launchActivity(mContext, TrackDetailActivity.class, msg);
            }
        });
        // Pushes the bean onto the views now instead of on the next frame, so a recycled row does
        // not briefly show the previous entry's values.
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
