/*
 * Backs an e-bike settings screen. onClick turns taps on its views into one-shot Event values in
 * observable fields, and the screen reacts to those. Network calls through VelritraRepository
 * unbind the car, clear networked devices, load and save function settings, count paired keys,
 * fetch the account phone before unbinding and load ECU limits; most take the car's identity from
 * PrefsUtil.getCarControlInfo(). The calls that show loading start it at subscription and end it
 * in onComplete or onError. Function settings come from stored preferences or defaults at
 * construction and are replaced by the server copy in getFunctionSettingData.
 */
package com.velritra.run.intelligence.model.mine_setting_alt;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.bean.EcuGetBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.mine_setting.bean.AccountManagementBean;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EVBikeAltSettingViewModel extends BaseViewModel {
    /**
     * Each Event field is a one-shot signal for the screen; a fresh instance is set every time,
     * since ObservableField notifies only when the stored reference changes.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> responseEvent = new ObservableField<>();
    public final ObservableField<Event<String>> sensitiveSetEvent = new ObservableField<>();
    public final ObservableField<Event<String>> soundSetEvent = new ObservableField<>();
    public final ObservableField<Event<String>> powerEvent = new ObservableField<>();
    public final ObservableField<Event<String>> lockEvent = new ObservableField<>();
    public final ObservableField<Event<String>> changeAlarmEvent = new ObservableField<>();
    public final ObservableField<Event<String>> changeControlEvent = new ObservableField<>();
    public final ObservableField<Event<String>> changeControlProblemEvent = new ObservableField<>();
    public final ObservableField<Event<String>> unbindEvent = new ObservableField<>();
    public final ObservableField<Event<String>> checkUsedEvent = new ObservableField<>();
    public final ObservableField<Event<String>> hidCloseEvent = new ObservableField<>();
    public final ObservableField<Event<String>> ownerChangeEvent = new ObservableField<>();
    public final ObservableField<Event<String>> loadCancelEvent = new ObservableField<>();
    public final ObservableField<Event<String>> delNetLinkSuccEvent = new ObservableField<>();
    public final ObservableField<Event<String>> locationEvent = new ObservableField<>();
    public final ObservableField<Event<String>> hisEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addKeyEvent = new ObservableField<>();
    public final ObservableField<Event<String>> remoteControlTipEvent = new ObservableField<>();
    public final ObservableField<Event<String>> remoteControlSwitchEvent = new ObservableField<>();
    public final ObservableField<Event<String>> controlLimitEvent = new ObservableField<>();
    public final ObservableField<Event<String>> controlCheckLimitEvent = new ObservableField<>();

    /**
     * The constructor starts these switch and slider values off or at zero.
     */
    public final ObservableField<Boolean> responseType = new ObservableField<>();
    public final ObservableField<Boolean> qgjGetProximityStatus = new ObservableField<>();
    public final ObservableField<Boolean> seekType = new ObservableField<>();
    public final ObservableField<Integer> seekProgress = new ObservableField<>();
    public final ObservableField<Boolean> remoteControlFirstType = new ObservableField<>();

    public final ObservableField<List<String>> powerList = new ObservableField<>();
    public final ObservableField<List<String>> lockList = new ObservableField<>();
    public final ObservableField<String> sensitiveValue = new ObservableField<>();
    public final ObservableField<String> stopStr = new ObservableField<>();
    public final ObservableField<String> lockStr = new ObservableField<>();
    public final ObservableField<Integer> stopSelect = new ObservableField<>();
    public final ObservableField<Integer> lockSelect = new ObservableField<>();

    public final ObservableField<Integer> isGps = new ObservableField<>();
    public final ObservableField<Integer> muteStatus = new ObservableField<>();
    public final ObservableField<AbilityInfoBean> abilityInfoBean = new ObservableField<>();
    public final ObservableField<String> addKeyNumStr = new ObservableField<>();

    private VelritraRepository mVelriTraRepository;

    public EVBikeAltSettingViewModel() {
        super();
        mVelriTraRepository = new VelritraRepository();
        responseType.set(false);
        qgjGetProximityStatus.set(false);//默认关闭
        seekType.set(false);
        seekProgress.set(0);
        remoteControlFirstType.set(false);
        // Six power-off choices: one to five minutes, plus an off entry at index 5.
        List<String> ll = new ArrayList<>();
        ll.add("1分钟");
        ll.add("2分钟");
        ll.add("3分钟");
        ll.add("4分钟");
        ll.add("5分钟");
        ll.add("关闭");

        powerList.set(ll);
        // Five lock-delay choices: immediate, 5, 20 and 45 seconds, plus an off entry at index 4.
        List<String> l2 = new ArrayList<>();
        l2.add("立即");
        l2.add("5秒");
        l2.add("20秒");
        l2.add("45秒");
        l2.add("关闭");
        lockList.set(l2);
        stopStr.set("关闭");
        lockStr.set("关闭");
        sensitiveValue.set("00");
        // Both indexes point at the off entry of their list: 5 is the last of the six power-off
        // labels and 4 the last of the five lock labels, matching the off text in stopStr and
        // lockStr.
        stopSelect.set(5);
        lockSelect.set(4);
        // Stored function settings are used when present; otherwise a default bean is built, so
        // the field holds a bean from construction onward, which saveFunctionSettingsData
        // dereferences.
        FunctionSettingsBean functionSettingsBean = PrefsUtil.getFunctionSettingsBean();
        if (functionSettingsBean == null) {
            functionSettingsBean = new FunctionSettingsBean("1", "1", "0", "2");
        }
        functionSettingsBeanField.set(functionSettingsBean);
        // The key label shows paired keys out of four and reads zero until listParts returns.
        addKeyNumStr.set("配钥匙 (0/4)");
        abilityInfoBean.set(null);
    }


    public void onClick(View v) {
        // Every branch first asks DoubleClickUtils, keyed by the view id, whether the tap is a
        // fast repeat and drops it if so; otherwise it fires the matching event.
        switch (v.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_response_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_response_switch)) {
                    responseEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_sensitive_set:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_sensitive_set)) {
                    sensitiveSetEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_sound_set:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_sound_set)) {
                    soundSetEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_power_off:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_power_off)) {
                    powerEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_lock:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_lock)) {
                    lockEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_change_control:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_change_control)) {
                    changeControlEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_change_alarm:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_change_alarm)) {
                    changeAlarmEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_control_check_update:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_control_check_update)) {
                    controlCheckLimitEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_control_limit:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_control_limit)) {
                    controlLimitEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_change_control_s: {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_change_control_s)) {
                    changeControlProblemEvent.set(new Event<>(""));
                }
            }
            break;
            case R.id.tv_unbind: {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_unbind)) {
                    // Unbinding does not fire unbindEvent directly: it first fetches the account
                    // phone, and unbindEvent fires only after that request succeeds.
                    accountManagementData();
                }
            }
            break;
            case R.id.tv_response_tip:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_response_tip)) {
                    checkUsedEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_qgj_hid_open: {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_qgj_hid_open)) {
                    hidCloseEvent.set(new Event<>(""));
                }
            }
            break;
            case R.id.cl_carmanager: {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_carmanager)) {
                    ownerChangeEvent.set(new Event<>(""));
                }
            }
            break;
            case R.id.iv_location:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_location)) {
                    locationEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_history:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_history)) {
                    hisEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_add_key:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_add_key)) {
                    addKeyEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_remote_control:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_remote_control)) {
                    remoteControlTipEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_remote_control_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_remote_control_switch)) {
                    remoteControlSwitchEvent.set(new Event<>(""));
                }
                break;
        }
    }

    /**
     * On success the cached car control data is removed, then the screen is told to go back. On
     * error the loading indicator is ended and dealThrowable is called.
     */
    public void unBind(String frame, final int state) {
        // frame and state go to unBindCar unchanged. Loading starts at subscription and ends in
        // onComplete, which follows onNext, so it stays up while the stored data is cleared.
        mVelriTraRepository.unBindCar(frame, state)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.i("zxuqgj", "---------------------------------   解绑   result :" + s);
                        // The removal runs before backEvent, so it has already happened when the
                        // screen reacts.
                        PrefsUtil.removeCarControlData();
                        backEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 清除联网设备
     */
    public void delNetLink() {
        // Both the alarm IMEI and the central-control IMEI must be non-empty. If either is
        // missing, a message goes out through the inherited showMessageEvent, loadCancelEvent
        // fires and no request is made.
        if (StringUtils.isEmptyString(PrefsUtil.getCarControlInfo().getImei())) {
            showMessageEvent.set(new Event<String>("报警器IMEI不能为空"));
            loadCancelEvent.set(new Event<>(""));
            return;
        }
        if (StringUtils.isEmptyString(PrefsUtil.getCarControlInfo().getImeiGps())) {
            showMessageEvent.set(new Event<String>("中控IMEI不能为空"));
            loadCancelEvent.set(new Event<>(""));
            return;
        }
        // No loading is started here; the screen learns the result only through
        // delNetLinkSuccEvent on success or loadCancelEvent on error, and onComplete does nothing.
        mVelriTraRepository.delNetLink(PrefsUtil.getCarControlInfo().getImei(),
                PrefsUtil.getCarControlInfo().getImeiGps()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                delNetLinkSuccEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    loadCancelEvent.set(new Event<>(""));
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Current function settings shown on the screen. The constructor fills it from preferences or
     * defaults, getFunctionSettingData replaces it with the server copy and
     * saveFunctionSettingsData reads it.
     */
    public final ObservableField<FunctionSettingsBean> functionSettingsBeanField = new ObservableField<>();

    /**
     * 获取功能设置的数据
     */
    public void getFunctionSettingData() {
        CarControlInfoBean carControlInfo = PrefsUtil.getCarControlInfo();
        // Without stored car info or a car id, the call is skipped silently and the current
        // settings stay in place.
        if (carControlInfo == null) {
            return;
        }
        String carId = carControlInfo.getCarId();
        if (carId == null) {
            return;
        }

        mVelriTraRepository.getFunctionSettingsData(carId).subscribe(new Observer<FunctionSettingsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(FunctionSettingsBean bean) {
                // The server copy replaces whatever the constructor loaded but is not written back
                // to preferences; only saveFunctionSettingsData does that.
                functionSettingsBeanField.set(bean);
            }

            @Override
            public void onError(Throwable e) {
                // Ending loading and handling the error are wrapped, so a failure in either is
                // printed instead of thrown from the observer.
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });
    }

    public void saveFunctionSettingsData() {
        CarControlInfoBean carControlInfo = PrefsUtil.getCarControlInfo();
        if (carControlInfo == null) {
            return;
        }
        String carId = carControlInfo.getCarId();
        if (carId == null) {
            return;
        }

        // The bean bound to the screen is sent as it is, except that sensitiveness is forced to
        // "0" on that same object before sending, so the screen's bean changes too.
        final FunctionSettingsBean functionSettingsBean = functionSettingsBeanField.get();
        functionSettingsBean.setSensitiveness("0");
        mVelriTraRepository.setFunctionSettingsData(carId, functionSettingsBean).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String s) {
                // Preferences are updated only after the server accepts the change and with the
                // same object that was sent, so the next constructor run starts from it.
                PrefsUtil.saveFunctionSettingsBean(functionSettingsBean);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });
    }

    public void listParts() {
        // The IMEI from stored car info keys the paired-key lookup; no loading indicator is shown.
        mVelriTraRepository.listParts(PrefsUtil.getCarControlInfo().getImei()).subscribe(new Observer<List<EVBikeQgjSettingAddKeyBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<EVBikeQgjSettingAddKeyBean> list) {
                // The label counts the returned entries over four: three keys give "配钥匙 (3/4)",
                // and a null or empty list gives 0/4. Errors leave the label as it was.
                if (list != null && list.size() > 0) {
                    addKeyNumStr.set("配钥匙 (" + list.size() + "/4)");
                } else {
                    addKeyNumStr.set("配钥匙 (0/4)");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Holds the account phone fetched before unbinding; it stays empty until accountManagementData
     * succeeds.
     */
    public final ObservableField<String> unbindBean = new ObservableField<>("");

    /**
     * Called from onClick on the tv_unbind tap. Loading starts at subscription and ends on
     * completion or error.
     */
    void accountManagementData() {
        mVelriTraRepository.accountManagementData().subscribe(new Observer<AccountManagementBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(AccountManagementBean bean) {
                // The phone is saved and stored in unbindBean before unbindEvent fires, so a
                // screen that reads unbindBean on that event sees the new value.
                PrefsUtil.saveAccount(bean.getPhone());
                unbindBean.set(bean.getPhone());
                unbindEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });
    }

    public final ObservableField<String> editCodeBean = new ObservableField<>("");
    /**
     * The defaults of 2 and 1 stand until ecuGet replaces them with the server's values.
     */
    public final ObservableField<Integer> limitNumber = new ObservableField<>(2);
    public final ObservableField<Integer> activateAgain = new ObservableField<>(1);

    /**
     * 按车架号获取限制次数与重新激活状态
     */
    public void ecuGet() {
        // The vehicle frame number from stored car info is the lookup key.
        mVelriTraRepository.ecuGet(PrefsUtil.getCarControlInfo().getFrame()).subscribe(new Observer<EcuGetBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(EcuGetBean bean) {
                // bean.getNum() becomes limitNumber and bean.getActivateAgain() becomes
                // activateAgain, set together; a failed request keeps the previous values.
                limitNumber.set(bean.getNum());
                activateAgain.set(bean.getActivateAgain());
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });
    }
}
