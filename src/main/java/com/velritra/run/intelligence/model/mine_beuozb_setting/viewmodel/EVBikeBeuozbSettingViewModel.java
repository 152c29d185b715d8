/*
 * Backs a vehicle settings screen with observable state and one-shot events that a bound layout
 * reads and a host screen observes. Taps arrive through onClick and become fresh Event values,
 * except the unbind tap, which first fetches account data. Network methods call VelritraRepository
 * with identifiers from the car control record in PrefsUtil, then write the results into fields or
 * back into PrefsUtil. Requests that show progress call startLoading on subscribe and endLoading
 * on error or complete. The function settings bean is shared between the field, the server and
 * PrefsUtil: it is seeded from prefs, refreshed by getFunctionSettingData and saved by
 * saveFunctionSettingsData.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel;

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

/**
 * Fields are public finals so a data binding layout or host screen can read and observe them; only
 * their contents change after construction.
 */
public class EVBikeBeuozbSettingViewModel extends BaseViewModel {
    /**
     * These fields act as one-shot signals: callers set a new Event wrapping an empty string each
     * time. ObservableField only notifies when the new value is a different reference, so a fresh
     * instance makes every tap or result fire, even if the payload is the same.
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
    public final ObservableField<Event<String>> buEvent = new ObservableField<>();
    public final ObservableField<Event<String>> erEvent = new ObservableField<>();
    public final ObservableField<Event<String>> rideSettingEvent = new ObservableField<>();
    public final ObservableField<Event<String>> controlLimitEvent = new ObservableField<>();
    public final ObservableField<Event<String>> controlCheckLimitEvent = new ObservableField<>();
    public final ObservableField<Event<String>> functionSetEvent = new ObservableField<>();
    public final ObservableField<Event<String>> ecuUpdateEvent = new ObservableField<>();
    /**
     * Boolean switches and the seek progress start at false and 0 in the constructor, so observers
     * never see null for them after construction.
     */
    public final ObservableField<Boolean> responseType = new ObservableField<>();
    public final ObservableField<Boolean> qgjGetProximityStatus = new ObservableField<>();
    public final ObservableField<Boolean> seekType = new ObservableField<>();
    public final ObservableField<Integer> seekProgress = new ObservableField<>();
    public final ObservableField<Boolean> remoteControlFirstType = new ObservableField<>();
    /**
     * Option lists for the two pickers; the constructor fills them once, and stopSelect and
     * lockSelect hold indexes into them.
     */
    public final ObservableField<List<String>> powerList = new ObservableField<>();
    public final ObservableField<List<String>> lockList = new ObservableField<>();
    public final ObservableField<String> sensitiveValue = new ObservableField<>();
    public final ObservableField<String> stopStr = new ObservableField<>();
    public final ObservableField<String> lockStr = new ObservableField<>();
    /**
     * Both indexes point at the last entry of their list (index 5 of six in powerList, index 4 of
     * five in lockList), matching the initial stopStr and lockStr labels.
     */
    public final ObservableField<Integer> stopSelect = new ObservableField<>();
    public final ObservableField<Integer> lockSelect = new ObservableField<>();

    public final ObservableField<Integer> isGps = new ObservableField<>();
    public final ObservableField<Integer> muteStatus = new ObservableField<>();
    /**
     * Starts as null; getAbility fills the support flags below from its response but does not
     * store the bean here.
     */
    public final ObservableField<AbilityInfoBean> abilityInfoBean = new ObservableField<>();

    /**
     * Key count label in the form "<label> (n/4)"; listParts rewrites it from the number of parts
     * returned.
     */
    public final ObservableField<String> addKeyNumStr = new ObservableField<>();

    /**
     * Single repository instance created in the constructor and used by every request method.
     */
    private VelritraRepository mVelriTraRepository;
    /**
     * Holds the function settings bean that saveFunctionSettingsData mutates and uploads; the
     * constructor makes sure it is not null at start.
     */
    public final ObservableField<FunctionSettingsBean> functionSettingsBeanField = new ObservableField<>();

