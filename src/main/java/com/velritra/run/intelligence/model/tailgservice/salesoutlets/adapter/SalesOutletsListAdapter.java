/*
 * Lists stores as cards with a formatted distance and three action icons. Each icon tap posts a
 * SalesOutletsViewModel.Event with its own code and the tapped StoreBean through the default
 * EventBus. The adapter owns its list: setRefreshBeans replaces its contents and setLoadMoreBeans
 * appends a page, both copying the given elements in and redrawing every row.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.databinding.ItemSalesOutletsBinding;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.SalesOutletsViewModel;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SalesOutletsListAdapter extends RecyclerView.Adapter<SalesOutletsListAdapter.CommonHolder> {
    protected Context mContext;
    /**
     * Starts as an empty list and is changed only through the two setters, which copy elements in,
     * so later changes to a caller's list do not reach the adapter.
     */
    protected List<StoreBean> mBeans = new ArrayList<>();
    protected SalesOutletsViewModel viewModel;

    public SalesOutletsListAdapter(Context context, SalesOutletsViewModel viewModel) {
        mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * 刷新数据
     */
    public void setRefreshBeans(List<StoreBean> beans) {
        if (mBeans == null) {
            mBeans = new ArrayList<>();
        } else {
            mBeans.clear();
        }
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * 加载更多数据
     */
    public void setLoadMoreBeans(List<StoreBean> beans) {
        if (mBeans == null) {
            mBeans = new ArrayList<>();
        }
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSalesOutletsBinding binding = ItemSalesOutletsBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new CommonHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        ItemSalesOutletsBinding binding = (ItemSalesOutletsBinding) holder.mBinding;
        StoreBean bean = mBeans.get(position);
        String juli = bean.getJuli();
        String displayJuli = null;
        // distance in metres, shown in km from 1000 m on
        if (juli != null && juli.length() > 0) {
            float juliFloat = Float.valueOf(juli);
            DecimalFormat df = new DecimalFormat("#0");
            df.setRoundingMode(RoundingMode.DOWN);
            displayJuli = df.format(juliFloat) + "m";
            if (juliFloat >= 1000) {
                df = new DecimalFormat("#0.00");
                df.setRoundingMode(RoundingMode.DOWN);
                displayJuli = df.format(juliFloat / 1000) + "km";
            }
        } else {
            // A null or empty distance shows "--" instead of a number.
            displayJuli = "--";
        }
        binding.setDisplayDistance(displayJuli);
        binding.setBean(bean);

        // Each listener reads the bean by the position captured at bind time, then posts it with
        // the icon's own code so an EventBus subscriber can tell the three icons apart.
        binding.itemSaleTelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreBean bean = mBeans.get(position);
                EventBus.getDefault().post(new SalesOutletsViewModel.Event(1002, bean));
            }
        });
        binding.itemSaleNavIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreBean bean = mBeans.get(position);
                EventBus.getDefault().post(new SalesOutletsViewModel.Event(1003, bean));
            }
        });
        binding.itemSaleFeedbackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreBean bean = mBeans.get(position);
                EventBus.getDefault().post(new SalesOutletsViewModel.Event(1004, bean));
            }
        });
        holder.mBinding.executePendingBindings();
    }

    private void setItemTelListener() {


    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    /**
     * Holds the generic binding, which is cast back to ItemSalesOutletsBinding when a row is
     * bound.
     */
    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
