/*
 * Backs a vehicle more-settings screen. onClick turns taps into one-shot Event fields, while
 * setAbility and getAbility use VelritraRepository to write and load the vehicle's ability flags.
 * Nine function controls share a grouped throttle; when it trips, a warning text goes to
 * showMessageEvent instead of the control's own event. The other controls use a per-id throttle
 * and drop throttled taps silently. getAbility maps each numeric ability field in a response to a
 * boolean flag and then sets refType and refType2 to 0. setAbility calls getAbility after each
 * response, so the flags are re-read after a write.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting;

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

public class EVBikeJlfbxwMoreSettingViewModel extends BaseViewModel {
    /**
     * Every accepted tap stores a new Event instance here. ObservableField.set compares
     * references, so a fresh object notifies observers even when the same control is tapped again.
     * The empty string payload carries no data.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> tcsEvent = new ObservableField<>();
    public final ObservableField<Event<String>> hdcEvent = new ObservableField<>();
    public final ObservableField<Event<String>> softHardStartEvent = new ObservableField<>();
    public final ObservableField<Event<String>> speedSwitchingStartEvent = new ObservableField<>();
    public final ObservableField<Event<String>> cruiseControlFuncEvent = new ObservableField<>();
    public final ObservableField<Event<String>> backCarFuncEvent = new ObservableField<>();
    public final ObservableField<Event<String>> erEvent = new ObservableField<>();
    public final ObservableField<Event<String>> hillParkingEvent = new ObservableField<>();
    public final ObservableField<Event<String>> antiSlipSlopeEvent = new ObservableField<>();
    public final ObservableField<Event<String>> asscEvent = new ObservableField<>();
    public final ObservableField<Event<String>> hpcEvent = new ObservableField<>();
    public final ObservableField<Event<String>> ecuUpdateEvent = new ObservableField<>();
    public final ObservableField<Event<String>> ecuUpdate2Event = new ObservableField<>();

    /**
     * Current setting values, seeded in the constructor, for example hdcType "00",
     * currentGearSwiftType "000" and erStr "00". This class writes them nowhere else, so any live
     * value has to be set from outside.
     */
    public final ObservableField<Boolean> tcsType = new ObservableField<>();
    public final ObservableField<String> hdcType = new ObservableField<>();
    public final ObservableField<String> gearSwiftFuncType = new ObservableField<>();
    public final ObservableField<Integer> gsftType = new ObservableField<>();
    public final ObservableField<Integer> cruiseControlFuncType = new ObservableField<>();
    public final ObservableField<Integer> backCarFuncType = new ObservableField<>();
    public final ObservableField<Integer> startupFuncType = new ObservableField<>();
    public final ObservableField<String> currentGearSwiftType = new ObservableField<>();
    public final ObservableField<String> switchType1 = new ObservableField<>();
    public final ObservableField<String> switchType2 = new ObservableField<>();
    public final ObservableField<String> switchType3 = new ObservableField<>();
    public final ObservableField<String> erStr = new ObservableField<>();   // 能量回收当前值
    public final ObservableField<Integer> hillParking = new ObservableField<>();   // 驻坡状态
    public final ObservableField<Integer> antiSlipSlope = new ObservableField<>();   // 防滑坡状态

    /**
     * Availability flags. The nine from isTcs through isEr are overwritten by each non-null
     * getAbility response. isSlipSlope, isHillParking, isAssServer, isHpServer, isBleLogin and
     * isEcuUpdate are never touched by it.
     */
    public final ObservableField<Boolean> isTcs = new ObservableField<>();
    public final ObservableField<Boolean> isHdc = new ObservableField<>();
    public final ObservableField<Boolean> isPdg = new ObservableField<>();
    public final ObservableField<Boolean> isSs = new ObservableField<>();
    public final ObservableField<Boolean> isBu = new ObservableField<>();
    public final ObservableField<Boolean> isAss = new ObservableField<>();
    public final ObservableField<Boolean> isHp = new ObservableField<>();
    public final ObservableField<Boolean> isShs = new ObservableField<>();
    public final ObservableField<Boolean> isEr = new ObservableField<>();
    public final ObservableField<Integer> isSlipSlope = new ObservableField<>();
    public final ObservableField<Integer> isHillParking = new ObservableField<>();
    public final ObservableField<Boolean> isAssServer = new ObservableField<>();
    public final ObservableField<Boolean> isHpServer = new ObservableField<>();
    public final ObservableField<Boolean> isBleLogin = new ObservableField<>();
    public final ObservableField<Boolean> isEcuUpdate = new ObservableField<>();

    /**
     * Both start at -1 and become 0 once any getAbility response arrives. A failed request leaves
     * them as they were, and this class never sets them back to -1.
     */
    public final ObservableField<Integer> refType = new ObservableField<>();
    public final ObservableField<Integer> refType2 = new ObservableField<>();

    /**
     * A single repository instance per view model serves both setAbility and getAbility.
     */
    private VelritraRepository mVelriTraRepository = new VelritraRepository();

    /**
     * Seeds every non-event field, so get() on each returns a value rather than null before any
     * response arrives.
     */
    public EVBikeJlfbxwMoreSettingViewModel() {
        tcsType.set(false);
        hdcType.set("00");
        gearSwiftFuncType.set("0");
        gsftType.set(0);
        currentGearSwiftType.set("000");
        cruiseControlFuncType.set(0);
        backCarFuncType.set(0);
        startupFuncType.set(0);
        switchType1.set("");
        switchType2.set("");
        switchType3.set("");
        erStr.set("00");
        hillParking.set(0);
        antiSlipSlope.set(0);
        isTcs.set(false);
        isHdc.set(false);
        isSs.set(false);
        isBu.set(false);
        isShs.set(false);
        isEr.set(false);
        isPdg.set(false);
        isHp.set(false);
        isAss.set(false);
        isSlipSlope.set(0);
        isHillParking.set(0);
        isAssServer.set(false);
        isHpServer.set(false);
        isBleLogin.set(false);
        isEcuUpdate.set(false);
        refType.set(-1);
        refType2.set(-1);
    }


    /**
     * Two throttles apply here. Back, the two care texts and the two refresh texts use
     * isFastDoubleClick with their own id and drop throttled taps silently. The nine function
     * controls use isC39MoreSettingFastDoubleClick; when it returns true, they post the warning
     * text to showMessageEvent and do not set their own event.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_tcs_switch:
                // The clicked id goes first, followed by the other eight grouped ids. Each of the
                // nine grouped cases passes the same set in this shape, so adding or removing a
                // grouped control means editing all nine lists to keep them matching.
                if (DoubleClickUtils.isC39MoreSettingFastDoubleClick(R.id.iv_tcs_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_speed_switching,
                        R.id.iv_set_speed_switch,
                        R.id.iv_back_up_switch,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch,
                        R.id.cl_soft_hard_start,
                        R.id.cl_energy_recovery)) {
                    // This warning is the only result of a throttled grouped tap; tcsEvent stays
                    // as it was.
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    tcsEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_hill_descent_control:
                if (DoubleClickUtils.isC39MoreSettingFastDoubleClick(R.id.cl_hill_descent_control,
                        R.id.iv_tcs_switch,
                        R.id.cl_speed_switching,
                        R.id.iv_set_speed_switch,
                        R.id.iv_back_up_switch,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch,
                        R.id.cl_soft_hard_start,
                        R.id.cl_energy_recovery)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    hdcEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_soft_hard_start:
                if (DoubleClickUtils.isC39MoreSettingFastDoubleClick(R.id.cl_soft_hard_start,
                        R.id.iv_tcs_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_speed_switching,
                        R.id.iv_set_speed_switch,
                        R.id.iv_back_up_switch,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch,
                        R.id.cl_energy_recovery)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    softHardStartEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_speed_switching:
                if (DoubleClickUtils.isC39MoreSettingFastDoubleClick(R.id.cl_speed_switching,
                        R.id.iv_tcs_switch,
                        R.id.cl_hill_descent_control,
                        R.id.iv_set_speed_switch,
                        R.id.iv_back_up_switch,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch,
                        R.id.cl_soft_hard_start,
                        R.id.cl_energy_recovery)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    speedSwitchingStartEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_set_speed_switch:
                if (DoubleClickUtils.isC39MoreSettingFastDoubleClick(R.id.iv_set_speed_switch,
                        R.id.iv_tcs_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_speed_switching,
                        R.id.iv_back_up_switch,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch,
                        R.id.cl_soft_hard_start,
                        R.id.cl_energy_recovery)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    cruiseControlFuncEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_back_up_switch:
                if (DoubleClickUtils.isC39MoreSettingFastDoubleClick(R.id.iv_back_up_switch,
                        R.id.iv_tcs_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_speed_switching,
                        R.id.iv_set_speed_switch,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch,
                        R.id.cl_soft_hard_start,
                        R.id.cl_energy_recovery)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    backCarFuncEvent.set(new Event<>(""));
                }
                break;
            // Energy recovery is part of the grouped throttle, even though its id names a layout
            // rather than a switch image.
            case R.id.cl_energy_recovery:
                if (DoubleClickUtils.isC39MoreSettingFastDoubleClick(R.id.cl_energy_recovery,
                        R.id.iv_tcs_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_speed_switching,
                        R.id.iv_set_speed_switch,
                        R.id.iv_back_up_switch,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch,
                        R.id.cl_soft_hard_start)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    erEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_hill_parking_switch:
                if (DoubleClickUtils.isC39MoreSettingFastDoubleClick(R.id.iv_hill_parking_switch,
                        R.id.iv_tcs_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_speed_switching,
                        R.id.iv_set_speed_switch,
                        R.id.iv_back_up_switch,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.cl_soft_hard_start,
                        R.id.cl_energy_recovery)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    hillParkingEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_anti_slip_slope_switch:
                if (DoubleClickUtils.isC39MoreSettingFastDoubleClick(R.id.iv_anti_slip_slope_switch,
                        R.id.iv_tcs_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_speed_switching,
                        R.id.iv_set_speed_switch,
                        R.id.iv_back_up_switch,
                        R.id.iv_hill_parking_switch,
                        R.id.cl_soft_hard_start,
                        R.id.cl_energy_recovery)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    antiSlipSlopeEvent.set(new Event<>(""));
                }
                break;
            // The care texts sit outside the grouped throttle, so tapping them never posts the
            // warning text.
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
            // isEcuUpdate is set to true before the event is stored, so an observer of
            // ecuUpdateEvent already reads true. Nothing in this class sets it back to false.
            case R.id.tv_refresh:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_refresh)) {
                    isEcuUpdate.set(true);
                    ecuUpdateEvent.set(new Event<>(""));
                }
                break;
            // Sets the same isEcuUpdate flag as tv_refresh, but raises a separate event so the two
            // refresh texts can be told apart.
            case R.id.tv_refresh_2:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_refresh_2)) {
                    isEcuUpdate.set(true);
                    ecuUpdate2Event.set(new Event<>(""));
                }
                break;
        }
    }

    //设置车辆能力
    public void setAbility(AbilityInfoBean resultBean) {
        // Sends resultBean through the repository and ignores the msgBean returned with each
        // onNext. Each onNext instead starts a fresh getAbility, so the flags come from a new read
        // after a successful write.
        mVelriTraRepository.setAbility(resultBean).subscribe(new Observer<AbilityInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AbilityInfoBean msgBean) {
                getAbility();
            }

            @Override
            public void onError(Throwable e) {
                // dealThrowable is wrapped so that an exception it throws is only printed and does
                // not escape onError. The flags and refType fields are left unchanged on failure.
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


    // 获取车辆能力
    public void getAbility() {
        // Requests abilities for the IMEI read from PrefsUtil's stored car control info at the
        // moment of the call.
        mVelriTraRepository.getAbility(PrefsUtil.getCarControlInfo().getImei()).subscribe(new Observer<AbilityInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AbilityInfoBean bean) {
                // A null bean leaves all nine flags as they were, but refType and refType2 are
                // still set to 0 below.
                if (bean != null) {
                    // Each flag is true only for a non-null value equal to 1: a value of 1 gives
                    // true, while null, 0 or 2 give false. The null check must come first, because
                    // comparing a null Integer with 1 unboxes it and throws.
                    isTcs.set(bean.getEcuTCSFunc() != null && bean.getEcuTCSFunc() == 1); // TCS配置禁用 0:禁止  1:允许
                    isHdc.set(bean.getEcuHDCFunc() != null && bean.getEcuHDCFunc() == 1); // hdc
                    isSs.set(bean.getEcuCCFunc() != null && bean.getEcuCCFunc() == 1); // 巡航控制功能 0:禁止  1:允许
                    isBu.set(bean.getEcuReverseFunc() != null && bean.getEcuReverseFunc() == 1); // 倒车功能 0:禁止  1:允许
                    isShs.set(bean.getEcuSFSFunc() != null && bean.getEcuSFSFunc() == 1); // 软硬启动
                    isEr.set(bean.getEcuERFunc() != null && bean.getEcuERFunc() == 1);
                    isPdg.set(bean.getEcuPodgFunc() != null && bean.getEcuPodgFunc() == 1);
                    isHp.set(bean.getEcuHillParkingFunc() != null && bean.getEcuHillParkingFunc() == 1);
                    isAss.set(bean.getEcuSlipSlopeFunc() != null && bean.getEcuSlipSlopeFunc() == 1);
                }
                // On the first response this moves from -1 to 0. ObservableField.set notifies only
                // when it gets a different reference, and boxed 0 is a cached Integer, so a later
                // response that sets 0 again raises no change callback.
                refType.set(0);
                refType2.set(0);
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
}
