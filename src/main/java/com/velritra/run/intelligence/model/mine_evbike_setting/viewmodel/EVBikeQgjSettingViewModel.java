/*
 * Backs a vehicle settings screen: it holds the screen's observable state, seeded with defaults
 * when the object is built, turns view clicks into one-shot events for the observing view, and
 * runs requests through one VelritraRepository. Most requests take their identifiers (IMEI, GPS
 * IMEI, car id, frame) from the car control info stored by PrefsUtil, and write replies back into
 * observable fields or events. Unbinding starts with an account lookup whose reply fires
 * unbindEvent, and a successful ability change re-reads all abilities. Requests that show a loader
 * close it in onError or onComplete, whichever RxJava delivers.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.bean.EcuGetBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.GetPasswordByImeiBean;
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

/**
 * State lives in public final ObservableFields so data binding and observers can read and write
 * them directly; the field references never change, only the values they hold.
 */
public class EVBikeQgjSettingViewModel extends BaseViewModel {

    /**
     * One-shot signals to the view. Each is set with a new Event instance every time, because
     * ObservableField.set notifies only when the new value is a different reference; reusing one
     * Event object would notify once and then stay silent. Every payload set in this class is an
     * empty string, except for getPasswordByImeiBeanEvent.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> responseEvent = new ObservableField<>();
    public final ObservableField<Event<String>> powerEvent = new ObservableField<>();
    public final ObservableField<Event<String>> lockEvent = new ObservableField<>();
    public final ObservableField<Event<String>> changeAlarmEvent = new ObservableField<>();
    public final ObservableField<Event<String>> changeControlEvent = new ObservableField<>();
    public final ObservableField<Event<String>> changeControlProblemEvent = new ObservableField<>();
    public final ObservableField<Event<String>> unbindEvent = new ObservableField<>();
    public final ObservableField<Event<String>> checkUsedEvent = new ObservableField<>();
    public final ObservableField<Event<String>> hidCloseEvent = new ObservableField<>();
    public final ObservableField<Event<String>> ownerChangeEvent = new ObservableField<>();
    /**
     * Fired by delNetLink when one of its IMEI checks stops it early or when the request fails.
     */
    public final ObservableField<Event<String>> loadCancelEvent = new ObservableField<>();
    public final ObservableField<Event<String>> delNetLinkSuccEvent = new ObservableField<>();
    public final ObservableField<Event<String>> locationEvent = new ObservableField<>();
    public final ObservableField<Event<String>> hisEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addKeyEvent = new ObservableField<>();
    public final ObservableField<Event<String>> remoteControlTipEvent = new ObservableField<>();
    public final ObservableField<Event<String>> remoteControlSwitchEvent = new ObservableField<>();
    public final ObservableField<Event<String>> sensitiveSetEvent = new ObservableField<>();
    public final ObservableField<Event<String>> soundSetEvent = new ObservableField<>();
    public final ObservableField<Event<String>> ledSetEvent = new ObservableField<>();
    public final ObservableField<Event<String>> buEvent = new ObservableField<>();
    public final ObservableField<Event<String>> erEvent = new ObservableField<>();
    public final ObservableField<Event<String>> rideSettingEvent = new ObservableField<>();
    public final ObservableField<Event<String>> functionSetEvent = new ObservableField<>();
    public final ObservableField<Event<String>> pwdSetEvent = new ObservableField<>();
    public final ObservableField<Event<String>> controlLimitEvent = new ObservableField<>();
    public final ObservableField<Event<String>> controlCheckLimitEvent = new ObservableField<>();
    /**
     * Carries the whole reply of getPasswordByImei to the view instead of an empty string.
     */
    public final ObservableField<Event<GetPasswordByImeiBean>> getPasswordByImeiBeanEvent = new ObservableField<>();
    /**
     * Fired by getAbility when the reply bean is null or its ecuTCSFunc is null or -1.
     */
    public final ObservableField<Event<String>> ecuUpdateEvent = new ObservableField<>();

    /**
     * Plain UI state. Most of these fields get a value in the initializer below, so views can read
     * them before any request returns.
     */
    public final ObservableField<Boolean> responseType = new ObservableField<>();
    public final ObservableField<Boolean> qgjGetProximityStatus = new ObservableField<>();
    public final ObservableField<Boolean> seekType = new ObservableField<>();

