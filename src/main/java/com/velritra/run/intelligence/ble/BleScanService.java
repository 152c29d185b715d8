/*
 * Runs a background loop that scans for one configured BLE vehicle and hands it to
 * BleConnectService to connect. onCreate holds a partial wake lock and caches the adapter.
 * onStartScan starts a thread running mScanRunnable, which starts an LE scan. The scan callback
 * feeds doBleDeviceFound, which keeps only devices matching the stored target in
 * mScanBleDeviceMap. The loop picks the strongest of those to connect to. It polls the connect
 * service about every 100 ms, moving conn_state through scanning, connecting and connected, and
 * restarts after timeouts or dropped links until isScanStarted is cleared.
 */
package com.velritra.run.intelligence.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;

import com.blankj.utilcode.util.LogUtils;
import com.renlatec.util.Util;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.control_ble.bean.MyResultBleParam;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.mqtt.YJBean;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.service.ServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述: 蓝牙扫描
 */
public class BleScanService extends Service {
    private static BleScanService mBleScanService;
    private static BluetoothManager mBluetoothManager;
    public static BluetoothAdapter mBluetoothAdapter;
    private PowerManager.WakeLock mWakeLock;
    private static final String TAG = "BleScanService";


    /**
     * Returns the instance that onCreate stored. If onCreate has not run yet, it builds one with
     * new and keeps it for later calls.
     */
    public static BleScanService getInstant() {
        if (mBleScanService == null) {
            mBleScanService = new BleScanService();
        }
        return mBleScanService;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new BleScanServiceBinder();
    }

    /**
     * Lets a bound client reach this running service object directly, instead of going through the
     * static getInstant.
     */
    public class BleScanServiceBinder extends Binder {
        public BleScanService getService() {
            return BleScanService.this;
        }
    }

