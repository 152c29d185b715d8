/*
 * Binds EVBikeMsgBean.RecordData records into rows with ItemMessageNotificationMsgBinding for
 * MessageNotificationViewModel. Instead of using EventBus, a tap wraps the record in a new Event
 * and stores it in the view model's evbikeBeanEvent, and whatever observes that field reacts to
 * it. setBeans replaces the list and addBeans appends a further batch to it, so one batch of
 * records can be loaded first and more added later.
 */
package com.velritra.run.intelligence.model.mine_message_notification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ItemMessageNotificationMsgBinding;
import com.velritra.run.intelligence.model.mine_message_notification.bean.EVBikeMsgBean;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageNotificationViewModel;

import java.util.List;

public class MessageNotificationMsgAdapter extends RecyclerView.Adapter<MessageNotificationMsgAdapter.CommonHolder> {
    protected Context mContext;
    protected List<EVBikeMsgBean.RecordData> mBeans;
    protected MessageNotificationViewModel viewModel;

    public MessageNotificationMsgAdapter(Context context, MessageNotificationViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * Empties the earlier list in place before storing the new one, so pass a fresh list rather
     * than the one already held.
     */
    public void setBeans(List<EVBikeMsgBean.RecordData> beans) {
        if (mBeans != null) {
            mBeans.clear();
        }
        mBeans = beans;
        notifyDataSetChanged();
    }

    /**
     * mBeans is null until setBeans runs, so setBeans must come first. The records are appended
     * into the very list the caller gave to setBeans.
     */
    public void addBeans(List<EVBikeMsgBean.RecordData> beans) {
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
        ItemMessageNotificationMsgBinding mBinding = ItemMessageNotificationMsgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemMessageNotificationMsgBinding) holder.mBinding).setBean(mBeans.get(position));
        int finalPosition = position;
        ((ItemMessageNotificationMsgBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Event is created on each tap, so the field gets a distinct value even when
                // the same row is tapped twice in a row.
                viewModel.evbikeBeanEvent.set(new Event<>(mBeans.get(finalPosition)));
            }
        });
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Zero rows until setBeans has supplied a list.
        return mBeans == null ? 0 : mBeans.size();
    }


}
