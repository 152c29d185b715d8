/*
 * Holds the observable state for the function-settings screen: which vehicle features the device
 * supports, the on/off state of each feature, and selection indices for the delay options. The
 * constructor gives every field a default, so bindings never read an unset value. getAbility()
 * then asks the repository for the device's abilities, keyed by the stored IMEI, and replaces the
 * support flags. Taps arrive through onClick(View), which debounces them and turns each accepted
 * tap into a one-shot Event on a matching field for the view to act on. Subscriptions go into one
 * CompositeDisposable, which onCleared() clears.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_function_set;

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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class QgjFunctionSetViewModel extends BaseViewModel {

    /**
     * Events carry an empty string, so only the arrival of a new Event matters. set() always gets
     * a fresh instance because ObservableField notifies listeners only when the stored reference
     * changes.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    public final ObservableField<Event<String>> handlebarLockEvent = new ObservableField<>();
    public final ObservableField<Event<String>> kickstandEvent = new ObservableField<>();
    public final ObservableField<Event<String>> seatSensorEvent = new ObservableField<>();
    public final ObservableField<Event<String>> lightSensorEvent = new ObservableField<>();
    public final ObservableField<Event<String>> postureDetectionEvent = new ObservableField<>();
    public final ObservableField<Event<String>> enhancedKickstandEvent = new ObservableField<>();

    /**
     * Fired once a non-null ability result has been copied into the support flags, so the view can
     * refresh the rows it shows.
     */
    public final ObservableField<Event<String>> abilityBeanEvent = new ObservableField<>();

    /**
     * In this class the support flags are written only by the constructor and by a successful
     * ability result, never by taps.
     */
    public final ObservableField<Boolean> supportHandlebarLock = new ObservableField<>();//标识是否具备 车把锁功能
    public final ObservableField<Boolean> supportKickstand = new ObservableField<>();//标识是否具备 撑脚检测功能
    public final ObservableField<Boolean> supportSeatSensor = new ObservableField<>();//标识是否具备 头盔感应
    public final ObservableField<Boolean> supportLightSensor = new ObservableField<>();//标识是否具备 灯光感应
    public final ObservableField<Boolean> supportPostureDetection = new ObservableField<>();//标识是否具备 姿态检测
    public final ObservableField<Boolean> supportEnhancedKickstand = new ObservableField<>();//标识是否具备 增强支撑

    /**
     * This class only initialises these switch states to false; it does not change them
     * afterwards.
     */
    public final ObservableField<Boolean> handlebarLock = new ObservableField<>();// 车把锁
    public final ObservableField<Boolean> kickstand = new ObservableField<>();// 撑脚检测
    public final ObservableField<Boolean> seatSensor = new ObservableField<>();// 头盔感应
    public final ObservableField<Boolean> lightSensor = new ObservableField<>();// 灯光传感器
    public final ObservableField<Boolean> postureDetection = new ObservableField<>();// 姿态检测


    public final ObservableField<Boolean> isCushionInduction = new ObservableField<>();      // 是否智能头盔模式       默认关闭
    public final ObservableField<Boolean> isTempleInduction = new ObservableField<>();    // 是否智能鞋套模式
    public final ObservableField<Boolean> isEnhancedKickstand = new ObservableField<>();    // 是否增强支撑

    public final ObservableField<Boolean> isBleLogin = new ObservableField<>();    // 是否蓝牙登录

    /**
     * Holds five labels at indices 0 to 4; templeTimeSelect and templeTimeSelectOpenPup store
     * indices into this list, and both start at 0, the first label.
     */
    public final ObservableField<List<String>> templeList = new ObservableField<>();//鞋套积水入梳齿时间列表
    public final ObservableField<Integer> templeTimeSelect = new ObservableField<>();//鞋套梳齿选中
    public final ObservableField<Integer> templeTimeSelectOpenPup = new ObservableField<>();//鞋套梳齿弹框选中

    /**
     * There are three selection indices, each starting at 0; this class sets them once and never
     * reads them.
     */
    public final ObservableField<Integer> ek1 = new ObservableField<>();//增强支撑 延时 选中
    public final ObservableField<Integer> ek2 = new ObservableField<>();//增强支撑 延时 选中
    public final ObservableField<Integer> ek3 = new ObservableField<>();//增强支撑 延时 选中

    /**
     * Read once from the stored car control info when the view model is built, so later changes to
     * that store are not picked up here.
     */
    public final ObservableField<Integer> modelType = new ObservableField<>();//车型

    private VelritraRepository mVelriTraRepository = new VelritraRepository();

    /**
     * Collects every ability subscription so onCleared() can drop them together; each getAbility()
     * call adds another entry.
     */
    private final CompositeDisposable mAbilityDisposables = new CompositeDisposable();

    //构造函数
    public QgjFunctionSetViewModel() {
        // Defaults are set before any request runs, so a Boolean binding reads false rather than
        // null while the ability call is pending.
        isBleLogin.set(false);
        supportHandlebarLock.set(false);
        supportKickstand.set(false);
        supportSeatSensor.set(false);
        supportLightSensor.set(false);
        supportPostureDetection.set(false);
        supportEnhancedKickstand.set(false);

        handlebarLock.set(false);
        kickstand.set(false);
        seatSensor.set(false);
        lightSensor.set(false);
        postureDetection.set(false);
        isCushionInduction.set(false);
        isTempleInduction.set(false);
        isEnhancedKickstand.set(false);

        List<String> list = new ArrayList<>();
        list.add("立即");
        list.add("3秒");
        list.add("5秒");
        list.add("10秒");
        list.add("关闭");
        templeList.set(list);
        templeTimeSelect.set(0);
        templeTimeSelectOpenPup.set(0);

        ek1.set(0);
        ek2.set(0);
        ek3.set(0);
        modelType.set(PrefsUtil.getCarControlInfo().getModelType());
    }

    // 处理view点击事件
    public void onClick(View v) {
        // Each switch case passes the tapped id first and the other five switch ids after it to a
        // debounce helper. When the helper reports the tap as too quick, a warning goes out
        // through showMessageEvent instead of the feature event.
        switch (v.getId()) {
            case R.id.iv_back:
                // The back button uses the single-id check and stays silent when a tap is ignored.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_hl_switch://车舵锁switch
                if (!DoubleClickUtils.isQgjFunSettingFastDoubleClick(R.id.iv_hl_switch, R.id.iv_ls_switch, R.id.iv_k_switch, R.id.iv_ss_switch, R.id.iv_pd_switch, R.id.cl_k_s)) {
                    handlebarLockEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.iv_k_switch://撑脚检测switch
                if (!DoubleClickUtils.isQgjFunSettingFastDoubleClick(R.id.iv_k_switch, R.id.iv_hl_switch, R.id.iv_ls_switch, R.id.iv_ss_switch, R.id.iv_pd_switch, R.id.cl_k_s)) {
                    kickstandEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.iv_ss_switch://头盔感应lockstatus
                if (!DoubleClickUtils.isQgjFunSettingFastDoubleClick(R.id.iv_ss_switch, R.id.iv_hl_switch, R.id.iv_k_switch, R.id.iv_ls_switch, R.id.iv_pd_switch, R.id.cl_k_s)) {
                    seatSensorEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.iv_ls_switch://灯光传感器switch
                if (!DoubleClickUtils.isQgjFunSettingFastDoubleClick(R.id.iv_ls_switch, R.id.iv_hl_switch, R.id.iv_k_switch, R.id.iv_ss_switch, R.id.iv_pd_switch, R.id.cl_k_s)) {
                    lightSensorEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.iv_pd_switch://运动姿态检测switch
                if (!DoubleClickUtils.isQgjFunSettingFastDoubleClick(R.id.iv_pd_switch, R.id.iv_hl_switch, R.id.iv_k_switch, R.id.iv_ss_switch, R.id.iv_ls_switch, R.id.cl_k_s)) {
                    postureDetectionEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;
            case R.id.cl_k_s: //增强支撑
                // The enhanced-kickstand entry is checked against the same six ids as the
                // switches, with its own id first.
                if (!DoubleClickUtils.isQgjFunSettingFastDoubleClick(R.id.cl_k_s, R.id.iv_pd_switch, R.id.iv_hl_switch, R.id.iv_k_switch, R.id.iv_ss_switch, R.id.iv_ls_switch)) {
                    enhancedKickstandEvent.set(new Event<>(""));
                } else {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }
                break;


        }

    }

    //获取能力
    public void getAbility() {
        // Requests abilities for the IMEI stored in the car control info. The result goes to the
        // anonymous observer below, and nothing in this method chooses a thread.
        mVelriTraRepository.getAbility(PrefsUtil.getCarControlInfo().getImei())
                .subscribe(new Observer<AbilityInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the disposable lets onCleared() cancel a request that is still
                        // running when the screen goes away.
                        mAbilityDisposables.add(d);
                    }

                    @Override
                    public void onNext(AbilityInfoBean abilityInfoBean) {
                        // A null result leaves every flag unchanged and fires no abilityBeanEvent.
                        if (abilityInfoBean != null) {
                            // Each flag is true only for a non-null value equal to 1. A null value
                            // gives false without being unboxed, 0 or 2 give false, and 1 gives
                            // true.
                            supportHandlebarLock.set(abilityInfoBean.getHandlebarLockFunc() != null && abilityInfoBean.getHandlebarLockFunc() == 1);//是否支持车把锁功能
                            supportKickstand.set(abilityInfoBean.getKickstandFunc() != null && abilityInfoBean.getKickstandFunc() == 1);
                            supportSeatSensor.set(abilityInfoBean.getSeatSensorFunc() != null && abilityInfoBean.getSeatSensorFunc() == 1);
                            supportLightSensor.set(abilityInfoBean.getLightSensorFunc() != null && abilityInfoBean.getLightSensorFunc() == 1);
                            supportPostureDetection.set(abilityInfoBean.getPostureDetectionFunc() != null && abilityInfoBean.getPostureDetectionFunc() == 1);
                            supportEnhancedKickstand.set(abilityInfoBean.getEnhancedKickstand() != null && abilityInfoBean.getEnhancedKickstand() == 1);
                            // Fired after all six flags are written, so a listener reads a
                            // complete set.
                            abilityBeanEvent.set(new Event<>(""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // dealThrowable is guarded, so any exception it raises is printed instead
                        // of being thrown back into the stream.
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

    @Override
    public void onCleared() {
        super.onCleared();
        // clear() disposes every tracked subscription and leaves the container usable.
        mAbilityDisposables.clear();
    }
}
