/*
 * Shows the battery summary for the current vehicle. initData fills three display fields of the
 * view model from the car-control info cached by PrefsUtil, and getBatteryInfoData requests the
 * remaining data. Both run once after the view is created, and again whenever an EventBus
 * BaseEvent with tag 69 arrives on the main thread. The fragment registers with EventBus while
 * creating its view and unregisters in onDestroy. View-model events show toasts, toggle loading,
 * finish the activity, or open the replace-battery and about screens.
 */
package com.velritra.run.intelligence.model.mine_battery_information.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.TimeUtils;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBatteryInfoBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_battery_information.activity.BatteryAboutActivity;
import com.velritra.run.intelligence.model.mine_battery_information.activity.ReplaceBatteryActivity;
import com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInfoViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.TimeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatteryInfoFragment extends BaseFragment {
    private ActivityBatteryInfoBinding mBinding;
    private BatteryInfoViewModel mViewModel;

    public static BatteryInfoFragment getInstance() {
        return new BatteryInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityBatteryInfoBinding.inflate(inflater, group, false);
        mViewModel = new ViewModelProvider(this).get(BatteryInfoViewModel.class);
        mBinding.setViewModel(mViewModel);
        // onCreateView can run again for the same instance while registration lasts until
        // onDestroy, and registering an already registered subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs first, so the cached fields are shown before the request started on the
        // next line returns.
        initData();
        mViewModel.getBatteryInfoData();
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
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

        mViewModel.changeBatteryEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                // Marks the replace-battery screen as opened from this page.
                intentMsg.isFromBatteryInfoPage = true;
                ActivityUtils.launchActivity(mActivity, ReplaceBatteryActivity.class, intentMsg);
            }
        });

        mViewModel.circulateEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                // Opens the about screen with batteryAboutType "1"; the score event below uses
                // "2".
                intentMsg.batteryAboutType = "1";
                ActivityUtils.launchActivity(mActivity, BatteryAboutActivity.class, intentMsg);
            }
        });

        mViewModel.scoreEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.batteryAboutType = "2";
                ActivityUtils.launchActivity(mActivity, BatteryAboutActivity.class, intentMsg);
            }
        });
    }

    private void initData() {
        // Copied into the view model first, and every later check reads it back from there. A null
        // result sends all three fields to their fallback text in the outer else.
        mViewModel.carControlInfoBean.set(PrefsUtil.getCarControlInfo());
        if (mViewModel.carControlInfoBean.get() != null) {
            if (mViewModel.carControlInfoBean.get().getBatteryTypeId() != null
                    && mViewModel.carControlInfoBean.get().getBatteryTypeId().length() > 0) {
                // Battery type ids "2" and "3" show the power image. Any other id, and a null or
                // empty id, hide it.
                switch (mViewModel.carControlInfoBean.get().getBatteryTypeId()) {
                    case "2":
                    case "3":
                        mViewModel.powerImgVisible.set(true);
                        break;
                    default:
                        mViewModel.powerImgVisible.set(false);
                        break;
                }
            } else {
                mViewModel.powerImgVisible.set(false);
            }

            if (mViewModel.carControlInfoBean.get().getBatterySpecLabel() != null
                    && mViewModel.carControlInfoBean.get().getBatterySpecLabel().length() > 0) {
                // With a label present the text becomes the prefix followed by the label.
                // Otherwise the prefix is followed by "--".
                mViewModel.usedTypeStr.set("当前使用：".concat(mViewModel.carControlInfoBean.get().getBatterySpecLabel()));
            } else {
                mViewModel.usedTypeStr.set("当前使用：--");
            }

            if (mViewModel.carControlInfoBean.get().getBatteryBindDate() != null
                    && mViewModel.carControlInfoBean.get().getBatteryBindDate().length() > 0) {
                // The stored bind date is parsed and then formatted with the same yyyy-MM-dd
                // pattern, so a date in that pattern comes back unchanged and the bind suffix is
                // added.
                long time = TimeUtils.string2Millis(mViewModel.carControlInfoBean.get().getBatteryBindDate(), "yyyy-MM-dd");
                mViewModel.bindTimeStr.set(TimeUtil.getFormattedDateStringWithoutMilliseconds(time, "yyyy-MM-dd") + "绑定");
            } else {
                mViewModel.bindTimeStr.set("--绑定");
            }
        } else {
            // With no cached car-control info, the same fallbacks as the empty-value branches are
            // used.
            mViewModel.powerImgVisible.set(false);
            mViewModel.bindTimeStr.set("--绑定");
            mViewModel.usedTypeStr.set("当前使用：--");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so the poster does not wait and the bound
     * fields are only changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {
        // Only tag 69 repeats the full refresh; events with any other tag are ignored.
        if (baseEvent.getTag() == 69) {
            initData();
            mViewModel.getBatteryInfoData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so the fragment receives no events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void removeEventListener() {

    }
}
