/*
 * Feeds recharge record items to a RecyclerView, one data-bound row per bean. Callers either
 * replace the list with setRefrashBeans or append a page with setLoadMoreBeans. On bind, each
 * bean's recharge time is parsed and rewritten in month/day time form. The first raw value seen
 * for each bean instance is kept in an identity map, so later binds re-parse the raw time rather
 * than the already formatted text.
 */
package com.velritra.run.intelligence.model.tailgservice.flow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.databinding.ItemRechargeRecordBinding;
import com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowRechargeRecordItemBean;
import com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.RechargeRecordViewModel;
import com.velritra.run.intelligence.model.util.TimeUtil;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class FlowRechargeRecordListAdapter extends RecyclerView.Adapter<FlowRechargeRecordListAdapter.CommonHolder> {
    protected Context mContext;
    protected List<FlowRechargeRecordItemBean> mBeans = new ArrayList<>();
    protected RechargeRecordViewModel viewModel;
    // Full recharge time of each bean as first seen, before the bean is given the display string.
    private final Map<FlowRechargeRecordItemBean, String> mRawTimes = new IdentityHashMap<>();

    public FlowRechargeRecordListAdapter(Context context, RechargeRecordViewModel viewModel) {
        mContext = context;
        this.viewModel = viewModel;

    }
    public void setRefrashBeans(List<FlowRechargeRecordItemBean> beans) {
        mBeans.clear();
        mBeans.addAll(beans);
        // Drops cached raw times for beans no longer listed; the bean class overrides no equals,
        // so this matches by reference, like the map.
        mRawTimes.keySet().retainAll(mBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends a page without pruning the time cache, since rows already shown keep their beans.
     */
    public void setLoadMoreBeans(List<FlowRechargeRecordItemBean> beans) {
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemRechargeRecordBinding binding = ItemRechargeRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        FlowRechargeRecordItemBean bean = mBeans.get(position);
        String rawTime = mRawTimes.get(bean);
        // On the first bind of this instance the field still holds the raw time, so it is saved
        // before it is overwritten further down.
        if (rawTime == null) {
            rawTime = bean.getRechargeTime();
            mRawTimes.put(bean, rawTime);
        }
        long time = TimeUtil.parseStringTolong(rawTime);
        String date = TimeUtil.getFormattedDateStringWithoutMilliseconds(time, "MM/dd HH:mm:ss");
        // Mutates the shared bean, so anything calling getRechargeTime afterwards gets the display
        // string.
        bean.setRechargeTime(date);
        ((ItemRechargeRecordBinding) holder.mBinding).setBean(bean);
        // Applies the binding now so a recycled row never shows the previous bean's values.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        if (mBeans == null) {
            return 0;
        }
        return mBeans.size();
    }

    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
