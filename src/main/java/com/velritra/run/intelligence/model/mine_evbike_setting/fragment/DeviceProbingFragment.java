/*
 * Runs a vehicle self-check screen. A tap raises proEvent, which marks all five parts as
 * "checking" and sends the check one of two ways. In Bluetooth mode with ACC on, the check goes
 * over Bluetooth and the reply arrives as an EventBus tag-41 hex string. Otherwise the ViewModel
 * makes a remote request and the result arrives through remoteCommandSucceedEvent. Either way a
 * Timer then ticks count from 1 to 100 every 50 ms, filling one part per band and finishing at
 * 100. A 60-second timeout and the failure paths can end the run early through doProbingFail.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.ble.BleConnectService;
import com.velritra.run.intelligence.ble.BlueToothTypeConstants;
import com.velritra.run.intelligence.databinding.ActivityDeviceProbingBinding;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.VehicleStateBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceProbingViewModel;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.model.util.ToastUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceProbingFragment extends BaseFragment {

    private static final String TAG = "DeviceProbingFragment";

    private ActivityDeviceProbingBinding mBinding;

    private DeviceProbingViewModel mViewModel;

    /**
     * Drives the 50 ms progress ticks for both the Bluetooth and remote paths. It is created on
     * demand, and stopTimer cancels it and sets it to null.
     */
    private Timer mTimer;

    private TimerTask mTimerTask;

    /**
     * Fires doProbingFail("check_timeout") 60 s after the first Bluetooth send. It is only started
     * while null, so FF re-sends keep the original deadline.
     */
    private Timer mTimeoutTimer;

    private TimerTask mTimeoutTimerTask;

    /**
     * 是否执行了车况检测指令
     */
    private boolean isExecuteBleCarCheck = false;

    /**
     * Progress tick counter that both reply handlers read to choose which part to fill. stopTimer
     * and doProbingEnd set it back to 0.
     */
    private int count = 0;

    /**
     * 最大执行次数
     */
    private int mMaxExecuteCount = 3;

    /**
     * 已经执行次数
     */
    private int mAgainExecuteCount = 0;

    public DeviceProbingFragment() {
        // Required empty public constructor
    }

    public static DeviceProbingFragment getInstance() {
        return new DeviceProbingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityDeviceProbingBinding.inflate(inflater, container, false);
        // Scoped to the activity, so the ViewModel outlives this fragment's view and any other
        // fragment asking the same activity gets the same instance.
        mViewModel = ViewModelProviders.of(getActivity()).get(DeviceProbingViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Paired with unregister in onDestroy, so a view created again finds it still registered;
        // the tag-41 BLE replies arrive through this subscription.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // doBleReplyData only acts while proStr equals the "checking" text, so this different
        // starting text keeps replies ignored before a run begins.
        mViewModel.proStr.set(getString(R.string.tv_device_probing_start_check));
        String carLastCheckTime = PrefsUtil.getCarLastCheckTime();
        // A time saved by an earlier doProbingEnd shows the last-check line. With none saved,
        // isFirst stays true and mProEventCallback leaves the content text alone.
        if(!StringUtils.isEmpty(carLastCheckTime)){
            mViewModel.proDateStr.set(carLastCheckTime);
            mViewModel.proContentStr.set(getString(R.string.tv_device_probing_last_check_time));
            mViewModel.isFirst.set(false);
        }else{
            mViewModel.isFirst.set(true);
        }
    }


    /**
     * Attaches the field callbacks to the activity-scoped ViewModel. removeEventListener must pass
     * the same instances, or they keep firing into this fragment.
     */
    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMsgEventCallback);

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);

        mViewModel.backEvent.addOnPropertyChangedCallback(mBackEventCallback);

        mViewModel.proEvent.addOnPropertyChangedCallback(mProEventCallback);

        mViewModel.remoteCommandSucceedEvent.addOnPropertyChangedCallback(mRemoteCommandSucceedEventCallback);

        mViewModel.remoteCommandFailedEvent.addOnPropertyChangedCallback(mRemoteCommandFailedEventCallback);
    }

    @Override
    public void removeEventListener() {
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMsgEventCallback);

        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);

        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);

        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackEventCallback);

        mViewModel.proEvent.removeOnPropertyChangedCallback(mProEventCallback);

        mViewModel.remoteCommandSucceedEvent.removeOnPropertyChangedCallback(mRemoteCommandSucceedEventCallback);

        mViewModel.remoteCommandFailedEvent.removeOnPropertyChangedCallback(mRemoteCommandFailedEventCallback);
    }

    private Observable.OnPropertyChangedCallback mShowMsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };

    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            getActivity().finish();
        }
    };

    private Observable.OnPropertyChangedCallback mProEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if(!mViewModel.isFirst.get()) {
                mViewModel.proContentStr.set(getString(R.string.tv_device_probing_last_check_time));
            }
            // Disables the button until doProbingEnd sets canClick back to true, so the button
            // cannot start a second run in the middle of one.
            mViewModel.canClick.set(false);
            if (mBinding != null && mBinding.proView != null && !mBinding.proView.isStart()) {
                mBinding.proView.start();
            }
            // Resets the retry counter so every new run gets the full set of FF re-sends.
            mAgainExecuteCount = 0;
            // Reuses the bean the view is already bound to when there is one. All five parts are
            // overwritten with "checking", so results from a previous run are not shown.
            VehicleStateBean bean = mViewModel.vehicleStateBeanField.get();
            if (bean == null) {
                bean = new VehicleStateBean();
            }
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

    private Observable.OnPropertyChangedCallback mRemoteCommandSucceedEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            VehicleStateBean bean = mViewModel.remoteCommandSucceedEvent.get().getContentIfNotHandled();
            // The whole remote result is captured by the timer task, which copies one part into
            // the bound bean per band of ticks.
            startRemoteTimer(bean);
        }
    };

    private Observable.OnPropertyChangedCallback mRemoteCommandFailedEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // A remote failure takes the same ending as a Bluetooth failure: both timers stop and
            // every part gets "check_failed".
            doProbingFail("check_failed");
        }
    };


    /**
     * MAIN_ORDERED queues delivery on the main thread, so the view and string work below runs
     * there even when the event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 41:

                hideLoading();
                // Tag 41 carries the raw Bluetooth reply as a hex String. Any other tag is ignored
                // by this fragment.
                String receivedData = (String) baseEvent.getObject();
                doBleReplyData(receivedData);
                break;
            default:
                break;

        }
    }

    /**
     * 车况检测超时
     */
    private void startTimeoutTimer() {
        if (mTimeoutTimer == null) {
            mTimeoutTimer = new Timer();
        }

        if (mTimeoutTimerTask == null) {
            mTimeoutTimerTask = new TimerTask() {
                @Override
                public void run() {
                    doProbingFail("check_timeout");
                }
            };
        }
        // With delay and period both 60000, the first run comes after 60 s and repeats every 60 s
        // until stopTimeoutTimer cancels it. The task runs on the Timer's own thread.
        if (mTimeoutTimer != null && mTimeoutTimerTask != null) {
            //设置60秒后执行超时任务
            mTimeoutTimer.schedule(mTimeoutTimerTask, 60000, 60000);
        }
    }

    private void stopTimeoutTimer() {
        if (mTimeoutTimer != null) {
            mTimeoutTimer.cancel();
            mTimeoutTimer = null;
        }
        if (mTimeoutTimerTask != null) {
            mTimeoutTimerTask.cancel();
            mTimeoutTimerTask = null;
        }
    }

    /**
     * 开始蓝牙定时器
     */
    private void startBleTimer(String carReplyStateType) {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // Resets count before scheduling, so the first tick shows "0%".
        count = 0;
        // The task is built only when none exists and captures carReplyStateType at that moment.
        // stopTimer sets it to null so the next run captures the new reply type.
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Each tick shows count and then increments it, so the handler sees 1 to 100.
                    // The 100th call comes at 99 × 50 = 4950 ms after the start and ends the run.
                    mViewModel.proStr.set(count + "%");
                    if (count < 100) {
                        count++;
                        doBleCommandReplyData(carReplyStateType);
                    }
                }
            };
        }
        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, 0, 50);
    }

    private void startRemoteTimer(VehicleStateBean remoteResult) {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        count = 0;
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Same tick pattern as startBleTimer, but each tick copies a part from the
                    // captured remote result instead of matching a reply type.
                    mViewModel.proStr.set(count + "%");
                    if (count < 100) {
                        count++;
                        doRemoteCommandReplyData(remoteResult);
                    }
                }
            };
        }
        if (mTimer != null && mTimerTask != null) {
            mTimer.schedule(mTimerTask, 0, 50);
        }
    }

    /**
     * A cancelled Timer cannot schedule again, so both objects are set to null and the next start
     * builds fresh ones. count goes back to 0 as well.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        count = 0;
    }

    private void doEBikeSelfCheck() {
        // The existing note marks connection state 2 as Bluetooth mode. Any other state sends the
        // check through the ViewModel's remote request instead.
        boolean isBleConnectSucced = BleConnectService.getInstant().getBleConnectSate() == 2;  //是否蓝牙模式
        if (isBleConnectSucced) {
            //蓝牙执行车况检查
            CarControlInfoBean carControlInfoBean = PrefsUtil.getCarControlInfo();
            //acc是否打开了
            boolean hasAcc = carControlInfoBean != null && "1".equals(carControlInfoBean.getAcc());
            // ACC counts as on only when the saved control info holds "1". Otherwise the run fails
            // at once with check_failed and shows the must-be-started toast.
            if (hasAcc) {
                BleConnectService.getInstant().executeVehicleState();
                isExecuteBleCarCheck = true;
                // Only the first send starts the timeout. FF re-sends arrive here with the timer
                // already running, so the 60 s keeps counting from the first send.
                if(mTimeoutTimer == null) {
                    startTimeoutTimer();
                }
            } else {
                doProbingFail("check_failed");
                ToastUtils.showRes(R.string.tv_device_probing_check_must_be_started);
            }
        } else {
            //执行远程车况检查
            isExecuteBleCarCheck = false;
            mViewModel.executeRemoteSelfCheck();
        }
    }

    public void doBleReplyData(String carInfo) {
        // Expects at least ten characters: characters 6–7 must be "0C", and 8–9 hold the reply
        // type. For example, "xxxxxx0C00" gives type "00".
        if (!"0C".equals(carInfo.substring(6, 8)))
            return;
        // Once startBleTimer's first tick replaces proStr with "0%", this test fails, so further
        // replies during the progress run are ignored.
        if(getString(R.string.tv_device_probing_state_checking).equals(mViewModel.proStr.get())) {
            String carReplyStateType = carInfo.substring(8, 10);
            if ("FF".equals(carReplyStateType)) {
                // Example: after the first send, three FF replies each trigger a re-send, taking
                // the count to 1, 2 and 3. A fourth FF finds 3 not below 3 and fails with
                // check_communication_abnormal.
                if(mAgainExecuteCount < mMaxExecuteCount) {
                    doEBikeSelfCheck();
                    mAgainExecuteCount++;
                } else {
                    String toastMsg = getActivity().getString(R.string.toast_ble_replay_ff);
                    doProbingFail("check_communication_abnormal");
                    LogUtils.d(TAG, toastMsg);
                }
            } else {
                startBleTimer(carReplyStateType);
            }
        }
    }

    /**
     * Needs vehicleStateBeanField to hold a bean, which mProEventCallback sets before any send.
     * Each of the five parts gets the failure reason as its value.
     */
    private void doProbingFail(String msg) {
        stopTimeoutTimer();
        stopTimer();

        VehicleStateBean bean = mViewModel.vehicleStateBeanField.get();
        bean.setElectric(msg);
        bean.setBrake(msg);
        bean.setAdjust(msg);
        bean.setControl(msg);
        bean.setCharge(msg);

        doProbingEnd(getString(R.string.tv_device_probing_check_failed));
    }

    /**
     * 结束体检
     */
    private void doProbingEnd(String content) {
        // Saves the finish time to preferences as well as the view, so onViewCreated can show it
        // on the next visit. The button is enabled again and count is cleared.
        mBinding.proView.stop();
        mViewModel.proStr.set(getString(R.string.tv_device_probing_state_re_check));
        String time = TimeUtil.formatTime(new Date().getTime(), "yyyy-MM-dd HH:mm:ss");
        mViewModel.proDateStr.set(time);
        PrefsUtil.saveCarLastCheckTime(time);
        mViewModel.proContentStr.set(content);
        mViewModel.canClick.set(true);
        mViewModel.isFirst.set(false);
        count = 0;
    }

    private void doBleCommandReplyData(String carReplyStateType) {
        VehicleStateBean bean = mViewModel.vehicleStateBeanField.get();

        // Reply type "00" marks normal as "false" on every tick, but a band match later in the
        // same tick sets it back to "true".
        if ("00".equals(carReplyStateType)) {
            bean.setNormal("false");
        }

        // Bands: 21–40 electric, 41–60 brake, 61–80 adjust, 81–99 control, 100 charge. Ticks 1–20
        // only run the "00" step, and each band writes its part about twenty times with the same
        // result.
        if (20 < count && count <= 40) {
            //电气
            int index = Arrays.binarySearch(BlueToothTypeConstants.BleCarVehicleType.ReplyStateType.ELECTRIC_REPLY_VAL, carReplyStateType);
            if (index >= 0) {
                bean.setElectric("true");
                bean.setNormal("true");
            } else {
                bean.setElectric("false");
            }

        } else if (40 < count && count <= 60) {
            //刹车
            int index = Arrays.binarySearch(BlueToothTypeConstants.BleCarVehicleType.ReplyStateType.BRAKE_REPLY_VAL, carReplyStateType);
            if (index >= 0) {
                bean.setBrake("true");
                bean.setNormal("true");

            } else {
                bean.setBrake("false");
            }

        } else if (60 < count && count <= 80) {
            //调整
            int index = Arrays.binarySearch(BlueToothTypeConstants.BleCarVehicleType.ReplyStateType.ADJUST_REPLY_VAL, carReplyStateType);
            if (index >= 0) {
                bean.setAdjust("true");
                bean.setNormal("true");
            } else {
                bean.setAdjust("false");
            }
        } else if (80 < count && count < 100) {
            //操作
            int index = Arrays.binarySearch(BlueToothTypeConstants.BleCarVehicleType.ReplyStateType.CONTROL_REPLY_VAL, carReplyStateType);
            if (index >= 0) {
                bean.setControl("true");
                bean.setNormal("true");
            } else {
                bean.setControl("false");
            }

        } else if (count == 100) {
            //充电
            stopTimeoutTimer();
            stopTimer();
            int indexSelf = Arrays.binarySearch(BlueToothTypeConstants.BleCarVehicleType.ReplyStateType.CHARGE_REPLY_VAL, carReplyStateType);
            if (indexSelf >= 0) {
                bean.setCharge("true");
                bean.setNormal("true");
            } else {
                bean.setCharge("false");
            }
            String content = getString(R.string.tv_device_probing_check_normal);
            // A normal value of "true" switches the content to the abnormal text. Otherwise the
            // normal text set just above is kept.
            boolean hasError = bean != null && "true".equals(bean.getNormal());
            if (hasError) {
                content = getString(R.string.tv_device_probing_check_abnormal);
            }
            doProbingEnd(content);
        }
    }

    private void doRemoteCommandReplyData(VehicleStateBean remoteResult) {
        VehicleStateBean bean = mViewModel.vehicleStateBeanField.get();
        // Runs on every tick, so normal is copied and BaseEvent 66 is posted on each of up to 100
        // ticks per run.
        bean.setNormal(remoteResult.getNormal());

        EventBus.getDefault().post(new BaseEvent(66));

        if (20 < count && count <= 40) {
            //电气
            bean.setElectric(remoteResult.getElectric());
        } else if (40 < count && count <= 60) {
            //刹车
            bean.setBrake(remoteResult.getBrake());
        } else if (60 < count && count <= 80) {
            //调整
            bean.setAdjust(remoteResult.getAdjust());
        } else if (80 < count && count < 100) {
            //操作
            bean.setControl(remoteResult.getControl());
        } else if (count == 100) {
            //充电
            stopTimer();
            bean.setCharge(remoteResult.getCharge());

            // If any part of the remote result is "true", normal is forced to "true", which
            // selects the abnormal text below.
            if("true".equals(remoteResult.getElectric())
                    || "true".equals(remoteResult.getBrake())
                    || "true".equals(remoteResult.getAdjust())
                    || "true".equals(remoteResult.getControl())
                    || "true".equals(remoteResult.getCharge())) {
                bean.setNormal("true");
            }
            String content = getString(R.string.tv_device_probing_check_normal);
            boolean hasError = bean != null && "true".equals(bean.getNormal());
            if (hasError) {
                content = getString(R.string.tv_device_probing_check_abnormal);
            }
            doProbingEnd(content);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The animation is stopped only if it is running. Both timers are then cancelled before
        // the EventBus registration is dropped.
        if (mBinding != null && mBinding.proView != null && mBinding.proView.isStart())
            mBinding.proView.stop();

        stopTimeoutTimer();

        stopTimer();

        EventBus.getDefault().unregister(this);
    }
}