    public final ObservableField<Integer> seekProgress = new ObservableField<>();
    public final ObservableField<Boolean> remoteControlFirstType = new ObservableField<>();

    /**
     * Picker option lists, filled once in the initializer: five timed entries followed by an off
     * entry for powerList, and an immediate entry, three delays and an off entry for lockList.
     */
    public final ObservableField<List<String>> powerList = new ObservableField<>();
    public final ObservableField<List<String>> lockList = new ObservableField<>();
    public final ObservableField<String> stopStr = new ObservableField<>();
    public final ObservableField<String> lockStr = new ObservableField<>();
    public final ObservableField<Integer> stopSelect = new ObservableField<>();
    public final ObservableField<Integer> lockSelect = new ObservableField<>();
    /**
     * isGps and muteStatus get no value in the initializer and stay null until something outside
     * this class sets them.
     */
    public final ObservableField<Integer> isGps = new ObservableField<>();
    public final ObservableField<Integer> muteStatus = new ObservableField<>();
    /**
     * Key pairing label; listParts rewrites it with the number of parts received out of four.
     */
    public final ObservableField<String> addKeyNumStr = new ObservableField<>();
    public final ObservableField<Integer> slipSlope = new ObservableField<>();
    public final ObservableField<Integer> hillParking = new ObservableField<>();
    public final ObservableField<Boolean> isSlipSlope = new ObservableField<>();
    public final ObservableField<Boolean> isHillParking = new ObservableField<>();
    public final ObservableField<Boolean> isCushionInduction = new ObservableField<>();
    public final ObservableField<Boolean> isTempleInduction = new ObservableField<>();
    public final ObservableField<Boolean> isEnhancedKickstand = new ObservableField<>();
    public final ObservableField<Boolean> buType = new ObservableField<>();
    public final ObservableField<String> erStr = new ObservableField<>();
    public final ObservableField<Integer> sensitiveValue = new ObservableField<>();
    /**
     * isBu and isEr are set by getAbility from getEcuReverseFunc and getEcuERFunc, and stay false
     * until a reply arrives.
     */
    public final ObservableField<Boolean> isBu = new ObservableField<>();
    public final ObservableField<Boolean> isEr = new ObservableField<>();
    public final ObservableField<String> state1Str = new ObservableField<>();
    public final ObservableField<String> state2Str = new ObservableField<>();
    public final ObservableField<String> state3Str = new ObservableField<>();
    public final ObservableField<String> value1Str = new ObservableField<>();
    public final ObservableField<String> value2Str = new ObservableField<>();
    /**
     * Capability flags, false until getAbility receives a reply; each becomes true only when its
     * matching ability value is exactly 1.
     */
    public final ObservableField<Boolean> supportHandlebarLock = new ObservableField<>();
    public final ObservableField<Boolean> supportKickstand = new ObservableField<>();
    public final ObservableField<Boolean> supportSeatSensor = new ObservableField<>();
    public final ObservableField<Boolean> supportLightSensor = new ObservableField<>();
    public final ObservableField<Boolean> supportPostureDetection = new ObservableField<>();
    public final ObservableField<Boolean> supportEnhancedKickstand = new ObservableField<>();
    public final ObservableField<Boolean> supportPasswordUnlockFunc = new ObservableField<>();
    public final ObservableField<Boolean> supportLedEffect = new ObservableField<>();
    public final ObservableField<Integer> setPwdType = new ObservableField<>();
    public final ObservableField<String> setPwdStr = new ObservableField<>();
    /**
     * The single repository instance; every request in this class goes through it.
     */
    private VelritraRepository mVelriTraRepository = new VelritraRepository();
    /**
     * Current function settings. The field starts from the copy saved in PrefsUtil, is replaced by
     * getFunctionSettingData, and is changed in place and persisted by saveFunctionSettingsData.
     */
    public final ObservableField<FunctionSettingsBean> functionSettingsBeanField = new ObservableField<>();
    public final ObservableField<Integer> deviceModel = new ObservableField<>();
    public final ObservableField<Integer> modelType = new ObservableField<>();
    public final ObservableField<Boolean> smartMusicFuncType = new ObservableField<>();
    public final ObservableField<Boolean> handlebarLockFunc = new ObservableField<>();
    /**
     * Holds the phone number from the account lookup; it is set just before unbindEvent fires.
     */
    public final ObservableField<String> unbindBean = new ObservableField<>();
    public final ObservableField<String> editCodeBean = new ObservableField<>();