    @Override
    public void onCreate() {

        // 启动服务
        super.onCreate();
        // Stores the instance that the system created, so getInstant returns it from now on.
        mBleScanService = this;
        //获取电源锁处理电源锁，保持手机CPU处于唤醒状态
        PowerManager mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The partial wake lock keeps the CPU running while the screen is off, so the scan loop
        // keeps ticking. It stays held until onDestroy releases it.
        mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "BaseActivity");
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }
        mBluetoothManager = (BluetoothManager) VelritraApplication.getInstance().getSystemService(Context.BLUETOOTH_SERVICE);
        // The adapter is static and public. The scan loop, onStartScan and onStopScan all read it,
        // and onStartScan and onStopScan do nothing while it is null.
        mBluetoothAdapter = mBluetoothManager.getAdapter();

    }

    /*
     * 服务启动时确保蓝牙连接服务已运行。
     *
     * 返回START_STICKY，那么也就意味着，当Service因内存不足而被系统kill后，
     * 一段时间后内存再次空闲时，系统将会再次启动service，并执行onStartCommand，
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Starts the connect service if it is not running, because the scan loop passes every
        // match to BleConnectService.getInstant() to connect.
        if (!ServiceManager.init(VelritraApplication.getInstance()).isBleConnectServiceRunning()) {
            ServiceManager.init(VelritraApplication.getInstance()).startBleConnectService();
        }

        return START_STICKY;
    }

    //服务是否已注册
    private boolean isRegisterReceiver(String name) {
        List<String> exceptChildList = new ArrayList<String>();
        Intent intent = new Intent(Intent.ACTION_PACKAGE_ADDED);
        intent.setData(Uri.parse("package://"));
        PackageManager pm = getPackageManager();
        List<ResolveInfo> resolves = pm.queryBroadcastReceivers(intent, 0);
        for (ResolveInfo resolveInfo : resolves) {
            ActivityInfo mActivityInfo = resolveInfo.activityInfo;
            if (null != mActivityInfo) {
                if (name.equals(mActivityInfo.name)) {
                    return true;
                }
            }
        }
        return false;
    }

    private BluetoothAdapter.LeScanCallback mScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

            // Devices that advertise no name or no address are dropped here, so doBleDeviceFound
            // can call equals on the name without a null check.
            String btName = device.getName();
            String btAddress = device.getAddress();
            if (btName == null) {
                return;
            }
            if (btAddress == null) {
                return;
            }
            int bondState = device.getBondState();
            if (isOpenLog) {
                LogUtils.d("后台扫描---蓝牙设备名称：" + btName + "，蓝牙设备地址：" + btAddress + "，绑定状态：" + String.valueOf(bondState) + "，信号强度：" + String.valueOf(rssi));
            }
            doBleDeviceFound(device, rssi);
        }
    };

    public void clearScanBleDeviceMap() {
        if (mScanBleDeviceMap == null) return;
        mScanBleDeviceMap.clear();
    }

    /**
     * The match rule depends on the control type. KKS compares the device name with the stored
     * Btname, and YJ compares the device address with the stored MAC. The map is keyed by address,
     * so repeated adverts from one device overwrite its entry with the newest rssi. If neither
     * type applies, or the stored bean or value is null, nothing is recorded.
     */
    public void doBleDeviceFound(BluetoothDevice device, int rssi) {
        String mBTDeviceAddress = device.getAddress();

        if(ControlTypeUtil.isKKS()){
            CarControlInfoBean bikeInfo = PrefsUtil.getCarControlInfo();
            if(null == bikeInfo || null == bikeInfo.getBtname()){
                return;
            }
            // Keeps the target name or MAC only for the loop's log messages.
            mTargetBleName = bikeInfo.getBtname();
            String bleName = bikeInfo.getBtname();
            if (bleName.equals(device.getName())) {
                LogUtils.e("扫描到目标设备---蓝牙设备名称：" + bleName + "，蓝牙设备地址：" + mBTDeviceAddress + "，信号强度：" + String.valueOf(rssi));
                MyResultBleParam bleDev = new MyResultBleParam(bleName, mBTDeviceAddress, rssi, device);
                mScanBleDeviceMap.put(mBTDeviceAddress, bleDev);
            }
        }else if(ControlTypeUtil.isYJ()){
            YJBean yjBean = PrefsUtil.getYJBean();
            if(null == yjBean || null == yjBean.getMac()){
                return;
            }

            mTargetBleName = yjBean.getMac();
            String bleName = yjBean.getMac();
            if (bleName.equals(device.getAddress())) {
                LogUtils.e("扫描到云伽设备---蓝牙设备mac："+bleName+"，蓝牙设备地址："+mBTDeviceAddress+"，信号强度："+String.valueOf(rssi));
                MyResultBleParam bleDev = new MyResultBleParam(bleName, mBTDeviceAddress, rssi, device);
                mScanBleDeviceMap.put(mBTDeviceAddress, bleDev);
            }
        }

    }

    /**
     * @描述: 后台蓝牙扫描逻辑处理
     */
    private boolean isOpenLog = true;
    private String mBleScanState = null;
    private String mTargetBleName = null;
    /**
     * Concurrent map because the scan callback writes to it while the loop thread iterates over
     * it.
     */
    Map<String, MyResultBleParam> mScanBleDeviceMap = new ConcurrentHashMap<String, MyResultBleParam>();
    /**
     * One flag serves both the LE scan and the loop. onStopScan clears it, which also ends the
     * while loop after its current pass.
     */
    public boolean isScanStarted = false;
    /**
     * Static, so it survives a new loop thread, and every thread reads and writes the same value.
     */
    private static int conn_state = 0;//0待扫描，1扫描中，2连接中，3已连接
    private static int scan_counter = 0;//扫描计数
    private static int conn_counter = 0;//连接计数

    private Runnable mScanRunnable = new Runnable() {
        @Override
        public void run() {
            // Each pass handles state in a fixed order: connected check, adapter off, start scan
            // (state 0), scanning (1), connecting (2), connected (3). A state change made earlier
            // in a pass is acted on later in that same pass.
            while (isScanStarted) {
                boolean isEnabled = mBluetoothAdapter.isEnabled();
                int bleConnectSate = BleConnectService.getInstant().getBleConnectSate();
                // A value of 2 from the connect service counts as connected. The scan stops and
                // the loop jumps straight to state 3.
                if (bleConnectSate == 2) {
                    LogUtils.d(TAG, "蓝牙已连接");
                    scan_counter = 0;
                    conn_counter = 0;
                    conn_state = 3;
                    mBluetoothAdapter.stopLeScan(mScanCallback);
                }
                if (!isEnabled) {
                    LogUtils.e(TAG, "蓝牙不可用");
                    scan_counter = 0;
                    conn_counter = 0;
                    mScanBleDeviceMap.clear();
                    // onStopScan clears isScanStarted, so after this pass and its sleep the loop
                    // exits. Scanning resumes only when onStartScan is called again.
                    onStopScan();
                    conn_state = 0;
                }
                if (conn_state == 0 && isEnabled) {
                    mBluetoothAdapter.startLeScan(mScanCallback);//开始扫描
                    isScanStarted = true;
                    scan_counter = 0;
                    conn_state = 1;
                }

                if (conn_state == 1) {
                    // About 50 passes of 100 ms each, roughly 5 seconds, of scanning without a
                    // connect attempt lead back to state 0. The scan is then restarted on the next
                    // pass.
                    if (scan_counter < 50) {
                        scan_counter++;
                    } else {
                        scan_counter = 0;
                        conn_state = 0;
                        LogUtils.e("扫描不到目标蓝牙设备[" + mTargetBleName + "]---重新执行扫描");
                        // This runs on mConnThread itself, which is alive. onStartScan therefore
                        // returns at once, and the restart comes from conn_state 0 on the next
                        // pass.
                        onStartScan();
                    }

                   // A device that the connect service already knows as the vehicle's match is
                   // connected to at once, without waiting for scan results.
                   BluetoothDevice lastConnectedBleDev = BleConnectService.getInstant().getCurrentCarMatchBtDevice();
                    //找到已经配对的目标设备,连接
                    if (lastConnectedBleDev != null) {
                        LogUtils.d(TAG, "找到系统已配对的蓝牙[" + mTargetBleName + "]--->即将进行蓝牙连接");
                        BleConnectService.getInstant().connectBluetooth(VelritraApplication.getInstance().getApplicationContext(), lastConnectedBleDev);//连接
                        conn_counter = 0;
                        conn_state = 2;
                    } else {
                        if(mScanBleDeviceMap.size() >=0){
                            // 选取信号最强的目标设备
                            MyResultBleParam bdev = null;
                            // Picks the highest rssi. For example, an entry at -60 beats one at
                            // -75. An empty map leaves bdev null, so nothing happens this pass.
                            Iterator<Map.Entry<String, MyResultBleParam>> iter_3 = mScanBleDeviceMap.entrySet().iterator();
                            while (iter_3.hasNext()) {
                                Map.Entry<String, MyResultBleParam> entry = iter_3.next();
                                MyResultBleParam bleDev = entry.getValue();
                                if (bdev == null || bleDev.getRssi() > bdev.getRssi()) {
                                    bdev = bleDev;
                                }
                            }
                            if (bdev != null) {
                                int bondState =  bdev.getBluetoothDevice().getBondState();
                                // While bonding is still in progress no connect is sent. Only
                                // event 87 is posted, and the check repeats on the next pass.
                                if(bondState != BluetoothDevice.BOND_BONDING){
                                    // If the connect service is not running, no connect is
                                    // attempted and the state stays 1. The scan timeout still
                                    // applies.
                                    if(ServiceManager.init(VelritraApplication.getInstance()).isBleConnectServiceRunning()){
                                        LogUtils.d("系统已配对目标蓝牙设备["+mTargetBleName+"]----执行蓝牙连接");
                                        BleConnectService.getInstant().connectBluetooth(VelritraApplication.getInstance().getApplicationContext(), bdev.getBluetoothDevice());//连接
                                        EventBus.getDefault().post(new BaseEvent(87));
                                        Util.showLogDebug("connect connectBluetooth--");
                                        conn_counter = 0;
                                        conn_state = 2;
                                    }
                                }else if( bondState == BluetoothDevice.BOND_BONDING){
                                    EventBus.getDefault().post(new BaseEvent(87));
                                    Util.showLogDebug("connect BOND_BONDING--");
                                }

                            }
                        }

                    }

                }
                if (conn_state == 2) {//connecting
                    if (bleConnectSate == 2) {//连接成功
                        conn_state = 3;
                        mBluetoothAdapter.stopLeScan(mScanCallback);
                    }

                    // Gives a connect attempt about 100 passes, roughly 10 seconds. After that the
                    // map is cleared, the GATT is dropped and closed, and the loop goes back to
                    // scanning.
                    if (conn_counter < 100) {
                        conn_counter++;
                    } else {
                        conn_counter = 0;
                        conn_state = 0;
                        mScanBleDeviceMap.clear();
                        BleConnectService.getInstant().disConnectBluetooth(true);
                        BleConnectService.getInstant().closeBluetoothGatt();
                        onStartScan();
                        LogUtils.e("连接不上目标蓝牙设备[" + mTargetBleName + "]----重新蓝牙扫描");
                    }
                }
                if (conn_state == 3) {//connected gatt
                    // A connect state of 0 while connected is treated as a dropped link. The loop
                    // tears down the GATT and starts scanning again from state 0.
                    if (bleConnectSate == 0) {
                        conn_counter = 0;
                        scan_counter = 0;
                        mScanBleDeviceMap.clear();
                        conn_state = 0;
                        BleConnectService.getInstant().disConnectBluetooth(true);
                        BleConnectService.getInstant().closeBluetoothGatt();
                        onStartScan();
                        LogUtils.e("目标蓝牙设备[" + mTargetBleName + "]连接中断----重新蓝牙扫描");
                    }
                }

                try {
                    // Paces the loop and sets the tick that the 50 and 100 counters count. An
                    // interrupt from stopScanThread only cuts this sleep short, because the loop
                    // ends only when isScanStarted is false.
                    Thread.sleep(100);
                } catch (Exception e) {
                }
            }

        }
    };

    public Thread mConnThread = null;

    public void stopScanThread() {
        if (null != mConnThread && mConnThread.isAlive()) {
            mConnThread.interrupt();
        }

    }

    /**
     * Does nothing if there is no adapter or a loop thread is still alive. That way at most one
     * loop is started from here.
     */
    public void onStartScan() {
        if (mBluetoothAdapter == null) {
            return;
        }

        if (mConnThread != null && mConnThread.isAlive()) {
            return;
        }
        mConnThread = new Thread(mScanRunnable);
        isScanStarted = true;
        mConnThread.start();
        LogUtils.e(TAG, "开始执行后台蓝牙扫描");
    }

    public void onStopScan() {
        if (mBluetoothAdapter == null) {
            return;
        }
        // Stops the LE scan only when the flag says one was started, then clears the flag, which
        // also ends the loop.
        if (isScanStarted) {
            mBluetoothAdapter.stopLeScan(mScanCallback);
            isScanStarted = false;
        }

    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The stop order matters: onStopScan clears the loop flag before stopScanThread interrupts
        // the sleep, so the thread exits instead of sleeping again.
        onStopScan();
        stopScanThread();
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    //断开扫描
    public void stop() {
        // Acts only while the scan service is reported running. It stops the scan, ends the loop
        // thread and empties the match map on the instance from getInstant.
        if (ServiceManager.init(VelritraApplication.getInstance()).isBleScanServiceRunning()) {
            BleScanService.getInstant().onStopScan();
            BleScanService.getInstant().stopScanThread();
            BleScanService.getInstant().clearScanBleDeviceMap();
            LogUtils.d(TAG, "stop");
        }

    }

}
