/*
 * Shows one row for each non-master volume channel and reports taps back through the shared view
 * model. The fragment fills it with setBeans after each successful volume read. A row click wraps
 * that row's ReadVolumeBean in an Event and sets readVolumeBeanEvent, which the fragment observes
 * to open the volume dialog.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemQgjSoundVolumeSetViewBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.bean.ReadVolumeBean;

import java.util.List;

public class QgjSoundSetV2ViewAdapter extends RecyclerView.Adapter<QgjSoundSetV2ViewAdapter.CommonHolder> {

    protected Context mContext;
    protected List<ReadVolumeBean> mBeans;
    protected QgjSoundSetV2ViewModel viewModel;

    public QgjSoundSetV2ViewAdapter(Context mContext, QgjSoundSetV2ViewModel viewModel) {
        this.mContext = mContext;
        this.viewModel = viewModel;
    }

    /**
     * The list held before is cleared before the new one replaces it, so callers must pass a new
     * list instance; passing the instance already held would leave zero rows. The fragment builds
     * a new list for each read.
     */
    public void setBeans(List<ReadVolumeBean> beans) {
        if (mBeans != null) {
            mBeans.clear();
        }
        this.mBeans = beans;
        notifyDataSetChanged();
    }

    public void setBean(ReadVolumeBean bean) {
    }


    @NonNull
    @Override
    public QgjSoundSetV2ViewAdapter.CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemQgjSoundVolumeSetViewBinding mBinding = ItemQgjSoundVolumeSetViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        ((ItemQgjSoundVolumeSetViewBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemQgjSoundVolumeSetViewBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound; notifyDataSetChanged
                // rebinds every row whenever the list is replaced.
                viewModel.readVolumeBeanEvent.set(new Event<>(mBeans.get(position)));
            }
        });
        // Applies the bean to the row's views immediately instead of on the next frame, so a
        // recycled row does not briefly show the previous bean's values.
        holder.mBinding.executePendingBindings();
    }


    @Override
    public int getItemCount() {
        // mBeans is null before the first successful read, which gives zero rows.
        return mBeans == null ? 0 : mBeans.size();
    }

    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }
}
