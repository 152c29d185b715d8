/*
 * Shows a list of DeviceBean entries as rows of the search item layout and passes a tapped row to
 * IntelligenceControlSearchViewModel. addBeans swaps in a whole new list and redraws every row.
 * onBindViewHolder puts the bean into the row's binding and wires the click. A click writes the
 * chosen bean into viewModel.deviceSelect before it sets deviceSelectEvent, so code reacting to
 * the event can already read the selection.
 */
package com.velritra.run.intelligence.model.control_add_intelligence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemIntelligenceControlSearchBinding;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchViewModel;

import java.util.ArrayList;
import java.util.List;

public class IntelligenceControlSearchAdapter extends RecyclerView.Adapter<IntelligenceControlSearchAdapter.CommonHolder> {
    private Context mContext;
    private List<DeviceBean> mBeans = new ArrayList<>();
    private IntelligenceControlSearchViewModel viewModel;

    public IntelligenceControlSearchAdapter(Context context, IntelligenceControlSearchViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * Empties the list held so far in place, then keeps the given list by reference rather than
     * copying it. A null argument is accepted; getItemCount then reports 0 rows.
     */
    public void addBeans(List<DeviceBean> beans) {
        if (this.mBeans != null) {
            this.mBeans.clear();
        }
        this.mBeans = beans;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = ItemIntelligenceControlSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new CommonHolder(binding);
    }

    /**
     * The cast to the item binding type holds because onCreateViewHolder inflates only that type.
     * The click listener keeps the position this row was bound with.
     */
    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        ((ItemIntelligenceControlSearchBinding) holder.mBinding).setData(mBeans.get(position));
        ((ItemIntelligenceControlSearchBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.deviceSelect.set(mBeans.get(position));
                // A new Event instance is set on each click, so the value always differs from the
                // one set before.
                viewModel.deviceSelectEvent.set(new Event<>(""));
            }
        });
        // Applies the bean to the views at once rather than on the next frame, so a recycled row
        // does not show its old bean.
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
            this.mBinding = binding;
        }
    }
}
