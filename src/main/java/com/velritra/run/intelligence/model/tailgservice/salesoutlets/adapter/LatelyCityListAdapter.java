/*
 * Lists recently used cities as buttons bound to CityBean. A tap is reported as the tapped row's
 * position through the CityListViewModel's clickLatelyCityItemEvent. The list comes in through
 * setBeans and is read directly by both the binding and the click code.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemCityListBtnBinding;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.CityListViewModel;

import java.util.List;

public class LatelyCityListAdapter extends RecyclerView.Adapter<LatelyCityListAdapter.CommonHolder> {
    protected Context mContext;
    protected List<CityBean> mBeans;
    protected CityListViewModel viewModel;

    public LatelyCityListAdapter(Context context, CityListViewModel viewModel) {
        mContext = context;
        this.viewModel = viewModel;
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCityListBtnBinding binding = ItemCityListBtnBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        final ItemCityListBtnBinding binding = (ItemCityListBtnBinding) holder.mBinding;
        CityBean bean = mBeans.get(position);
        binding.setBean(bean);
        binding.btnCityNm.setOnClickListener(new View.OnClickListener() {
            // Sends the position captured when the row was bound, not the bean, so the receiver
            // has to look it up in the same list given to setBeans.
            @Override
            public void onClick(View v) {
                viewModel.clickLatelyCityItemEvent.set(new Event<Integer>(position));
            }
        });
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }


    /**
     * Only stores the reference and does not notify, so an adapter already attached to a
     * RecyclerView does not redraw from this call alone. A null list shows zero rows.
     */
    public void setBeans(List<CityBean> mBeans) {
        this.mBeans = mBeans;
    }
}
