/*
 * Shows the system message list from a MessageNotificationOldViewModel scoped to the host
 * activity, so it shares that instance with the vehicle message fragment. The fragment requests
 * nothing itself. When an EventBus Event tagged sysEvent arrives, it reloads its adapter from
 * systemListBean. The adapter is created in setupRecyclerView during onViewCreated and is then
 * used by subscribe.
 */
package com.velritra.run.intelligence.model.mine_message_notification.message_notification_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentMessageNotificationSystemBinding;
import com.velritra.run.intelligence.model.mine_message_notification.adapter.SystemMsgAdapter;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageNotificationOldViewModel;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 系统消息SystemMsgFragment
 */
public class SystemMsgFragment extends BaseFragmentNew {

    private FragmentMessageNotificationSystemBinding mBinding;
    private MessageNotificationOldViewModel mViewModel;
    private SystemMsgAdapter adapter;

    public SystemMsgFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentMessageNotificationSystemBinding.inflate(inflater, container, false);
        // Scoped to mActivity, so this is the same instance EVBikeMsgFragment obtains.
        this.mViewModel = new ViewModelProvider(mActivity).get(MessageNotificationOldViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    @Override
    public void init() {

    }

    /**
     * Delivered on the main thread, so the adapter is touched without switching threads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(MessageNotificationOldViewModel.Event event) {
        switch (event.getTag()) {
            // The handled tag is sysEvent (1003), not systemEvent (1002); an event posted with
            // systemEvent leaves this list unchanged.
            case MessageNotificationOldViewModel.Event.sysEvent:
                adapter.setBeans(mViewModel.systemListBean.get());
                break;
        }
    }

    /**
     * 加载列表SystemMsgFragment
     */
    public void setupRecyclerView() {
        // This must run before any event arrives, since subscribe uses the adapter created here.
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvSystemMsg, 0, R.color.white);
        adapter = new SystemMsgAdapter(getContext(), mViewModel);
        mBinding.rvSystemMsg.setAdapter(adapter);
    }

    @Override
    public void setEventListener() {

    }

}
