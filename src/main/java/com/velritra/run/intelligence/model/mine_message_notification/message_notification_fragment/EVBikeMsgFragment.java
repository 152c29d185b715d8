/*
 * Shows the vehicle message list from a MessageNotificationOldViewModel scoped to the host
 * activity, so it shares that instance and its lists with sibling fragments. The fragment makes no
 * request itself. When an EventBus Event tagged carEvent arrives, it reloads the adapter from
 * evbikeListBean. setupRecyclerView, run from onViewCreated, creates the adapter that subscribe
 * later fills.
 */
package com.velritra.run.intelligence.model.mine_message_notification.message_notification_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentMessageNotificationEvbikeBinding;
import com.velritra.run.intelligence.model.mine_message_notification.adapter.EVBikeMsgAdapter;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageNotificationOldViewModel;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 车辆消息EVBikeMsgFragment
 */
public class EVBikeMsgFragment extends BaseFragmentNew {

    private FragmentMessageNotificationEvbikeBinding mBinding;
    private MessageNotificationOldViewModel mViewModel;
    private EVBikeMsgAdapter adapter;

    public EVBikeMsgFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentMessageNotificationEvbikeBinding.inflate(inflater, container, false);
        // Scoping to mActivity rather than to the fragment means the same view model and fields
        // seen by SystemMsgFragment.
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
     * ThreadMode.MAIN delivers the event on the main thread, so the adapter can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(MessageNotificationOldViewModel.Event event) {
        // Only carEvent (1004) is handled; events with any other tag fall through with no effect.
        switch (event.getTag()) {
            case MessageNotificationOldViewModel.Event.carEvent:
                adapter.setBeans(mViewModel.evbikeListBean.get());
                break;
        }
    }

    /**
     * 加载列表EVBikeMsgFragment
     */
    public void setupRecyclerView() {
        // The adapter is created here, so subscribe depends on onViewCreated having already run.
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvEvbikeMsg, 0, R.color.white);
        adapter = new EVBikeMsgAdapter(getContext(), mViewModel);
        mBinding.rvEvbikeMsg.setAdapter(adapter);
    }

    @Override
    public void setEventListener() {

    }
}
