/*
 * Shows a list of SimPackageBean.Data rows in a RecyclerView, each bound through
 * ItemControlGarageFlowFragmentBinding, and reports a tapped row to the shared
 * EVBikeInfoViewModel. The caller hands over the list with setBeans. onBindViewHolder binds each
 * row's bean and wires its clMuch view, whose click writes that bean to viewModel.flowBean and
 * then sets viewModel.flowEvent. Replacing the list triggers no refresh here, so the caller
 * decides when the RecyclerView redraws.
 */
package com.velritra.run.intelligence.model.control_evbike_info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemControlGarageFlowFragmentBinding;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel;

import java.util.List;

public class EVBikeInfoBasicFlowFragmentAdapter extends RecyclerView.Adapter<EVBikeInfoBasicFlowFragmentAdapter.CommonHolder> {

    protected Context mContext;
    protected List<SimPackageBean.Data> mBeans;
    protected EVBikeInfoViewModel viewModel;

    public EVBikeInfoBasicFlowFragmentAdapter(Context context, EVBikeInfoViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself; the
        // parent is passed only for layout parameters.
        ItemControlGarageFlowFragmentBinding binding = ItemControlGarageFlowFragmentBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, final int position) {
        ((ItemControlGarageFlowFragmentBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemControlGarageFlowFragmentBinding) holder.mBinding).clMuch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is stored before the event is set, so code reacting to flowEvent can
                // already read flowBean.
                viewModel.flowBean.set(mBeans.get(position));
                viewModel.flowEvent.set(new Event<>(""));
            }
        });
        // Applies the new bean to the views now instead of on the next frame, so a recycled row
        // does not briefly show the previous item's data.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setBeans call, shows zero rows.
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * Keeps the binding beside its root view; it is typed as ViewDataBinding, so onBindViewHolder
     * casts it back to the row binding.
     */
    class CommonHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * Keeps the caller's list by reference without copying it, and does not notify the
     * RecyclerView.
     */
    public void setBeans(List<SimPackageBean.Data> listBeans) {
        mBeans = listBeans;
    }

}
