/*
 * Runs a fault-check screen: it plays a looping check animation, waits for a JSON check result
 * delivered on the EventBus, binds it to the layout, and ranks each status that is non-null and
 * not 3. Rendering is driven by FaultCheckViewModel's observable fields. Timing runs through Timer
 * threads that only post BaseEvent tags; onSubscribe handles them on the main thread. For tag 594
 * it parses and ranks, then after 750 ms posts 596, which starts a 500 ms countdown of 581 ticks
 * that ends with 582. onDestroy cancels the timer and unregisters, so no tick reaches a destroyed
 * fragment.
 */
package com.velritra.run.intelligence.model.control_check;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFaultCheckBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself with EventBus in onCreateView and unregisters in onDestroy, so onSubscribe
 * receives events only between those two calls.
 */
public class FaultCheckFragment extends BaseFragment {
    private FaultCheckViewModel mViewModel;
    private ActivityFaultCheckBinding mBinding;
    /**
     * The only Timer, shared by the one-shot delay after a result and the repeating countdown; it
     * is null whenever nothing is scheduled.
     */
    private Timer timer;
    /**
     * Keys of the statuses found to be non-null and not 3, in reversed order once a result is
     * handled; its size sets the countdown length.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Read from the host activity's intent in onCreateView, so it is already set by the time
     * onViewCreated runs.
     */
    private IntentMsg intentMsg;

    public static FaultCheckFragment getInstance() {
        FaultCheckFragment fragment = new FaultCheckFragment();
        return fragment;
    }

    /**
     * Shows or hides the clElectric section by model type, then posts tag 595 on the EventBus.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only types 10 and 14 are handled; any other type leaves clElectric as the layout
        // declares it.
        switch (intentMsg.modelType) {
            case 10:
                mBinding.clElectric.setVisibility(View.VISIBLE);
                break;
            case 14:
                mBinding.clElectric.setVisibility(View.GONE);
                break;
        }
        EventBus.getDefault().post(new BaseEvent(595));
    }

    /**
     * Turns ViewModel events into UI actions. Each callback fires when its field is set to a value
     * different from the current one.
     */
    @Override
    public void addEventListener() {
        // The toast text comes from getContentIfNotHandled on the current Event.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        // Set from FaultCheckViewModel.onClick on the back button; finishing the host activity
        // closes this screen.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
    }

