/*
 * Shows a list of DeviceBean rows through data binding and reports a tapped row to
 * AltGpsSearchViewModel. It sets deviceSelect to that bean and then fires deviceSelectEvent.
 * addBeans replaces the whole list and redraws every row.
 */
package com.velritra.run.intelligence.model.mine_setting_alt.networking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemBeuozbGpsSearchBinding;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class AltGpsSearchAdapter extends RecyclerView.Adapter<AltGpsSearchAdapter.CommonHolder> {
    private Context mContext;
    private List<DeviceBean> mBeans = new ArrayList<>();
    private AltGpsSearchViewModel viewModel;

    public AltGpsSearchAdapter(Context context, AltGpsSearchViewModel xViewModel) {
        mContext = context;
        viewModel = xViewModel;
    }

    /**
     * The caller's list becomes the backing list itself and is not copied. Passing back the list
     * already held empties it, because clear runs on that same object. Passing null leaves the
     * count at 0.
     */
    public void addBeans(List<DeviceBean> beans) {
        if (null != mBeans)
            mBeans.clear();
        mBeans = beans;
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemBeuozbGpsSearchBinding binding = ItemBeuozbGpsSearchBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(final CommonHolder holder, final int position) {
        ((ItemBeuozbGpsSearchBinding) holder.mBinding).setData(mBeans.get(position));
        ((ItemBeuozbGpsSearchBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. deviceSelect is set before the
                // event fires, so an observer of the event reads the new selection.
                viewModel.deviceSelect.set(mBeans.get(position));
                viewModel.deviceSelectEvent.set(new Event(""));
            }
        });

        // Applies the bound data immediately rather than on the next frame, so a recycled row does
        // not briefly show its previous device.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The null check covers an earlier addBeans(null).
        return null == mBeans ? 0 : mBeans.size();
    }

    /**
     * Keeps the generic binding; onBindViewHolder casts it back to the row binding type.
     */
    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
