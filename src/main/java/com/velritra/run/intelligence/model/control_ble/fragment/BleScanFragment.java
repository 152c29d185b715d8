/*
 * Runs the Bluetooth search screen: it shows the pairing PIN from cached car info, plays a wave
 * animation with a countdown, starts the scan and connect services if needed, and closes as soon
 * as a GATT connection is seen. A Timer posts BaseEvent tag 34 every second while count is
 * positive and tag 35 once it reaches zero. onSubscribe handles these on the main thread, lowering
 * count and checking the connect service's state. On timeout with no connection it calls
 * BleClsUtils.cancelBond, opens BleUnConnectActivity and finishes. Tag 87 extends the countdown to
 * 60, tag 38 restarts the search and tag 39 reports GATT state changes.
 */
package com.velritra.run.intelligence.model.control_ble.fragment;

import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.ble.BleClsUtils;
import com.velritra.run.intelligence.ble.BleConnectService;
import com.velritra.run.intelligence.ble.BleScanService;
import com.velritra.run.intelligence.databinding.ActivityBleScanBinding;
import com.velritra.run.intelligence.model.control_ble.activity.BleUnConnectActivity;
import com.velritra.run.intelligence.model.control_ble.viewmodel.BleScanViewModel;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.ToastUtils;
import com.velritra.run.intelligence.service.ServiceManager;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleScanFragment extends BaseFragment {

    private static final String TAG = "BleScanFragment";
    private static final int DEFAULT_COUNT = 15; //倒计时初始化默认时间
    private static final int DEFAULT_MAX_COUNT = 60; //延长到60s;
    /**
     * Seconds left in the countdown. The timer thread reads it to choose tag 34 or 35, and
     * onSubscribe lowers it on the main thread. Every search start resets it to DEFAULT_COUNT.
     */
    private int count = DEFAULT_COUNT;
    private ActivityBleScanBinding mBinding;
    private BleScanViewModel mViewModel;
    private Timer timer; //计时器

    public static BleScanFragment getInstance() {
        return new BleScanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityBleScanBinding.inflate(inflater, container, false);
        // Scoped to the host activity, so the same instance outlives a re-created view of this
        // fragment and is returned to anything else that asks that activity for it.
        mViewModel = ViewModelProviders.of(getActivity()).get(BleScanViewModel.class);
        mBinding.setViewModel(mViewModel);
        //注册eventbus
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CarControlInfoBean carControlInfoBean = PrefsUtil.getCarControlInfo();
        // Without cached car info no scan, animation or timer is started, so the screen stays idle
        // after the toast.
        if (carControlInfoBean != null) {
            //显示密码
            String btpin = carControlInfoBean.getBtpin();
            // A missing PIN leaves the password line empty instead of formatting null into the
            // string.
            String pwd = "";
            if (btpin != null){
                 pwd = String.format(getString(R.string.tv_bluetooth_pin_password), btpin);
            }
            mViewModel.mathPasswordField.set(pwd);
            //启动扫描动画
            startSearchConnectBleEvent();
        } else {
            ToastUtils.showString("还未获取到车辆信息，请稍后重试");
        }

    }

    @Override
    public void addEventListener() {
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
    }

    @Override
    public void removeEventListener() {
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
    }

    /**
     * Runs the first tick at once and then every 1000 ms on the Timer's own thread; the task only
     * posts events and leaves the label and count to onSubscribe. Starting from 15, ticks post tag
     * 34 fifteen times (labels 15s down to 1s), then tag 35 at the sixteenth tick, 15 s after
     * start, and keep posting 35 each second until the timer is cancelled.
     */
    private void countDown() {
        timer = new Timer();
        //定时任务，每个delay(第一次延迟时间)一次，period(每次延迟时间)发消息，初始延迟时间为0
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (count > 0) {
                    EventBus.getDefault().post(new BaseEvent(34));
                } else {
                    EventBus.getDefault().post(new BaseEvent(35));
                }
            }
        }, 0, 1000);
    }

    //开始查找附近蓝牙
    public void startSearchConnectBleEvent() {

        // Resetting here gives a restart through tag 38 a full countdown.
        count = DEFAULT_COUNT;
        mBinding.waveView.start();
        //蓝牙连接超时倒计时
        countDown();

        // Each service is started only when ServiceManager reports that it is not already running.
        if (!ServiceManager.init(VelritraApplication.getInstance()).isBleScanServiceRunning()) {
            ServiceManager.init(VelritraApplication.getInstance()).startBleScanService();
        }

        if (!ServiceManager.init(VelritraApplication.getInstance()).isBleConnectServiceRunning()) {
            ServiceManager.init(VelritraApplication.getInstance()).startBleConnectService();
        }

        // Runs off the main thread so the 100 ms pause doesn't block the UI; the pause gives
        // services started just above time to report as running. The scan is requested only if
        // both services run and no scan is in progress; nothing here retries if the check fails.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    boolean bleScanServiceRunning = ServiceManager.init(VelritraApplication.getInstance()).isBleScanServiceRunning();
                    boolean bleConnectServiceRunning = ServiceManager.init(VelritraApplication.getInstance()).isBleConnectServiceRunning();
                    if (bleScanServiceRunning && bleConnectServiceRunning && !BleScanService.getInstant().isScanStarted) {
                        BleScanService.getInstant().onStartScan();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Can be called more than once: the null check skips a timer already cancelled, and clearing
     * the field lets a later countDown create a fresh one.
     */
    public void stopViewScanAnimation() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mBinding.waveView.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Delivered on the main thread whatever thread posted, so ticks from the Timer thread may
     * touch the text view and count here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 87:  //延长到60s;
                // The following ticks continue from 60, so the timeout moves to about 60 s after
                // this event.
                count = DEFAULT_MAX_COUNT;
                break;
            case 34: //倒计时
                // The label is set before the decrement, so the first tick shows 15s and the last
                // one before timeout shows 1s; the guard keeps count from going below zero.
                mBinding.tvBleConnectCountDownTime.setText(count + "s");
                if (count > 0) {
                    count--;
                }
                //判断是否连接成功，成功就关闭此界面
                if (ServiceManager.init(VelritraApplication.getInstance()).isBleConnectServiceRunning()
                        && BleConnectService.getInstant().getBleConnectSate() == BluetoothGatt.STATE_CONNECTED) {
                    //蓝牙连接成功了
                    getActivity().finish();
                }
                break;
            // Checks once more for a connection made in the last second. On failure it stops the
            // timer first, so no further tag 35 ticks arrive, before leaving for
            // BleUnConnectActivity.
            case 35:  //倒计时完成
                //判断是否连接成功，有则连接成功，无则连接失败
                if (ServiceManager.init(VelritraApplication.getInstance()).isBleConnectServiceRunning()
                        && BleConnectService.getInstant().getBleConnectSate() == BluetoothGatt.STATE_CONNECTED) {
                    //蓝牙连接成功了
                    getActivity().finish();
                } else {
                    //停止查找动画
                    stopViewScanAnimation();
                    //清空配对信息缓存
                    BleClsUtils.cancelBond(getContext());
                    //跳转到未连接界面
                    ActivityUtils.launchActivity(getActivity(), BleUnConnectActivity.class, null);
                    getActivity().finish();
                }
                break;
            case 38:   //重新查找蓝牙
                startSearchConnectBleEvent();
                break;
            case 39: //监听蓝牙连接BluetoothGatt返回的连接状态改变
                // The event object must be an Integer GATT state; the cast unboxes it, so null or
                // another type throws here.
                int connectState = (int) event.getObject();
                LogUtils.d(TAG, "蓝牙连接状态发生变化--------connectState--->" + connectState);
                switch (connectState) {
                    // A connection reported here closes the screen at once instead of waiting for
                    // the next tick.
                    case BluetoothGatt.STATE_CONNECTED:
                        getActivity().finish();
                        break;
                    case BluetoothGatt.STATE_DISCONNECTED:  //连接断开
                        LogUtils.d(TAG, "蓝牙中断中");
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The success paths finish the activity without cancelling the timer, so stopping it here
        // is what ends their ticks.
        super.onDestroy();
        //停止扫描动画
        stopViewScanAnimation();
        //取消注册
        EventBus.getDefault().unregister(this);
    }

    //返回监听
    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Any change to goBackEvent closes the host activity; the new value is ignored.
            getActivity().finish();

        }
    };

}
