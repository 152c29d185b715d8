/*
 * Shows a list of EVBikeQgjSettingAddKeyBean items, one data-bound row each, and turns a tap on a
 * row's delete icon into a request on the shared list view model. The caller supplies the list
 * through setBeans. Each row binds its bean and runs executePendingBindings at once, so the row is
 * up to date before it is drawn. The delete itself is not done here: the adapter only records
 * which bean was tapped and raises an event for whoever observes the view model.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemEvbikeQgjSetAddKeyListBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key.EVBikeJlfbxwSettingAddKeyListViewModel;

import java.util.ArrayList;
import java.util.List;

public class EVBikeJlfbxwSettingAddKeyListAdapter extends RecyclerView.Adapter<EVBikeJlfbxwSettingAddKeyListAdapter.CommonHolder> {

    private Context mContext;
    private List<EVBikeQgjSettingAddKeyBean> mBeans = new ArrayList<>();
    private EVBikeJlfbxwSettingAddKeyListViewModel viewModel;

    public EVBikeJlfbxwSettingAddKeyListAdapter(Context context, EVBikeJlfbxwSettingAddKeyListViewModel viewModel) {
        mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * Clears the previous list, then keeps the new one by reference; the null check lets a null
     * list stored earlier be replaced without a crash.
     */
    public void setBeans(List<EVBikeQgjSettingAddKeyBean> beans){
        if (mBeans != null){
            mBeans.clear();
        }
        this.mBeans = beans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EVBikeJlfbxwSettingAddKeyListAdapter.CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEvbikeQgjSetAddKeyListBinding binding = ItemEvbikeQgjSetAddKeyListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull EVBikeJlfbxwSettingAddKeyListAdapter.CommonHolder holder, int position) {
        ((ItemEvbikeQgjSetAddKeyListBinding)holder.mBinding).setBean(mBeans.get(position));

        ((ItemEvbikeQgjSetAddKeyListBinding)holder.mBinding).ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is set before the event fires so an observer of delKeyEvent reads the
                // tapped row; position is the value captured when the row was bound.
                viewModel.delKeyBean.set(mBeans.get(position));
                // A fresh Event each time gives ObservableField a new reference, which it needs in
                // order to notify; setting the same reference again would not fire.
                viewModel.delKeyEvent.set(new Event<>(""));
            }
        });
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list stored by setBeans counts as empty.
        return mBeans == null ? 0 : mBeans.size();
    }

    class CommonHolder extends RecyclerView.ViewHolder {
        /**
         * Typed as the generic binding, which is why onBindViewHolder casts it to the row binding.
         */
        private ViewDataBinding mBinding;
        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
