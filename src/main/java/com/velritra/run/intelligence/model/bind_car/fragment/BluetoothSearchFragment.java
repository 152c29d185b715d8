/*
 * Runs a timed scan for nearby Bluetooth devices, then hands the results to the next screen.
 * Nothing scans until an event with tag 38 delivers the BluetoothAdapter. That event starts
 * discovery, a once-a-second Timer and the Lottie search animation. Scan results arrive as tag 37
 * events, and devices whose name starts with "TL_" are kept in blueToothBeans. The Timer posts tag
 * 34 while count is above zero and tag 35 after that, so the countdown and the final result are
 * all handled in onSubscribe on the main thread.
 */
package com.velritra.run.intelligence.model.bind_car.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.ble.BleConnectService;
import com.velritra.run.intelligence.databinding.ActivityBluetoothSearchBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.BluetoothListActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BluetoothUnSearchActivity;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BluetoothSearchViewModel;
import com.velritra.run.intelligence.model.control_ble.bean.MyResultBleParam;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothSearchFragment extends BaseFragment {

    private static final String TAG = "BluetoothSearchFragment";
    private ActivityBluetoothSearchBinding mBinding;
    private BluetoothSearchViewModel mViewModel;
    /**
     * Seconds left in the countdown. Only the tag 34 handler decrements it, and the Timer switches
     * to tag 35 once it reaches zero.
     */
    private int count = 15;
    private Timer timer;

    private BluetoothManager mBluetoothManager;
    /**
     * Stays null until a tag 38 event supplies it, so onDestroy checks it before touching
     * discovery.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Devices kept during this scan, in arrival order. They are passed as they are to
     * BluetoothListActivity.
     */
    private List<BluetoothDevice> blueToothBeans = new ArrayList<>();
    private Observable.OnPropertyChangedCallback mBackCallback;

    public BluetoothSearchFragment() {
    }

    public static BluetoothSearchFragment getInstance() {
        return new BluetoothSearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops any connection held by BleConnectService before the new search page is built.
        BleConnectService.getInstant().disConnectBluetooth(true);
        mBinding = ActivityBluetoothSearchBinding.inflate(inflater, container, false);
        // Scoped to the host activity, so this view model is shared with that activity and not
        // owned by the fragment.
        mViewModel = ViewModelProviders.of(getActivity()).get(BluetoothSearchViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Registered here and unregistered in onDestroy. Tags 34, 35, 37 and 38 all reach
        // onSubscribe through this registration.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    /**
     * Called from the tag 38 handler after mBluetoothAdapter is set, because doDiscovry needs the
     * adapter. Also empties any results from an earlier run.
     */
    public void startSearchBleEvent() {
        //开始扫描
        doDiscovry();
        //倒计时
        countDown();

        mBinding.lavSearch.playAnimation();
        blueToothBeans.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //lottie动画资源路径
        mBinding.lavSearch.setImageAssetsFolder("searchble");//Lottie这个文件填在Assets的目录
        //lottie动画资源描述文件
        mBinding.lavSearch.setAnimation("searchble/search_ble.json");//Lottie这个文件填的是指定文件名字
        mBinding.lavSearch.setSpeed(1);
        // The animation repeats 15 times, the same as the starting value of count.
        mBinding.lavSearch.setRepeatCount(15);//loop is false后，可通过此方法设置重复次数
    }

    private void countDown() {
        timer = new Timer();
        // The first tick runs at once, then one every 1000 ms. With count at 15, the ticks at 0 to
        // 14 seconds post tag 34 and show 15 down to 1. At 15 seconds count is 0, so tag 35 is
        // posted.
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

    /**
     * Toggles discovery. If the adapter is already discovering, this call only cancels it.
     * Otherwise it starts a new discovery.
     */
    public void doDiscovry() {
        // 如果手机正在搜索周边的蓝牙，关闭掉
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        } else {
            mBluetoothAdapter.startDiscovery();//调用本地设备的搜索周边的蓝牙
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 34:
                mBinding.tvCountDown.setText("正在描附近设备（" + count + "s）");
                count--;
                break;
            // Ends the scan by stopping the Timer and resetting the animation. The next screen
            // depends on whether any device was kept.
            case 35:
                mBinding.tvCountDown.setText("已扫描附近设备完毕");
                timer.cancel();
                mBinding.lavSearch.setProgress(0.0f);
                mBinding.lavSearch.pauseAnimation();
                mBinding.lavSearch.cancelAnimation();
                //关闭当前页面
                if (blueToothBeans != null && blueToothBeans.size() > 0) {
                    IntentMsg intentMsg = new IntentMsg();
                    intentMsg.blueToothBeans = blueToothBeans;
                    ActivityUtils.launchActivity(getActivity(), BluetoothListActivity.class, intentMsg);
                } else {
                    ActivityUtils.launchActivity(getActivity(), BluetoothUnSearchActivity.class, null);
                }
                // Both branches finish the host activity, so going back does not return to this
                // search page.
                mActivity.finish();
                break;
            case 37:
                MyResultBleParam myResultBleParam = (MyResultBleParam) event.getObject();
                String bleName = myResultBleParam.getName();
                LogUtil.i("搜索蓝牙信息---蓝牙名称：" + bleName);
                // A result with no name is dropped before the prefix check.
                if (bleName == null) {
                    return;
                }
                // Only "TL_" names are kept. Nothing checks for duplicates, so a device reported
                // twice is added twice.
                if (bleName.startsWith("TL_")) {
                    BluetoothDevice bleScanData = myResultBleParam.getBluetoothDevice();
                    blueToothBeans.add(bleScanData);
                }
                break;
            case 38:
                mBluetoothAdapter = (BluetoothAdapter) event.getObject();
                startSearchBleEvent();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tag 34 or 35 events are posted after the fragment is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);

        // If no tag 38 event ever arrived, there is no adapter and no discovery to stop.
        if (mBluetoothAdapter == null) {
            return;
        }
        if (mBluetoothAdapter.isDiscovering()) {
            LogUtils.d("-----------------页面销毁中，停止蓝牙扫描-------------------------------");
            mBluetoothAdapter.cancelDiscovery();
        }
    }


    @Override
    public void addEventListener() {


        // The callback is kept in mBackCallback so removeEventListener can detach the same
        // instance. A back event finishes the host activity.
        mViewModel.backEvent.addOnPropertyChangedCallback(mBackCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mActivity.finish();
            }
        });


    }

    @Override
    public void removeEventListener() {
        // Skips detaching when the view model was never created.
        if (mViewModel == null) return;
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
    }
}
