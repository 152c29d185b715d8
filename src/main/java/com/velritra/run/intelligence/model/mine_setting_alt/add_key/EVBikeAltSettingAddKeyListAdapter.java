/*
 * Shows the bike's keys in a RecyclerView and passes a row's delete tap to the list view model.
 * Each row binds an EVBikeQgjSettingAddKeyBean to the item layout. Tapping a row's delete icon
 * first stores that bean in delKeyBean, then sets delKeyEvent with a new Event, so the bean is
 * already in place when listeners of the event run. The list is replaced only through setBeans,
 * which rebinds every row, so the position captured by each click listener stays valid until the
 * next replacement.
 */
package com.velritra.run.intelligence.model.mine_setting_alt.add_key;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemEvbikeQgjSetAddKeyListBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;

import java.util.ArrayList;
import java.util.List;

public class EVBikeAltSettingAddKeyListAdapter extends RecyclerView.Adapter<EVBikeAltSettingAddKeyListAdapter.CommonHolder> {

    private List<EVBikeQgjSettingAddKeyBean> mBeans = new ArrayList<>();
    private Context mContext;
    private EVBikeAltSettingAddKeyListViewModel viewModel;

    public EVBikeAltSettingAddKeyListAdapter(Context context, EVBikeAltSettingAddKeyListViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    public void setBeans(List<EVBikeQgjSettingAddKeyBean> beans) {
        // The adapter keeps the caller's list object itself. The previous list is cleared first
        // unless it is the same object, so a caller still holding the old list sees it emptied.
        if (mBeans != null && mBeans != beans) {
            mBeans.clear();
        }
        mBeans = beans;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEvbikeQgjSetAddKeyListBinding binding = ItemEvbikeQgjSetAddKeyListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {

        ((ItemEvbikeQgjSetAddKeyListBinding) holder.mBinding).setBean(mBeans.get(position));

        ((ItemEvbikeQgjSetAddKeyListBinding) holder.mBinding).ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewModel.delKeyBean.set(mBeans.get(position));
                viewModel.delKeyEvent.set(new Event<>(""));

            }
        });

        // Applies the bean at once rather than on the next frame, so the row shows the right key
        // before it is laid out.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {

        // A null list passed to setBeans is allowed and shows no rows.
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * Stores the binding as a ViewDataBinding; onBindViewHolder casts it back because
     * onCreateViewHolder only creates item bindings.
     */
    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

    }

}
