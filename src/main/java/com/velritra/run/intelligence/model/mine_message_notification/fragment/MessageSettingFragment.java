/*
 * Edits two message-notification switches and clears stored message record ids, driven by events
 * from an activity-scoped MessageSettingViewModel. onViewCreated asks the view model for the
 * current settings, and when beanEvent fires, each of the two switches in the layout is checked
 * only if its stored value equals "1". carEvent and sysEvent each send the opposite of the current
 * value, tagged "01" or "02", back through messageControl. clearEvent deletes both kinds of stored
 * record ids through SQLiteHelperUtil, posts a BaseEvent with code 71 on the default EventBus, and
 * shows a toast.
 */
package com.velritra.run.intelligence.model.mine_message_notification.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import cn.jpush.android.api.JPushInterface;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityMessageSettingBinding;
import com.velritra.run.intelligence.model.mine_message_notification.bean.MessageControlBean;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageSettingViewModel;
import com.velritra.run.intelligence.model.util.SQLiteHelperUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class MessageSettingFragment extends BaseFragment {

    private MessageSettingViewModel mViewModel;
    private ActivityMessageSettingBinding mBinding;

    public static MessageSettingFragment getInstance() {
        return new MessageSettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityMessageSettingBinding.inflate(inflater, container, false);

        // Activity-scoped, so the view model and its loaded settings survive this fragment's view
        // and are shared within the activity.
        mViewModel = ViewModelProviders.of(getActivity()).get(MessageSettingViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts loading the settings after the view exists; the result reaches the layout through
        // the beanEvent handler below.
        mViewModel.getMessageControl();
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
        mViewModel.beanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                MessageControlBean bean = mViewModel.messageControlBean.get();
                // A switch ends up checked only when the stored string equals "1". Null, "0" or
                // any other value leaves it unchecked. The == test compares references, so the
                // equals call decides every case that test misses.
                mBinding.setEvbikeMsg.setChecked(bean.getCarMsgSwitch() == "1" ? true : "1".equals(bean.getCarMsgSwitch()));
                mBinding.setSystenMsg.setChecked(bean.getSysMsgSwitch() == "1" ? true : "1".equals(bean.getSysMsgSwitch()));
            }
        });
        mViewModel.carEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                MessageControlBean bean = mViewModel.messageControlBean.get();
                // Toggles the car-message switch: a stored "1" sends "0", and anything else sends
                // "1". For example, a stored "0" produces messageControl("01", "1"). This handler
                // leaves the switch views alone; in this class they are set only in the beanEvent
                // handler.
                mViewModel.messageControl("01", (bean.getCarMsgSwitch() == "1" ? true : "1".equals(bean.getCarMsgSwitch())) ? "0" : "1");
            }
        });

        mViewModel.sysEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                MessageControlBean bean = mViewModel.messageControlBean.get();
                // Same toggle for the system switch, tagged "02". For example, a stored "1"
                // produces messageControl("02", "0").
                mViewModel.messageControl("02", (bean.getSysMsgSwitch() == "1" ? true : "1".equals(bean.getSysMsgSwitch())) ? "0" : "1");
            }
        });
        mViewModel.clearEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Both tables are cleared through the fragment's context, so this handler must run
                // while the fragment is attached.
                SQLiteHelperUtil.deleteAllEVBikeRecordId(getContext());
                SQLiteHelperUtil.deleteAllSystemRecordId(getContext());
                // Posted after both deletes, so every subscriber to BaseEvent on the default bus
                // is notified only once the stored ids are gone.
                EventBus.getDefault().post(new BaseEvent(71));
                ToastUtils.showString("清除成功");
            }
        });
    }

    @Override
    public void removeEventListener() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume; it uses clTitle from the binding created in onCreateView.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);

    }
}
