/*
 * Shows a list of QgjSoundEffectViewBean rows and reports a tap on a row's content area as a
 * setEvent on the shared view model, carrying that row's bean. Data arrives whole through setBeans
 * or one row at a time through setBean, which uses the bean's index as its position.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemQgjSoundEffectSetViewBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectViewBean;

import java.util.List;

/**
 *  列表项 Adapter，点击列表项发出 setEvent
 */

public class BbSoundEffectSetViewAdapter extends RecyclerView.Adapter<BbSoundEffectSetViewAdapter.CommonHolder>{
    protected Context mContext;
    protected List<QgjSoundEffectViewBean> mBeans;
    protected BbSoundEffectSetViewModel viewModel;
    public BbSoundEffectSetViewAdapter(Context context, BbSoundEffectSetViewModel viewModel){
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

    public void setBeans(List<QgjSoundEffectViewBean> Beans) {
        // The identity check skips clearing when the caller passes the list already held, so
        // refreshing with the same list keeps its contents.
        if (mBeans != null && mBeans != Beans) {
            this.mBeans.clear();
        }
        this.mBeans = Beans;
        notifyDataSetChanged();
    }
    public void setBean(QgjSoundEffectViewBean Bean) {
        // The index must be within the current list; only the row at that index is redrawn.
        mBeans.set(Bean.getIndex(), Bean);
        notifyItemChanged(Bean.getIndex());
    }
    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemQgjSoundEffectSetViewBinding itemBinding  = ItemQgjSoundEffectSetViewBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new CommonHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemQgjSoundEffectSetViewBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemQgjSoundEffectSetViewBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position from this bind, and a new Event on each tap lets observers see
                // repeated taps on the same row.
                viewModel.setEvent.set(new Event<>(mBeans.get(position)));
            }
        });
        // Applies the bean binding at once so the row shows its data before layout.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before data arrives.
        return mBeans == null ?    0 : mBeans.size();
    }

}
