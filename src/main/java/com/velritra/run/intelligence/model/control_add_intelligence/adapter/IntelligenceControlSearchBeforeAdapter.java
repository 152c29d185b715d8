/*
 * Binds DeviceBean entries to rows of the same search item layout and reports a tapped row to
 * IntelligenceControlSearchBeforeViewModel. addBeans replaces the whole list and redraws all rows.
 * onCreateViewHolder inflates a binding that CommonHolder keeps. onBindViewHolder sets the bean on
 * that binding and attaches a click listener. On a click the bean goes into viewModel.deviceSelect
 * first and a new Event into deviceSelectEvent second, so the selection is in place when the event
 * is seen.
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
import com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchBeforeViewModel;

import java.util.ArrayList;
import java.util.List;

public class IntelligenceControlSearchBeforeAdapter extends RecyclerView.Adapter<IntelligenceControlSearchBeforeAdapter.CommonHolder> {
    private Context mContext;
    private List<DeviceBean> mBeans = new ArrayList<>();
    private IntelligenceControlSearchBeforeViewModel viewModel;

    public IntelligenceControlSearchBeforeAdapter(Context context, IntelligenceControlSearchBeforeViewModel viewModel) {

        this.mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * The previously held list is cleared in place, and the new one is stored by reference, not
     * copied. Passing null is allowed and leaves the adapter with 0 items.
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
     * The cast is valid because onCreateViewHolder only ever creates
     * ItemIntelligenceControlSearchBinding. The anonymous listener captures the position from this
     * bind call.
     */
    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        ((ItemIntelligenceControlSearchBinding) holder.mBinding).setData(mBeans.get(position));
        ((ItemIntelligenceControlSearchBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.deviceSelect.set(mBeans.get(position));
                // Setting a fresh Event object on every click makes the field's value change even
                // when the same device is tapped twice.
                viewModel.deviceSelectEvent.set(new Event<>(""));
            }
        });
        // Forces the binding to push the data into the views now, before the row is laid out,
        // instead of waiting a frame.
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