    /**
     * Replaces any running timer with a new one that ticks every 500 ms, first after 500 ms.
     * Cancelling first stops the old one-shot task, or an earlier countdown, from posting
     * alongside the new ticks.
     */
    private void countDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer == null) {
            timer = new Timer();
        }
        // Runs on the Timer's own thread, so it changes no state; it posts 581 while cunDownNum is
        // above 0, and 582 once it reaches 0, and onSubscribe acts on them on the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //倒计时结束 || 立即结束
                if (mViewModel.cunDownNum.get() > 0) {
                    EventBus.getDefault().post(new BaseEvent(581));
                } else {
                    EventBus.getDefault().post(new BaseEvent(582));
                }
            }
        }, 500, 500);
    }

    /**
     * Reloads and restarts the check animation on every resume, because onStop resets it to frame
     * 0 and cancels it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Sizes the title bar with the value 48 and sets the status bar font style through
        // StatusBarUtils.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
        // 设置动画参数和动画
        mBinding.lavCheck.setImageAssetsFolder("faultcheck");
        mBinding.lavCheck.setAnimation("faultcheck/faultcheck.json");
        mBinding.lavCheck.setSpeed(1);
        mBinding.lavCheck.playAnimation();
    }

    /**
     * Handles all timer and result tags on the main thread (ThreadMode.MAIN), so ViewModel fields
     * and the binding change only there even though the Timer posts from its own thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 581: {//倒计时
                // Counts down by one per tick and never goes below 0; when the value reaches 0,
                // the next tick posts 582 instead.
                Integer i = mViewModel.cunDownNum.get();
                if (i > 0) {
                    mViewModel.cunDownNum.set(--i);
                }
            }
            break;
            case 582://倒计时结束
                // Stops the countdown; the null check allows for onDestroy having already
                // cancelled it.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                break;
            case 596://出现结果动画
                // Switches the layout to its second content state. With 3 flagged statuses
                // cunDownNum becomes 4, so 581 ticks at 500, 1000, 1500 and 2000 ms bring it to 0,
                // and 582 at 2500 ms stops the timer.
                mViewModel.contentVisType.set(2);
                mViewModel.cunDownNum.set(list.size() + 1);
                // countDown also cancels the timer that just posted this 596, whose one-shot task
                // has already run.
                countDown();
                break;
            case 594://检测结果
                // Once canLoad is false, later 594 results are ignored for the life of this
                // ViewModel, so the list is built only once.
                if (mViewModel.canLoad.get()) {
                    //防止重复加载
                    mViewModel.canLoad.set(false);
                    String msg = (String) baseEvent.getObject();
                    Gson gson = new Gson();
                    // The event object is cast to String and parsed as CheckBean JSON; every
                    // status check below treats a null field as not flagged.
                    CheckBean bean = gson.fromJson(msg, CheckBean.class);
                    LogUtil.i("dev_check", "--------------------------------- MQTT_GET_CHECK_INFO_BEAN " + "object:" + msg);
                    //修改UI
                    mBinding.setBean(bean);
                    //开始判断哪些是有问题的接口
                    if (bean.getCcs4GCommStatus() != null && bean.getCcs4GCommStatus() != 3) {
                        // Each status that is present and not 3 is added in the fixed order below,
                        // from ccs4GCommStatus to psShortCircuitStatus.
                        list.add("ccs4GCommStatus");
                    }
                    if (bean.getCcsGpsStatus() != null && bean.getCcsGpsStatus() != 3) {
                        list.add("ccsGpsStatus");
                    }
                    if (bean.getCcsBlePowerStatus() != null && bean.getCcsBlePowerStatus() != 3) {
                        list.add("ccsBlePowerStatus");
                    }
                    if (bean.getCcs4GBleCommStatus() != null && bean.getCcs4GBleCommStatus() != 3) {
                        list.add("ccs4GBleCommStatus");
                    }
                    if (bean.getDsCommStatus() != null && bean.getDsCommStatus() != 3) {
                        list.add("dsCommStatus");
                    }
                    if (bean.getDsOverloadStatus() != null && bean.getDsOverloadStatus() != 3) {
                        list.add("dsOverloadStatus");
                    }
                    if (bean.getDsOverflowStatus() != null && bean.getDsOverflowStatus() != 3) {
                        list.add("dsOverflowStatus");
                    }
                    if (bean.getDsTempStatus() != null && bean.getDsTempStatus() != 3) {
                        list.add("dsTempStatus");
                    }
                    if (bean.getDsHallStatus() != null && bean.getDsHallStatus() != 3) {
                        list.add("dsHallStatus");
                    }
                    if (bean.getDsUnderVoltageStatus() != null && bean.getDsUnderVoltageStatus() != 3) {
                        list.add("dsUnderVoltageStatus");
                    }
                    if (bean.getDsStallStatus() != null && bean.getDsStallStatus() != 3) {
                        list.add("dsStallStatus");
                    }
                    if (bean.getDsHandleStatus() != null && bean.getDsHandleStatus() != 3) {
                        list.add("dsHandleStatus");
                    }
                    if (bean.getDsControllerStatus() != null && bean.getDsControllerStatus() != 3) {
                        list.add("dsControllerStatus");
                    }
                    if (bean.getDsAbsStatus() != null && bean.getDsAbsStatus() != 3) {
                        list.add("dsAbsStatus");
                    }
                    if (bean.getDsTcsStatus() != null && bean.getDsTcsStatus() != 3) {
                        list.add("dsTcsStatus");
                    }
                    if (bean.getDsOverVoltageStatus() != null && bean.getDsOverVoltageStatus() != 3) {
                        list.add("dsOverVoltageStatus");
                    }
                    if (bean.getDsSynthesizeStatus() != null && bean.getDsSynthesizeStatus() != 3) {
                        list.add("dsSynthesizeStatus");
                    }
                    if (bean.getDsTirePressureStatus() != null && bean.getDsTirePressureStatus() != 3) {
                        list.add("dsTirePressureStatus");
                    }
                    if (bean.getPsCommStatus() != null && bean.getPsCommStatus() != 3) {
                        list.add("psCommStatus");
                    }
                    if (bean.getPsUnderVoltageStatus() != null && bean.getPsUnderVoltageStatus() != 3) {
                        list.add("psUnderVoltageStatus");
                    }
                    if (bean.getPsOverVoltageStatus() != null && bean.getPsOverVoltageStatus() != 3) {
                        list.add("psOverVoltageStatus");
                    }
                    if (bean.getPsChargingCurrentStatus() != null && bean.getPsChargingCurrentStatus() != 3) {
                        list.add("psChargingCurrentStatus");
                    }
                    if (bean.getPsChargingLowTempStatus() != null && bean.getPsChargingLowTempStatus() != 3) {
                        list.add("psChargingLowTempStatus");
                    }
                    if (bean.getPsChargingHighTempStatus() != null && bean.getPsChargingHighTempStatus() != 3) {
                        list.add("psChargingHighTempStatus");
                    }
                    if (bean.getPsDischargeCurrentStatus() != null && bean.getPsDischargeCurrentStatus() != 3) {
                        list.add("psDischargeCurrentStatus");
                    }
                    if (bean.getPsDischargeLowTempStatus() != null && bean.getPsDischargeLowTempStatus() != 3) {
                        list.add("psDischargeLowTempStatus");
                    }
                    if (bean.getPsDischargeHighTempStatus() != null && bean.getPsDischargeHighTempStatus() != 3) {
                        list.add("psDischargeHighTempStatus");
                    }
                    if (bean.getPsShortCircuitStatus() != null && bean.getPsShortCircuitStatus() != 3) {
                        list.add("psShortCircuitStatus");
                    }
                    //动画集合反向
                    Collections.reverse(list);
                    // Gives each flagged status its index in the reversed list. Example: if only
                    // ccsGpsStatus and dsTempStatus are flagged, the reversed list is
                    // [dsTempStatus, ccsGpsStatus], so v8 becomes 0 and v2 becomes 1. Statuses
                    // that are not flagged keep the ViewModel defaults, 28 down to 1.
                    for (int i = 0; i < list.size(); i++) {
                        LogUtil.i("devMQTT", "--------------------------------- tBean " + ":" + list.get(i));
                        // Each key maps to one field, in order: the 28 keys added above go to v1
                        // through v28.
                        switch (list.get(i)) {
                            case "ccs4GCommStatus":
                                mViewModel.v1.set(i);
                                break;
                            case "ccsGpsStatus":
                                mViewModel.v2.set(i);
                                break;
                            case "ccsBlePowerStatus":
                                mViewModel.v3.set(i);
                                break;
                            case "ccs4GBleCommStatus":
                                mViewModel.v4.set(i);
                                break;
                            case "dsCommStatus":
                                mViewModel.v5.set(i);
                                break;
                            case "dsOverloadStatus":
                                mViewModel.v6.set(i);
                                break;
                            case "dsOverflowStatus":
                                mViewModel.v7.set(i);
                                break;
                            case "dsTempStatus":
                                mViewModel.v8.set(i);
                                break;
                            case "dsHallStatus":
                                mViewModel.v9.set(i);
                                break;
                            case "dsUnderVoltageStatus":
                                mViewModel.v10.set(i);
                                break;
                            case "dsStallStatus":
                                mViewModel.v11.set(i);
                                break;
                            case "dsHandleStatus":
                                mViewModel.v12.set(i);
                                break;
                            case "dsControllerStatus":
                                mViewModel.v13.set(i);
                                break;
                            case "dsAbsStatus":
                                mViewModel.v14.set(i);
                                break;
                            case "dsTcsStatus":
                                mViewModel.v15.set(i);
                                break;
                            case "dsOverVoltageStatus":
                                mViewModel.v16.set(i);
                                break;
                            case "dsSynthesizeStatus":
                                mViewModel.v17.set(i);
                                break;
                            case "dsTirePressureStatus":
                                mViewModel.v18.set(i);
                                break;
                            case "psCommStatus":
                                mViewModel.v19.set(i);
                                break;
                            case "psUnderVoltageStatus":
                                mViewModel.v20.set(i);
                                break;
                            case "psOverVoltageStatus":
                                mViewModel.v21.set(i);
                                break;
                            case "psChargingCurrentStatus":
                                mViewModel.v22.set(i);
                                break;
                            case "psChargingLowTempStatus":
                                mViewModel.v23.set(i);
                                break;
                            case "psChargingHighTempStatus":
                                mViewModel.v24.set(i);
                                break;
                            case "psDischargeCurrentStatus":
                                mViewModel.v25.set(i);
                                break;
                            case "psDischargeLowTempStatus":
                                mViewModel.v26.set(i);
                                break;
                            case "psDischargeHighTempStatus":
                                mViewModel.v27.set(i);
                                break;
                            case "psShortCircuitStatus":
                                mViewModel.v28.set(i);
                                break;
                        }
                    }
                    //开始执行动画
                    if (timer == null) {
                        // The timer is normally null here, because nothing schedules it before a
                        // result arrives.
                        timer = new Timer();
                    }
                    // One-shot task: 750 ms after the result is bound, 596 starts the countdown.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent(596));
                        }
                    }, 750);

                }
                break;
        }
    }

    /**
     * Stops the animation and returns it to its first frame; onResume plays it again from the
     * start.
     */
    @Override
    public void onStop() {
        super.onStop();
        mBinding.lavCheck.setProgress(0);
        mBinding.lavCheck.pauseAnimation();
        mBinding.lavCheck.cancelAnimation();
    }

    /**
     * Cancels any pending delay or countdown so no more 581, 582 or 596 tags are posted, then
     * unregisters from EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inflates the binding, gets the ViewModel scoped to this fragment, and reads IntentMsg before
     * the view is returned, because onViewCreated reads intentMsg.modelType straight away.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityFaultCheckBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(FaultCheckViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The isRegistered check stops a second register call when the view is created again while
        // this instance is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reads the parcelable extra under the key "IntentMsg" from the host activity's intent.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        return mBinding.getRoot();
    }

    @Override
    public void removeEventListener() {

    }
}
