/*
 * Holds the observable state for a ride setting screen. onClick turns clicks on the screen's
 * controls into one-shot Event values on per-control fields, with click throttling. getAbility
 * fetches the capability flags for the IMEI stored in PrefsUtil, turns each flag into a boolean
 * and then sets refType and refType2 to 0. setAbility sends a bean to the repository and, on
 * success, calls getAbility so the flags are reloaded. The constructor gives every field a
 * non-null default, so observers can read any field before the first fetch.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QgjRideSettingViewModel extends BaseViewModel {

    /**
     * 点击事件（逻辑结构体）
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    /**
     * Each event field gets a new Event with an empty payload on every accepted click.
     * ObservableField only notifies when the stored reference changes, so a fresh object is what
     * makes a repeated click on the same control reach observers again.
     */
    public final ObservableField<Event<String>> lbcEvent = new ObservableField<>();
    public final ObservableField<Event<String>> tcsEvent = new ObservableField<>();
    public final ObservableField<Event<String>> srfEvent = new ObservableField<>();
    public final ObservableField<Event<String>> pcpEvent = new ObservableField<>();
    public final ObservableField<Event<String>> hdcEvent = new ObservableField<>();
    public final ObservableField<Event<String>> ssEvent = new ObservableField<>();
    public final ObservableField<Event<String>> shsEvent = new ObservableField<>();
    public final ObservableField<Event<String>> pdgEvent = new ObservableField<>();
    public final ObservableField<Event<String>> hillParkingEvent = new ObservableField<>();
    public final ObservableField<Event<String>> antiSlipSlopeEvent = new ObservableField<>();
    public final ObservableField<Event<String>> asscEvent = new ObservableField<>();
    public final ObservableField<Event<String>> hpcEvent = new ObservableField<>();
    public final ObservableField<Event<String>> ecuUpdateEvent = new ObservableField<>();
    public final ObservableField<Event<String>> ecuUpdate2Event = new ObservableField<>();
    public final ObservableField<Event<String>> nfEvent = new ObservableField<>();

    /**
     * 开关状态页面显示（逻辑结构体）
     * （开关：true开，false关）
     */
    public final ObservableField<Boolean> lbcType = new ObservableField<>();
    public final ObservableField<Boolean> tcsType = new ObservableField<>();
    public final ObservableField<Boolean> srfType = new ObservableField<>();
    public final ObservableField<Boolean> pcpType = new ObservableField<>();
    public final ObservableField<Boolean> ssType = new ObservableField<>();
    public final ObservableField<String> hdcType = new ObservableField<>();
    public final ObservableField<Boolean> shsType = new ObservableField<>();
    public final ObservableField<String> pdgType = new ObservableField<>();
    public final ObservableField<String> cgsType = new ObservableField<>();
    public final ObservableField<Integer> gsftType = new ObservableField<>();
    public final ObservableField<Boolean> nfType = new ObservableField<>();
    /**
     * Capability flags, one per feature. getAbility sets each to true only when the matching
     * backend value is exactly 1.
     */
    public final ObservableField<Boolean> isLbc = new ObservableField<>();
    public final ObservableField<Boolean> isTcs = new ObservableField<>();
    public final ObservableField<Boolean> isSrf = new ObservableField<>();
    public final ObservableField<Boolean> isPcp = new ObservableField<>();
    public final ObservableField<Boolean> isHdc = new ObservableField<>();
    public final ObservableField<Boolean> isSs = new ObservableField<>();
    public final ObservableField<Boolean> isShs = new ObservableField<>();
    public final ObservableField<Boolean> isPdg = new ObservableField<>();
    public final ObservableField<Boolean> isHp = new ObservableField<>();
    public final ObservableField<Boolean> isAss = new ObservableField<>();
    public final ObservableField<Boolean> isNf = new ObservableField<>();
    /**
     * 开关状态（逻辑结构体）
     */
    public final ObservableField<String> state1Str = new ObservableField<>();
    public final ObservableField<String> state2Str = new ObservableField<>();
    public final ObservableField<String> state3Str = new ObservableField<>();
    /**
     * Integer states for the two slope features, 0 by default.
     */
    public final ObservableField<Integer> hillParking = new ObservableField<>();
    public final ObservableField<Integer> antiSlipSlope = new ObservableField<>();
    /**
     * 是否有防滑坡/驻坡辅助（逻辑结构体）
     */
    public final ObservableField<Boolean> isSlipSlope = new ObservableField<>();
    public final ObservableField<Boolean> isHillParking = new ObservableField<>();
    /**
     * 是否登陆（逻辑结构体）
     */
    public final ObservableField<Boolean> isBleLogin = new ObservableField<>();

    /**
     * -1，默认值
     * 0，成功刷新数据
     */
    public final ObservableField<Integer> refType = new ObservableField<>();
    /**
     * -1，默认值
     * 0，成功刷新数据
     */
    public final ObservableField<Integer> refType2 = new ObservableField<>();

    /**
     * Each view model creates its own repository and reuses it for every fetch and update.
     */
    private VelritraRepository mVelriTraRepository = new VelritraRepository();

    /**
     * Every observable gets a value here because ObservableField.get returns null until set.
     * Without these defaults, unboxing a Boolean or Integer field would throw.
     */
    public QgjRideSettingViewModel() {
        lbcType.set(false);
        tcsType.set(false);
        srfType.set(false);
        pcpType.set(false);
        hdcType.set("00");
        ssType.set(false);
        shsType.set(false);
        pdgType.set("000");
        cgsType.set("000");
        gsftType.set(0);
        nfType.set(false);
        isLbc.set(false);
        isTcs.set(false);
        isSrf.set(false);
        isPcp.set(false);
        isHdc.set(false);
        isSs.set(false);
        isShs.set(false);
        isPdg.set(false);
        isHp.set(false);
        isAss.set(false);
        isNf.set(false);
        state1Str.set("");
        state2Str.set("");
        state3Str.set("");
        hillParking.set(0);
        antiSlipSlope.set(0);
        isSlipSlope.set(false);
        isHillParking.set(false);
        isBleLogin.set(false);
        refType.set(-1);
        refType2.set(-1);
    }

    /**
     * Dispatches on the clicked view id. An id that no case matches does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back and the link and refresh controls use the single-id throttle. A suppressed
                // click is dropped silently, with no message.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_low_battery_cycling_switch:
                // The grouped throttle gets the clicked id first, followed by the other nine ids
                // of the ten switch and selector controls. Every grouped case passes the same ten
                // ids, so a new grouped control has to be added to every one of these calls. When
                // the check reports a fast click, a warning goes out through showMessageEvent
                // instead of the control's event.
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_low_battery_cycling_switch, R.id.iv_tcs_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch, R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_soft_hard_start, R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {
                    lbcEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.iv_tcs_switch:
                // The same ten-id group is used here, with the traction switch first.
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_tcs_switch, R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch, R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_soft_hard_start, R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {
                    tcsEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.iv_start_reduction_flow_switch:
                // The same group is used here, with the start reduction switch first.
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_start_reduction_flow_switch, R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_permanent_cloud_power_switch, R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_soft_hard_start, R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {
                    srfEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.iv_permanent_cloud_power_switch:
                // The same group is used here, with the permanent power switch first.
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_permanent_cloud_power_switch, R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch, R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_soft_hard_start, R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {
                    pcpEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.cl_hill_descent_control:
                // The same group is used here. This control is a layout row rather than a switch
                // image, but it is throttled together with the switches.
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.cl_hill_descent_control, R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch, R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_soft_hard_start, R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {
                    hdcEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.iv_set_speed_switch:
                // The same group is used here, with the speed switch first.
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_set_speed_switch, R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch, R.id.iv_permanent_cloud_power_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_soft_hard_start, R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {
                    ssEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.cl_soft_hard_start:
                // The same group is used here, with the soft or hard start row first.
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.cl_soft_hard_start, R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch, R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control, R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {
                    shsEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.cl_power_default_gear:
                // The other nine ids are listed in a different order, but they form the same set
                // as in the other grouped cases.
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.cl_power_default_gear, R.id.cl_soft_hard_start, R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch, R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {
                    pdgEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.iv_hill_parking_switch:
                // The same group is used here, with the hill parking switch first.
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_hill_parking_switch, R.id.cl_power_default_gear, R.id.cl_soft_hard_start, R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch, R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control, R.id.iv_anti_slip_slope_switch)) {
                    hillParkingEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.iv_anti_slip_slope_switch:
                // The same group is used here, with the anti-slip switch first.
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_anti_slip_slope_switch, R.id.cl_power_default_gear, R.id.cl_soft_hard_start, R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch, R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control, R.id.iv_hill_parking_switch)) {
                    antiSlipSlopeEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.tv_anti_slip_slope_care:
                // The two care text links each emit their own event and are not part of the switch
                // group.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_anti_slip_slope_care)) {
                    asscEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_hill_parking_care:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_hill_parking_care)) {
                    hpcEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_refresh:
                // The two refresh buttons each emit their own event, so the observer can tell
                // which one was tapped.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_refresh)) {
                    ecuUpdateEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_refresh_2:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_refresh_2)) {
                    ecuUpdate2Event.set(new Event<>(""));
                }
                break;
            // The nitro switch uses only the single-id throttle. It is not in the grouped calls
            // and gives no warning when suppressed.
            case R.id.iv_nitro_func_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_nitro_func_switch)) {
                    nfEvent.set(new Event<>(""));
                }
                break;
        }
    }

    /**
     * 获取车端能力
     */
    public void getAbility() {
        // The IMEI is read at call time, so each fetch uses whatever car info PrefsUtil holds at
        // that moment. Results arrive through the anonymous Observer below.
        mVelriTraRepository.getAbility(PrefsUtil.getCarControlInfo().getImei())
                .subscribe(new Observer<AbilityInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AbilityInfoBean abilityInfoBean) {

                        // A null bean leaves every capability flag at its previous value, but the
                        // refresh markers below are still set.
                        if (abilityInfoBean != null) {
                            // A null value or any number other than 1 gives false. For example, 1
                            // gives true, while 0, 2 and null all give false.
                            isLbc.set(abilityInfoBean.getEcuLBCMFunc() != null && abilityInfoBean.getEcuLBCMFunc() == 1);
                            isTcs.set(abilityInfoBean.getEcuTCSFunc() != null && abilityInfoBean.getEcuTCSFunc() == 1);
                            isSrf.set(abilityInfoBean.getEcuSFRFunc() != null && abilityInfoBean.getEcuSFRFunc() == 1);
                            isPcp.set(abilityInfoBean.getEcuPCPFunc() != null && abilityInfoBean.getEcuPCPFunc() == 1);
                            isHdc.set(abilityInfoBean.getEcuHDCFunc() != null && abilityInfoBean.getEcuHDCFunc() == 1);
                            // The getter names do not line up one to one with the field names, for
                            // example isSs reads the CC value and isShs reads the SFS value. Check
                            // this mapping before changing a field.
                            isSs.set(abilityInfoBean.getEcuCCFunc() != null && abilityInfoBean.getEcuCCFunc() == 1);
                            isShs.set(abilityInfoBean.getEcuSFSFunc() != null && abilityInfoBean.getEcuSFSFunc() == 1);
                            isPdg.set(abilityInfoBean.getEcuPodgFunc() != null && abilityInfoBean.getEcuPodgFunc() == 1);
                            isHp.set(abilityInfoBean.getEcuHillParkingFunc() != null && abilityInfoBean.getEcuHillParkingFunc() == 1);
                            isAss.set(abilityInfoBean.getEcuSlipSlopeFunc() != null && abilityInfoBean.getEcuSlipSlopeFunc() == 1);
                            isNf.set(abilityInfoBean.getEcuNitroFunc() != null && abilityInfoBean.getEcuNitroFunc() == 1);
                        }


                        // Both markers go from the default -1 to 0 on the first success. Integer 0
                        // is a cached instance and ObservableField compares references, so later
                        // successes notify observers only if something resets the marker to -1 in
                        // between.
                        refType.set(0);
                        refType2.set(0);

                    }

                    @Override
                    public void onError(Throwable e) {

                        // The error handling inherited from the base view model runs here. Any
                        // exception it throws is caught and printed so it does not propagate into
                        // the RxJava callback.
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
     * 设置车端能力
     */
    public void setAbility(AbilityInfoBean abilityInfoBean) {
        // The bean built by the caller is sent as given.
        mVelriTraRepository.setAbility(abilityInfoBean)
                .subscribe(new Observer<AbilityInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AbilityInfoBean abilityInfoBean) {

                        // The returned bean is ignored. On success a fresh getAbility reloads all
                        // flags from the backend instead. On error no reload happens and the flags
                        // keep their old values.
                        getAbility();

                    }

                    @Override
                    public void onError(Throwable e) {

                        try {
                            // Errors go through the same handling and catch as in getAbility.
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


}
