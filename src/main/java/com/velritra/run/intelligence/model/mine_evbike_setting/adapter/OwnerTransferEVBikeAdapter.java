/*
 * Lists UserCarBean rows for ownership transfer and supports paged loading: setRefreshBeans
 * replaces the contents and setLoadMoreBeans appends a page, both copying into the adapter's own
 * list. Tapping a row's transfer button does not touch the view model. Instead it posts an event
 * on the default EventBus, so the tapped car reaches any registered subscriber.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.databinding.ItemOwnerTransferEvbikeBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.OwnerTransferViewModel;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class OwnerTransferEVBikeAdapter extends RecyclerView.Adapter<OwnerTransferEVBikeAdapter.CommonHolder> {

    private Context mContext;
    private OwnerTransferViewModel viewModel;
    private List<UserCarBean> mBeans = new ArrayList<>();
    private Set<Integer> set = new HashSet<>();

    public OwnerTransferEVBikeAdapter(Context context, OwnerTransferViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;

    }

    public void setRefreshBeans(List<UserCarBean> list) {
        // Because the items are copied into the owned list, later changes to the caller's list do
        // not alter the rows. A null list throws NullPointerException from addAll after the old
        // rows are already cleared.
        mBeans.clear();
        mBeans.addAll(list);
        notifyDataSetChanged();
    }

    public void setLoadMoreBeans(List<UserCarBean> list) {
        // Appends without clearing: a first page of 10 followed by a page of 10 gives 20 rows, and
        // a car passed twice appears twice.
        mBeans.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOwnerTransferEvbikeBinding binding = ItemOwnerTransferEvbikeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        CommonHolder holder = new CommonHolder(binding);
        return holder;
    }


    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        ((ItemOwnerTransferEvbikeBinding) holder.mBinding).setBean(mBeans.get(position));
        ((ItemOwnerTransferEvbikeBinding) holder.mBinding).tvTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event carries the fixed code 1002 together with the tapped UserCarBean.
                EventBus.getDefault().post(new OwnerTransferViewModel.Event(1002, mBeans.get(position)));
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
            this.mBinding = binding;
        }
    }

}
