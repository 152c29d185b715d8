/*
 * Backs a function-settings screen whose switches are bound to observable fields. The constructor
 * seeds every flag, selection index and counter so bindings start from defined values. onClick
 * turns switch taps into one-shot events unless the click throttle rejects them, and getAbility
 * asks the repository which functions the vehicle with the stored IMEI supports. Support flags are
 * written only when an ability response arrives, after which abilityBeanEvent tells the view to
 * re-read them. The pending ability request is held in a CompositeDisposable that onCleared
 * empties, so its callback stops after the ViewModel is cleared.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.fun_set;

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

public class BbFunctionSetViewModel extends BaseViewModel {

    /**
     * Each event field is set to a newly allocated Event, because ObservableField notifies only
     * when the stored reference changes; reusing one instance would make a second tap silent.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    /**
     * One event per switch; the empty payload only signals that the tap passed the throttle check.
     */
    public final ObservableField<Event<String>> handlebarLockEvent = new ObservableField<>();
    public final ObservableField<Event<String>> kickstandEvent = new ObservableField<>();
    public final ObservableField<Event<String>> seatSensorEvent = new ObservableField<>();
    public final ObservableField<Event<String>> lightSensorEvent = new ObservableField<>();
    public final ObservableField<Event<String>> postureDetectionEvent = new ObservableField<>();
    public final ObservableField<Event<String>> enhancedKickstandEvent = new ObservableField<>();
    public final ObservableField<Event<String>> abilityBeanEvent = new ObservableField<>();

    /**
     * Whether the vehicle offers each function; false until getAbility receives a response whose
     * matching value equals 1.
     */
    public final ObservableField<Boolean> supportHandlebarLock = new ObservableField<>();
    public final ObservableField<Boolean> supportKickstand = new ObservableField<>();
    public final ObservableField<Boolean> supportSeatSensor = new ObservableField<>();
    public final ObservableField<Boolean> supportLightSensor = new ObservableField<>();
    public final ObservableField<Boolean> supportPostureDetection = new ObservableField<>();
    public final ObservableField<Boolean> supportEnhancedKickstand = new ObservableField<>();

    /**
     * Current switch states; in this class they are only seeded to false, so observers see false
     * instead of null before any other value is written.
     */
    public final ObservableField<Boolean> handlebarLock = new ObservableField<>();
    public final ObservableField<Boolean> kickstand = new ObservableField<>();
    public final ObservableField<Boolean> seatSensor = new ObservableField<>();
    public final ObservableField<Boolean> lightSensor = new ObservableField<>();
    public final ObservableField<Boolean> postureDetection = new ObservableField<>();
    public final ObservableField<Boolean> isCushionInduction = new ObservableField<>();
    public final ObservableField<Boolean> isTempleInduction = new ObservableField<>();
    public final ObservableField<Boolean> isEnhancedKickstand = new ObservableField<>();


    public final ObservableField<Boolean> isBleLogin = new ObservableField<>();

    /**
     * Labels for the delay picker; templeTimeSelect and templeTimeSelectOpenPup hold indexes into
     * this list, and 0 picks its first entry.
     */
    public final ObservableField<List<String>> templeList = new ObservableField<>();
    public final ObservableField<Integer> templeTimeSelect = new ObservableField<>();
    public final ObservableField<Integer> templeTimeSelectOpenPup = new ObservableField<>();

    public final ObservableField<Integer> ek1 = new ObservableField<>();
    public final ObservableField<Integer> ek2 = new ObservableField<>();
    public final ObservableField<Integer> ek3 = new ObservableField<>();
    public final ObservableField<Integer> modelType = new ObservableField<>();


    private VelritraRepository mVelriTraRepository;

    /**
     * Holds the ability request's subscription so onCleared can dispose it.
     */
    private final CompositeDisposable mAbilityDisposables = new CompositeDisposable();

    public BbFunctionSetViewModel() {
        mVelriTraRepository = new VelritraRepository();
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
        isBleLogin.set(false);
        List<String> templeListStr = new ArrayList<>();
        templeListStr.add("立即");
        templeListStr.add("3秒");
        templeListStr.add("5秒");
        templeListStr.add("10秒");
        templeListStr.add("关闭");
        templeList.set(templeListStr);
        templeTimeSelect.set(0);
        templeTimeSelectOpenPup.set(0);

        ek1.set(0);
        ek2.set(0);
        ek3.set(0);
        // modelType is read once from the stored car-control info here, so later changes to that
        // stored info are not reflected.
        modelType.set(PrefsUtil.getCarControlInfo().getModelType());



    }

    /**
     * Maps a tapped view id to its event; ids not listed fall through the switch and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_k_s:
                // Every switch case passes its own id first and then the other five, so the
                // throttle check is given the whole group of switches; when it reports a too-fast
                // tap, a message event replaces the toggle event.
                if (DoubleClickUtils.isQgjFunSettingFastDoubleClick(R.id.cl_k_s, R.id.iv_pd_switch, R.id.iv_hl_switch, R.id.iv_k_switch, R.id.iv_ss_switch, R.id.iv_ls_switch)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }else {
                    enhancedKickstandEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_back://返回
                // The back button uses the single-id throttle, and a rejected tap is dropped
                // without a message.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_hl_switch:
                if (DoubleClickUtils.isQgjFunSettingFastDoubleClick(R.id.iv_hl_switch, R.id.iv_ls_switch, R.id.iv_k_switch, R.id.iv_ss_switch, R.id.iv_pd_switch, R.id.cl_k_s)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }else {
                    handlebarLockEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_k_switch:
                if (DoubleClickUtils.isQgjFunSettingFastDoubleClick(R.id.iv_k_switch, R.id.iv_hl_switch, R.id.iv_ls_switch, R.id.iv_ss_switch, R.id.iv_pd_switch, R.id.cl_k_s)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }else {
                    kickstandEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_ss_switch:
                if (DoubleClickUtils.isQgjFunSettingFastDoubleClick(R.id.iv_ss_switch, R.id.iv_hl_switch, R.id.iv_k_switch, R.id.iv_ls_switch, R.id.iv_pd_switch, R.id.cl_k_s)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }else {
                    seatSensorEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_ls_switch:
                if (DoubleClickUtils.isQgjFunSettingFastDoubleClick(R.id.iv_ls_switch, R.id.iv_hl_switch, R.id.iv_k_switch, R.id.iv_ss_switch, R.id.iv_pd_switch, R.id.cl_k_s)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }else {
                    lightSensorEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_pd_switch:
                if (DoubleClickUtils.isQgjFunSettingFastDoubleClick(R.id.iv_pd_switch, R.id.iv_hl_switch, R.id.iv_k_switch, R.id.iv_ss_switch, R.id.iv_ls_switch, R.id.cl_k_s)) {
                    showMessageEvent.set(new Event<>("请勿频繁操作！"));
                }else {
                    postureDetectionEvent.set(new Event<>(""));
                }
                break;


        }
    }

    /**
     * The request's disposable is registered in onSubscribe, so each call adds one entry to
     * mAbilityDisposables until onCleared clears them.
     */
    public void getAbility() {
        mVelriTraRepository.getAbility(PrefsUtil.getCarControlInfo().getImei())
                .subscribe(new Observer<AbilityInfoBean>() {

                    @Override
                    public void onNext(AbilityInfoBean abilityInfoBean) {
                        if (abilityInfoBean != null) {
                            // The null check guards the unboxing in the comparison; a value of 1
                            // sets the flag true, while 0, any other number or null sets it false,
                            // e.g. getKickstandFunc() returning 0 leaves supportKickstand false.
                            supportHandlebarLock.set(abilityInfoBean.getHandlebarLockFunc() != null && abilityInfoBean.getHandlebarLockFunc() == 1);
                            supportKickstand.set(abilityInfoBean.getKickstandFunc() != null && abilityInfoBean.getKickstandFunc() == 1);
                            supportSeatSensor.set(abilityInfoBean.getSeatSensorFunc() != null && abilityInfoBean.getSeatSensorFunc() == 1);
                            supportLightSensor.set(abilityInfoBean.getLightSensorFunc() != null && abilityInfoBean.getLightSensorFunc() == 1);
                            supportPostureDetection.set(abilityInfoBean.getPostureDetectionFunc() != null && abilityInfoBean.getPostureDetectionFunc() == 1);
                            supportEnhancedKickstand.set(abilityInfoBean.getEnhancedKickstand() != null && abilityInfoBean.getEnhancedKickstand() == 1);
                            // Fired only after all six flags are written, so the view reads a
                            // consistent set; a null bean fires nothing and leaves earlier flags
                            // untouched.
                            abilityBeanEvent.set(new Event<>(""));

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // Errors go to the base class handler; any exception it throws is
                            // printed rather than passed back into the Rx chain.
                            dealThrowable(e);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mAbilityDisposables.add(d);
                    }
                });
    }

    @Override
    public void onCleared() {
        // Disposing before super.onCleared stops a late response from writing fields of a cleared
        // ViewModel.
        mAbilityDisposables.clear();
        super.onCleared();
    }

}
