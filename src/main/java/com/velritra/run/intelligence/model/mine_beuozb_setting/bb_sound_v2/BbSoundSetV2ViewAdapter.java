/*
 * Shows one row per ReadVolumeBean and turns a tap on a row into a readVolumeBeanEvent on the
 * shared ViewModel, which the fragment answers with a volume dialog. The list is replaced whole
 * through setBeans; until one is set the adapter reports no rows.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemQgjSoundVolumeSetViewBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.bean.ReadVolumeBean;

import java.util.List;

public class BbSoundSetV2ViewAdapter extends RecyclerView.Adapter<BbSoundSetV2ViewAdapter.CommonHolder> {
    protected Context mContext;
    protected List<ReadVolumeBean> mBeans;
    protected BbSoundSetV2ViewModel viewModel;

    public BbSoundSetV2ViewAdapter(Context context, BbSoundSetV2ViewModel vm) {
        mContext = context;
        viewModel = vm;
    }

    /**
     * Callers must pass a new list object: the held list is cleared first, so passing the same
     * list again would leave zero rows.
     */
    public void setBeans(List<ReadVolumeBean> beans) {
        if (mBeans != null) {
            mBeans.clear();
        }
        mBeans = beans;
        // Every row is redrawn, since no per-item change is computed.
        notifyDataSetChanged();
    }

    public void setBean(ReadVolumeBean bean) {

    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = ItemQgjSoundVolumeSetViewBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemQgjSoundVolumeSetViewBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemQgjSoundVolumeSetViewBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the row is bound; setBeans rebinds every row, so it
                // stays in step with mBeans after a refresh.
                viewModel.readVolumeBeanEvent.set(new Event<ReadVolumeBean>(mBeans.get(position)));
            }
        });
        // Applies the new bean at once, so a recycled row never shows its previous bean for a
        // frame.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * Keeps a generic ViewDataBinding, so onBindViewHolder must cast it to the row binding type.
     */
    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }

}
