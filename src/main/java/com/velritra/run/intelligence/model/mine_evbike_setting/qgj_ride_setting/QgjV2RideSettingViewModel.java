/*
 * Backs a vehicle ride-settings screen. It holds observable state for data binding, turns clicks
 * into one-shot events for the view, and loads and saves the vehicle's feature abilities through
 * the repository. Taps on the eleven setting controls are throttled as one group, and a rejected
 * tap gets a warning message instead of its event. The back, care and refresh controls are
 * throttled one id at a time and drop repeats silently. getAbility fetches the ability record for
 * the stored IMEI, maps each feature code into an is* support flag, and then moves refType and
 * refType2 from -1 to 0. setAbility sends a changed record and, on each response, calls getAbility
 * again so the flags are reloaded from the server.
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

public class QgjV2RideSettingViewModel extends BaseViewModel {

    /**
     * Event fields start null, and each accepted click sets a new Event instance. ObservableField
     * compares values by reference, so a fresh wrapper always notifies observers, even when the
     * previous event carried the same empty payload.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    /**
     * 劲走电
     */
    public final ObservableField<Event<String>> lbcEvent = new ObservableField<>();

    /**
     * TCS
     */
    public final ObservableField<Event<String>> tcsEvent = new ObservableField<>();

    /**
     * 启动锁电
     */
    public final ObservableField<Event<String>> srfEvent = new ObservableField<>();
    /**
     * 永久闭云电
     */
    public final ObservableField<Event<String>> pcpEvent = new ObservableField<>();
    /**
     * 坡道下坡
     */
    public final ObservableField<Event<String>> hdcEvent = new ObservableField<>();
    /**
     * 定速巡航
     */
    public final ObservableField<Event<String>> ssEvent = new ObservableField<>();

    /**
     * 软硬启动
     */
    public final ObservableField<Event<String>> shsEvent = new ObservableField<>();
    /**
     * 电门默认档位
     */
    public final ObservableField<Event<String>> pdgEvent = new ObservableField<>();
    /**
     * 山地驻车
     */
    public final ObservableField<Event<String>> hillParkingEvent = new ObservableField<>();
    /**
     * 防溜坡
     */
    public final ObservableField<Event<String>> antiSlipSlopeEvent = new ObservableField<>();

    /**
     * 氮气功能
     */
    public final ObservableField<Event<String>> nfEvent = new ObservableField<>();

    /**
     * 防滑坡关怀
     */
    public final ObservableField<Event<String>> asscEvent = new ObservableField<>();

    /**
     * 山地驻车关怀
     */
    public final ObservableField<Event<String>> hpcEvent = new ObservableField<>();
    /**
     * 更新车辆信息
     */
    public final ObservableField<Event<String>> ecuUpdateEvent = new ObservableField<>();

    /**
     * 更新车辆信息2
     */
    public final ObservableField<Event<String>> ecuUpdate2Event = new ObservableField<>();


    /**
     * 劲走电
     */
    public final ObservableField<Boolean> lbcType = new ObservableField<>();

    /**
     * TCS
     */
    public final ObservableField<Boolean> tcsType = new ObservableField<>();

    /**
     * 启动锁电
     */
    public final ObservableField<Boolean> srfType = new ObservableField<>();

    /**
     * 永久闭云电
     */
    public final ObservableField<Boolean> pcpType = new ObservableField<>();

    /**
     * Boolean state that sits beside ssEvent and isSs. The constructor starts it at false.
     */
    public final ObservableField<Boolean> ssType = new ObservableField<>();

    /**
     * 坡道下坡
     */
    public final ObservableField<String> hdcType = new ObservableField<>();

    /**
     * 软硬启动
     */
    public final ObservableField<Boolean> shsType = new ObservableField<>();

    /**
     * A String code rather than a Boolean like most of the states. The constructor starts it at
     * "000", so a binding reading it never sees null.
     */
    public final ObservableField<String> pdgType = new ObservableField<>();

    /**
     * Integer state that the constructor starts at 0.
     */
    public final ObservableField<Integer> gsftType = new ObservableField<>();

    /**
     * 氮气
     * */
    public final ObservableField<Boolean> nfType = new ObservableField<>();

    /**
     * Support flags. getAbility sets each one to true only when its ability code equals 1, and to
     * false otherwise. They start false, so every feature reads as unsupported until the first
     * successful response.
     */
    public final ObservableField<Boolean> isLbc = new ObservableField<>();
    public final ObservableField<Boolean> isTcs = new ObservableField<>();
    public final ObservableField<Boolean> isSrf = new ObservableField<>();
    public final ObservableField<Boolean> isPcp = new ObservableField<>();
    public final ObservableField<Boolean> isHdc = new ObservableField<>();
    public final ObservableField<Boolean> isSs = new ObservableField<>();
    public final ObservableField<Boolean> isShs = new ObservableField<>();
    public final ObservableField<Boolean> isPdg = new ObservableField<>();
    /**
     * isHp is filled from getEcuHillParkingFunc and isAss from getEcuSlipSlopeFunc. isSlipSlope
     * and isHillParking further down are separate flags that getAbility does not touch.
     */
    public final ObservableField<Boolean> isHp = new ObservableField<>();
    public final ObservableField<Boolean> isAss = new ObservableField<>();
    public final ObservableField<Boolean> isNf = new ObservableField<>();

    /**
     * Display strings that start empty. Nothing in this class writes them after construction.
     */
    public final ObservableField<String> state1Str = new ObservableField<>();
    public final ObservableField<String> state2Str = new ObservableField<>();
    public final ObservableField<String> state3Str = new ObservableField<>();
    public final ObservableField<String> value1Str = new ObservableField<>();
    public final ObservableField<String> value2Str = new ObservableField<>();

    /**
     * Integer states starting at 0. They are kept apart from the Boolean isHillParking and
     * isSlipSlope flags.
     */
    public final ObservableField<Integer> hillParking = new ObservableField<>();
    public final ObservableField<Integer> antiSlipSlope = new ObservableField<>();
    public final ObservableField<Boolean> isSlipSlope = new ObservableField<>();
    public final ObservableField<Boolean> isHillParking = new ObservableField<>();
    public final ObservableField<Boolean> isBleLogin = new ObservableField<>();

    /**
     * Both start at -1, and getAbility sets both to 0 after any response, even one with a null
     * body. So -1 means no ability response has arrived yet. A failed request leaves them at
     * whatever value they already had.
     */
    public final ObservableField<Integer> refType = new ObservableField<>();
    public final ObservableField<Integer> refType2 = new ObservableField<>();

    /**
     * Created once in the constructor. Both getAbility and setAbility go through this instance.
     */
    private VelritraRepository mVelriTraRepository;

    /**
     * Gives every non-event field a non-null starting value. Bindings that unbox a Boolean or
     * Integer, or show a String, then read false, 0 or an empty string before any data arrives.
     */
    public QgjV2RideSettingViewModel(){
        mVelriTraRepository = new VelritraRepository();

        lbcType.set(false);
        tcsType.set(false);
        srfType.set(false);
        pcpType.set(false);
        // The code strings start with fixed placeholders: two characters for hdcType and three for
        // pdgType.
        hdcType.set("00");
        ssType.set(false);
        shsType.set(false);
        pdgType.set("000");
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
        value1Str.set("");
        value2Str.set("");

        hillParking.set(0);
        antiSlipSlope.set(0);

        isSlipSlope.set(false);
        isHillParking.set(false);
        isBleLogin.set(false);
        refType.set(-1);
        refType2.set(-1);

    }


    /**
     * Single click handler for the screen. It switches on the view id and only sets the matching
     * event for the view to act on. No setting is changed and no request is made here.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            /**
             * 劲走电
             */
            case R.id.iv_low_battery_cycling_switch:
                // Every setting case passes this same set of eleven ids, with the clicked id first
                // and only the order of the others differing. A new setting control therefore
                // needs its own case and must also be added to each existing list.
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick11(R.id.iv_low_battery_cycling_switch,
                        R.id.iv_nitro_func_switch,
                        R.id.iv_tcs_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_soft_hard_start,
                        R.id.cl_power_default_gear,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch
                )) {
                    // A rejected tap posts a message through the inherited showMessageEvent and
                    // does not set lbcEvent, so the view gets no toggle request for it.
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    // The payload is empty; only the arrival of a fresh Event matters to
                    // observers.
                    lbcEvent.set(new Event<>(""));
                }
                break;
            /**
             * TCS
             */
            case R.id.iv_tcs_switch:
                // Same pattern as the lbc switch: a throttled tap gives a warning message, and an
                // accepted tap sets tcsEvent.
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick11(R.id.iv_tcs_switch,
                        R.id.iv_nitro_func_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_soft_hard_start,
                        R.id.cl_power_default_gear,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch
                )) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    tcsEvent.set(new Event<>(""));
                }
                break;
            /**
             * 启动锁电
             */
            case R.id.iv_start_reduction_flow_switch:
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick11(
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_nitro_func_switch,
                        R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_soft_hard_start,
                        R.id.cl_power_default_gear,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch
                )) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    srfEvent.set(new Event<>(""));
                }
                break;
            /**
             * 永久闭云电
             */
            case R.id.iv_permanent_cloud_power_switch:
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick11(
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_nitro_func_switch,
                        R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_soft_hard_start,
                        R.id.cl_power_default_gear,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch
                )) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    pcpEvent.set(new Event<>(""));
                }
                break;
            /**
             * 坡道下坡
             */
            case R.id.cl_hill_descent_control:
                // The hill-descent control is a layout row rather than a switch image, but it goes
                // through the same grouped throttle.
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick11(
                        R.id.cl_hill_descent_control,
                        R.id.iv_nitro_func_switch,
                        R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_soft_hard_start,
                        R.id.cl_power_default_gear,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch
                )) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    hdcEvent.set(new Event<>(""));
                }
                break;
            /**
             * 定速巡航
             */
            case R.id.iv_set_speed_switch:
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick11(
                        R.id.iv_set_speed_switch,
                        R.id.iv_nitro_func_switch,
                        R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_soft_hard_start,
                        R.id.cl_power_default_gear,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch
                )) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {

                    ssEvent.set(new Event<>(""));

                }
                break;

            /**
             * 软硬启动
             */
            case R.id.cl_soft_hard_start:
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick11(
                        R.id.cl_soft_hard_start,
                        R.id.iv_nitro_func_switch,
                        R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_power_default_gear,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch
                )) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    shsEvent.set(new Event<>(""));
                }
                break;

            /**
             * 电门默认档位
             */
            case R.id.cl_power_default_gear:

                // The default-gear row follows the same throttle-then-event pattern, setting
                // pdgEvent on an accepted tap.
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick11(
                        R.id.cl_power_default_gear,
                        R.id.iv_nitro_func_switch,
                        R.id.cl_soft_hard_start,
                        R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch
                )) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    pdgEvent.set(new Event<>(""));
                }
                break;

            /**
             * 山地驻车辅助
             */
            case R.id.iv_hill_parking_switch:

                // Hill parking and anti-slip slope each raise their own event. The matching care
                // links further down use separate events (hpcEvent, asscEvent) with the single-id
                // throttle.
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick11(
                        R.id.iv_hill_parking_switch,
                        R.id.iv_nitro_func_switch,
                        R.id.cl_power_default_gear,
                        R.id.cl_soft_hard_start,
                        R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.iv_anti_slip_slope_switch
                )) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    hillParkingEvent.set(new Event<>(""));
                }
                break;

            /**
             * 防溜坡开关
             */
            case R.id.iv_anti_slip_slope_switch:
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick11(
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_nitro_func_switch,
                        R.id.cl_power_default_gear,
                        R.id.cl_soft_hard_start,
                        R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.iv_hill_parking_switch
                )) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    antiSlipSlopeEvent.set(new Event<>(""));
                }
                break;

            /**
             * 氮气功能
             * */
            case R.id.iv_nitro_func_switch:

                // The nitro switch lists the anti-slip slope id second, but the set of eleven ids
                // is the same as in every other setting case.
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick11(
                        R.id.iv_nitro_func_switch,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.cl_power_default_gear,
                        R.id.cl_soft_hard_start,
                        R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.iv_hill_parking_switch
                )) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {

                    nfEvent.set(new Event<>(""));

                }
                break;

            case R.id.iv_back:
                // Navigation and informational controls use the single-id throttle and drop a
                // repeat tap with no message, unlike the setting controls above.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;

            case R.id.tv_anti_slip_slope_care:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_anti_slip_slope_care)) { //防连击
                    asscEvent.set(new Event<>(""));
                }
                break;

            case R.id.tv_hill_parking_care:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_hill_parking_care)) { //防连击
                    hpcEvent.set(new Event<>(""));
                }
                break;

            // tv_refresh and tv_refresh_2 raise separate events, ecuUpdateEvent and
            // ecuUpdate2Event. onClick itself starts no request for either.
            case R.id.tv_refresh:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_refresh)) { //防连击
                    ecuUpdateEvent.set(new Event<>(""));
                }
                break;

            case R.id.tv_refresh_2:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_refresh_2)) { //防连击
                    ecuUpdate2Event.set(new Event<>(""));
                }
                break;

        }

    }

    /**
     * Loads the ability record for the current vehicle and refreshes the support flags and refType
     * values from it. setAbility calls it after every successful save, so it can run several times
     * in the view model's life.
     */
    public void getAbility() {
        // The IMEI is read from the stored car control info each time this runs. No schedulers are
        // chosen here, so threading follows whatever the repository's observable uses.
        mVelriTraRepository.getAbility(PrefsUtil.getCarControlInfo().getImei()).subscribe(new Observer<AbilityInfoBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AbilityInfoBean deviceAbilityBean) {
                // A null body leaves every flag at its previous value. It still falls through to
                // the refType updates below.
                if (deviceAbilityBean != null) {

                    // The null check comes first because comparing a null wrapper with 1 would
                    // unbox it and throw. For example, a code of 1 gives true, while 0, 2 or null
                    // all give false.
                    isLbc.set(deviceAbilityBean.getEcuLBCMFunc() != null && deviceAbilityBean.getEcuLBCMFunc() == 1);
                    isTcs.set(deviceAbilityBean.getEcuTCSFunc() != null && deviceAbilityBean.getEcuTCSFunc() == 1);
                    isSrf.set(deviceAbilityBean.getEcuSFRFunc() != null && deviceAbilityBean.getEcuSFRFunc() == 1);
                    isPcp.set(deviceAbilityBean.getEcuPCPFunc() != null && deviceAbilityBean.getEcuPCPFunc() == 1);
                    isHdc.set(deviceAbilityBean.getEcuHDCFunc() != null && deviceAbilityBean.getEcuHDCFunc() == 1);
                    // Flag names and ability getters do not always share letters: isSs comes from
                    // getEcuCCFunc, isShs from getEcuSFSFunc and isSrf from getEcuSFRFunc. Follow
                    // this mapping when adding a feature.
                    isSs.set(deviceAbilityBean.getEcuCCFunc() != null && deviceAbilityBean.getEcuCCFunc() == 1);
                    isShs.set(deviceAbilityBean.getEcuSFSFunc() != null && deviceAbilityBean.getEcuSFSFunc() == 1);
                    isPdg.set(deviceAbilityBean.getEcuPodgFunc() != null && deviceAbilityBean.getEcuPodgFunc() == 1);
                    isHp.set(deviceAbilityBean.getEcuHillParkingFunc() != null && deviceAbilityBean.getEcuHillParkingFunc() == 1);
                    isAss.set(deviceAbilityBean.getEcuSlipSlopeFunc() != null && deviceAbilityBean.getEcuSlipSlopeFunc() == 1);
                    isNf.set(deviceAbilityBean.getEcuNitroFunc() != null && deviceAbilityBean.getEcuNitroFunc() == 1);


                }

                 // Set outside the null check, so any delivered response, empty or not, moves both
                 // values from -1 to 0.
                 refType.set(0);
                refType2.set(0);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // dealThrowable is wrapped so that an exception it throws is only printed and
                    // does not escape the error callback. The flags and refType values keep their
                    // previous state.
                    dealThrowable(e);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends a changed ability record to the server. The bean is passed to the repository as given,
     * and this class builds no part of it.
     */
    public void setAbility(AbilityInfoBean bean) {
        mVelriTraRepository.setAbility(bean).subscribe(new Observer<AbilityInfoBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AbilityInfoBean bean) {


                // The returned bean is ignored. A new getAbility call reloads every flag from the
                // server, so the screen shows the stored state rather than what was sent, and both
                // refType values are set to 0 again when that reply arrives.
                getAbility();
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // A failed save triggers no reload, so the support flags keep the values from
                    // the last successful getAbility.
                    dealThrowable(e);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