    public final ObservableField<Boolean> smartMusicFuncType = new ObservableField<>();
    public final ObservableField<Boolean> supportHandlebarLock = new ObservableField<>();
    public final ObservableField<Boolean> supportKickstand = new ObservableField<>();
    public final ObservableField<Boolean> supportSeatSensor = new ObservableField<>();
    public final ObservableField<Boolean> supportLightSensor = new ObservableField<>();
    public final ObservableField<Boolean> supportPostureDetection = new ObservableField<>();
    public final ObservableField<Boolean> supportEnhancedKickstand = new ObservableField<>();
    public final ObservableField<Boolean> isCushionInduction = new ObservableField<>();
    public final ObservableField<Boolean> isTempleInduction = new ObservableField<>();
    public final ObservableField<Boolean> isEnhancedKickstand = new ObservableField<>();
    /**
     * isBu and isEr are filled by getAbility from the ECU reverse and ER function flags, and are
     * true only when the flag equals 1.
     */
    public final ObservableField<Boolean> isBu = new ObservableField<>();
    public final ObservableField<Boolean> isEr = new ObservableField<>();
    public final ObservableField<Boolean> buType = new ObservableField<>();
    public final ObservableField<String> erStr = new ObservableField<>();
    public final ObservableField<Integer> slipSlope = new ObservableField<>();
    public final ObservableField<Integer> hillParking = new ObservableField<>();
    public final ObservableField<Boolean> isSlipSlope = new ObservableField<>();
    public final ObservableField<Boolean> isHillParking = new ObservableField<>();
    public final ObservableField<String> switchType1 = new ObservableField<>();
    public final ObservableField<String> switchType2 = new ObservableField<>();
    public final ObservableField<String> switchType3 = new ObservableField<>();
    public final ObservableField<String> value1Str = new ObservableField<>();
    public final ObservableField<String> value2Str = new ObservableField<>();
    public final ObservableField<String> unbindBean = new ObservableField<>();
    public final ObservableField<String> editCodeBean = new ObservableField<>();
    /**
     * Defaults 2 and 1 stay until ecuGet replaces them with the server's num and activateAgain
     * values.
     */
    public final ObservableField<Integer> limitNumber = new ObservableField<>();
    public final ObservableField<Integer> activateAgain = new ObservableField<>();
    public final ObservableField<Boolean> isBleLogin = new ObservableField<>();
    /**
     * Raw key capability values copied by getAbility, with 0 used when the server sends null.
     */
    public final ObservableField<Integer> isKeyRfid = new ObservableField<>();
    public final ObservableField<Integer> isKeyBle = new ObservableField<>();
    /**
     * Set to true by getAbility when the ECU capability is missing or -1; nothing in this class
     * sets it back to false.
     */
    public final ObservableField<Boolean> isEcuUpdate = new ObservableField<>();

    public final ObservableField<Integer> deviceModel = new ObservableField<>();
    public final ObservableField<Integer> modelType = new ObservableField<>();


