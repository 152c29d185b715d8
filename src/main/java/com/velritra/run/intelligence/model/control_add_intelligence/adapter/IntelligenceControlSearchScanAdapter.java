/*
 * Displays DeviceBean entries in rows of the search item layout and passes a tapped entry to
 * IntelligenceControlSearchScanViewModel. addBeans takes a replacement list and triggers a full
 * redraw. Each row's binding is created in onCreateViewHolder and kept by CommonHolder.
 * onBindViewHolder fills that binding and attaches the click handler. A click stores the bean in
 * viewModel.deviceSelect and only then sets a new Event in deviceSelectEvent, so the selection is
 * readable once the event arrives.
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
import com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchScanViewModel;

import java.util.ArrayList;
import java.util.List;

public class IntelligenceControlSearchScanAdapter extends RecyclerView.Adapter<IntelligenceControlSearchScanAdapter.CommonHolder> {
    private Context mContext;
    private List<DeviceBean> mBeans = new ArrayList<>();
    private IntelligenceControlSearchScanViewModel viewModel;

    public IntelligenceControlSearchScanAdapter(Context context, IntelligenceControlSearchScanViewModel viewModel) {

        this.mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * Clears the old list in place, then holds the caller's list itself rather than a copy. A null
     * list is tolerated: getItemCount turns it into 0 rows.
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
     * The binding can be cast to ItemIntelligenceControlSearchBinding since that is the only type
     * onCreateViewHolder inflates. The click handler uses the position captured at bind time.
     */
    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        ((ItemIntelligenceControlSearchBinding) holder.mBinding).setData(mBeans.get(position));
        ((ItemIntelligenceControlSearchBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.deviceSelect.set(mBeans.get(position));
                // A new Event is created per click, so each tap stores a value different from the
                // last.
                viewModel.deviceSelectEvent.set(new Event<>(""));
            }
        });
        // Pushes the bound bean into the views immediately, so a reused row never draws its
        // previous data.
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
