/*
 * Backs a bike settings screen with observable state for data binding. Debounced view clicks
 * become one-shot Event fields, and network requests go through a repository whose RxJava results
 * update that state. Most clicks only raise an event; the unbind click first fetches the account
 * phone, and unBind is a separate public call. Network methods read the current car from PrefsUtil
 * and use the inherited startLoading, endLoading, dealThrowable and showMessageEvent helpers.
 * Function settings start from PrefsUtil, are refreshed from the server by getFunctionSettingData,
 * and are written back to the server and to PrefsUtil by saveFunctionSettingsData.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting;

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
 * Every ObservableField here starts with a value set in the constructor, except abilityInfoBean
 * (null) and the Event fields, which stay empty until first raised. Observers therefore see a
 * defined default before any server data arrives.
 */
public class EVBikeJlfbxwSettingViewModel extends BaseViewModel {

    /**
     * Each Event field is raised by setting a new Event instance. ObservableField.set only
     * notifies when the new value is a different reference, so a fresh wrapper fires again even
     * though the payload is always the empty string.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> responseEvent = new ObservableField<>();
    public final ObservableField<Event<String>> powerEvent = new ObservableField<>();
    public final ObservableField<Event<String>> lockEvent = new ObservableField<>();
    public final ObservableField<Event<String>> templeEvent = new ObservableField<>();
    public final ObservableField<Event<String>> cushionEvent = new ObservableField<>();
    public final ObservableField<Event<String>> moreSettingEvent = new ObservableField<>();
    public final ObservableField<Event<String>> changeAlarmEvent = new ObservableField<>();
    public final ObservableField<Event<String>> changeControlProblemEvent = new ObservableField<>();
    public final ObservableField<Event<String>> unbindEvent = new ObservableField<>();
    /**
     * Raised by the tv_response_tip click, not by the response switch, which uses responseEvent
     * instead.
     */
    public final ObservableField<Event<String>> checkUsedEvent = new ObservableField<>();
    /**
     * Raised by the tv_qgj_hid_open click.
     */
    public final ObservableField<Event<String>> hidCloseEvent = new ObservableField<>();
    public final ObservableField<Event<String>> ownerChangeEvent = new ObservableField<>();
    public final ObservableField<Event<String>> soundSetEvent = new ObservableField<>();
    public final ObservableField<Event<String>> lightingSetEvent = new ObservableField<>();
    /**
     * Tells the view to drop a loading state when delNetLink stops early or fails. delNetLink
     * never calls startLoading or endLoading itself.
     */
    public final ObservableField<Event<String>> loadCancelEvent = new ObservableField<>();
    public final ObservableField<Event<String>> delNetLinkSuccEvent = new ObservableField<>();
    public final ObservableField<Event<String>> locationEvent = new ObservableField<>();
    public final ObservableField<Event<String>> hisEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addKeyEvent = new ObservableField<>();
    public final ObservableField<Event<String>> remoteControlTipEvent = new ObservableField<>();
    public final ObservableField<Event<String>> remoteControlSwitchEvent = new ObservableField<>();
    public final ObservableField<Event<String>> sensitiveSetEvent = new ObservableField<>();
    public final ObservableField<Event<String>> controlLimitEvent = new ObservableField<>();
    /**
     * Raised by the cl_control_check_update click.
     */
    public final ObservableField<Event<String>> controlCheckLimitEvent = new ObservableField<>();
    /**
     * Raised by getAbility whenever it sets isEcuUpdate to true, so the view can react to the
     * change directly.
     */
    public final ObservableField<Event<String>> ecuUpdateEvent = new ObservableField<>();

    public final ObservableField<Boolean> soundType = new ObservableField<>();
    public final ObservableField<Boolean> responseType = new ObservableField<>();
    public final ObservableField<Boolean> qgjGetProximityStatus = new ObservableField<>();

    public final ObservableField<Boolean> seekType = new ObservableField<>();
    /**
     * Starts at 0 in the constructor; nothing in this class changes it afterwards.
     */
    public final ObservableField<Integer> seekProgress = new ObservableField<>();

    public final ObservableField<Boolean> remoteControlFirstType = new ObservableField<>();

    /**
     * Option labels for the power setting: six entries built in the constructor, with stopStr
     * holding the current label text.
     */
    public final ObservableField<List<String>> powerList = new ObservableField<>();
    public final ObservableField<String> stopStr = new ObservableField<>();

    /**
     * Five option labels built in the constructor; lockStr holds the current label text.
     */
    public final ObservableField<List<String>> lockList = new ObservableField<>();
    public final ObservableField<String> lockStr = new ObservableField<>();