    /**
     * Seeds every observable with a non-null starting value so bound views can render before any
     * request returns.
     */
    public EVBikeBeuozbSettingViewModel() {
        mVelriTraRepository = new VelritraRepository();
        responseType.set(false);
        qgjGetProximityStatus.set(false);
        seekType.set(false);
        seekProgress.set(0);
        remoteControlFirstType.set(false);
        // Six labels for the power-off picker; the last one matches the initial stopStr.
        List<String> powerList1 = new ArrayList<>();
        powerList1.add("3分钟");
        powerList1.add("5分钟");
        powerList1.add("10分钟");
        powerList1.add("15分钟");
        powerList1.add("30分钟");
        powerList1.add("关闭");
        powerList.set(powerList1);

        // Five labels for the lock picker; the last one matches the initial lockStr.
        List<String> lockList1 = new ArrayList<>();
        lockList1.add("立即");
        lockList1.add("5秒");
        lockList1.add("20秒");
        lockList1.add("45秒");
        lockList1.add("关闭");
        lockList.set(lockList1);
        stopStr.set("关闭");
        lockStr.set("关闭");
        sensitiveValue.set("00");
        stopSelect.set(5);
        lockSelect.set(4);
        // Uses the saved settings if present; otherwise uses a fixed default bean, so
        // functionSettingsBeanField is never null after construction.
        FunctionSettingsBean functionSettingsBean = PrefsUtil.getFunctionSettingsBean();
        if (functionSettingsBean == null) {
            functionSettingsBean = new FunctionSettingsBean("1", "1", "0", "2");
        }
        functionSettingsBeanField.set(functionSettingsBean);
        // Matches the label listParts sets for an empty or null result, so the count reads 0 until
        // parts load.
        addKeyNumStr.set("配钥匙 (0/4)");
        abilityInfoBean.set(null);
        smartMusicFuncType.set(false);
        supportHandlebarLock.set(false);
        supportKickstand.set(false);
        supportSeatSensor.set(false);
        supportLightSensor.set(false);
        supportPostureDetection.set(false);
        supportEnhancedKickstand.set(false);
        isCushionInduction.set(false);
        isTempleInduction.set(false);
        isEnhancedKickstand.set(false);
        isBu.set(false);
        isEr.set(false);
        switchType1.set("");
        switchType2.set("");
        switchType3.set("");
        value1Str.set("");
        value2Str.set("");
        buType.set(false);
        erStr.set("00");
        slipSlope.set(0);
        hillParking.set(0);
        isSlipSlope.set(false);
        isHillParking.set(false);
        unbindBean.set("");
        editCodeBean.set("");
        limitNumber.set(2);
        activateAgain.set(1);
        isBleLogin.set(false);
        isKeyRfid.set(0);
        isKeyBle.set(0);
        isEcuUpdate.set(false);
        deviceModel.set(1);
        // Reads the stored car control record directly, so constructing this view model needs that
        // record to be present.
        modelType.set(PrefsUtil.getCarControlInfo().getModelType());
    }

