/*
 * Lists EVBikeQgjSettingAddKeyBean rows, each with a delete icon. setBeans swaps in the caller's
 * list and refreshes every row. onBindViewHolder binds the bean and wires the icon so that a tap
 * wraps that row's bean in an Event and stores it in the view model's delKeyEvent field. The
 * adapter never removes rows itself; the list changes only through a later setBeans call.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemEvbikeQgjSetAddKeyListBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyListViewModel;

import java.util.ArrayList;
import java.util.List;

public class EVBikeQgjSettingAddKeyListAdapter extends RecyclerView.Adapter<EVBikeQgjSettingAddKeyListAdapter.CommonHolder> {


    private Context mContext;
    /**
     * Starts as an empty ArrayList, so getItemCount reports zero before setBeans is called. After
     * that it holds the caller's own list, which may be null.
     */
    private List<EVBikeQgjSettingAddKeyBean> mBeans = new ArrayList<>();
    private EVBikeQgjSettingAddKeyListViewModel viewModel;


    public EVBikeQgjSettingAddKeyListAdapter(Context context ,EVBikeQgjSettingAddKeyListViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }


    /**
     * Clears the previous list unless it is the same instance, then keeps the caller's list itself rather than a copy. A null
     * list shows no rows, because getItemCount treats null as zero.
     */
    public void setBeans(List<EVBikeQgjSettingAddKeyBean> list) {
        // The old list is cleared in place, so a caller that still holds it sees it emptied. For
        // example, a list of three beans passed earlier becomes empty once a different list is
        // set.
        if (null != mBeans && mBeans != list) {
            mBeans.clear();
        }
        mBeans = list;
        notifyDataSetChanged();
    }


    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEvbikeQgjSetAddKeyListBinding binding = ItemEvbikeQgjSetAddKeyListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        CommonHolder holder = new CommonHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder,  int position) {

        ((ItemEvbikeQgjSetAddKeyListBinding)holder.mBinding).setBean(mBeans.get(position));

        ((ItemEvbikeQgjSetAddKeyListBinding)holder.mBinding).ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Event is built on every tap, so delKeyEvent receives a fresh object even
                // when the same key is tapped twice.
                viewModel.delKeyEvent.set(new Event<>(mBeans.get(position)));
            }
        });

        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {

        return mBeans == null ? 0 : mBeans.size();
    }



    class CommonHolder  extends RecyclerView.ViewHolder{
        private ViewDataBinding mBinding;
        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
