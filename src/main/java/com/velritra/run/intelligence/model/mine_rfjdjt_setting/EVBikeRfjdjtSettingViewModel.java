/*
 * Backs a vehicle settings screen through data binding. onClick turns taps on known view ids into
 * fresh Event objects on per-action ObservableFields, which the view layer observes. The
 * constructor seeds every bound field with a default, partly from PrefsUtil. The request methods
 * read the car id or IMEI from the car control info in PrefsUtil, subscribe to VelritraRepository
 * calls, and write results back into bound fields or PrefsUtil. Several of them wrap a request in
 * startLoading and endLoading from BaseViewModel. The unbind flow starts with a tap on tv_unbind:
 * accountManagementData stores the account phone number and raises unbindEvent, and unBind clears
 * the stored car control data when it succeeds.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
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

public class EVBikeRfjdjtSettingViewModel extends BaseViewModel {
    /**
     * Each Event field is set with an empty-string payload, so only the arrival of a new Event
     * carries meaning, not its content. ObservableField.set notifies only when the new value is a
     * different reference, and a new Event is built each time, so repeated taps still notify.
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
    public final ObservableField<Event<String>> functionSetEvent = new ObservableField<>();

    /**
     * Switch and slider state. The constructor sets these to false or 0 before any data arrives.
     */
    public final ObservableField<Boolean> responseType = new ObservableField<>();
    public final ObservableField<Boolean> qgjGetProximityStatus = new ObservableField<>();
    public final ObservableField<Boolean> seekType = new ObservableField<>();
    public final ObservableField<Integer> seekProgress = new ObservableField<>();
    public final ObservableField<Boolean> remoteControlFirstType = new ObservableField<>();

    /**
     * Option labels for two pickers. The matching stopSelect and lockSelect fields hold indexes
     * into these lists.
     */
    public final ObservableField<List<String>> powerList = new ObservableField<>();
    public final ObservableField<List<String>> lockList = new ObservableField<>();

    /**
     * Starts as "00" in the constructor and is written nowhere else in this class.
     */
    public final ObservableField<String> sensitiveValue = new ObservableField<>();
    public final ObservableField<String> stopStr = new ObservableField<>();
    public final ObservableField<String> lockStr = new ObservableField<>();
    public final ObservableField<Integer> stopSelect = new ObservableField<>();
    public final ObservableField<Integer> lockSelect = new ObservableField<>();
    public final ObservableField<Integer> isGps = new ObservableField<>();
    public final ObservableField<Integer> muteStatus = new ObservableField<>();

    public final ObservableField<AbilityInfoBean> abilityInfoBean = new ObservableField<>();

    /**
     * Label text in the form "配钥匙 (n/4)". It starts at 0 and listParts rewrites it from the
     * server's list size.
     */
    public final ObservableField<String> addKeyNumStr = new ObservableField<>();
    /**
     * All network calls in this class go through this single repository instance, and every one is
     * subscribed as soon as it is built.
     */
    private VelritraRepository mVelriTraRepository = new VelritraRepository();

    /**
     * Holds the function settings edited on screen. It is seeded from PrefsUtil or a four-value
     * default, replaced by getFunctionSettingData, and sent by saveFunctionSettingsData.
     */
    public final ObservableField<FunctionSettingsBean> functionSettingsBeanField = new ObservableField<>();

    /**
     * Feature-support flags that getAbility fills from the ability response. They default to false
     * until a non-null response arrives.
     */
    public final ObservableField<Boolean> supportHandlebarLock = new ObservableField<>();
    public final ObservableField<Boolean> supportKickstand = new ObservableField<>();
    public final ObservableField<Boolean> supportSeatSensor = new ObservableField<>();
    public final ObservableField<Boolean> supportLightSensor = new ObservableField<>();
    public final ObservableField<Boolean> supportPostureDetection = new ObservableField<>();

    /**
     * Capability flags, each true only when the matching ability value equals 1. getAbility writes
     * all of them except isPdg, which keeps its constructor value of false here.
     */
    public final ObservableField<Boolean> isLbc = new ObservableField<>();
    public final ObservableField<Boolean> isTcs = new ObservableField<>();
    public final ObservableField<Boolean> isSrf = new ObservableField<>();
    public final ObservableField<Boolean> isPcp = new ObservableField<>();
    public final ObservableField<Boolean> isHdc = new ObservableField<>();
    public final ObservableField<Boolean> isSs = new ObservableField<>();
    public final ObservableField<Boolean> isShs = new ObservableField<>();
    public final ObservableField<Boolean> isPdg = new ObservableField<>();
    public final ObservableField<Boolean> isHp = new ObservableField<>();                   // Hill Parking
    public final ObservableField<Boolean> isAss = new ObservableField<>();
    public final ObservableField<Boolean> isBu = new ObservableField<>();                  // Reverse
    public final ObservableField<Boolean> isEr = new ObservableField<>();                  // Energy Recovery
    public final ObservableField<Boolean> buType = new ObservableField<>();                 // reverse switch
    public final ObservableField<String> erStr = new ObservableField<>();                    // Energy Recovery Mode
    /**
     * Integer settings that default to 0. Their on/off state is held separately in isSlipSlope and
     * isHillParking.
     */
    public final ObservableField<Integer> slipSlope = new ObservableField<>();                          // Slip Slope
    public final ObservableField<Integer> hillParking = new ObservableField<>();                          // Hill Parking
    public final ObservableField<Boolean> isSlipSlope = new ObservableField<>();                         // Slip Slope Switch
    public final ObservableField<Boolean> isHillParking = new ObservableField<>();                         // Hill Parking Switch

    /**
     * Three string fields that start empty and are not written again in this class.
     */
    public final ObservableField<String> switchType1 = new ObservableField<>();
    public final ObservableField<String> switchType2 = new ObservableField<>();
    public final ObservableField<String> switchType3 = new ObservableField<>();

    /**
     * unbindBean receives the phone number from accountManagementData before unbindEvent fires.
     * editCodeBean starts empty.
     */
    public final ObservableField<String> unbindBean = new ObservableField<>();
    public final ObservableField<String> editCodeBean = new ObservableField<>();

    /**
     * Single click handler bound from the layout. It dispatches on the view id, and each branch
     * guards on isFastDoubleClick with that same id, so the guard's state is keyed per control.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_response_switch:
                // The event is raised only when isFastDoubleClick returns false for this id.
                // Otherwise the tap does nothing.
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
            // This branch is the only one that starts a network request instead of raising an
            // event. The unbind dialog event is raised later from accountManagementData once the
            // phone number has loaded.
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
            case R.id.cl_carmanager:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_carmanager)) {
                    ownerChangeEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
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

            case R.id.iv_remote_control_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_remote_control_switch)) {
                    remoteControlSwitchEvent.set(new Event<>(""));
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
            // Ids not listed above are ignored. Several event fields, such as delNetLinkSuccEvent,
            // are raised by request callbacks instead of by clicks.
            default:
                break;
        }
    }

    /**
     * Gives every bound field a non-null starting value, so bindings never unbox a null Boolean or
     * Integer on the first draw.
     */
    public EVBikeRfjdjtSettingViewModel() {
        responseType.set(false);
        qgjGetProximityStatus.set(false);
        seekType.set(false);
        seekProgress.set(0);
        remoteControlFirstType.set(false);

        // Six power-off options: five durations in minutes plus "关闭" at index 5.
        List<String> stopList = new ArrayList<>();
        stopList.add("1分钟");
        stopList.add("2分钟");
        stopList.add("3分钟");
        stopList.add("4分钟");
        stopList.add("5分钟");
        stopList.add("关闭");
        powerList.set(stopList);

        // This local list has the same name as the lockList field, so the field must be reached
        // through the qualified this below.
        List<String> lockList = new ArrayList<>();
        lockList.add("立即");
        lockList.add("5秒");
        lockList.add("20秒");
        lockList.add("45秒");
        lockList.add("关闭");
        // Sets the field, not the local list. An unqualified lockList.set would call List.set(int,
        // E) and would not compile with one argument.
        EVBikeRfjdjtSettingViewModel.this.lockList.set(lockList);

        // The default labels match the default indexes below. stopSelect 5 is the sixth entry of
        // powerList, "关闭", and lockSelect 4 is the fifth entry of lockList, also "关闭".
        stopStr.set("关闭");
        lockStr.set("关闭");
        sensitiveValue.set("00");
        stopSelect.set(5);
        lockSelect.set(4);
        // A bean saved by an earlier successful save takes priority. Only when PrefsUtil returns
        // null is the fixed four-value default used.
        FunctionSettingsBean bean = PrefsUtil.getFunctionSettingsBean();
        if (bean == null) {
            bean = new FunctionSettingsBean("1"
                    , "1"
                    , "0"
                    , "2");
        }
        functionSettingsBeanField.set(bean);
        // The initial count of 0 out of 4 holds until listParts returns.
        addKeyNumStr.set("配钥匙 (0/4)");

        abilityInfoBean.set(null);
        supportHandlebarLock.set(false);
        supportKickstand.set(false);
        supportSeatSensor.set(false);
        supportLightSensor.set(false);
        supportPostureDetection.set(false);
        isLbc.set(false);
        isTcs.set(false);
        isSrf.set(false);
        isPcp.set(false);
        isHdc.set(false);
        isSs.set(false);
        isBu.set(false);
        isShs.set(false);
        isEr.set(false);
        isPdg.set(false);
        isHp.set(false);
        isAss.set(false);
        switchType1.set("");
        switchType2.set("");
        switchType3.set("");
        buType.set(false);
        erStr.set("00");
        slipSlope.set(0);
        hillParking.set(0);
        isSlipSlope.set(false);
        isHillParking.set(false);
        unbindBean.set("");
        editCodeBean.set("");
    }

    /**
     * Unbinds the given car, passing carId and the int argument straight to the repository. On
     * success it removes the stored car control data and raises backEvent.
     */
    public void unBind(String carId, int i) {

        mVelriTraRepository
                .unBindCar(carId, i)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts at subscription and ends in onError or onComplete, so
                        // either terminal signal clears it.
                        startLoading();
                    }

                    @Override
                    public void onNext(String result) {
                        LogUtil.i("zxuqgj", "---------------------------------   解绑   result :" + result);
                        // The stored car data is cleared before backEvent fires, so whatever runs
                        // on back navigation no longer finds the unbound car in PrefsUtil.
                        PrefsUtil.removeCarControlData();
                        backEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown by endLoading or dealThrowable are caught and printed,
                        // so they are not thrown back out of the Observer callback.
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
     * Sends both IMEIs from the stored car control info to delNetLink. Each failed precondition
     * shows a message and raises loadCancelEvent so the caller can stop its loading state. The
     * method itself never calls startLoading.
     */
    public void delNetLink() {
        // The alarm IMEI is checked first. If both IMEIs are empty, only the first message,
        // "报警器IMEI不能为空", is shown before returning.
        if (StringUtils.isEmptyString(PrefsUtil.getCarControlInfo().getImei())) {
            showMessageEvent.set(new Event<>("报警器IMEI不能为空"));
            loadCancelEvent.set(new Event<>(""));
            return;
        }

        if (StringUtils.isEmptyString(PrefsUtil.getCarControlInfo().getImeiGps())) {
            showMessageEvent.set(new Event<>("中控IMEI不能为空"));
            loadCancelEvent.set(new Event<>(""));
            return;
        }
        // Both arguments are read from PrefsUtil again here instead of being reused from the
        // checks above.
        mVelriTraRepository
                .delNetLink(PrefsUtil.getCarControlInfo().getImei(), PrefsUtil.getCarControlInfo().getImeiGps())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Success is reported only as an event. No stored data is changed here.
                        delNetLinkSuccEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // On failure, loadCancelEvent is raised before the error is handled,
                            // mirroring the precondition branches above.
                            loadCancelEvent.set(new Event<>(""));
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
     * Loads the server copy of the function settings for the stored car id and replaces the bound
     * bean with it.
     */
    public void getFunctionSettingData() {
        CarControlInfoBean carControlInfoBean = PrefsUtil.getCarControlInfo();
        // With no stored car info or no car id, the method returns silently: no request, no
        // loading indicator and no message.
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
                    public void onNext(FunctionSettingsBean bean) {
                        // The whole bean is replaced, and ObservableField notifies because the new
                        // object is a different reference. The result is not written to PrefsUtil
                        // here.
                        functionSettingsBeanField.set(bean);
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
     * Sends the bound function settings to the server and persists them locally only after the
     * server answers with onNext.
     */
    public void saveFunctionSettingsData() {
        CarControlInfoBean carControlInfoBean = PrefsUtil.getCarControlInfo();
        if (carControlInfoBean == null) return;
        String carId = carControlInfoBean.getCarId();
        // Same silent-return guards as getFunctionSettingData.
        if (carId == null) return;
        FunctionSettingsBean bean = functionSettingsBeanField.get();
        // This mutates the same object held in functionSettingsBeanField, so the bound bean also
        // ends up with sensitiveness "0". The field is not set again, so no change notification
        // comes from this line.
        bean.setSensitiveness("0");// 默认
        mVelriTraRepository.setFunctionSettingsData(carId, bean)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        // The saved bean is the one sent, including the forced sensitiveness. The
                        // constructor reads it back through getFunctionSettingsBean on the next
                        // screen creation.
                        PrefsUtil.saveFunctionSettingsBean(bean);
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
     * Counts the parts listed for the stored alarm IMEI and shows them against a fixed denominator
     * of 4. For example, 3 returned items give "配钥匙 (3/4)".
     */
    public void listParts() {
        mVelriTraRepository
                .listParts(PrefsUtil.getCarControlInfo().getImei())
                .subscribe(new Observer<List<EVBikeQgjSettingAddKeyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<EVBikeQgjSettingAddKeyBean> evBikeQgjSettingAddKeyBeans) {
                        // A null or empty list both produce the 0/4 text. The count is not
                        // clamped, so 5 items would show "5/4".
                        if (evBikeQgjSettingAddKeyBeans != null && evBikeQgjSettingAddKeyBeans.size() > 0) {
                            addKeyNumStr.set("配钥匙 (" + evBikeQgjSettingAddKeyBeans.size() + "/" + 4 + ")");
                        } else {
                            addKeyNumStr.set("配钥匙 (" + 0 + "/" + 4 + ")");
                        }
                    }

                    // Errors are swallowed, so addKeyNumStr keeps its previous text.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the ability settings to the server. The returned bean is ignored, no loading indicator
     * is shown, and only errors reach dealThrowable.
     */
    public void setAbility(AbilityInfoBean ability) {
        mVelriTraRepository.setAbility(ability)
                .subscribe(new Observer<AbilityInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AbilityInfoBean abilityInfoBean) {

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
     * Fetches the ability info for the stored alarm IMEI and turns each numeric capability into a
     * Boolean flag for the layout.
     */
    public void getAbility() {
        mVelriTraRepository.getAbility(PrefsUtil.getCarControlInfo().getImei())
                .subscribe(new Observer<AbilityInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbilityInfoBean abilityInfoBean) {
                        // A null response leaves every flag at its previous value. For each value,
                        // the null check runs before == 1, which avoids a NullPointerException
                        // when the boxed value is unboxed. So null, 0 or 2 all yield false and
                        // only 1 yields true.
                        if (abilityInfoBean != null) {
                            isLbc.set(abilityInfoBean.getEcuLBCMFunc() != null && abilityInfoBean.getEcuLBCMFunc() == 1);
                            isTcs.set(abilityInfoBean.getEcuTCSFunc() != null && abilityInfoBean.getEcuTCSFunc() == 1);
                            // Several flags read getters whose abbreviations differ from the field
                            // names: isSrf reads getEcuSFRFunc, isSs reads getEcuCCFunc, isShs
                            // reads getEcuSFSFunc, isHp reads getEcuHillParkingFunc and isAss
                            // reads getEcuSlipSlopeFunc.
                            isSrf.set(abilityInfoBean.getEcuSFRFunc() != null && abilityInfoBean.getEcuSFRFunc() == 1);
                            isPcp.set(abilityInfoBean.getEcuPCPFunc() != null && abilityInfoBean.getEcuPCPFunc() == 1);
                            isHdc.set(abilityInfoBean.getEcuHDCFunc() != null && abilityInfoBean.getEcuHDCFunc() == 1);
                            isSs.set(abilityInfoBean.getEcuCCFunc() != null && abilityInfoBean.getEcuCCFunc() == 1);
                            isBu.set(abilityInfoBean.getEcuReverseFunc() != null && abilityInfoBean.getEcuReverseFunc() == 1);
                            isShs.set(abilityInfoBean.getEcuSFSFunc() != null && abilityInfoBean.getEcuSFSFunc() == 1);
                            isEr.set(abilityInfoBean.getEcuERFunc() != null && abilityInfoBean.getEcuERFunc() == 1);
                            isHp.set(abilityInfoBean.getEcuHillParkingFunc() != null && abilityInfoBean.getEcuHillParkingFunc() == 1);
                            isAss.set(abilityInfoBean.getEcuSlipSlopeFunc() != null && abilityInfoBean.getEcuSlipSlopeFunc() == 1);

                            supportHandlebarLock.set(abilityInfoBean.getHandlebarLockFunc() != null && abilityInfoBean.getHandlebarLockFunc() == 1);
                            supportKickstand.set(abilityInfoBean.getKickstandFunc() != null && abilityInfoBean.getKickstandFunc() == 1);
                            supportSeatSensor.set(abilityInfoBean.getSeatSensorFunc() != null && abilityInfoBean.getSeatSensorFunc() == 1);
                            supportLightSensor.set(abilityInfoBean.getLightSensorFunc() != null && abilityInfoBean.getLightSensorFunc() == 1);
                            supportPostureDetection.set(abilityInfoBean.getPostureDetectionFunc() != null && abilityInfoBean.getPostureDetectionFunc() == 1);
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
     * 账号管理-获取手机号
     */
    void accountManagementData() {
        // Called only from the tv_unbind branch of onClick. It shows loading while the account
        // data is fetched and ends loading on error or completion.
        mVelriTraRepository.accountManagementData()
                .subscribe(new Observer<AccountManagementBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(AccountManagementBean bean) {
                        // The phone number is saved to PrefsUtil and copied into unbindBean before
                        // unbindEvent fires, so an observer reacting to the event already sees the
                        // number in unbindBean.
                        PrefsUtil.saveAccount(bean.getPhone());
                        unbindBean.set(bean.getPhone());
                        unbindEvent.set(new Event<>(""));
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
}
