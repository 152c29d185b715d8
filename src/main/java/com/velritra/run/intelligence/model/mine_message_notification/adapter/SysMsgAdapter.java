/*
 * Binds SystemMsgBean.RecordData records into rows with ItemSysMsgBinding for SysMsgViewModel. A
 * tap wraps the tapped record in a new Event and stores it in the view model's sysBeanEvent, so
 * the observer of that field receives the record without EventBus. setBeans loads the first list
 * and addBeans appends later batches into it.
 */
package com.velritra.run.intelligence.model.mine_message_notification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemSysMsgBinding;
import com.velritra.run.intelligence.model.mine_message_notification.bean.SystemMsgBean;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.SysMsgViewModel;

import java.util.List;

public class SysMsgAdapter extends RecyclerView.Adapter<SysMsgAdapter.CommonHolder> {
    protected Context mContext;
    protected List<SystemMsgBean.RecordData> mBeans;
    protected SysMsgViewModel viewModel;

    public SysMsgAdapter(Context context, SysMsgViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * Empties the earlier list in place before swapping in the new one, so a caller should pass a
     * fresh list, not the one already held.
     */
    public void setBeans(List<SystemMsgBean.RecordData> beans) {
        if (mBeans != null) {
            mBeans.clear();
        }
        mBeans = beans;
        notifyDataSetChanged();
    }

    /**
     * Requires a prior setBeans, because mBeans is null until then. The new records are appended
     * to the caller's own list.
     */
    public void addBeans(List<SystemMsgBean.RecordData> beans) {
        mBeans.addAll(beans);
        notifyDataSetChanged();
    }


    class CommonHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding mBinding;

        public CommonHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }


    }


    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSysMsgBinding mBinding = ItemSysMsgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemSysMsgBinding) holder.mBinding).setBean(mBeans.get(position));
        // The listener fetches mBeans at this index when tapped. A new Event per tap gives the
        // field a new value even on repeated taps of one row.
        int finalPosition = position;
        ((ItemSysMsgBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.sysBeanEvent.set(new Event<>(mBeans.get(finalPosition)));
            }
        });
        // Pushes the bound record into the views immediately so a recycled row shows the right
        // record.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }


}