    /**
     * Filled by ecuGet; the initializer values of 2 and 1 remain if that request fails or never
     * runs.
     */
    public final ObservableField<Integer> limitNumber = new ObservableField<>();
    public final ObservableField<Integer> activateAgain = new ObservableField<>();
    public final ObservableField<Boolean> isBleLogin = new ObservableField<>();
    /**
     * Raw key ability values from getAbility, kept as integers, with 0 when the reply leaves them
     * null.
     */
    public final ObservableField<Integer> isKeyRfid = new ObservableField<>();
    public final ObservableField<Integer> isKeyBle = new ObservableField<>();

    {
        // Instance initializer: it runs on every construction after the field initializers above
        // it, so it must stay below the declarations it dereferences. PrefsUtil is read here, so
        // stored settings and the model type are captured only at construction.
        responseType.set(false);
        qgjGetProximityStatus.set(false);
        seekType.set(false);
        seekProgress.set(0);
        remoteControlFirstType.set(false);
        List<String> powerItems = new ArrayList<>();
        powerItems.add("3分钟");
        powerItems.add("5分钟");
        powerItems.add("10分钟");
        powerItems.add("15分钟");
        powerItems.add("30分钟");
        powerItems.add("关闭");
        powerList.set(powerItems);
        List<String> lockItems = new ArrayList<>();
        lockItems.add("立即");
        lockItems.add("5秒");
        lockItems.add("20秒");
        lockItems.add("45秒");
        lockItems.add("关闭");
        lockList.set(lockItems);
        buType.set(false);
        erStr.set("00");
        sensitiveValue.set(0);
        isBu.set(false);
        isEr.set(false);
        state1Str.set("");
        state2Str.set("");
        state3Str.set("");
        value1Str.set("");
        value2Str.set("");
        stopStr.set("关闭");
        lockStr.set("关闭");
        stopSelect.set(0);
        lockSelect.set(0);
        // Saved settings win; when none are stored, a bean built from four fixed string values is
        // used, so functionSettingsBeanField is not null after construction.
        FunctionSettingsBean temp = PrefsUtil.getFunctionSettingsBean();
        if (temp == null) {
            temp = new FunctionSettingsBean("1", "1", "0", "2");
        }
        functionSettingsBeanField.set(temp);
        // The count shows zero until listParts replies.
        addKeyNumStr.set("配钥匙 (0/4)");
        supportHandlebarLock.set(false);
        supportKickstand.set(false);
        supportSeatSensor.set(false);
        supportLightSensor.set(false);
        supportPostureDetection.set(false);
        supportPasswordUnlockFunc.set(false);
        supportEnhancedKickstand.set(false);
        supportLedEffect.set(false);
        setPwdType.set(1);
        setPwdStr.set(null);
        slipSlope.set(0);
        hillParking.set(0);
        isSlipSlope.set(false);
        isHillParking.set(false);
        deviceModel.set(1);
        // The result of getCarControlInfo is dereferenced directly, so building this ViewModel
        // requires stored car control info; the model type is read once and not refreshed by any
        // method here.
        modelType.set(PrefsUtil.getCarControlInfo().getModelType());
        smartMusicFuncType.set(false);
        handlebarLockFunc.set(false);
        isCushionInduction.set(false);
        isTempleInduction.set(false);
        isEnhancedKickstand.set(false);
        unbindBean.set("");
        editCodeBean.set("");
        limitNumber.set(2);
        activateAgain.set(1);
        isBleLogin.set(false);
        isKeyRfid.set(0);
        isKeyBle.set(0);

    }