    /**
     * Loading starts on subscribe and ends on error or complete. The failure path ends the loading
     * indicator and passes the error to dealThrowable, so the user learns the car is still bound.
     */
    public void unBind(String imeiGps, int modelId) {
        mVelriTraRepository.unBindCar(imeiGps, modelId)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String result) {
                        // Clears the stored car record before raising backEvent, so any screen
                        // reached afterwards no longer sees this car in PrefsUtil.
                        LogUtil.i("zxuqgj", "---------------------------------   解绑   result :" + result);
                        PrefsUtil.removeCarControlData();
                        backEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Removes the link between the two IMEIs held in the stored car record. It has no loading
     * calls of its own; instead it raises loadCancelEvent on each early exit and on error so the
     * host can dismiss any progress it showed.
     */
    public void delNetLink() {
        CarControlInfoBean controlInfoBean = PrefsUtil.getCarControlInfo();
        // Both IMEIs must be non-empty; an empty alarm IMEI is reported before the control IMEI is
        // checked, so only the first problem is shown.
        if (StringUtils.isEmptyString(controlInfoBean.getImei())) {
            showMessageEvent.set(new Event<>("报警器IMEI不能为空"));
            loadCancelEvent.set(new Event<>(""));
            return;
        }
        if (StringUtils.isEmptyString(controlInfoBean.getImeiGps())) {
            showMessageEvent.set(new Event<>("中控IMEI不能为空"));
            loadCancelEvent.set(new Event<>(""));
            return;
        }
        mVelriTraRepository.delNetLink(controlInfoBean.getImei(), controlInfoBean.getImeiGps())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String entity) {
                        // Success raises only delNetLinkSuccEvent; loadCancelEvent is not set on
                        // this path.
                        delNetLinkSuccEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            loadCancelEvent.set(new Event<>(""));
                            dealThrowable(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Every case passes the same id it switches on to DoubleClickUtils, so the repeat-tap guard is
     * keyed per control. Unlisted ids fall through to default and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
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
            case R.id.iv_remote_control_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_remote_control_switch)) {
                    remoteControlSwitchEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_carmanager:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_carmanager)) {
                    ownerChangeEvent.set(new Event<>(""));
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
            case R.id.cl_change_alarm:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_change_alarm)) {
                    changeAlarmEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_change_control:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_change_control)) {
                    changeControlEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_change_control_s:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_change_control_s)) {
                    changeControlProblemEvent.set(new Event<>(""));
                }
                break;
            // Unlike the other cases, this starts a request instead of raising an event;
            // unbindEvent fires only after the account data arrives.
            case R.id.tv_unbind:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_unbind)) {
                    accountManagementData();
                }
                break;
            case R.id.tv_response_tip:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_response_tip)) {
                    checkUsedEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_qgj_hid_open:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_qgj_hid_open)) {
                    hidCloseEvent.set(new Event<>(""));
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
            case R.id.iv_back_up_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back_up_switch)) {
                    buEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_energy_recovery:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_energy_recovery)) {
                    erEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_ride_setting:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_ride_setting)) {
                    rideSettingEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_control_limit:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_control_limit)) {
                    controlLimitEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_control_check_update:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_control_check_update)) {
                    controlCheckLimitEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_function_set:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_function_set)) {
                    functionSetEvent.set(new Event<>(""));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes the settings bean from the server for the stored car. It returns quietly, with no
     * message or loading, when there is no stored record or no car id.
     */
    public void getFunctionSettingData() {
        CarControlInfoBean carControlInfo = PrefsUtil.getCarControlInfo();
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
            public void onNext(FunctionSettingsBean functionSettingsBean) {
                // Replaces the whole bean, so any edits made to the previous instance before this
                // response are lost.
                functionSettingsBeanField.set(functionSettingsBean);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uploads the current settings bean for the stored car id. It returns without a request when
     * the record or car id is missing.
     */
    public void saveFunctionSettingsData() {
        CarControlInfoBean carControlInfo = PrefsUtil.getCarControlInfo();
        if (carControlInfo == null) {
            return;
        }
        String carId = carControlInfo.getCarId();
        if (carId == null) {
            return;
        }
        // The bean is the same instance the field holds, so setting sensitiveness to "0" changes
        // the bound state even if the upload later fails.
        FunctionSettingsBean functionSettingsBean = functionSettingsBeanField.get();
        functionSettingsBean.setSensitiveness("0");
        mVelriTraRepository.setFunctionSettingsData(carId, functionSettingsBean).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String result) {
                // Prefs are updated only after the server accepts the change; on error the field
                // keeps the edited bean while prefs keep the previous one.
                PrefsUtil.saveFunctionSettingsBean(functionSettingsBean);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Counts the parts registered to the stored alarm IMEI and shows that count in the key label.
     * It shows no loading, and errors are ignored, so the label keeps its last value on failure.
     */
    public void listParts() {
        CarControlInfoBean carControlInfo = PrefsUtil.getCarControlInfo();
        mVelriTraRepository.listParts(carControlInfo.getImei()).subscribe(new Observer<List<EVBikeQgjSettingAddKeyBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<EVBikeQgjSettingAddKeyBean> result) {
                // For example, a list of three parts yields " (3/4)" after the label; a null or
                // empty list yields " (0/4)".
                if (result != null && result.size() > 0) {
                    addKeyNumStr.set("配钥匙" + " (" + result.size() + "/4)");
                } else {
                    addKeyNumStr.set("配钥匙" + " (" + "0/4)");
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
     * Sends the given capability bean, then re-reads capabilities through getAbility instead of
     * using the response, so the flags always reflect the server's stored state.
     */
    public void setAbility(AbilityInfoBean infoBean) {
        mVelriTraRepository.setAbility(infoBean)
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

                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Loads the capability bean for the stored alarm IMEI and turns each value into a flag. There
     * are no loading calls, and errors go to dealThrowable.
     */
    public void getAbility() {
        mVelriTraRepository.getAbility(PrefsUtil.getCarControlInfo().getImei())
                .subscribe(new Observer<AbilityInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The parameter has the same name as the abilityInfoBean field and hides it
                    // inside this method.
                    @Override
                    public void onNext(AbilityInfoBean abilityInfoBean) {
                        if (null != abilityInfoBean) {
                            // Each null check runs before the comparison to 1, so a null value
                            // gives false instead of failing on unboxing. For example,
                            // getEcuReverseFunc of 0 or null leaves isBu false.
                            isBu.set(abilityInfoBean.getEcuReverseFunc() != null && abilityInfoBean.getEcuReverseFunc() == 1);
                            isEr.set(abilityInfoBean.getEcuERFunc() != null && abilityInfoBean.getEcuERFunc() == 1);
                            isKeyRfid.set(abilityInfoBean.getKeyRfid() != null ? abilityInfoBean.getKeyRfid() : 0);
                            isKeyBle.set(abilityInfoBean.getKeyBle() != null ? abilityInfoBean.getKeyBle() : 0);
                            smartMusicFuncType.set(abilityInfoBean.getSmartMusicFunc() != null && abilityInfoBean.getSmartMusicFunc() == 1);
                            supportHandlebarLock.set(abilityInfoBean.getHandlebarLockFunc() != null && abilityInfoBean.getHandlebarLockFunc() == 1);
                            supportKickstand.set(abilityInfoBean.getKickstandFunc() != null && abilityInfoBean.getKickstandFunc() == 1);
                            supportSeatSensor.set(abilityInfoBean.getSeatSensorFunc() != null && abilityInfoBean.getSeatSensorFunc() == 1);
                            supportLightSensor.set(abilityInfoBean.getLightSensorFunc() != null && abilityInfoBean.getLightSensorFunc() == 1);
                            supportPostureDetection.set(abilityInfoBean.getPostureDetectionFunc() != null && abilityInfoBean.getPostureDetectionFunc() == 1);
                            supportEnhancedKickstand.set(abilityInfoBean.getEnhancedKickstand() != null && abilityInfoBean.getEnhancedKickstand() == 1);
                            // A null or -1 ECU capability marks the ECU as needing an update and
                            // signals the screen; a null response bean takes the same path below.
                            if (abilityInfoBean.getEcuTCSFunc() == null || (abilityInfoBean.getEcuTCSFunc() == -1)) {
                                isEcuUpdate.set(true);
                                ecuUpdateEvent.set(new Event<>(""));
                            }
                        } else {
                            isEcuUpdate.set(true);
                            ecuUpdateEvent.set(new Event<>(""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * First step of the unbind tap: it loads the account, saves its phone to PrefsUtil and to
     * unbindBean, and then raises unbindEvent. unBind itself is not called here.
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
                        // The phone is stored before unbindEvent fires, so an observer reacting to
                        // the event can read it from unbindBean.
                        PrefsUtil.saveAccount(accountManagementBean.getPhone());
                        unbindBean.set(accountManagementBean.getPhone());
                        unbindEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Queries ECU data by the stored frame value and copies num and activateAgain into limitNumber
     * and activateAgain, replacing the constructor's defaults of 2 and 1. Loading runs from
     * subscribe to error or complete.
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
                        limitNumber.set(ecuGetBean.getNum());
                        activateAgain.set(ecuGetBean.getActivateAgain());
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
