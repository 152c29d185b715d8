/*
 * Holds the observable state and one-shot events for the ride settings screen, and loads or saves
 * the vehicle's capability configuration through VelritraRepository. onClick turns view clicks
 * into Event objects on per-control fields for observers to act on, and throttles the ten setting
 * controls as one group. getAbility fetches an AbilityInfoBean for the IMEI stored in PrefsUtil,
 * maps its function codes to the is* support flags, and then sets refType and refType2 to 0 to
 * mark that a response arrived. setAbility sends a bean and, on success, calls getAbility so the
 * flags reflect a fresh query.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting;

import android.annotation.SuppressLint;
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

public class BeuozbRideSettingViewModel extends BaseViewModel {
    /**
     * Created once in the constructor and shared by setAbility and getAbility.
     */
    private VelritraRepository mVelriTraRepository;
    //返回
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    //动能回收
    public final ObservableField<Event<String>> lbcEvent = new ObservableField<>();
    //循迹
    public final ObservableField<Event<String>> tcsEvent = new ObservableField<>();
    //高速防侧滑
    public final ObservableField<Event<String>> srfEvent = new ObservableField<>();
    //助力
    public final ObservableField<Event<String>> pcpEvent = new ObservableField<>();
    //陡坡缓降
    public final ObservableField<Event<String>> hdcEvent = new ObservableField<>();
    //定速巡航
    public final ObservableField<Event<String>> ssEvent = new ObservableField<>();
    //软硬启动
    public final ObservableField<Event<String>> shsEvent = new ObservableField<>();
    //功率
    public final ObservableField<Event<String>> pdgEvent = new ObservableField<>();
    /**
     * Events for the hill-parking and anti-slip-slope switches; onClick fires them under the same
     * group throttle as the other setting switches.
     */
    public final ObservableField<Event<String>> hillParkingEvent = new ObservableField<>();
    public final ObservableField<Event<String>> antiSlipSlopeEvent = new ObservableField<>();
    //防滑坡说明
    public final ObservableField<Event<String>> asscEvent = new ObservableField<>();
    //陡坡驻车说明
    public final ObservableField<Event<String>> hpcEvent = new ObservableField<>();
    //车辆信息刷新
    public final ObservableField<Event<String>> ecuUpdateEvent = new ObservableField<>();
    /**
     * Event for the second refresh button (tv_refresh_2); like ecuUpdateEvent, it is posted only
     * after isEcuUpdate has been set to true.
     */
    public final ObservableField<Event<String>> ecuUpdate2Event = new ObservableField<>();
    //氮气加速
    public final ObservableField<Event<String>> nfEvent = new ObservableField<>();
    //车辆信息状态
    public final ObservableField<Boolean> lbcType=new ObservableField<>();
    public final ObservableField<Boolean> tcsType=new ObservableField<>();
    public final ObservableField<Boolean> srfType=new ObservableField<>();
    public final ObservableField<Boolean> pcpType=new ObservableField<>();
    public final ObservableField<Boolean> ssType=new ObservableField<>();
    /**
     * Unlike the Boolean states around them, hdcType, pdgType and cgsType hold string codes and
     * gsftType holds an integer; the constructor starts them at "00", "000", "000" and 0.
     */
    public final ObservableField<String> hdcType=new ObservableField<>();
    public final ObservableField<Boolean> shsType=new ObservableField<>();
    public final ObservableField<String> pdgType=new ObservableField<>();
    public final ObservableField<String> cgsType=new ObservableField<>();
    public final ObservableField<Integer> gsftType=new ObservableField<>();
    public final ObservableField<Boolean> nfType=new ObservableField<>();
    //是否支持配置
    public final ObservableField<Boolean> isLbc = new ObservableField<>();
    /**
     * Each is* support flag is written only by getAbility, and it becomes true only when the
     * matching bean code is exactly 1.
     */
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
    //当前状态对应文本状态
    public final ObservableField<String> state1Str = new ObservableField<>();
    public final ObservableField<String> state2Str = new ObservableField<>();
    /**
     * The three state texts start as empty strings; nothing in this class writes them after that.
     */
    public final ObservableField<String> state3Str = new ObservableField<>();
    //驻车值
    public final ObservableField<Integer> hillParking = new ObservableField<>();
    //防滑值
    public final ObservableField<Integer> antiSlipSlope = new ObservableField<>();
    //防滑坡状态
    public final ObservableField<Boolean> isSlipSlope = new ObservableField<>();
    //陡坡驻车状态
    public final ObservableField<Boolean> isHillParking = new ObservableField<>();
    //蓝牙是否登录成功
    public final ObservableField<Boolean> isBleLogin = new ObservableField<>();
    //车辆设置是否刷新
    public final ObservableField<Boolean> isEcuUpdate = new ObservableField<>();
    // 车型信息刷新
    public final ObservableField<Integer> refType = new ObservableField<>();
    /**
     * refType and refType2 start at -1 and are set to 0 only in getAbility's onNext, so within
     * this class -1 means no query response has arrived yet.
     */
    public final ObservableField<Integer> refType2 = new ObservableField<>();


    /**
     * Gives every observable a non-null default, so readers never get null from these fields
     * before getAbility answers. All support flags start false, so each feature counts as
     * unsupported until a response says otherwise.
     */
    public BeuozbRideSettingViewModel() {
        mVelriTraRepository = new VelritraRepository();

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
        isEcuUpdate.set(false);
        refType.set(-1);
        refType2.set(-1);
    }


    /**
     * Dispatches on the clicked view's id. Each branch sets a fresh Event, because ObservableField
     * notifies only when the new value is a different reference, and a new object makes a repeated
     * tap fire again. The ten setting controls pass through isQgjRideSettingFastDoubleClick and
     * show a warning when blocked. Back, the two explanation texts, both refresh buttons and the
     * nitro switch use the single-id isFastDoubleClick and do nothing when blocked.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back event is throttled on its own id only and shows no warning.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back))
                    backEvent.set(new Event<>(""));
                break;
            case R.id.iv_low_battery_cycling_switch:
                // The clicked id goes first and the nine other setting controls follow. Every
                // switch branch below passes the same ten ids, only reordered, so a control added
                // to the group must be added to every branch.
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_low_battery_cycling_switch,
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
                    lbcEvent.set(new Event<>(""));
                } else {
                    // A blocked tap posts this warning on the inherited showMessageEvent instead
                    // of firing the switch event.
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.iv_tcs_switch:
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_soft_hard_start,
                        R.id.cl_power_default_gear,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch))
                    tcsEvent.set(new Event<>(""));
                else
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                break;
            case R.id.iv_start_reduction_flow_switch:
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_start_reduction_flow_switch,
                        R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_soft_hard_start,
                        R.id.cl_power_default_gear,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch))
                    srfEvent.set(new Event<>(""));
                else
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                break;
            case R.id.iv_permanent_cloud_power_switch:
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_soft_hard_start,
                        R.id.cl_power_default_gear,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch))
                    pcpEvent.set(new Event<>(""));
                else
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                break;
            case R.id.iv_set_speed_switch:
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_set_speed_switch,
                        R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_soft_hard_start,
                        R.id.cl_power_default_gear,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch
                ))
                    ssEvent.set(new Event<>(""));
                else
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                break;
            case R.id.cl_hill_descent_control:
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.cl_hill_descent_control,
                        R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_soft_hard_start,
                        R.id.cl_power_default_gear,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch
                ))
                    hdcEvent.set(new Event<>(""));
                else
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                break;
            case R.id.cl_soft_hard_start:
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.cl_soft_hard_start,
                        R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.cl_power_default_gear,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch))
                    shsEvent.set(new Event<>(""));
                else
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                break;
            case R.id.cl_power_default_gear:
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.cl_power_default_gear,
                        R.id.cl_soft_hard_start,
                        R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.iv_anti_slip_slope_switch,
                        R.id.iv_hill_parking_switch))
                    pdgEvent.set(new Event<>(""));
                else
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                break;
            case R.id.iv_hill_parking_switch:
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_hill_parking_switch,
                        R.id.cl_power_default_gear,
                        R.id.cl_soft_hard_start,
                        R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.iv_anti_slip_slope_switch
                ))
                    hillParkingEvent.set(new Event<>(""));
                else
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                break;
            case R.id.iv_anti_slip_slope_switch:
                if (!DoubleClickUtils.isQgjRideSettingFastDoubleClick(R.id.iv_anti_slip_slope_switch,
                        R.id.cl_power_default_gear,
                        R.id.cl_soft_hard_start,
                        R.id.iv_tcs_switch,
                        R.id.iv_low_battery_cycling_switch,
                        R.id.iv_start_reduction_flow_switch,
                        R.id.iv_permanent_cloud_power_switch,
                        R.id.iv_set_speed_switch,
                        R.id.cl_hill_descent_control,
                        R.id.iv_hill_parking_switch
                ))
                    antiSlipSlopeEvent.set(new Event<>(""));
                else
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                break;
            // The two explanation texts are checked with isFastDoubleClick on their own id,
            // outside the switch group, and a blocked tap is dropped without a message.
            case R.id.tv_anti_slip_slope_care:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_anti_slip_slope_care))
                    asscEvent.set(new Event<>(""));
                break;
            case R.id.tv_hill_parking_care:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_hill_parking_care))
                    hpcEvent.set(new Event<>(""));
                break;
            case R.id.tv_refresh:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_refresh)) {
                    // isEcuUpdate is set before the event is posted, so an observer reacting to
                    // ecuUpdateEvent already reads it as true.
                    isEcuUpdate.set(true);
                    ecuUpdateEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_refresh_2:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_refresh_2)) {
                    isEcuUpdate.set(true);
                    ecuUpdate2Event.set(new Event<>(""));
                }
                break;
            // The nitro switch is not part of the ten-control group: it uses the single-id check
            // and gives no warning when blocked.
            case R.id.iv_nitro_func_switch:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_nitro_func_switch))
                    nfEvent.set(new Event<>(""));
                break;
        }
    }

    /**
     * 设置配置参数，成功后重新查询
     */
    @SuppressLint("CheckResult")
    public void setAbility(AbilityInfoBean abilityInfoBean) {
        // The bean delivered to onNext is ignored; getAbility runs instead, so the support flags
        // come from a new query rather than from the values that were sent.
        mVelriTraRepository.setAbility(abilityInfoBean).subscribe(new Observer<AbilityInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AbilityInfoBean beuozbBikeInfoBean) {
                getAbility();
            }

            @Override
            public void onError(Throwable e) {
                // dealThrowable is wrapped so an exception thrown while handling the error is
                // printed instead of escaping the Observer callback. The flags and refType values
                // keep what they held before.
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
     * 查询配置参数
     */
    @SuppressLint("CheckResult")
    public void getAbility() {
        // The IMEI is read from PrefsUtil at call time, so each call queries whatever device is
        // stored at that moment.
        String iMei = PrefsUtil.getCarControlInfo().getImei();
        mVelriTraRepository.getAbility(iMei).subscribe(new Observer<AbilityInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AbilityInfoBean beuozbBikeInfoBean) {
                // A null bean leaves every is* flag unchanged, but control still falls through to
                // set refType and refType2.
                if (beuozbBikeInfoBean != null) {
                    // Each code is an Integer, so the null check must come first: comparing a null
                    // Integer with 1 unboxes it and throws NullPointerException. Only exactly 1
                    // gives true, so 0, 2 and null all give false.
                    isLbc.set(beuozbBikeInfoBean.getEcuLBCMFunc() != null && beuozbBikeInfoBean.getEcuLBCMFunc() == 1);
                    isTcs.set(beuozbBikeInfoBean.getEcuTCSFunc() != null && beuozbBikeInfoBean.getEcuTCSFunc() == 1);
                    isSrf.set(beuozbBikeInfoBean.getEcuSFRFunc() != null && beuozbBikeInfoBean.getEcuSFRFunc() == 1);
                    isPcp.set(beuozbBikeInfoBean.getEcuPCPFunc() != null && beuozbBikeInfoBean.getEcuPCPFunc() == 1);
                    isHdc.set(beuozbBikeInfoBean.getEcuHDCFunc() != null && beuozbBikeInfoBean.getEcuHDCFunc() == 1);
                    // The field names do not match the getter names: isSs comes from the CC code,
                    // isShs from the SFS code, and isSrf above from the SFR code.
                    isSs.set(beuozbBikeInfoBean.getEcuCCFunc() != null && beuozbBikeInfoBean.getEcuCCFunc() == 1);
                    isShs.set(beuozbBikeInfoBean.getEcuSFSFunc() != null && beuozbBikeInfoBean.getEcuSFSFunc() == 1);
                    isPdg.set(beuozbBikeInfoBean.getEcuPodgFunc() != null && beuozbBikeInfoBean.getEcuPodgFunc() == 1);
                    isHp.set(beuozbBikeInfoBean.getEcuHillParkingFunc() != null && beuozbBikeInfoBean.getEcuHillParkingFunc() == 1);
                    isAss.set(beuozbBikeInfoBean.getEcuSlipSlopeFunc() != null && beuozbBikeInfoBean.getEcuSlipSlopeFunc() == 1);
                    isNf.set(beuozbBikeInfoBean.getEcuNitroFunc() != null && beuozbBikeInfoBean.getEcuNitroFunc() == 1);
                }
                // Runs after every non-error response, including a null bean, and moves both
                // values from -1 to 0. An error path does not touch them.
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