    /**
     * Routes view clicks by view id. Each branch first asks DoubleClickUtils whether the same id
     * was tapped too quickly and drops the tap if so; otherwise it fires the matching event for
     * the view to act on. Ids not listed reach default and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event(""));
                }
                break;
            case R.id.iv_response_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_response_switch)) {
                    responseEvent.set(new Event(""));
                }
                break;
            case R.id.cl_power_off:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_power_off)) {
                    powerEvent.set(new Event(""));
                }
                break;
            case R.id.cl_lock:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_lock)) {
                    lockEvent.set(new Event(""));
                }
                break;
            case R.id.cl_change_alarm:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_change_alarm)) {
                    changeAlarmEvent.set(new Event(""));
                }
                break;
            case R.id.cl_change_control:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_change_control)) {
                    changeControlEvent.set(new Event(""));
                }
                break;
            case R.id.tv_change_control_s:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_change_control_s)) {
                    changeControlProblemEvent.set(new Event(""));
                }
                break;
            // The unbind button does not fire unbindEvent itself: it first fetches the account,
            // and accountManagementData fires unbindEvent once the phone number has arrived.
            case R.id.tv_unbind:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_unbind)) {
                    accountManagementData();
                }
                break;
            case R.id.tv_response_tip:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_response_tip)) {
                    checkUsedEvent.set(new Event(""));
                }
                break;
            case R.id.tv_qgj_hid_open:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_qgj_hid_open)) {
                    hidCloseEvent.set(new Event(""));
                }
                break;
            case R.id.cl_carmanager:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_carmanager)) {
                    ownerChangeEvent.set(new Event(""));
                }
                break;
            case R.id.iv_location:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_location)) {
                    locationEvent.set(new Event(""));
                }
                break;
            case R.id.iv_history:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_history)) {
                    hisEvent.set(new Event(""));
                }
                break;
            case R.id.cl_add_key:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_add_key)) {
                    addKeyEvent.set(new Event(""));
                }
                break;
            case R.id.tv_remote_control:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_remote_control)) {
                    remoteControlTipEvent.set(new Event(""));
                }
                break;
            case R.id.iv_remote_control_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_remote_control_switch)) {
                    remoteControlSwitchEvent.set(new Event(""));
                }
                break;
            case R.id.cl_sensitive_set:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_sensitive_set)) {
                    sensitiveSetEvent.set(new Event(""));
                }
                break;
            case R.id.cl_sound_set:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_sound_set)) {
                    soundSetEvent.set(new Event(""));
                }
                break;
            case R.id.cl_led_set:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_led_set)) {
                    ledSetEvent.set(new Event(""));
                }
                break;
            case R.id.iv_back_up_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back_up_switch)) {
                    buEvent.set(new Event(""));
                }
                break;
            case R.id.cl_energy_recovery:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_energy_recovery)) {
                    erEvent.set(new Event(""));
                }
                break;
            case R.id.cl_ride_setting:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_ride_setting)) {
                    rideSettingEvent.set(new Event(""));
                }
                break;
            case R.id.cl_function_set:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_function_set)) {
                    functionSetEvent.set(new Event(""));
                }
                break;
            case R.id.cl_pwd_set:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_pwd_set)) {
                    pwdSetEvent.set(new Event(""));
                }
                break;
            case R.id.cl_control_limit:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_control_limit)) {
                    controlLimitEvent.set(new Event(""));
                }
                break;
            case R.id.cl_control_check_update:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_control_check_update)) {
                    controlCheckLimitEvent.set(new Event(""));
                }
                break;
            default:
                break;
        }
    }


    /**
     * Sends the unbind request, passing str and type through unchanged. The loader opens on
     * subscribe and closes in whichever terminal callback RxJava delivers; since only one of
     * onError and onComplete runs, endLoading runs once per request.
     */
    public void unBind(String str, int type) {
        mVelriTraRepository.unBindCar(str, type)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String result) {
                        LogUtil.i("zxuqgj", "---------------------------------   解绑   result :" + result);
                        // Stored car control data is cleared before backEvent fires, so anything
                        // that reads PrefsUtil after the back event finds no car data.
                        PrefsUtil.removeCarControlData();
                        backEvent.set(new Event(""));
                    }

