/*
 * Holds the observable state behind the ride-setting screen and turns its clicks into one-shot
 * events. onClick maps each view id to an event field. Each of the ten toggles first goes through
 * a shared rapid-click check, which can show a warning instead. getAbility asks VelritraRepository
 * for the current vehicle's capability record and uses it to turn the per-feature is* flags on or
 * off. The constructor seeds every field, so these fields already have values before that response
 * arrives or if it fails.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.ride_setting;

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
 * 骑行设置ViewModel
 */
public class RfjdjtRideSettingViewModel extends BaseViewModel {
    /**
     * Each event field is set to a new Event wrapping an empty string. The payload carries
     * nothing; the new instance is what matters, because ObservableField.set only notifies
     * observers when the reference changes, so repeated clicks still fire.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();//返回
    public final ObservableField<Event<String>> lbcEvent = new ObservableField<>();//低电量骑行开关
    public final ObservableField<Event<String>> tcsEvent = new ObservableField<>();//牵引力控制开关
    public final ObservableField<Event<String>> srfEvent = new ObservableField<>();//降低启动流量开关
    public final ObservableField<Event<String>> pcpEvent = new ObservableField<>();//永久云动力开关
    public final ObservableField<Event<String>> hdcEvent = new ObservableField<>();//陡坡控制开关
    public final ObservableField<Event<String>> ssEvent = new ObservableField<>();//定速巡航开关
    public final ObservableField<Event<String>> shsEvent = new ObservableField<>();//软硬启动开关
    public final ObservableField<Event<String>> pdgEvent = new ObservableField<>();//动力默认档位开关
    public final ObservableField<Event<String>> hillParkingEvent = new ObservableField<>();//驻坡开关
    public final ObservableField<Event<String>> antiSlipSlopeEvent = new ObservableField<>();//防打滑坡度开关
    public final ObservableField<Event<String>> asscEvent = new ObservableField<>();//查看防下滑坡度 说明
    public final ObservableField<Event<String>> hpcEvent = new ObservableField<>();//查看驻坡功能 说明

    /**
     * This class gives these state fields only their starting values in the constructor; lbcType
     * through shsType are Booleans apart from hdcType, while pdgType and cgsType are strings.
     */
    public final ObservableField<Boolean> lbcType = new ObservableField<>();// 低电量骑行开关状态 true-打开 false-关闭
    public final ObservableField<Boolean> tcsType = new ObservableField<>();// 牵引力控制开关状态 true-打开 false-关闭
    public final ObservableField<Boolean> srfType = new ObservableField<>();// 降低启动流量开关状态 true-打开 false-关闭
    public final ObservableField<Boolean> pcpType = new ObservableField<>();// 永久云动力开关状态 true-打开 false-关闭
    public final ObservableField<Boolean> ssType = new ObservableField<>();// 定速巡航开关状态 true-打开 false-关闭
    public final ObservableField<String> hdcType = new ObservableField<>();// 陡坡控制开关状态
    public final ObservableField<Boolean> shsType = new ObservableField<>();// 软硬启动开关状态 true-打开 false-关闭
    public final ObservableField<String> pdgType = new ObservableField<>();// 动力默认档位
    public final ObservableField<String> cgsType = new ObservableField<>();// 可调档位
    public final ObservableField<Integer> gsftType = new ObservableField<>();//起始动力档位

    /**
     * These visibility flags start false and only getAbility changes them, setting each one from a
     * single field of the capability record.
     */
    public final ObservableField<Boolean> isLbc = new ObservableField<>();// 低电量骑行开关是否可见
    public final ObservableField<Boolean> isTcs = new ObservableField<>();//  牵引力控制开关是否可见
    public final ObservableField<Boolean> isSrf = new ObservableField<>();//  降低启动流开关是否可见
    public final ObservableField<Boolean> isPcp = new ObservableField<>();//  永久云动力开关是否可见
    public final ObservableField<Boolean> isHdc = new ObservableField<>();//  陡坡控制开关是否可见
    public final ObservableField<Boolean> isSs = new ObservableField<>();//  定速巡航开关是否可见
    public final ObservableField<Boolean> isShs = new ObservableField<>();//  软硬启动开关是否可见
    public final ObservableField<Boolean> isPdg = new ObservableField<>();// 动力默认档位是否可见
    public final ObservableField<Boolean> isHp = new ObservableField<>();// 驻坡功能是否可见
    public final ObservableField<Boolean> isAss = new ObservableField<>();// 防打滑功能是否可见
    /**
     * These three start as empty strings, and this class sets them nowhere else.
     */
    public final ObservableField<String> state1Str = new ObservableField<>();
    public final ObservableField<String> state2Str = new ObservableField<>();
    public final ObservableField<String> state3Str = new ObservableField<>();
    public final ObservableField<Integer> hillParking = new ObservableField<>();//驻坡功能
    public final ObservableField<Integer> antiSlipSlope = new ObservableField<>();//防打滑坡度
    public final ObservableField<Boolean> isSlipSlope = new ObservableField<>();// 防打滑坡度开关状态 true-打开 false-关闭
    public final ObservableField<Boolean> isHillParking = new ObservableField<>();// 驻坡开关状态 true-打开 false-关闭
    /**
     * Created once in the constructor and used only by getAbility.
     */
    private VelritraRepository mVelriTraRepository;

