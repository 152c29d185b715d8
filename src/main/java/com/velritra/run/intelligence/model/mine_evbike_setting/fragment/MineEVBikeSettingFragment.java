/*
 * Runs the e-bike settings screen by binding an activity-scoped view model and turning its
 * observable events into UI actions: toasts, a loading indicator, closing the host activity, or
 * launching one of five settings activities. The listeners that addEventListener registers are
 * kept in fields so that removeEventListener can detach the same instances. From onCreateView
 * until onDestroy the fragment is also subscribed on EventBus. Events tagged 70 replace and save
 * the view model's function settings. That same field is what gets passed to
 * FunctionSettingsActivity when it is opened.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityMineEvbikeSettingBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.DeviceProbingActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.DeviceUntieActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.FunctionSettingsActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.OwnerTransferActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.UnlockModeActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.MineEVBikeSettingViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineEVBikeSettingFragment extends BaseFragment {

    private ActivityMineEvbikeSettingBinding mBinding;
    private MineEVBikeSettingViewModel mViewModel;
    /**
     * Each callback field holds the exact listener instance registered in addEventListener,
     * because removeOnPropertyChangedCallback needs that same object to detach it.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback;
    private Observable.OnPropertyChangedCallback mStartLoadingCallback;
    private Observable.OnPropertyChangedCallback mEndLoadingCallback;
    private Observable.OnPropertyChangedCallback mBackCallback;
    private Observable.OnPropertyChangedCallback mFunctionSettingCallback;
    private Observable.OnPropertyChangedCallback mDeviceUntieCallback;
    private Observable.OnPropertyChangedCallback mDeviceProbingCallback;
    private Observable.OnPropertyChangedCallback mUnlockModeCallback;
    private Observable.OnPropertyChangedCallback mOwnerTransferCallback;

    public MineEVBikeSettingFragment() {
    }

    public static MineEVBikeSettingFragment getInstance() {
        return new MineEVBikeSettingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityMineEvbikeSettingBinding.inflate(inflater, container, false);
        // The view model is scoped to the host activity, so it outlives this fragment's view and
        // can still hold listeners pointing back into this fragment until they are removed.
        mViewModel = ViewModelProviders.of(getActivity()).get(MineEVBikeSettingViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Registration lasts until onDestroy rather than the view's lifetime, so tagged events can
        // still reach onSubscribe after the view is gone while mViewModel stays set.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // This is reapplied on every resume, not only at creation, so the title bar height and
        // status font are set again after returning from any launched settings screen.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mStartLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mEndLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(mBackCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A back event closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        mViewModel.functionSettingEvent.addOnPropertyChangedCallback(mFunctionSettingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The bean sent is whatever functionSettingsBeanField holds at tap time, including
                // any value last stored by onSubscribe.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.functionSettingsBean = mViewModel.functionSettingsBeanField.get();
                ActivityUtils.launchActivity(getActivity(), FunctionSettingsActivity.class, intentMsg);
            }
        });
        mViewModel.deviceUntieEvent.addOnPropertyChangedCallback(mDeviceUntieCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The untie, probing, unlock-mode and owner-transfer screens get no extras, so
                // null is passed as the message.
                ActivityUtils.launchActivity(getActivity(), DeviceUntieActivity.class, null);
            }
        });
        mViewModel.deviceProbingEvent.addOnPropertyChangedCallback(mDeviceProbingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ActivityUtils.launchActivity(getActivity(), DeviceProbingActivity.class, null);
            }
        });
        mViewModel.unlockModeEvent.addOnPropertyChangedCallback(mUnlockModeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ActivityUtils.launchActivity(getActivity(), UnlockModeActivity.class, null);
            }
        });
        mViewModel.ownerTransferEvent.addOnPropertyChangedCallback(mOwnerTransferCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ActivityUtils.launchActivity(getActivity(), OwnerTransferActivity.class, null);
            }
        });

    }

    @Override
    public void removeEventListener() {
        // mViewModel is only assigned in onCreateView, so this returns early when the view was
        // never created and there is nothing to detach.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        mViewModel.functionSettingEvent.removeOnPropertyChangedCallback(mFunctionSettingCallback);
        mViewModel.deviceUntieEvent.removeOnPropertyChangedCallback(mDeviceUntieCallback);
        mViewModel.deviceProbingEvent.removeOnPropertyChangedCallback(mDeviceProbingCallback);
        mViewModel.unlockModeEvent.removeOnPropertyChangedCallback(mUnlockModeCallback);
        mViewModel.ownerTransferEvent.removeOnPropertyChangedCallback(mOwnerTransferCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode makes EventBus deliver on the UI thread, so the bound observable field
     * below is updated on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        //功能设置数据
        if (event.getTag() == 70) {
            // Events tagged 70 must carry a FunctionSettingsBean as their object, or this cast
            // throws ClassCastException.
            FunctionSettingsBean functionSettingsBean = (FunctionSettingsBean) event.getObject();
            mViewModel.functionSettingsBeanField.set(functionSettingsBean);
            // The value saved is read back from the field just set, so the stored and displayed
            // settings are the same object.
            mViewModel.saveFunctionSettingsData(mViewModel.functionSettingsBeanField.get());
        }

    }
}