    public final ObservableField<String> sensitiveValue = new ObservableField<>();

    public final ObservableField<Integer> templeSwitch = new ObservableField<>();
    public final ObservableField<Integer> templeTimeSelect = new ObservableField<>();
    public final ObservableField<Integer> templeTimeSelectOpenPup = new ObservableField<>();
    /**
     * Same five labels as lockList, but kept as a separate list instance.
     */
    public final ObservableField<List<String>> templeList = new ObservableField<>();

    public final ObservableField<Integer> cushionSitSwitch = new ObservableField<>();
    public final ObservableField<Integer> cushionPowerSwitch = new ObservableField<>();

    public final ObservableField<Integer> stopSelect = new ObservableField<>();
    public final ObservableField<Integer> lockSelect = new ObservableField<>();

    public final ObservableField<Integer> muteStatus = new ObservableField<>();
    /**
     * Holds the latest result of getAbility, including a null result, and starts as null.
     */
    public final ObservableField<AbilityInfoBean> abilityInfoBean = new ObservableField<>();
    /**
     * Key counter label, rewritten by listParts as the number of returned parts over a fixed 4.
     */
    public final ObservableField<String> addKeyNumStr = new ObservableField<>();

    public final ObservableField<Integer> isCushionInduction = new ObservableField<>();
    public final ObservableField<Integer> isTempleInduction = new ObservableField<>();
    public final ObservableField<Integer> isSlipSlope = new ObservableField<>();
    public final ObservableField<Integer> isHillParking = new ObservableField<>();

    public final ObservableField<Boolean> isAssServer = new ObservableField<>();
    public final ObservableField<Boolean> isHpServer = new ObservableField<>();

    /**
     * One repository per ViewModel instance, shared by every network method below.
     */
    private VelritraRepository mVelriTraRepository = new VelritraRepository();
    /**
     * Seeded from PrefsUtil in the constructor. getFunctionSettingData replaces it with the server
     * copy, and saveFunctionSettingsData edits it in place before sending it.
     */
    public final ObservableField<FunctionSettingsBean> functionSettingsBeanField = new ObservableField<>();

    /**
     * Receives the account phone from accountManagementData just before unbindEvent is raised.
     */
    public final ObservableField<String> unbindBean = new ObservableField<>();
    public final ObservableField<String> editCodeBean = new ObservableField<>();
    /**
     * Starts at 2 and is overwritten by the num value from ecuGet.
     */
    public final ObservableField<Integer> limitNumber = new ObservableField<>();


    /**
     * Starts at 1 and is overwritten by ecuGet.
     */
    public final ObservableField<Integer> activateAgain = new ObservableField<>();
    public final ObservableField<Boolean> isBleLogin = new ObservableField<>();

    /**
     * Set to true only in getAbility and never set back to false after construction, so it stays
     * true for the rest of this ViewModel's life.
     */
    public final ObservableField<Boolean> isEcuUpdate = new ObservableField<>();

    /**
     * Only sets defaults. Apart from one PrefsUtil read for the function settings, it does no I/O,
     * so the server-backed fields need the load methods to be called separately.
     */
    public EVBikeJlfbxwSettingViewModel() {

        soundType.set(false);
        responseType.set(false);
        qgjGetProximityStatus.set(false);

        seekType.set(false);
        seekProgress.set(0);
        remoteControlFirstType.set(false);

        // Six labels are built in a fixed order, so a position in this list always maps to the
        // same option.
        List<String> powerListStr = new ArrayList<>();
        powerListStr.add("3分钟");
        powerListStr.add("5分钟");
        powerListStr.add("10分钟");
        powerListStr.add("15分钟");
        powerListStr.add("30分钟");
        powerListStr.add("关闭");
        powerList.set(powerListStr);

        List<String> lockListStr = new ArrayList<>();
        lockListStr.add("立即");
        lockListStr.add("5秒");
        lockListStr.add("20秒");
        lockListStr.add("45秒");
        lockListStr.add("关闭");
        lockList.set(lockListStr);


        stopStr.set("关闭");
        lockStr.set("关闭");

        // Two-character string default.
        sensitiveValue.set("00");

        templeSwitch.set(0);
        templeTimeSelect.set(0);
        List<String> templeListStr = new ArrayList<>();
        templeListStr.add("立即");
        templeListStr.add("5秒");
        templeListStr.add("20秒");
        templeListStr.add("45秒");
        templeListStr.add("关闭");
        templeList.set(templeListStr);


        cushionSitSwitch.set(0);
        cushionPowerSwitch.set(0);

        stopSelect.set(0);
        lockSelect.set(0);


        // Uses the locally saved settings when present and otherwise falls back to a fixed default
        // bean, so the field is never null after construction.
        FunctionSettingsBean tmpFunctionSettingsBean = PrefsUtil.getFunctionSettingsBean();
        if(tmpFunctionSettingsBean == null){
            functionSettingsBeanField.set(new FunctionSettingsBean("1","1","0","2"));
        }else{
            functionSettingsBeanField.set(tmpFunctionSettingsBean);
        }

        // Initial counter label matching the zero-parts case in listParts.
        addKeyNumStr.set("配钥匙 (0/4)");
        abilityInfoBean.set(null);

        isCushionInduction.set(0);
        isTempleInduction.set(0);
        isSlipSlope.set(0);
        isHillParking.set(0);

        isAssServer.set(false);
        isHpServer.set(false);

        unbindBean.set("");
        editCodeBean.set("");
        // Defaults shown until ecuGet returns real values.
        limitNumber.set(2);
        activateAgain.set(1);
        isBleLogin.set(false);

        isEcuUpdate.set(false);
    }




