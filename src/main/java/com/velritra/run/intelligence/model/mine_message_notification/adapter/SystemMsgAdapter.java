/*
 * Binds SystemMsgBean items into rows with ItemMessageNotificationSystemMsgBinding for
 * MessageNotificationOldViewModel. A tap stores the tapped bean in the view model's
 * systemClickBean and then posts an Event tagged 1002 on EventBus. The tag 1002 keeps these taps
 * apart from the 1001 that EVBikeMsgAdapter posts through the same view model type. Setting the
 * field first means a subscriber reading systemClickBean finds the new bean.
 */
package com.velritra.run.intelligence.model.mine_message_notification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.databinding.ItemMessageNotificationSystemMsgBinding;
import com.velritra.run.intelligence.model.mine_message_notification.bean.SystemMsgBean;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageNotificationOldViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SystemMsgAdapter extends RecyclerView.Adapter<SystemMsgAdapter.CommonHolder> {
    protected Context mContext;
    protected List<SystemMsgBean> mBeans;
    protected MessageNotificationOldViewModel viewModel;

    public SystemMsgAdapter(Context context, MessageNotificationOldViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
    }

    /**
     * Empties the earlier list in place before storing the new one, so a caller should pass a
     * fresh list rather than the one already held.
     */
    public void setBeans(List<SystemMsgBean> beans) {
        if (mBeans != null) {
            mBeans.clear();
        }
        mBeans = beans;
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
        ItemMessageNotificationSystemMsgBinding mBinding = ItemMessageNotificationSystemMsgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommonHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ((ItemMessageNotificationSystemMsgBinding) holder.mBinding).setBean(mBeans.get(position));
        // The bean is looked up from mBeans by this position at tap time, not at bind time.
        int finalPosition = position;
        ((ItemMessageNotificationSystemMsgBinding) holder.mBinding).clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.systemClickBean.set(mBeans.get(finalPosition));
                EventBus.getDefault().post(new MessageNotificationOldViewModel.Event(1002, null));
            }
        });
        // Applies the bound bean to the views now so a recycled row does not show stale content.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Zero rows until setBeans gives a non-null list.
        return mBeans == null ? 0 : mBeans.size();
    }


}
