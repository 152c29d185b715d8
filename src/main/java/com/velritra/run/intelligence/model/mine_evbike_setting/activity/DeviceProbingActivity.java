/*
 * Runs a vehicle self-check and animates its progress. A tap raises proEvent, whose callback marks
 * all five subsystems as checking. It then starts the check over Bluetooth when connected, or
 * through the view model's remote request otherwise. A Bluetooth reply arrives as EventBus tag 41
 * and a remote result as DeviceProbingViewModel.Event 1001. Either one starts a 50 ms timer whose
 * ticks move count from 1 to 100 and fill in the subsystems in bands of twenty. Failure events,
 * the 60-second timeout or the 100th tick end the check: the animation stops, the finish time is
 * stored in preferences and the button is enabled again.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.renlatec.ble_new.util.BleHandler;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.ble.BlueToothTypeConstants;
import com.velritra.run.intelligence.databinding.ActivityDeviceProbingBinding;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.VehicleStateBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceProbingViewModel;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.VelritraUtil;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.model.util.ToastUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceProbingActivity extends BaseActivityNew {

    private DeviceProbingViewModel mViewModel;
    private ActivityDeviceProbingBinding mBinding;
    private final static String TAG = "DeviceProbingActivity";
    /**
     * mTimer and mTimerTask drive the progress ticks on both the Bluetooth and the remote path.
     * stopTimer cancels and nulls both, so the next start builds new ones.
     */
    private Timer mTimer;
    /**
     * The timeout pair is started only on the Bluetooth path and is torn down by stopTimeoutTimer.
     */
    private Timer mTimeoutTimer;
    private TimerTask mTimerTask;
    private TimerTask mTimeoutTimerTask;

    /**
     * Records whether the last check was sent over Bluetooth (true) or through the remote request
     * (false).
     */
    private boolean isExecuteBleCarCheck = false;

    /**
     * Progress tick read by both reply handlers to choose which subsystem to write. stopTimer and
     * doProbingEnd reset it to 0.
     */
    private int count = 0;
    /**
     * An FF reply resends the Bluetooth check at most this many times. mAgainExecuteCount counts
     * those resends and is reset at the start of each new check.
     */
    private int mMaxExecuteCount = 3;
    private int mAgainExecuteCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both fields are set before super.onCreate, so any hook the base class calls there
        // already finds them.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_device_probing);
        mViewModel = new ViewModelProvider(this).get(DeviceProbingViewModel.class);
        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        mViewModel.proStr.set(getString(R.string.tv_device_probing_start_check));
        String carLastCheckTime = PrefsUtil.getCarLastCheckTime();
        // A saved time means a check has run before. It is shown with the last-check label, and
        // isFirst is cleared so the next start keeps that label.
        if (!StringUtils.isEmpty(carLastCheckTime)) {
            mViewModel.proDateStr.set(carLastCheckTime);
            mViewModel.proContentStr.set(getString(R.string.tv_device_probing_last_check_time));
            mViewModel.isFirst.set(false);
        } else {
            mViewModel.isFirst.set(true);
        }
    }

    @Override
    public void setEventListener() {
        mViewModel.backEvent.addOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.proEvent.addOnPropertyChangedCallback(mProEventCallback);
    }

    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Any change to backEvent closes the screen.
            finish();
        }
    };

    private Observable.OnPropertyChangedCallback mProEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // isFirst is unboxed here, which relies on init having set it to true or false.
            if (!mViewModel.isFirst.get()) {
                mViewModel.proContentStr.set(getString(R.string.tv_device_probing_last_check_time));
            }
            // The button stays disabled until doProbingEnd enables it again.
            mViewModel.canClick.set(false);
            if (mBinding != null && mBinding.proView != null) {
                // The animation is started only if it is not already running.
                if (!mBinding.proView.isStart()) {
                    mBinding.proView.start();
                }
            }
            mAgainExecuteCount = 0;
            VehicleStateBean bean = mViewModel.vehicleStateBeanField.get();
            // The shown bean is reused across checks and is created only on the first run.
            if (null == bean) {
                bean = new VehicleStateBean();
            }
            // doBleReplyData compares proStr against this exact text, so it must be set before
            // doEBikeSelfCheck sends the command. Once the ticks start writing percentages, later
            // replies fail that comparison and are ignored.
            mViewModel.proStr.set(getString(R.string.tv_device_probing_state_checking));
            bean.setElectric("checking");
            bean.setBrake("checking");
            bean.setAdjust("checking");
            bean.setControl("checking");
            bean.setCharge("checking");
            mViewModel.vehicleStateBeanField.set(bean);
            doEBikeSelfCheck();
        }
    };

    /**
     * Tag 41 carries a raw Bluetooth reply string; tag 66 follows each remote tick, whose results
     * are written into the shown bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 41:
                // The loading indicator is hidden before the raw reply is parsed.
                hideLoading();
                String carReplyData = (String) event.getObject();
                doBleReplyData(carReplyData);
                break;
            case 66:
                // The tick runs on the Timer's own thread while this subscriber runs on the main
                // thread. notifyChange there lets views bound to the bean redraw with the tick's
                // writes.
                mViewModel.vehicleStateBeanField.get().notifyChange();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(DeviceProbingViewModel.Event event) {
        switch (event.getTag()) {
            case 1001:
                // Tag 1001 carries the remote VehicleStateBean and starts the progress ticks. Tag
                // 1002 is a remote failure and ends the check as check_failed.
                VehicleStateBean result = (VehicleStateBean) event.getObject();
                startRemoteTimer(result);
                break;
            case 1002:
                doProbingFail("check_failed");
                break;
        }
    }

    private void startTimeoutTimer() {
        // The first firing comes 60 s after scheduling and then repeats every 60 s until
        // stopTimeoutTimer runs. The timer and task are created only when their fields are null.
        if (mTimeoutTimer == null) mTimeoutTimer = new Timer();
        if (mTimeoutTimerTask == null) {
            mTimeoutTimerTask = new TimerTask() {
                @Override
                public void run() {
                    doProbingFail("check_timeout");
                }
            };
        }
        if (mTimeoutTimer != null && mTimeoutTimerTask != null)
            mTimeoutTimer.schedule(mTimeoutTimerTask, 60 * 1000, 60 * 1000);
    }

    private void stopTimeoutTimer() {
        // Cancels and nulls both objects so startTimeoutTimer builds fresh ones. Fields that are
        // already null are skipped.
        if (mTimeoutTimer != null) {
            mTimeoutTimer.cancel();
            mTimeoutTimer = null;
        }
        if (mTimeoutTimerTask != null) {
            mTimeoutTimerTask.cancel();
            mTimeoutTimerTask = null;
        }
    }

    private void startBleTimer(String carReplyStateType) {
        // Ticks every 50 ms with no initial delay. Each tick shows count as a percentage, then
        // raises count and passes the same captured state type on. The handler therefore sees
        // count 1 to 100 across about 5 seconds, and its call at 100 stops the timer.
        if (mTimer == null) mTimer = new Timer();
        count = 0;
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    mViewModel.proStr.set(count + "%");
                    if (count < 100) {
                        count++;
                        doBleCommandReplyData(carReplyStateType);
                    }
                }
            };
        }
        if (mTimer != null && mTimerTask != null) mTimer.schedule(mTimerTask, 0, 50);
    }

    private void startRemoteTimer(VehicleStateBean result) {
        // Same cadence as startBleTimer, but each tick passes the fixed remote result to
        // doRemoteCommandReplyData.
        if (mTimer == null) mTimer = new Timer();
        count = 0;
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    mViewModel.proStr.set(count + "%");
                    if (count < 100) {
                        count++;
                        doRemoteCommandReplyData(result);
                    }
                }
            };
        }
        if (mTimer != null && mTimerTask != null) mTimer.schedule(mTimerTask, 0, 50);
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        // Resetting count here means a later start always begins again from tick 1.
        count = 0;
    }

    /*查询车辆自检状态*/
    private void doEBikeSelfCheck() {
        // The Bluetooth path requires acc to be "1" in the saved car info; otherwise the check
        // fails at once with a toast. A resend after an FF reply comes back here but does not
        // restart the timeout, because the timer already exists.
        if (VelritraUtil.bleIsConn()) {
            CarControlInfoBean carControlInfo = PrefsUtil.getCarControlInfo();
            if (carControlInfo != null && ("1".equals(carControlInfo.getAcc()))) {
                BleHandler.getInstance().getCmdInstance().executeVehicleState();
                isExecuteBleCarCheck = true;
                if (null == mTimeoutTimer) startTimeoutTimer();
            } else {  /*提示单车启动后上进行当前操作*/
                doProbingFail("check_failed");
                ToastUtils.showRes(R.string.tv_device_probing_check_must_be_started);
            }
        } else {
            isExecuteBleCarCheck = false;
            // On the remote path the answer returns as DeviceProbingViewModel.Event 1001 or 1002,
            // handled in onSubscribe above.
            mViewModel.executeRemoteSelfCheck();
        }
    }

    public void doBleReplyData(String reply) {
        // The reply must be at least 10 characters long. Characters 6 to 8 hold the reply type and
        // characters 8 to 10 hold the state type.
        String replyHeaderType = reply.substring(6, 8);
        if ("0C".equals(replyHeaderType) && getString(R.string.tv_device_probing_state_checking).equals(mViewModel.proStr.get())) {
            String stateType = reply.substring(8, 10);
            if ("FF".equals(stateType)) {/*查询车辆故障*/
                // With mMaxExecuteCount at 3, the first three FF replies each resend the check as
                // mAgainExecuteCount goes 0, 1, 2, 3. A fourth FF reply fails the check as a
                // communication fault.
                if (mAgainExecuteCount < mMaxExecuteCount) {
                    doEBikeSelfCheck();
                    mAgainExecuteCount++;
                } else {
                    String replayFfText = getString(R.string.toast_ble_replay_ff);
                    doProbingFail("check_communication_abnormal");
                    LogUtils.d(TAG, replayFfText);
                }
            } else {
                startBleTimer(stateType);
            }
        }
    }

    /*未自检成功*/
    private void doProbingFail(String state) {
        // Both timers stop first so no later tick or timeout overwrites the failure. The bean is
        // already set by the proEvent callback before any check starts.
        stopTimeoutTimer();
        stopTimer();
        VehicleStateBean bean = mViewModel.vehicleStateBeanField.get();
        bean.setElectric(state);
        bean.setBrake(state);
        bean.setAdjust(state);
        bean.setControl(state);
        bean.setCharge(state);
        doProbingEnd(getString(R.string.tv_device_probing_check_failed));
    }

    private void doProbingEnd(String content) {
        // Shared end of every check, whether it succeeded, failed or timed out. It swaps the label
        // to re-check, stamps the time, stores it and enables the button again.
        mBinding.proView.stop();
        mViewModel.proStr.set(getString(R.string.tv_device_probing_state_re_check));
        // init reads this stored string back through PrefsUtil.getCarLastCheckTime on the next
        // visit.
        String dateStr = TimeUtil.formatTime(new Date().getTime(), "yyyy-MM-dd HH:mm:ss");
        mViewModel.proDateStr.set(dateStr);
        PrefsUtil.saveCarLastCheckTime(dateStr);
        mViewModel.proContentStr.set(content);
        mViewModel.canClick.set(true);
        mViewModel.isFirst.set(false);
        count = 0;
    }

    /* 按进度依次写入各系统的检查结果; normal 为 true 表示车辆异常 */
    private void doBleCommandReplyData(String reply) {
        // Ticks 1 to 20 only apply the 00 check. Then 21 to 40 write electric, 41 to 60 brake, 61
        // to 80 adjust, 81 to 99 control, and 100 writes charge and finishes. Because reply is
        // fixed for the run, each band rewrites the same result on every tick.
        VehicleStateBean bean = mViewModel.vehicleStateBeanField.get();
        if ("00".equals(reply)) {
            bean.setNormal("false");
        }
        if (20 < count && count <= 40) {
            // Arrays.binarySearch finds entries reliably only when the constant array is sorted in
            // ascending order.
            if (Arrays.binarySearch(BlueToothTypeConstants.BleCarVehicleType.ReplyStateType.ELECTRIC_REPLY_VAL, reply) >= 0) {
                bean.setElectric("true");
                bean.setNormal("true");
            } else {
                bean.setElectric("false");
            }
        } else if (40 < count && count <= 60) {
            if (Arrays.binarySearch(BlueToothTypeConstants.BleCarVehicleType.ReplyStateType.BRAKE_REPLY_VAL, reply) >= 0) {
                bean.setBrake("true");
                bean.setNormal("true");
            } else {
                bean.setBrake("false");
            }
        } else if (60 < count && count <= 80) {
            if (Arrays.binarySearch(BlueToothTypeConstants.BleCarVehicleType.ReplyStateType.ADJUST_REPLY_VAL, reply) >= 0) {
                bean.setAdjust("true");
                bean.setNormal("true");
            } else {
                bean.setAdjust("false");
            }
        } else if (80 < count && count < 100) {
            if (Arrays.binarySearch(BlueToothTypeConstants.BleCarVehicleType.ReplyStateType.CONTROL_REPLY_VAL, reply) >= 0) {
                bean.setControl("true");
                bean.setNormal("true");
            } else {
                bean.setControl("false");
            }
        } else if (count == 100) {
            // At tick 100 both timers stop before the final write, so the timeout cannot fire
            // after the result is shown.
            stopTimeoutTimer();
            stopTimer();
            if (Arrays.binarySearch(BlueToothTypeConstants.BleCarVehicleType.ReplyStateType.CHARGE_REPLY_VAL, reply) >= 0) {
                bean.setCharge("true");
                bean.setNormal("true");
            } else {
                bean.setCharge("false");
            }
            String normalText = getString(R.string.tv_device_probing_check_normal);
            // Example: if reply is in BRAKE_REPLY_VAL and is not "00", ticks 41 to 60 set brake
            // and normal to "true". Nothing later clears normal, so the abnormal text is shown.
            doProbingEnd(bean != null && "true".equals(bean.getNormal()) ? getString(R.string.tv_device_probing_check_abnormal) : normalText);
        }
    }

    /**
     * The same tick bands copy one subsystem at a time from the remote result; BaseEvent(66) is
     * posted on every tick, about 100 times per check, and once more after the last tick's writes.
     */
    private void doRemoteCommandReplyData(VehicleStateBean bean) {
        VehicleStateBean currentBean = mViewModel.vehicleStateBeanField.get();
        // normal is copied from the remote result on every tick, so only the final step can change
        // it afterwards.
        currentBean.setNormal(bean.getNormal());
        EventBus.getDefault().post(new BaseEvent(66));
        if (20 < count && count <= 40) {
            currentBean.setElectric(bean.getElectric());
        } else if (40 < count && count <= 60) {
            currentBean.setBrake(bean.getBrake());
        } else if (60 < count && count <= 80) {
            currentBean.setAdjust(bean.getAdjust());
        } else if (80 < count && count < 100) {
            currentBean.setControl(bean.getControl());
        } else if (count == 100) {
            stopTimer();
            currentBean.setCharge(bean.getCharge());
            // Any subsystem reading "true" forces normal to "true" and selects the abnormal text.
            // For example, a remote normal of "false" with brake "true" still ends as abnormal.
            if ("true".equals(bean.getElectric())
                    || "true".equals(bean.getBrake())
                    || "true".equals(bean.getAdjust())
                    || "true".equals(bean.getControl())
                    || "true".equals(bean.getCharge())) {
                currentBean.setNormal("true");
            }
            EventBus.getDefault().post(new BaseEvent(66));
            String normalText = getString(R.string.tv_device_probing_check_normal);
            doProbingEnd(currentBean != null && "true".equals(currentBean.getNormal()) ? getString(R.string.tv_device_probing_check_abnormal) : normalText);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animation and both timers so no tick or timeout runs against the destroyed
        // screen.
        if (null != mBinding && mBinding.proView != null && mBinding.proView.isStart()) mBinding.proView.stop();
        stopTimeoutTimer();
        stopTimer();
    }
}
