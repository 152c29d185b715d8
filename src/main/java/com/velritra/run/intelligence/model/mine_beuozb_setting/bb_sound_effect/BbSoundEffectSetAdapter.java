/*
 * Shows a list of recorded sound items, one row per QgjSoundEffectSetBean, and turns delete and
 * play taps on a row into events on the shared view model instead of acting on them itself.
 * setBeans replaces the whole list, and setBean patches a single row, using the bean's own index
 * as the row position. Each bind also sets up the row's play animation from the soundplay assets
 * folder.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemQgjSoundEffectSetBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectSetBean;

import java.util.List;

/**
 *  单个列表项 录音项 Adapter
 */

public class BbSoundEffectSetAdapter extends RecyclerView.Adapter<BbSoundEffectSetAdapter.CommonHolder>{
    protected Context mContext;
    /**
     * Held by reference, so setBean writes straight into the list the caller passed in.
     */
    protected List<QgjSoundEffectSetBean> mBeans;
    protected BbSoundEffectSetViewModel viewModel;
    public BbSoundEffectSetAdapter(Context context, BbSoundEffectSetViewModel viewModel){
        this.mContext = context;
        this.viewModel = viewModel;
    }

    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;
        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

    /**
     * Takes the given list by reference and redraws every row; a null list shows zero rows through
     * getItemCount.
     */
    public void setBeans(List<QgjSoundEffectSetBean> Beans) {
        if (mBeans != null) {
            this.mBeans.clear();
        }
        this.mBeans = Beans;
        notifyDataSetChanged();
    }
    public void setBean(QgjSoundEffectSetBean Bean) {
        // The bean is ignored when no list is set or its index is not below the size, e.g. index 3
        // in a 3-row list, so an out-of-range update is dropped instead of thrown.
        if (mBeans != null && mBeans.size() > Bean.getIndex()) {
            mBeans.set(Bean.getIndex(), Bean);
            notifyItemChanged(Bean.getIndex());
        }
    }
    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemQgjSoundEffectSetBinding itemBinding  = ItemQgjSoundEffectSetBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new CommonHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemQgjSoundEffectSetBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemQgjSoundEffectSetBinding) holder.mBinding).lavPlay.setImageAssetsFolder("soundplay");
        ((ItemQgjSoundEffectSetBinding) holder.mBinding).lavPlay.setAnimation("soundplay/soundplay.json");
        ((ItemQgjSoundEffectSetBinding) holder.mBinding).lavPlay.setSpeed(1);
                ((ItemQgjSoundEffectSetBinding) holder.mBinding).ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the position from this bind. A new Event on each tap is a new
                        // reference, so the ObservableField notifies observers even when the same
                        // bean is tapped twice in a row.
                        viewModel.deleteEvent.set(new Event<>(mBeans.get(position)));
                    }
                });
                ((ItemQgjSoundEffectSetBinding) holder.mBinding).ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewModel.playEvent.set(new Event<>(mBeans.get(position)));
                    }
                });
        // Applies the new bean binding now instead of on the next frame, so the row shows its data
        // before it is laid out.
        holder.mBinding.executePendingBindings();
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before any data arrives.
        return mBeans == null ? 0 : mBeans.size();
    }


}
