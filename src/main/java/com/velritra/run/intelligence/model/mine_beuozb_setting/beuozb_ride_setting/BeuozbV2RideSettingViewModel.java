/*
 * Holds the bindable state of a ride-settings screen: per-feature click events, availability
 * flags, setting values and status strings that a data-binding layout and its host observe. Clicks
 * arrive through onClick, which throttles repeated taps and then fires the matching Event field
 * rather than changing any setting itself, leaving the host to react. getAbility asks
 * VelritraRepository for the ability record of the IMEI stored in PrefsUtil, turns each returned
 * flag into an is* boolean, then sets refType and refType2 to 0. setAbility posts a record and, on
 * success, calls getAbility again so the flags follow the server's answer.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting;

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

/**
 * Extends BaseViewModel for showMessageEvent and dealThrowable, both used below. Every public
 * field is final and created at construction, so bindings can hold on to the same objects for the
 * view model's life; only their contents change.
 */
public class BeuozbV2RideSettingViewModel extends BaseViewModel {

    /**
     * Each is a one-shot signal whose payload carries nothing. ObservableField only notifies when
     * the stored reference changes, so onClick stores a fresh Event on every accepted click;
     * reusing one instance would stop re-notifying listeners.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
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
    public final ObservableField<Event<String>> nfEvent = new ObservableField<>();
    public final ObservableField<Event<String>> asscEvent = new ObservableField<>();
    public final ObservableField<Event<String>> hpcEvent = new ObservableField<>();
    public final ObservableField<Event<String>> ecuUpdateEvent = new ObservableField<>();
    public final ObservableField<Event<String>> ecuUpdate2Event = new ObservableField<>();
    /**
     * Current setting values for the features; within this class only the constructor writes them,
     * so they hold the defaults set there until another caller changes them. hdcType and pdgType
     * are strings and gsftType an Integer, unlike the Boolean switches.
     */
    public final ObservableField<Boolean> lbcType = new ObservableField<>();
    public final ObservableField<Boolean> tcsType = new ObservableField<>();
    public final ObservableField<Boolean> srfType = new ObservableField<>();
    public final ObservableField<Boolean> pcpType = new ObservableField<>();
    public final ObservableField<Boolean> ssType = new ObservableField<>();
    public final ObservableField<String> hdcType = new ObservableField<>();
    public final ObservableField<Boolean> shsType = new ObservableField<>();
    public final ObservableField<String> pdgType = new ObservableField<>();
    public final ObservableField<Integer> gsftType = new ObservableField<>();
    public final ObservableField<Boolean> nfType = new ObservableField<>();

    /**
     * Availability flags, written only by getAbility's onNext. They stay false until a non-null
     * record arrives.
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
     * Start as empty strings rather than null, so a bound text has a value before any data
     * arrives.
     */
    public final ObservableField<String> state1Str = new ObservableField<>();
    public final ObservableField<String> state2Str = new ObservableField<>();
    public final ObservableField<String> state3Str = new ObservableField<>();
    public final ObservableField<String> value1Str = new ObservableField<>();
    public final ObservableField<String> value2Str = new ObservableField<>();

    /**
     * hillParking and antiSlipSlope start at 0 and the two matching flags at false; this class
     * does not change them after construction.
     */
    public final ObservableField<Integer> hillParking = new ObservableField<>();
    public final ObservableField<Integer> antiSlipSlope = new ObservableField<>();
    public final ObservableField<Boolean> isSlipSlope = new ObservableField<>();
    public final ObservableField<Boolean> isHillParking = new ObservableField<>();

    /**
     * Both start false and are not written again in this class.
     */
    public final ObservableField<Boolean> isBleLogin = new ObservableField<>();
    public final ObservableField<Boolean> isEcuUpdate = new ObservableField<>();
    /**
     * -1 marks that no ability response has been handled yet; getAbility's onNext sets both to 0
     * after each response, whether or not the record was null.
     */
    public final ObservableField<Integer> refType = new ObservableField<>();
    public final ObservableField<Integer> refType2 = new ObservableField<>();

    /**
     * One repository per view model, created with the field and shared by getAbility and
     * setAbility.
     */
    private VelritraRepository mVelriTraRepository = new VelritraRepository();


    /**
     * Gives every field a non-null start so bindings never unbox or render null; the is* flags
     * stay false until getAbility succeeds.
     */
    public BeuozbV2RideSettingViewModel() {
        super();
        lbcType.set(false);
        tcsType.set(false);
        srfType.set(false);
        pcpType.set(false);
        // Kept as a two-character string; pdgType below uses three characters.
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
        isEcuUpdate.set(false);
        refType.set(-1);
        refType2.set(-1);

    }