    /**
     * Dispatches on the clicked view id. Each branch first asks DoubleClickUtils with that same
     * id, so repeated fast taps on one control are dropped while taps on different controls stay
     * independent. Ids that match no case are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;

            case R.id.tv_response_tip:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_response_tip)) {
                    checkUsedEvent.set(new Event<>(""));
                }
                break;

            case R.id.iv_response_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_response_switch)) {
                    responseEvent.set(new Event<>(""));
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

            case R.id.cl_temple:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_temple)) {
                    templeEvent.set(new Event<>(""));
                }
                break;

            case R.id.cl_cushion:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_cushion)) {
                    cushionEvent.set(new Event<>(""));
                }
                break;

            case R.id.cl_more_setting:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_more_setting)) {
                    moreSettingEvent.set(new Event<>(""));
                }
                break;

            case R.id.cl_change_alarm:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_change_alarm)) {
                    changeAlarmEvent.set(new Event<>(""));
                }
                break;

            case R.id.tv_change_control_s:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_change_control_s)) {
                    changeControlProblemEvent.set(new Event<>(""));
                }
                break;

            // Unlike the other branches, this one raises no event directly. It starts the account
            // request, which raises unbindEvent only after the phone has arrived.
            case R.id.tv_unbind:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_unbind)) {
                    accountManagementData();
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

            case R.id.cl_sound_set:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_sound_set)) {
                    soundSetEvent.set(new Event<>(""));
                }
                break;

            case R.id.cl_lighting_set:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_lighting_set)) {
                    lightingSetEvent.set(new Event<>(""));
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
            case R.id.cl_sensitive_set:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_sensitive_set)) {
                    sensitiveSetEvent.set(new Event<>(""));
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

            default:
                break;
        }
    }


    /**
     * Sends the unbind request with the caller's reason text and type. Loading starts on subscribe
     * and ends in onError or onComplete; because an RxJava Observer gets only one of those two,
     * endLoading runs once per request.
     */
    public void unBind(String reason, int reasonType) {
        mVelriTraRepository.unBindCar(reason, reasonType)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String result) {
                        // Logs the raw server result under a fixed tag.
                        LogUtil.i("zxuqgj", "---------------------------------   解绑   result :" + result);
                        // Local car data is cleared before backEvent is raised, so anything
                        // reacting to the back event already finds it removed.
                        PrefsUtil.removeCarControlData();
                        backEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors thrown by the inherited helpers are caught and printed so they
                        // cannot escape the Rx callback.
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception throwable) {
                            throwable.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception throwable) {
                            throwable.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Needs both IMEI values of the stored car. If either one is empty it shows a message, raises
     * loadCancelEvent and returns without any request. On success only delNetLinkSuccEvent is
     * raised; onComplete does nothing.
     */
    public void delNetLink() {

        // Checked first, so when both values are empty only this message is shown.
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

        // The car info is read again here rather than reused from the checks, so both IMEIs come
        // from the current stored car.
        mVelriTraRepository.delNetLink(PrefsUtil.getCarControlInfo().getImei(), PrefsUtil.getCarControlInfo().getImeiGps())
                .subscribe(new Observer<String>() {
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
                            // The view's loading state is cancelled before the error is handled,
                            // matching the early-return paths above.
                            loadCancelEvent.set(new Event<>(""));
                            dealThrowable(e);
                        } catch (Exception throwable) {
                            throwable.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the settings for the stored car id. It returns silently with no loading shown when
     * there is no stored car or no car id. The result replaces functionSettingsBeanField but is
     * not written to PrefsUtil here.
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
                        functionSettingsBeanField.set(functionSettingsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception throwable) {
                            throwable.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception throwable) {
                            throwable.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Applies the same car id checks as getFunctionSettingData, then sends the bean currently held
     * in functionSettingsBeanField.
     */
    public void saveFunctionSettingsData() {
        CarControlInfoBean carControlInfoBean = PrefsUtil.getCarControlInfo();
        if (carControlInfoBean == null) return;

        String carId = carControlInfoBean.getCarId();
        if (carId == null) return;

        FunctionSettingsBean functionSettingsBean = functionSettingsBeanField.get();
        // The sensitiveness value is forced to "0" on the held bean before sending. Because the
        // bean is changed in place rather than set again, observers of functionSettingsBeanField
        // are not notified.
        functionSettingsBean.setSensitiveness("0");

        mVelriTraRepository.setFunctionSettingsData(carId, functionSettingsBean)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        // The bean is saved locally only after the server accepts it, so on error
                        // PrefsUtil keeps the previous settings while the field keeps the edited
                        // bean.
                        PrefsUtil.saveFunctionSettingsBean(functionSettingsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception throwable) {
                            throwable.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception throwable) {
                            throwable.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Fetches the parts list for the stored IMEI and turns its size into the key counter label.
     * For example, three returned items give a count of 3 over 4. It shows no loading and ignores
     * errors, so on failure the label keeps its previous text.
     */
    public void listParts() {
        mVelriTraRepository.listParts(PrefsUtil.getCarControlInfo().getImei())
                .subscribe(new Observer<List<EVBikeQgjSettingAddKeyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<EVBikeQgjSettingAddKeyBean> evBikeQgjSettingAddKeyBean) {
                        // A null or empty list takes the else branch and resets the count to 0.
                        if (evBikeQgjSettingAddKeyBean != null && evBikeQgjSettingAddKeyBean.size() > 0) {
                            addKeyNumStr.set("配钥匙 (" + evBikeQgjSettingAddKeyBean.size() + "/4)");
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
     * Sends the ability bean without any loading indicator. On success it ignores the returned
     * bean and calls getAbility, so abilityInfoBean always comes from a fresh read.
     */
    public void setAbility(AbilityInfoBean mAbilityInfoBean) {
        mVelriTraRepository.setAbility(mAbilityInfoBean)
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
                        } catch (Exception throwable) {
                            throwable.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reads the ability info for the stored IMEI with no loading indicator.
     */
    public void getAbility() {
        mVelriTraRepository.getAbility(PrefsUtil.getCarControlInfo().getImei())
                .subscribe(new Observer<AbilityInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AbilityInfoBean abilityInfoBean) {
                        // Stored before the checks, so observers of abilityInfoBean see the result
                        // even when the update flag is raised.
                        EVBikeJlfbxwSettingViewModel.this.abilityInfoBean.set(abilityInfoBean);
                        // A missing result counts as needing an ECU update, the same as the null
                        // or -1 case below. When the value is present and not -1, nothing is
                        // reset.
                        if (abilityInfoBean == null) {
                            isEcuUpdate.set(true);
                            ecuUpdateEvent.set(new Event<>(""));
                        } else {
                            //ecuTCSFunc为空或者-1需要显示带更新状态
                            if (abilityInfoBean.getEcuTCSFunc() == null || abilityInfoBean.getEcuTCSFunc() == -1) {
                                isEcuUpdate.set(true);
                                ecuUpdateEvent.set(new Event<>(""));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);
                        } catch (Exception throwable) {
                            throwable.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    /**
     * Package-private and called from the tv_unbind click. It fetches the account and saves the
     * phone both to PrefsUtil and to unbindBean before raising unbindEvent, so an observer of the
     * event reads the new phone.
     */
    void accountManagementData() {
        mVelriTraRepository.accountManagementData().subscribe(new Observer<AccountManagementBean>() {
            @Override
            public void onSubscribe(final Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(AccountManagementBean bean) {

                PrefsUtil.saveAccount(bean.getPhone());
                unbindBean.set(bean.getPhone());
                unbindEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception throwable) {
                    throwable.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }


    /**
     * Requests ECU data by the stored car's frame value. It overwrites limitNumber and
     * activateAgain with the returned values, replacing the constructor defaults of 2 and 1, and
     * wraps the request in the same loading start and end as unBind.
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
                        } catch (Exception throwable) {
                            throwable.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception throwable) {
                            throwable.printStackTrace();
                        }
                    }
                });
    }
}