                    // A failed unbind closes the loader and passes the error to dealThrowable, so
                    // the user is told that the vehicle is still bound.
                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Removes the link between the two IMEIs in the stored car control info. Both values are
     * checked before any request: an empty getImei or getImeiGps shows a message, fires
     * loadCancelEvent and returns. No loader is started here; the view learns the outcome from
     * delNetLinkSuccEvent on success or loadCancelEvent on failure.
     */
    public void delNetLink() {

        // The checks run in order, so stored info missing both values reports only the first one,
        // the getImei message.
        if (StringUtils.isEmptyString(PrefsUtil.getCarControlInfo().getImei())) {
            showMessageEvent.set(new Event("报警器IMEI不能为空"));
            loadCancelEvent.set(new Event(""));
            return;
        }

        if (StringUtils.isEmptyString(PrefsUtil.getCarControlInfo().getImeiGps())) {
            showMessageEvent.set(new Event("中控IMEI不能为空"));
            loadCancelEvent.set(new Event(""));
            return;
        }

        mVelriTraRepository.delNetLink(PrefsUtil.getCarControlInfo().getImei(), PrefsUtil.getCarControlInfo().getImeiGps())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        // Any emitted value counts as success; the result string is not inspected.
                        delNetLinkSuccEvent.set(new Event(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // loadCancelEvent is fired before dealThrowable, so it is still
                            // delivered if dealThrowable throws into the catch below.
                            loadCancelEvent.set(new Event(""));
                            dealThrowable(e);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads function settings for the stored car id. With no stored car info or a null car id it
     * returns without a request, loader or message. The reply replaces functionSettingsBeanField
     * but is not written to PrefsUtil; only saveFunctionSettingsData persists settings.
     */
    public void getFunctionSettingData() {
        CarControlInfoBean carControlInfoBean = PrefsUtil.getCarControlInfo();
        if (carControlInfoBean == null) return;
        String carId = carControlInfoBean.getCarId();
        if (carId == null) return;
        mVelriTraRepository.getFunctionSettingsData(carId)
                .subscribe(new Observer<FunctionSettingsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(FunctionSettingsBean functionSettingsBean) {
                        // The whole bean is replaced, so values from PrefsUtil or the initializer
                        // defaults are discarded once the server replies.
                        functionSettingsBeanField.set(functionSettingsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the field keeps the bean it already held, either the saved
                        // copy or the defaults.
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Saves the current function settings for the stored car id, with the same early returns as
     * getFunctionSettingData.
     */
    public void saveFunctionSettingsData() {
        CarControlInfoBean carControlInfoBean = PrefsUtil.getCarControlInfo();
        if (carControlInfoBean == null) return;
        String carId = carControlInfoBean.getCarId();
        if (carId == null) return;
        FunctionSettingsBean settingsBean = functionSettingsBeanField.get();
        // The bean held by functionSettingsBeanField is changed in place, so the screen's copy
        // also gets sensitiveness "0" on every save, whatever value it held before; set is not
        // called, so no change notification fires for this.
        settingsBean.setSensitiveness("0");
        mVelriTraRepository.setFunctionSettingsData(carId, settingsBean)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        // The bean is persisted only after the server accepts it, so the
                        // initializer's PrefsUtil read on the next construction starts from this
                        // saved bean.
                        PrefsUtil.saveFunctionSettingsBean(settingsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Refreshes the key pairing label from the part list for the stored IMEI. No loader is shown,
     * and errors are ignored, so a failed request leaves the label as it was.
     */
    public void listParts() {
        mVelriTraRepository.listParts(PrefsUtil.getCarControlInfo().getImei())
                .subscribe(new Observer<List<EVBikeQgjSettingAddKeyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<EVBikeQgjSettingAddKeyBean> list) {
                        // Example: a list of three parts gives a count of 3 out of 4, while a null
                        // or empty list gives 0 out of 4. The count is the list size as received
                        // and is not capped at four.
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
     * Sends an ability change. On success the reply is used only as a trigger for getAbility, so
     * the flags come from a fresh read rather than from the bean that was sent.
     */
    public void setAbility(AbilityInfoBean abilityInfoBean) {
        mVelriTraRepository.setAbility(abilityInfoBean)
                .subscribe(new Observer<AbilityInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbilityInfoBean abilityInfoBean) {
                        getAbility();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads the ability values for the stored IMEI and turns them into the screen's flags and key
     * values, without a loader.
     */
    public void getAbility() {
        mVelriTraRepository.getAbility(PrefsUtil.getCarControlInfo().getImei())
                .subscribe(new Observer<AbilityInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbilityInfoBean abilityInfoBean) {
                        if (abilityInfoBean != null) {
                            // Each test checks for null before comparing, so the Integer is
                            // unboxed only when present; null or any value other than 1 gives
                            // false. Example: getEcuReverseFunc of 1 sets isBu to true, while 0 or
                            // null sets it to false.
                            isBu.set(abilityInfoBean.getEcuReverseFunc() != null && abilityInfoBean.getEcuReverseFunc() == 1);
                            isEr.set(abilityInfoBean.getEcuERFunc() != null && abilityInfoBean.getEcuERFunc() == 1);
                            isKeyRfid.set(abilityInfoBean.getKeyRfid() != null ? abilityInfoBean.getKeyRfid() : 0);
                            isKeyBle.set(abilityInfoBean.getKeyBle() != null ? abilityInfoBean.getKeyBle() : 0);

                            supportHandlebarLock.set(abilityInfoBean.getHandlebarLockFunc() != null && abilityInfoBean.getHandlebarLockFunc() == 1);
                            supportKickstand.set(abilityInfoBean.getKickstandFunc() != null && abilityInfoBean.getKickstandFunc() == 1);
                            supportSeatSensor.set(abilityInfoBean.getSeatSensorFunc() != null && abilityInfoBean.getSeatSensorFunc() == 1);
                            supportLightSensor.set(abilityInfoBean.getLightSensorFunc() != null && abilityInfoBean.getLightSensorFunc() == 1);
                            supportPostureDetection.set(abilityInfoBean.getPostureDetectionFunc() != null && abilityInfoBean.getPostureDetectionFunc() == 1);
                            supportPasswordUnlockFunc.set(abilityInfoBean.getPasswordUnlockFunc() != null && abilityInfoBean.getPasswordUnlockFunc() == 1);
                            supportLedEffect.set(abilityInfoBean.getLedEffect() != null && abilityInfoBean.getLedEffect() == 1);
                            smartMusicFuncType.set(abilityInfoBean.getSmartMusicFunc() != null && abilityInfoBean.getSmartMusicFunc() == 1);
                            // supportHandlebarLock and handlebarLockFunc come from the same getter
                            // and the same test, so after a reply both hold the same value.
                            handlebarLockFunc.set(abilityInfoBean.getHandlebarLockFunc() != null && abilityInfoBean.getHandlebarLockFunc() == 1);
                            supportEnhancedKickstand.set(abilityInfoBean.getEnhancedKickstand() != null && abilityInfoBean.getEnhancedKickstand() == 1);
                            // The null test comes first, so the comparison with -1 never unboxes
                            // null. A value of 0 or 1, for example, fires nothing, while null or
                            // -1 fires ecuUpdateEvent.
                            if (abilityInfoBean.getEcuTCSFunc() == null || abilityInfoBean.getEcuTCSFunc() == -1) {
                                ecuUpdateEvent.set(new Event(""));
                            }
                        } else {
                            ecuUpdateEvent.set(new Event(""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the password info for the stored IMEI and hands the whole bean to the view through
     * getPasswordByImeiBeanEvent; nothing is kept in this ViewModel.
     */
    public void getPasswordByImei() {
        mVelriTraRepository.getPasswordByImei(PrefsUtil.getCarControlInfo().getImei())
                .subscribe(new Observer<GetPasswordByImeiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetPasswordByImeiBean getPasswordByImeiBean) {
                        getPasswordByImeiBeanEvent.set(new Event(getPasswordByImeiBean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the delByImei request for the stored IMEI. Success is silent, only errors reach
     * dealThrowable, and no loader is shown.
     */
    public void delByImei() {
        mVelriTraRepository.delByImei(PrefsUtil.getCarControlInfo().getImei())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Package-private first step of unbinding, reached from the tv_unbind click; it fetches the
     * account with a loader shown.
     */
    void accountManagementData() {
        mVelriTraRepository.accountManagementData()
                .subscribe(new Observer<AccountManagementBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(AccountManagementBean accountManagementBean) {
                        // The phone number is saved and copied into unbindBean before unbindEvent
                        // fires, so an observer of that event can already read it from unbindBean.
                        PrefsUtil.saveAccount(accountManagementBean.getPhone());
                        unbindBean.set(accountManagementBean.getPhone());
                        unbindEvent.set(new Event(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Reads ECU values for the frame in the stored car control info, with a loader shown.
     */
    public void ecuGet() {
        mVelriTraRepository.ecuGet(PrefsUtil.getCarControlInfo().getFrame())
                .subscribe(new Observer<EcuGetBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();

                    }

                    @Override
                    public void onNext(EcuGetBean ecuGetBean) {
                        // On success the reply's num and activateAgain replace the initializer
                        // values of 2 and 1.
                        limitNumber.set(ecuGetBean.getNum());
                        activateAgain.set(ecuGetBean.getActivateAgain());


                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // On failure limitNumber and activateAgain keep whatever values they
                            // held before this request.
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }


                    }
                });
    }
}