    /**
     * Dispatches on the clicked view's id; any id not listed matches no case and nothing happens.
     * The eleven setting controls go through isQgjRideSettingFastDoubleClick11, passing the
     * clicked id first and the other ten setting ids after it; a true result shows the throttle
     * message through showMessageEvent instead of firing the feature event. Back, the two care
     * links and the two refresh links use the single-id isFastDoubleClick and drop a too-fast tap
     * without any message.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_start_reduction_flow_switch:
                // Every setting case repeats this shape, and its list of ten companion ids differs
                // only in which id moved to the front. A new setting control would need its own
                // case and its id added to each of these lists so it is passed alongside the
                // others.
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick11(R.id.iv_start_reduction_flow_switch
                        , R.id.iv_nitro_func_switch, R.id.iv_tcs_switch, R.id.iv_low_battery_cycling_switch, R.id.iv_permanent_cloud_power_switch, R.id.iv_set_speed_switch, R.id.cl_hill_descent_control, R.id.cl_soft_hard_start, R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {

                    // Only signals the host; no value changes here and nothing is saved, so
                    // srfType keeps its current value until something else sets it.
                    srfEvent.set(new Event<>(""));
                } else {
                    // The same message is sent by every throttled setting tap, through the event
                    // inherited from BaseViewModel.
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.iv_permanent_cloud_power_switch:
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick11(R.id.iv_permanent_cloud_power_switch
                        , R.id.iv_nitro_func_switch, R.id.iv_tcs_switch, R.id.iv_low_battery_cycling_switch, R.id.iv_start_reduction_flow_switch, R.id.iv_set_speed_switch, R.id.cl_hill_descent_control, R.id.cl_soft_hard_start, R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {

                    pcpEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.iv_low_battery_cycling_switch:
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick11(R.id.iv_low_battery_cycling_switch
                        , R.id.iv_nitro_func_switch, R.id.iv_tcs_switch, R.id.iv_start_reduction_flow_switch, R.id.iv_permanent_cloud_power_switch, R.id.iv_set_speed_switch, R.id.cl_hill_descent_control, R.id.cl_soft_hard_start, R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {

                    lbcEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.iv_tcs_switch:
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick11(R.id.iv_tcs_switch
                        , R.id.iv_nitro_func_switch, R.id.iv_low_battery_cycling_switch, R.id.iv_start_reduction_flow_switch, R.id.iv_permanent_cloud_power_switch, R.id.iv_set_speed_switch, R.id.cl_hill_descent_control, R.id.cl_soft_hard_start, R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {

                    tcsEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.iv_back:
                // A fast repeat of back is dropped silently, so the host sees one backEvent per
                // accepted tap.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_set_speed_switch:
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick11(R.id.iv_set_speed_switch
                        , R.id.iv_nitro_func_switch, R.id.iv_tcs_switch, R.id.iv_low_battery_cycling_switch, R.id.iv_start_reduction_flow_switch, R.id.iv_permanent_cloud_power_switch, R.id.cl_hill_descent_control, R.id.cl_soft_hard_start, R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {

                    ssEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.cl_hill_descent_control:
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick11(R.id.cl_hill_descent_control
                        , R.id.iv_nitro_func_switch, R.id.iv_tcs_switch, R.id.iv_low_battery_cycling_switch, R.id.iv_start_reduction_flow_switch, R.id.iv_permanent_cloud_power_switch, R.id.iv_set_speed_switch, R.id.cl_soft_hard_start, R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {

                    hdcEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.cl_soft_hard_start:
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick11(R.id.cl_soft_hard_start
                        , R.id.iv_nitro_func_switch, R.id.iv_tcs_switch, R.id.iv_low_battery_cycling_switch, R.id.iv_start_reduction_flow_switch, R.id.iv_permanent_cloud_power_switch, R.id.iv_set_speed_switch, R.id.cl_hill_descent_control, R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {

                    shsEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.cl_power_default_gear:

                // The companion ids are listed in a different order here than in the earlier
                // cases; the call still receives the same ten ids.
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick11(R.id.cl_power_default_gear
                        , R.id.iv_nitro_func_switch, R.id.cl_soft_hard_start, R.id.iv_tcs_switch, R.id.iv_low_battery_cycling_switch, R.id.iv_start_reduction_flow_switch, R.id.iv_permanent_cloud_power_switch, R.id.iv_set_speed_switch, R.id.cl_hill_descent_control, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {

                    pdgEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.iv_hill_parking_switch:
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick11(R.id.iv_hill_parking_switch
                        , R.id.iv_nitro_func_switch, R.id.cl_power_default_gear, R.id.cl_soft_hard_start, R.id.iv_tcs_switch, R.id.iv_low_battery_cycling_switch, R.id.iv_start_reduction_flow_switch, R.id.iv_permanent_cloud_power_switch, R.id.iv_set_speed_switch, R.id.cl_hill_descent_control, R.id.iv_anti_slip_slope_switch)) {
                    hillParkingEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.iv_anti_slip_slope_switch:
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick11(R.id.iv_anti_slip_slope_switch
                        , R.id.iv_nitro_func_switch, R.id.cl_power_default_gear, R.id.cl_soft_hard_start, R.id.iv_tcs_switch, R.id.iv_low_battery_cycling_switch, R.id.iv_start_reduction_flow_switch, R.id.iv_permanent_cloud_power_switch, R.id.iv_set_speed_switch, R.id.cl_hill_descent_control, R.id.iv_hill_parking_switch)) {
                    antiSlipSlopeEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.iv_nitro_func_switch:

                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick11(R.id.iv_nitro_func_switch
                        , R.id.iv_anti_slip_slope_switch, R.id.cl_power_default_gear, R.id.cl_soft_hard_start, R.id.iv_tcs_switch, R.id.iv_low_battery_cycling_switch, R.id.iv_start_reduction_flow_switch, R.id.iv_permanent_cloud_power_switch, R.id.iv_set_speed_switch, R.id.cl_hill_descent_control, R.id.iv_hill_parking_switch)) {

                    nfEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            // The care links and refresh links fire their events without touching any setting or
            // flag.
            case R.id.tv_anti_slip_slope_care:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_anti_slip_slope_care)) {
                    asscEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_hill_parking_care:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_hill_parking_care)) {
                    hpcEvent.set(new Event<>(""));
                }
                break;
            // Both refresh links only raise ecuUpdateEvent or ecuUpdate2Event; isEcuUpdate and
            // refType are not changed by the tap.
            case R.id.tv_refresh:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_refresh)) {
                    ecuUpdateEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_refresh_2:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_refresh_2)) {
                    ecuUpdate2Event.set(new Event<>(""));
                }
                break;
        }
    }


    //----------------------------------------------
    //       获取骑行设置信息
    //----------------------------------------------
    public void getAbility() {
        // Reads the IMEI from the stored car control info at call time, so each fetch uses
        // whatever info was saved last. The Disposable handed to onSubscribe is not stored, so
        // nothing in this class cancels the request.
        mVelriTraRepository.getAbility(PrefsUtil.getCarControlInfo().getImei())
                .subscribe(new Observer<AbilityInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AbilityInfoBean ability) {
                        // A null record leaves all eleven flags at their previous values rather
                        // than clearing them, while refType and refType2 are still set below.
                        if (ability != null) {
                            // The null check guards the Integer unboxing in == 1: null gives false
                            // without a NullPointerException, 1 gives true, and any other value,
                            // for example 0 or 2, gives false. The next ten lines follow the same
                            // rule, each reading its own getter into its own flag.
                            isLbc.set(ability.getEcuLBCMFunc() != null && ability.getEcuLBCMFunc() == 1);
                            isTcs.set(ability.getEcuTCSFunc() != null && ability.getEcuTCSFunc() == 1);
                            isSrf.set(ability.getEcuSFRFunc() != null && ability.getEcuSFRFunc() == 1);
                            isPcp.set(ability.getEcuPCPFunc() != null && ability.getEcuPCPFunc() == 1);
                            isHdc.set(ability.getEcuHDCFunc() != null && ability.getEcuHDCFunc() == 1);
                            isSs.set(ability.getEcuCCFunc() != null && ability.getEcuCCFunc() == 1);
                            isShs.set(ability.getEcuSFSFunc() != null && ability.getEcuSFSFunc() == 1);
                            isPdg.set(ability.getEcuPodgFunc() != null && ability.getEcuPodgFunc() == 1);
                            isHp.set(ability.getEcuHillParkingFunc() != null && ability.getEcuHillParkingFunc() == 1);
                            isAss.set(ability.getEcuSlipSlopeFunc() != null && ability.getEcuSlipSlopeFunc() == 1);
                            isNf.set(ability.getEcuNitroFunc() != null && ability.getEcuNitroFunc() == 1);
                        }
                        // Set after the flag updates, so an observer of refType sees the flags
                        // already written. Both move from -1 to 0 on the first response; later
                        // responses set 0 again, which ObservableField does not report, because
                        // autoboxing 0 yields the same cached Integer and the reference is
                        // unchanged.
                        refType.set(0);
                        refType2.set(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // dealThrowable comes from BaseViewModel; any exception it throws is
                        // caught and only printed. On error the flags and refType keep their
                        // previous values.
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


    //----------------------------------------------
    //       保存骑行设置信息
    //----------------------------------------------
    public void setAbility(AbilityInfoBean ability) {

        // Sends the record exactly as the caller built it; the reply passed to onNext is ignored.
        mVelriTraRepository.setAbility(ability)
                .subscribe(new Observer<AbilityInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AbilityInfoBean myQgjSettingBean) {
                        // Chains a fresh fetch after each successful save, so the is* flags and
                        // refType come from the server's current record rather than from the
                        // record just sent; if the save fails, no refresh happens.
                        getAbility();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same handling as in getAbility: the failure goes to dealThrowable, and
                        // anything it throws is printed and swallowed.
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


}