    /**
     * Gives every observable field a non-null starting value, so anything reading them before
     * getAbility has answered gets false, 0 or fixed strings rather than null.
     */
    public RfjdjtRideSettingViewModel() {
        mVelriTraRepository = new VelritraRepository();
        lbcType.set(false);
        tcsType.set(false);
        srfType.set(false);
        pcpType.set(false);
        // hdcType starts as a two-character string, and pdgType and cgsType as three-character
        // strings; these literals are the only values this class assigns them.
        hdcType.set("00");
        ssType.set(false);
        shsType.set(false);
        pdgType.set("000");
        cgsType.set("000");
        gsftType.set(0);
        // All ten flags start false. Each one stays false unless the capability record reports 1
        // for its feature.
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
        state1Str.set("");
        state2Str.set("");
        state3Str.set("");
        hillParking.set(0);
        antiSlipSlope.set(0);
        isSlipSlope.set(false);
        isHillParking.set(false);
    }

    /**
     * Dispatches on view id. Each known branch either drops the click, shows a warning, or sets
     * exactly one event. Any other id falls through to default and is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back://返回
                // For back, the single-id check silently drops the click when it returns true; no
                // message is shown, unlike the toggle branches.
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    //快速点击防抖
                } else {
                    backEvent.set(new Event<>(""));
                }
                break;

            case R.id.iv_tcs_switch://牵引力控制开关
                // The clicked id goes first, followed by the other nine toggle ids, so all ten
                // toggles are passed to the same check. When it returns true, the user gets the
                // "请勿频繁操作！" message through showMessageEvent and no toggle event is sent. Adding
                // or removing a toggle means editing all ten argument lists.
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch, R.id.iv_start_reduction_flow_switch, R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch, R.id.cl_hill_descent_control, R.id.cl_soft_hard_start,
                        R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    tcsEvent.set(new Event<>(""));
                }
                break;

            case R.id.iv_low_battery_cycling_switch://低电量骑行开关
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_low_battery_cycling_switch,
                        R.id.iv_tcs_switch, R.id.iv_start_reduction_flow_switch, R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch, R.id.cl_hill_descent_control, R.id.cl_soft_hard_start,
                        R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    lbcEvent.set(new Event<>(""));
                }
                break;

            case R.id.iv_start_reduction_flow_switch://降低启动流量开关
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_start_reduction_flow_switch,
                        R.id.iv_tcs_switch, R.id.iv_low_battery_cycling_switch, R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch, R.id.cl_hill_descent_control, R.id.cl_soft_hard_start,
                        R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    srfEvent.set(new Event<>(""));
                }
                break;

            case R.id.iv_permanent_cloud_power_switch://永久云动力开关
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_tcs_switch, R.id.iv_low_battery_cycling_switch, R.id.iv_start_reduction_flow_switch,
                        R.id.iv_set_speed_switch, R.id.cl_hill_descent_control, R.id.cl_soft_hard_start,
                        R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    pcpEvent.set(new Event<>(""));
                }
                break;

            case R.id.iv_set_speed_switch://定速巡航开关
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_set_speed_switch,
                        R.id.iv_tcs_switch, R.id.iv_low_battery_cycling_switch, R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch, R.id.cl_hill_descent_control, R.id.cl_soft_hard_start,
                        R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    ssEvent.set(new Event<>(""));
                }
                break;
            // Like the other toggles, this branch passes its own id first and then the remaining
            // nine toggle ids to the shared check.
            case R.id.cl_hill_descent_control://陡坡控制开关
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.cl_hill_descent_control,
                        R.id.iv_tcs_switch, R.id.iv_low_battery_cycling_switch, R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch, R.id.iv_set_speed_switch, R.id.cl_soft_hard_start,
                        R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    hdcEvent.set(new Event<>(""));
                }
                break;

            case R.id.cl_soft_hard_start://软硬启动开关
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.cl_soft_hard_start,
                        R.id.iv_tcs_switch, R.id.iv_low_battery_cycling_switch, R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch, R.id.iv_set_speed_switch, R.id.cl_hill_descent_control,
                        R.id.cl_power_default_gear, R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    shsEvent.set(new Event<>(""));
                }
                break;

            case R.id.cl_power_default_gear://动力默认档位开关
                // After the first argument, this branch lists the same nine other ids as the rest,
                // only in a different order.
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.cl_power_default_gear,
                        R.id.cl_soft_hard_start, R.id.iv_tcs_switch, R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch, R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch, R.id.cl_hill_descent_control,
                        R.id.iv_anti_slip_slope_switch, R.id.iv_hill_parking_switch)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    pdgEvent.set(new Event<>(""));
                }
                break;

            case R.id.iv_hill_parking_switch://驻坡开关
                // The hill parking and anti-slip branches follow the same pattern. Each passes its
                // own id first, so the set of ten ids matches every other toggle branch.
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_hill_parking_switch,
                        R.id.cl_power_default_gear, R.id.cl_soft_hard_start, R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch, R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch, R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control, R.id.iv_anti_slip_slope_switch)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    hillParkingEvent.set(new Event<>(""));
                }
                break;

            case R.id.iv_anti_slip_slope_switch://防打滑坡度开关
                if (DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_anti_slip_slope_switch,
                        R.id.cl_power_default_gear, R.id.cl_soft_hard_start, R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch, R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch, R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control, R.id.iv_hill_parking_switch)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                } else {
                    antiSlipSlopeEvent.set(new Event<>(""));
                }
                break;

            case R.id.tv_anti_slip_slope_care://查看防下滑坡度 说明
                // Both explanation links use the single-id check, like back. A click it rejects is
                // dropped silently and no explanation event is set.
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_anti_slip_slope_care)) {
                    //快速点击防抖
                } else {
                    asscEvent.set(new Event<>(""));
                }
                break;

            case R.id.tv_hill_parking_care://查看驻坡功能 说明
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_hill_parking_care)) {
                    //快速点击防抖
                } else {
                    hpcEvent.set(new Event<>(""));
                }
                break;

            // Clicks from views not listed above do nothing.
            default:
                break;
        }
    }
    /**
     * Fetches capability data for the vehicle whose IMEI is stored in PrefsUtil and refreshes the
     * ten visibility flags. Until this returns a record, every flag keeps its constructor value of
     * false; calling it again re-applies the latest record.
     */
    public void getAbility() {
        // getImei() is called directly on the stored car control info, so that info must already
        // exist when getAbility runs.
        mVelriTraRepository.getAbility(PrefsUtil.getCarControlInfo().getImei()).subscribe(new Observer<AbilityInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AbilityInfoBean abilityInfoBean) {
                // A null record leaves every flag as it was, so they are not reset to false.
                if (abilityInfoBean != null) {
                    // A flag becomes true only when its field is non-null and equals 1: 1 gives
                    // true, while 0, 2 or null give false. The null test must come first, because
                    // comparing a null Integer with 1 unboxes it and would throw
                    // NullPointerException.
                    isLbc.set(abilityInfoBean.getEcuLBCMFunc()!=null&&abilityInfoBean.getEcuLBCMFunc()==1);
                    isTcs.set(abilityInfoBean.getEcuTCSFunc()!=null&&abilityInfoBean.getEcuTCSFunc()==1);
                    isSrf.set(abilityInfoBean.getEcuSFRFunc()!=null&&abilityInfoBean.getEcuSFRFunc()==1);
                    isPcp.set(abilityInfoBean.getEcuPCPFunc()!=null&&abilityInfoBean.getEcuPCPFunc()==1);
                    isHdc.set(abilityInfoBean.getEcuHDCFunc()!=null&&abilityInfoBean.getEcuHDCFunc()==1);
                    isSs.set(abilityInfoBean.getEcuCCFunc()!=null&&abilityInfoBean.getEcuCCFunc()==1);
                    isShs.set(abilityInfoBean.getEcuSFSFunc()!=null&&abilityInfoBean.getEcuSFSFunc()==1);
                    isPdg.set(abilityInfoBean.getEcuPodgFunc()!=null&&abilityInfoBean.getEcuPodgFunc()==1);
                    isHp.set(abilityInfoBean.getEcuHillParkingFunc()!=null&&abilityInfoBean.getEcuHillParkingFunc()==1);
                    isAss.set(abilityInfoBean.getEcuSlipSlopeFunc()!=null&& abilityInfoBean.getEcuSlipSlopeFunc()==1);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are handed to dealThrowable. The try/catch makes any exception raised
                // while handling them get printed instead of escaping the observer; the flags keep
                // their previous values.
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
