/*
 * Shows the message-notification settings screen and binds MessageSettingViewModel to the layout.
 * init asks the view model for the current switch states. When the view model posts an Event
 * tagged 1001 on EventBus, subscribe copies the car and system switch strings into the
 * isDeviceOpen and isSysOpen flags. Tapping a switch row sends the opposite value, with type "01"
 * paired with the car switch and "02" with the system switch. The clear button calls delMsg,
 * deletes locally stored record ids through SQLiteHelperUtil, and then posts a BaseEvent.
 */
package com.velritra.run.intelligence.model.mine_message_notification.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityMessageSettingBinding;
import com.velritra.run.intelligence.model.mine_message_notification.bean.MessageControlBean;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageSettingViewModel;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.SQLiteHelperUtil;
import com.velritra.run.intelligence.model.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息通知 - 设置
 */
public class MessageSettingActivity extends BaseActivityNew {
    private ActivityMessageSettingBinding mBinding;
    private MessageSettingViewModel mViewModel;

    public static MessageSettingActivity getInstance() {
        MessageSettingActivity fragment = new MessageSettingActivity();
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init and setEventListener dereference mBinding and mViewModel, so both are assigned
        // before super.onCreate is called.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_message_setting);
        mViewModel = new ViewModelProvider(this).get(MessageSettingViewModel.class);
        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        mViewModel.getMessageControl();
    }

    @Override
    public void setEventListener() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.vEvbike.setOnClickListener(v -> {
            // Taps that DoubleClickUtils reports as a fast repeat for this view id are dropped, so
            // one toggle request goes out per deliberate tap.
            if (!DoubleClickUtils.isFastDoubleClick(R.id.v_evbike)) {
                MessageControlBean messageControlBean = mViewModel.messageControlBean.get();
                // A switch of "1" sends "0", and any other value, including "0" or null, sends
                // "1"; for example, carMsgSwitch "0" gives messageControl("01", "1").
                mViewModel.messageControl("01", messageControlBean.getCarMsgSwitch() == "1" || "1".equals(messageControlBean.getCarMsgSwitch()) ? "0" : "1");
            }
        });
        mBinding.vSystem.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.v_system)) {
                MessageControlBean messageControlBean = mViewModel.messageControlBean.get();
                mViewModel.messageControl("02", messageControlBean.getSysMsgSwitch() == "1" || "1".equals(messageControlBean.getSysMsgSwitch()) ? "0" : "1");
            }
        });
        mBinding.tvClear.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_clear)) {
                // delMsg, the two local deletions, the BaseEvent with code 71 and the toast all
                // run in this one click, so the toast does not wait on any result from delMsg.
                mViewModel.delMsg();
                SQLiteHelperUtil.deleteAllEVBikeRecordId(mActivity);
                SQLiteHelperUtil.deleteAllSystemRecordId(mActivity);
                EventBus.getDefault().post(new BaseEvent(71));

                ToastUtils.showString("清除成功");

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(MessageSettingViewModel.Event event) {
        // Only tag 1001 is handled here, and the same string test as the click handlers turns "1"
        // into true and anything else, null included, into false.
        if (event.getTag() == 1001) {
            MessageControlBean messageControlBean = mViewModel.messageControlBean.get();
            mViewModel.isDeviceOpen.set(messageControlBean.getCarMsgSwitch() == "1" || "1".equals(messageControlBean.getCarMsgSwitch()));
            mViewModel.isSysOpen.set(messageControlBean.getSysMsgSwitch() == "1" || "1".equals(messageControlBean.getSysMsgSwitch()));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
