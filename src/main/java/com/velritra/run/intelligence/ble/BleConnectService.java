/*
 * Keeps one Bluetooth LE link to the vehicle from a sticky background service. It bonds with or
 * connects to a device, finds the GATT service whose UUIDs are stored in preferences, and turns on
 * notifications on the read characteristic; for non-YJ control types it then requests a connection
 * token before reporting the link as connected. Commands go to the write characteristic, and each
 * notification is AES-decrypted and posted on EventBus as either the token reply or a command
 * reply. The GATT handle, characteristics, descriptor queue and connection state are instance
 * fields shared by the public methods, the GATT callback and short-lived worker threads. An
 * optional RSSI polling loop and a reply parser estimate the distance to the car and drive
 * automatic unlock and lock commands.
 */
package com.velritra.run.intelligence.ble;

import android.app.ActivityManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.renlatec.ble_new.util.HexUtil;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务类，负责连接蓝牙
 */
public class BleConnectService extends Service {

    private static final String TAG = "BleConnectService";

    /**
     * Assigned the running instance in onCreate, so static callers reach the service that the
     * system created.
     */
    public static BleConnectService mBleConnectService;
    /**
     * 连接超时时长
     */
    public static final long CONNECT_TIME_OUT = 60 * 1000;
    /**
     * Static so callers share the adapter fetched in onCreate; it stays null until the service has
     * been created.
     */
    public static BluetoothAdapter mBluetoothAdapter;    //系统蓝牙适配器
    private static BluetoothManager mBluetoothManager;

    boolean isRunOnServicesDiscovered;

    private BluetoothDevice mBluetoothDevice = null;
    /**
     * Non-null from a connectGatt call until closeBluetoothGatt; most methods treat null as no
     * link and return early.
     */
    private BluetoothGatt mBluetoothGatt = null;              //GATT客户端
    private BluetoothGattService mBluetoothGattService = null;                 //GATT服务端提供的服务
    /**
     * Set only by doServicesDiscovered; while either characteristic is non-null,
     * findBleDiscoverServices will not start discovery again.
     */
    private BluetoothGattCharacteristic mReadGattCharacteristic = null;     //GATT客户端想读值
    private BluetoothGattCharacteristic mWriteGattCharacteristic = null;    //GATT客户端想写值，或执行指令
    /**
     * Queue of descriptor writes. Its head is the write in flight, removed in onDescriptorWrite or
     * when writeDescriptor refuses it. Android GATT handles one outstanding operation at a time,
     * so the writes go out one by one.
     */
    private final List<BluetoothGattDescriptor> mPendingDescriptors = new ArrayList<>();    //待写入的描述符

    //0:未连接，1：连接中，2：已连接
    private int mBleConnectSate = 0;

    /**
     * Partial wake lock held from onCreate to onDestroy, so the CPU keeps running callbacks and
     * RSSI polling with the screen off.
     */
    private PowerManager.WakeLock mWakeLock;
    /**
     * Loop flag for the RSSI polling thread; stopReadRssi clears it.
     */
    private boolean mIsReadRssi = true;
    public Thread mReadRssiThread = null;
    /**
     * Holds up to ten RSSI samples, used as a sliding window by judgeDeviceDistance.
     */
    private List<Long> mRssiList = null;
    /**
     * Calibration for the path-loss formula in judgeDeviceDistance; startReadRssi replaces these
     * defaults with any non-empty values from the saved car info.
     */
    private double mRssiA = 52.1949;
    private double mRssiFactor = 4.6241;
    /**
     * Thresholds compared with the distance estimate. An estimate at or below the minimum triggers
     * unlock, one at or above the maximum triggers lock, and one in between resets the task state.
     */
    private double mMinRssiDistance = 2;
    private double mMaxRssiDistance = 3;

    private final String RSSI_TASK_START = "task_start";
    private final String RSSI_TASK_POWER_ON = "power_on";
    private final String RSSI_TASK_LOCK = "lock";
    /**
     * Null when no automatic task is open, task_start once a command has been sent, and lock or
     * power_on after doBleReplyData confirms a reply. judgeDeviceDistance sends unlock only from
     * null or lock, and lock only from null or power_on, so the same command is not repeated while
     * a task is open.
     */
    private String mRssiTaskState = null;
    public Handler mHandler = null;


    public static BleConnectService getInstant() {
        if (mBleConnectService == null) {
            mBleConnectService = new BleConnectService();
        }
        return mBleConnectService;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder whose only job is handing back this instance.
        return new BleConnectServiceBinder();
    }

    public class BleConnectServiceBinder extends Binder {
        /**
         * 获取当前Service的实例
         */
        public BleConnectService getService() {
            return BleConnectService.this;
        }

    }


    @Override
    public void onCreate() {
        super.onCreate();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "BaseActivity");
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }
        // Publishing the instance here means static access points to this service only after the
        // system has created it.
        mBleConnectService = this;
        mBluetoothManager = (BluetoothManager) VelritraApplication.getInstance()
                .getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter returns null on a device without Bluetooth; getCurrentCarMatchBtDevice checks
        // for that case.
        mBluetoothAdapter = mBluetoothManager.getAdapter();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand runs once per startService call, so registration is guarded; EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // START_STICKY asks the system to recreate the service after it is killed; the intent may
        // then be null, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onStartCommand.
        EventBus.getDefault().unregister(this);
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    /**
     * Runs after discovery. It finds the service whose UUID string equals the stored service UUID,
     * then picks the read and write characteristics by their stored UUIDs. UUID.toString yields
     * lowercase hex, so the stored values must be lowercase to match. If no service matches,
     * nothing is set and a non-YJ link never reaches state 2.
     */
    private void doServicesDiscovered(BluetoothGatt gatt, int status) {
        List<BluetoothGattService> gattServices = gatt.getServices();//蓝牙连接初始化完成后，可获得蓝牙的服务列表

        //匹配uuid
        String bleServiceUuid = PrefsUtil.getBleServiceUuid();   //主服务uuid
        String bleReadUuid = PrefsUtil.getBleReadUuid();         //读取uuid
        String bleWriteUuid = PrefsUtil.getBleWriteUuid();       //写入服务uuid

        // YJ control types skip the token handshake and are reported connected as soon as services
        // are discovered, before any characteristic is matched.
        if (ControlTypeUtil.isYJ()) {
            mBleConnectSate = 2;
            // Event tag 39 carries the connection state code: 2 connected, 0 disconnected, 1
            // connecting, 3 disconnecting.
            EventBus.getDefault().post(new BaseEvent(39, 2));   //发布蓝牙连接情况
        }
        for (BluetoothGattService gattService : gattServices) {
            String serviceUUid = gattService.getUuid().toString();
            LogUtils.d(TAG, "蓝牙连接-------------------------onServicesDiscovered---serviceUUid：" + serviceUUid + ",配对serviceUuid:" + bleServiceUuid);
            if (serviceUUid != null && serviceUUid.equals(bleServiceUuid)) {
                mBluetoothGattService = gattService;    //获取服务
                //通过服务获取到发送和接收的characteristic(特征对象)
                List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                    LogUtils.d(TAG, "蓝牙连接--------------onServicesDiscovered---特征UUid", " ：" + gattCharacteristic.getUuid());
                    String characteristicUuid = gattCharacteristic.getUuid().toString();
                    // The null check keeps the first match, so a duplicate UUID in the same
                    // service neither replaces it nor enables notifications twice.
                    if (mReadGattCharacteristic == null && characteristicUuid != null && characteristicUuid.equals(bleReadUuid)) {
                        mReadGattCharacteristic = gattCharacteristic;
                        enableNotification(mReadGattCharacteristic, true);
                    }
                    if (mWriteGattCharacteristic == null && characteristicUuid != null && characteristicUuid.equals(bleWriteUuid)) {
                        mWriteGattCharacteristic = gattCharacteristic;
                    }
                    // Checked after each characteristic, so the handshake starts as soon as the
                    // second of the pair is found.
                    if (mWriteGattCharacteristic != null && mReadGattCharacteristic != null) {
                        //发起获取token的命令数据
                        if (!ControlTypeUtil.isYJ()) {
                            executeGetToken();
                        }
                        break;
                    }
                }
                // Stops after the first matching service, whether or not both characteristics were
                // found.
                break;
            }
        }
    }

    /**
     * Handles a notification. The encrypted bytes are taken on the callback thread, then decrypted
     * and parsed on a new thread so the callback returns at once. Any decryption or parsing error
     * is printed and that notification is dropped.
     */
    private void doCharacteristicChanged(BluetoothGatt mBluetoothGatt, BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        new Thread(() -> {
            try {
                String readData = AESUtils.parseByte2HexStr(AESUtils.getAESDecode(BlueToothTypeConstants.AES_KEY, value));
                LogUtils.d("蓝牙设备读取到的回应数据：" + readData);
                // A reply whose hex starts with 78000000 is the token answer; any other reply is
                // posted with tag 41 as a command reply in hex.
                if (readData.startsWith("78000000")) {//是否为获取蓝牙连接鉴权的回应
                    // Takes hex characters 8 to 15, which are four bytes. For example,
                    // 78000000A1B2C3D4... yields A1B2C3D4.
                    String bleToken = readData.substring(8, 16);
                    PrefsUtil.saveBleConnectToken(bleToken);
                    mBluetoothGatt.getDevice().getAddress();
                    mBleConnectSate = 2;
                    EventBus.getDefault().post(new BaseEvent(39, 2));   //发布蓝牙连接情况
                } else {//其余全部为指令回应
                    EventBus.getDefault().post(new BaseEvent(41, readData));  //发布指令回应数据
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 蓝牙配对服务期间成功之后执行蓝牙配对工作
     */
    public void confirmBleDevicePairing(BluetoothDevice bluetoothDevice) {

        LogUtils.d(TAG, "confirmBleDevicePairing-------------------------1");
        // Called from the connected callback; discovery starts only when the device is already
        // bonded, and nothing happens otherwise.
        int bondState = bluetoothDevice.getBondState();
        if (bondState == BluetoothDevice.BOND_BONDED) {
            LogUtils.d(TAG, "confirmBleDevicePairing-------------------------2");
            findBleDiscoverServices();
        }
    }

    /**
     * 蓝牙连接成功之后，发现蓝牙设备的服务
     */
    public void findBleDiscoverServices() {
        if (mBluetoothGatt == null) return;
        // Skipped once a characteristic has been found, so a repeated connected callback does not
        // rediscover; closeBluetoothGatt resets both to null. The result arrives in
        // onServicesDiscovered.
        if (mReadGattCharacteristic == null && mWriteGattCharacteristic == null) {
            boolean isDiscoverServices = mBluetoothGatt.discoverServices();
            LogUtils.d(TAG, "-------------------------discoverServices:" + isDiscoverServices);
        }
    }

    /**
     * 设置蓝牙可用
     *
     * @param characteristic 目标特征值
     * @param enable         是否可用
     */
    private void enableNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        // setCharacteristicNotification only enables local delivery. The peripheral starts sending
        // only after its configuration descriptor is written, which is why every descriptor of the
        // characteristic is given the value and queued.
        if (mBluetoothGatt == null || characteristic == null) return;
        mBluetoothGatt.setCharacteristicNotification(characteristic, enable);
        byte[] value = enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
        List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
        if (descriptors == null || (descriptors != null && descriptors.size() == 0)) {
            LogUtils.d("蓝牙发现特征服务属性获取不到");
        }
        // Sampled before adding. If the queue is already busy, the chain started by an earlier
        // call or by onDescriptorWrite reaches these entries, and starting another write here
        // would collide with the one in flight.
        boolean isIdle = mPendingDescriptors.isEmpty();
        for (BluetoothGattDescriptor descriptor : descriptors) {
            descriptor.setValue(value);
            mPendingDescriptors.add(descriptor);
        }
        if (isIdle) {
            writeNextDescriptor();
        }
    }

    /**
     * Starts the head write. A true result leaves that descriptor at the head until
     * onDescriptorWrite removes it. A false result drops it and tries the next, so one refused
     * write does not stall the queue: with A and B queued, a refused A is removed and B is
     * written.
     */
    private void writeNextDescriptor() {
        while (mBluetoothGatt != null && !mPendingDescriptors.isEmpty()) {
            if (mBluetoothGatt.writeDescriptor(mPendingDescriptors.get(0))) return;
            mPendingDescriptors.remove(0);
        }
    }


    /**
     * 查询当前车辆配对信息
     */
    public BluetoothDevice getCurrentCarMatchBtDevice() {
        // Returns the first bonded device whose name equals the saved car's Bluetooth name.
        // Returns null when the adapter, the saved info, the car id or the name is missing, or
        // when no device matches. Bonded-set iteration order is unspecified, so two bonded devices
        // with the same name make the choice arbitrary.
        if (mBluetoothAdapter != null) {
            Set<BluetoothDevice> bondedDevices = mBluetoothAdapter.getBondedDevices();
            CarControlInfoBean carControlInfo = PrefsUtil.getCarControlInfo();
            if (carControlInfo != null
                    && carControlInfo.getCarId() != null
                    && carControlInfo.getBtname() != null) {
                if (bondedDevices != null && bondedDevices.size() > 0) {
                    for (BluetoothDevice bluetoothDevice : bondedDevices) {
                        if (carControlInfo.getBtname().equals(bluetoothDevice.getName())) {
                            return bluetoothDevice;
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * 查询当前正在运行的界面的名称
     */
    public String getRunningActivityName() {
        ActivityManager am = (ActivityManager) VelritraApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);

        // get(0) assumes at least one running task. Since Android 5.0, getRunningTasks reports
        // only the caller's own tasks.
        ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
        String runningActivity = info.topActivity.getClassName();
        return runningActivity;
    }

    /**
     * 建立蓝牙连接
     */
    public void connectBluetooth(Context context, BluetoothDevice bluetoothDevice) {
        // A call for a device with the same name as the current one returns without reconnecting.
        // A different name first disconnects the current link with rescan requested. Once
        // connectGatt replaces the handle below, the old link's disconnect callback takes the gatt
        // != mBluetoothGatt path and only closes itself.
        if (mBluetoothGatt != null && mBluetoothDevice != null) {//重复配对连接
            String bleDeviceName = mBluetoothDevice.getName();
            mBluetoothDevice.getAddress();
            if (bleDeviceName != null && bleDeviceName.equals(bluetoothDevice.getName())) {//已连接成功了，无需再次连接
                return;
            } else {
                disConnectBluetooth(true);
            }
        }
        // The device is recorded before any bond check, so it is kept even when neither branch
        // below runs, for example while bonding is in progress or when an unbonded device is
        // chosen outside the scan screen.
        mBluetoothDevice = bluetoothDevice;
        if (mBluetoothDevice != null) {
            String runningActivityName = getRunningActivityName();
            // Bonding is started only from the scan screen. createBond shows the system pairing
            // prompt, and its outcome is not handled here.
            if (runningActivityName != null && runningActivityName.endsWith(".BleScanActivity") && mBluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE) {//蓝牙未配对的状态，执行配对
                try {
                    LogUtils.d("[" + mBluetoothDevice.getName() + "]----执行配对");
                    bluetoothDevice.createBond();   //由系统发出蓝牙配对确认
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (mBluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {    //已配对，直接连接
                LogUtils.d(TAG, "BOND_BONDED--当前蓝牙连接设备----名称----->" + mBluetoothDevice.getName());
                // autoConnect false makes a direct connection attempt; the callbacks then drive
                // discovery and the token handshake.
                mBluetoothGatt = bluetoothDevice.connectGatt(context, false, mGattCallback);
            }
        }
    }


    public void setConGattAndCallback(BluetoothDevice bluetoothDevice) {
        // Connects directly with the application context, skipping the same-name check and the
        // bond check that connectBluetooth does.
        mBluetoothDevice = bluetoothDevice;
        mBluetoothGatt = bluetoothDevice.connectGatt(VelritraApplication.getInstance().getApplicationContext(),
                false,
                mGattCallback);
    }


    /**
     * Read by closeBluetoothGatt and set on each disconnect request.
     */
    private boolean mIsContinueReScan = true;

    /**
     * 断开蓝牙连接
     */
    public void disConnectBluetooth(boolean isContinueReScan) {
        mIsContinueReScan = isContinueReScan;
        // Requests a disconnect only when the manager reports the link as not already
        // disconnected. Resources are freed later, in closeBluetoothGatt from the disconnected
        // callback.
        if (mBluetoothGatt != null && mBluetoothDevice != null && mBluetoothManager.getConnectionState(mBluetoothDevice, BluetoothProfile.GATT) != BluetoothProfile.STATE_DISCONNECTED) {
            mBluetoothGatt.disconnect();
        }
    }

    /**
     * 关闭蓝牙连接通道资源，释放资源
     */
    public void closeBluetoothGatt() {
        LogUtils.d("蓝牙断开，释放资源");
        if (mIsContinueReScan) {    //需要继续扫描
            new Thread(() -> {
            }).start();
        }
        //释放蓝牙资源
        if (mBluetoothGatt == null) return;
        // close releases the client interface. Every derived handle and the descriptor queue is
        // reset, so the next connection redoes discovery and notification setup from scratch, and
        // the automatic task state is cleared.
        mBluetoothGatt.close();
        mBluetoothDevice = null;
        mBluetoothGatt = null;
        mBluetoothGattService = null;
        mReadGattCharacteristic = null;
        mWriteGattCharacteristic = null;
        mPendingDescriptors.clear();
        mRssiTaskState = null;
    }

    public void judgeIsConnected(BluetoothDevice device) {
        Method method = null;
        try {
            method = BluetoothDevice.class.getDeclaredMethod("isConnected");
            method.setAccessible(true);
            ((Boolean) method.invoke(device)).booleanValue();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    private BluetoothGatt connectGatt(Context context, BluetoothDevice device, boolean reconnect) {
        Integer reconnectInterval = 20;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int interval = reconnectInterval != null ? reconnectInterval : 1;

            if (reconnect) {
                return connectGattOpportunisticApi26(context, true, device, interval);
            } else {
                return device.connectGatt(context,
                        false,
                        mGattCallback,
                        BluetoothDevice.TRANSPORT_LE,
                        interval);
            }
        } else {
            return device.connectGatt(context, reconnect, mGattCallback, BluetoothDevice.TRANSPORT_LE);
        }
    }

    private BluetoothGatt connectGattApi21(Context context, boolean reconnect, BluetoothDevice device) {
        try {
            Method connectGattFunc = device.getClass().getMethod("connectGatt", Context.class, boolean.class, BluetoothGattCallback.class, int.class);
            return (BluetoothGatt) connectGattFunc.invoke(device, context,
                    reconnect,
                    mGattCallback,
                    BluetoothDevice.TRANSPORT_LE);
        } catch (Exception e) {
            return device.connectGatt(context, reconnect, mGattCallback);
        }
    }

    private BluetoothGatt connectGattOpportunisticApi26(Context context, boolean reconnect, BluetoothDevice device, int interval) {
        try {
            Method connectGattFunc = device.getClass().getMethod("connectGatt", Context.class, boolean.class, BluetoothGattCallback.class, int.class, boolean.class, int.class, Handler.class);
            return (BluetoothGatt) connectGattFunc.invoke(device, context,
                    reconnect,
                    mGattCallback,
                    BluetoothDevice.TRANSPORT_LE,
                    true,
                    interval,
                    null);
        } catch (Exception e) {
            return device.connectGatt(context,
                    reconnect,
                    mGattCallback,
                    BluetoothDevice.TRANSPORT_LE,
                    interval);
        }
    }

    /**
     * These callbacks arrive on a Binder thread, not the main thread, and they read and write the
     * shared fields above.
     */
    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            LogUtils.d(TAG, "BluetoothGattCallback 蓝牙连接------------Bluetooth State=" + newState);
            switch (newState) {
                case BluetoothProfile.STATE_DISCONNECTED:
                    LogUtils.d(TAG, "BluetoothGattCallback 蓝牙连接-------------------------onConnectionStateChange---状态：未连接");
                    // A callback from a replaced connection only closes that connection, leaving
                    // the current link's fields untouched.
                    if (gatt != mBluetoothGatt) {   //旧连接的回调，仅释放其自身资源
                        gatt.close();
                        break;
                    }
                    // Only a link that had reached state 2 reports 0 and stops RSSI polling; a
                    // failed first attempt still goes through the cleanup below. YJ types skip
                    // this block entirely.
                    if (!ControlTypeUtil.isYJ()) {
                        if (mBleConnectSate == 2) {
                            mBleConnectSate = 0;
                            EventBus.getDefault().post(new BaseEvent(39, 0));
                            stopReadRssi();
                            LogUtils.d(TAG, "BluetoothGattCallback 蓝牙连接-------------------------onConnectionStateChange---状态：连接已断开");
                        }
                    }
                    // Clearing the characteristics here is what lets the next connection run
                    // discovery again.
                    closeBluetoothGatt();   //需将原来蓝牙连接资源进行释放
                    break;
                case BluetoothProfile.STATE_CONNECTED:
                    LogUtils.d(TAG, "BluetoothGattCallback 蓝牙连接-------------------------onConnectionStateChange---状态：连接成功");
                    // A connected link still waits for bonding; discovery starts only for a bonded
                    // device.
                    confirmBleDevicePairing(gatt.getDevice());
                    break;
                case BluetoothProfile.STATE_CONNECTING:
                    EventBus.getDefault().post(new BaseEvent(39, 1));   //发布蓝牙连接情况
                    break;
                case BluetoothProfile.STATE_DISCONNECTING:
                    LogUtils.d(TAG, "BluetoothGattCallback 蓝牙连接-------------------------onConnectionStateChange---状态：连接断开");
                    EventBus.getDefault().post(new BaseEvent(39, 3));
                    break;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            try {
                isRunOnServicesDiscovered = true;
                LogUtils.d(TAG, "BluetoothGattCallback--onServicesDiscovered---执行 status:" + status);
                // Exceptions from the matching code are logged here so they do not escape into the
                // callback thread.
                doServicesDiscovered(gatt, status);
            } catch (Exception e) {
                LogUtils.e(TAG, "蓝牙连接--onServicesDiscovered---Exception" + e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            String resultMsg = status == BluetoothGatt.GATT_SUCCESS ? "蓝牙连接----------读取操作成功" : "蓝牙连接----------读取操作失败";
            LogUtils.d(TAG, "BluetoothGattCallback " + resultMsg);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            String resultMsg = status == BluetoothGatt.GATT_SUCCESS ? "蓝牙连接----------数据写入成功" : "蓝牙连接----------数据写入失败";
            LogUtils.d(TAG, "BluetoothGattCallback " + resultMsg);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // Removes the write that just completed, whatever its status, then starts the next
            // one. The emptiness check covers a callback for a descriptor written outside the
            // queue.
            if (!mPendingDescriptors.isEmpty()) {
                mPendingDescriptors.remove(0);
            }
            writeNextDescriptor();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // Every notification from a characteristic with notifications enabled goes through the
            // decrypt-and-post path.
            doCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            LogUtils.d(TAG, "BluetoothGattCallback 蓝牙连接--------------------onReadRemoteRssi");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                PrefsUtil.getFunctionSettingsBean();
            }
        }
    };


    /**
     * 向蓝牙发送命令数据
     */
    public void writeData2Bluetooth(byte[] data) {
        // Returns silently until discovery has found the write characteristic, so commands sent
        // before the link is ready are dropped. A false result from writeCharacteristic, such as
        // while another GATT operation is pending, is only logged.
        if (mBluetoothGatt == null || mWriteGattCharacteristic == null) {
            return;
        }
        mWriteGattCharacteristic.setValue(data);
        boolean writeCharacteristic = mBluetoothGatt.writeCharacteristic(mWriteGattCharacteristic);
        LogUtils.d(TAG, "蓝牙连接-写入数据方法--dataSend2Bluetooth", writeCharacteristic);
    }


    public void executeGetToken() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sleeping 2000 ms on its own thread keeps the callback thread free and gives
                    // the descriptor write queued just before a chance to finish before the token
                    // command is written.
                    Thread.sleep(2000);
                    byte[] command = BlueToothTypeConstants.CommandType.getTokenCommandData();
                    writeData2Bluetooth(command);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * 根据指令类型获得相应类型的指令数据，并执行蓝牙数据发送
     */
    private void executeBleCommand(String commandType) {
        // BlueToothTypeConstants turns the two-character command code into full command bytes;
        // each execute method below differs only in the code it passes.
        byte[] command = BlueToothTypeConstants.CommandType.getBleCommandData(commandType);
        writeData2Bluetooth(command);
    }

    /**
     * 执行上锁指令
     */
    public void executeLock() {
        LogUtils.d(TAG, "当前执行蓝牙指令----设防指令");
        executeBleCommand("01");
    }

    /**
     * 执行解锁指令
     */
    public void executeUnLock() {
        LogUtils.d(TAG, "当前执行蓝牙指令----解防指令");
        executeBleCommand("02");
    }

    /**
     * 执行坐垫开启指令
     */
    public void executeOpenCushion() {
        LogUtils.d(TAG, "当前执行蓝牙指令----坐垫打开指令");
        executeBleCommand("05");
    }

    /**
     * 远程启动车辆
     */
    public void executeRemotePowerOn() {
        LogUtils.d(TAG, "当前执行蓝牙指令----远程上电指令");
        executeBleCommand("06");
    }


    /**
     * 远程停止车辆
     */
    public void executeRemotePowerOff() {
        LogUtils.d(TAG, "当前执行蓝牙指令----远程断电指令");
        executeBleCommand("07");
    }

    /**
     * 寻车鸣笛指令
     */
    public void executeCarSearch() {
        LogUtils.d(TAG, "当前执行蓝牙指令----寻车鸣笛指令");
        executeBleCommand("08");
    }

    /**
     * 读取整车状态指令
     */
    public void executeVehicleState() {
        LogUtils.d(TAG, "当前执行蓝牙指令----读取整车状态指令");
        executeBleCommand("0D");
    }

    /**
     * 读取车辆当前的防盗信息指令
     */
    public void executeAntiTheftState() {
        LogUtils.d(TAG, "当前执行蓝牙指令----读取车子当前的防盗信息指令");
        executeBleCommand("0E");
    }


    public void executeCarSetBB(String isbb) {
        LogUtils.d(TAG, "当前执行蓝牙指令----车辆设置(保镖)");
        byte[] command = BlueToothTypeConstants.CommandType.getBleCommandData05("09"
                , HexUtil.convertStringToHex2(0),
                HexUtil.convertStringToHex2(isbb),
                HexUtil.convertStringToHex2(11));
        writeData2Bluetooth(command);
    }


    public void executeCarSet(String canbus) {
        LogUtils.d(TAG, "当前执行蓝牙指令----车辆设置");
        // The body is assembled as a hex string from fixed parts and the converted parameters,
        // then turned into command bytes.
        String bodyInfo = "7808c209"
                + HexUtil.convertStringToHex2(canbus)
                + HexUtil.convertStringToHex2(1)
                + "00bc0000ffff";
        byte[] command = BlueToothTypeConstants.CommandType.getBleCommandDataUtil(bodyInfo);
        writeData2Bluetooth(command);
    }


    public void exeBindCar(String bodyLength, String state, String tel) {
        LogUtils.d(TAG, "当前执行蓝牙指令----绑车");
        byte[] command = BlueToothTypeConstants.CommandType.getBleCommandData05("11"
                , bodyLength,
                state,
                tel);
        writeData2Bluetooth(command);
    }

    public void exeDelBindCar() {
        LogUtils.d(TAG, "当前执行蓝牙指令----绑车");
        byte[] command = BlueToothTypeConstants.CommandType.getBleCommandData("14"//指令码
                , "88");//指令配置
        writeData2Bluetooth(command);
    }


    //氛围灯
    public void exeEVBikeLight(String isOpen, String modeIndex) {
        LogUtils.d(TAG, "当前执行蓝牙指令----氛围灯");
        // Same pattern: a hex body built from fixed parts and the two converted parameters.
        byte[] command = BlueToothTypeConstants.CommandType.getBleCommandDataUtil("780AC219"
                + HexUtil.convertStringToHex2(isOpen)//是否开启氛围灯
                + HexUtil.convertStringToHex2(modeIndex)//氛围灯模式
                + "111111111111");//预留
        writeData2Bluetooth(command);
    }


    public void readDataByCommandData(byte[] command) {
        // Needs both the link and the read characteristic; the outcome is only logged in
        // onCharacteristicRead.
        if (mBluetoothGatt == null || mReadGattCharacteristic == null) {
            return;
        }
        mReadGattCharacteristic.setValue(command);
        mBluetoothGatt.readCharacteristic(mReadGattCharacteristic);
    }


    /**
     * 主动获取蓝牙的Rssi值
     */
    public boolean getRssiVal() {
        // Returns false when there is no link or the stack refuses the request; the value arrives
        // in onReadRemoteRssi.
        if (mBluetoothGatt == null) return false;
        return mBluetoothGatt.readRemoteRssi();
    }

    public void startReadRssi() {
        mIsReadRssi = true;
        // Starting clears any earlier samples, so a fresh window of ten is collected.
        mRssiList = new ArrayList<>();

        CarControlInfoBean carControlInfo = PrefsUtil.getCarControlInfo();
        if (carControlInfo != null) {
            String rssiA = carControlInfo.getRssiA();
            String rssiFactor = carControlInfo.getRssiFactor();
            String minRssiDistance = carControlInfo.getMinRssiDistance();
            String maxRssiDistance = carControlInfo.getMaxRssiDistance();
            // Each calibration value overrides its default only when non-empty. A non-numeric
            // string makes Double.valueOf throw NumberFormatException, which aborts the start
            // before the thread is created.
            if (rssiA != null && rssiA.length() > 0) {
                mRssiA = Double.valueOf(rssiA);
            }
            if (rssiFactor != null && rssiFactor.length() > 0) {
                mRssiFactor = Double.valueOf(rssiFactor);
            }
            if (minRssiDistance != null && minRssiDistance.length() > 0) {
                mMinRssiDistance = Double.valueOf(minRssiDistance);
            }
            if (maxRssiDistance != null && maxRssiDistance.length() > 0) {
                mMaxRssiDistance = Double.valueOf(maxRssiDistance);
            }
        }

        mReadRssiThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Polls about every 200 ms until stopReadRssi clears the flag. An interrupt during
                // the sleep is caught, one more read is requested, and then the loop rechecks the
                // flag.
                while (mIsReadRssi) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    getRssiVal();
                }
            }
        };
        mReadRssiThread.start();
    }

    public void stopReadRssi() {
        if (mReadRssiThread != null) {
            // The flag is cleared before interrupting, so the woken thread leaves the loop instead
            // of sleeping again.
            mIsReadRssi = false;
            mReadRssiThread.interrupt();
            mReadRssiThread = null;
        }
    }


    /**
     * Averages ten RSSI readings and converts the average to a distance with len = 10^((|avg| - A)
     * / (10 * factor)). With the default A and factor, ten readings of -60 give 60 and len ≈ 1.48,
     * so unlock is sent. Readings of -75 give len ≈ 3.11, so lock is sent. Readings of -70 give
     * about 2.43, which falls in between.
     */
    public void judgeDeviceDistance(int rssiVal) {
        if (mRssiList == null) {
            mRssiList = new ArrayList<>();
        }

        // Once the window holds ten samples, new readings are not added; a slot frees up only when
        // a branch below removes the oldest sample.
        if (mRssiList.size() < 10) {
            mRssiList.add((long) rssiVal);
        }
        if (mRssiList != null && mRssiList.size() == 10) {
            if (mRssiList.size() == 10) {
                //计算平均值
                long totalVal = 0;
                for (long val : mRssiList) {
                    totalVal += val;
                }
                // Long division truncates toward zero before abs, so a total of -605 averages to
                // -60 and gives 60.
                long RSSI = Math.abs(totalVal / 10);
                //算法:len = 10^((RSSI - A)/(10*factor))
                double len = Math.pow(10, ((RSSI - mRssiA) / (10 * mRssiFactor)));

                //执行车子状态判断
                if (len <= mMinRssiDistance) {//解锁
                    // Unlock fires only from an idle state or after a confirmed lock, so a phone
                    // staying near the car does not resend it on every sample.
                    if ((mRssiTaskState == null) || (mRssiTaskState != null && mRssiTaskState.equals(RSSI_TASK_LOCK))) {
                        mRssiTaskState = RSSI_TASK_START;
                        //满足判断，执行解锁
                        executeUnLock();
                        LogUtils.e(TAG + "----->解防--预估距离： " + len + "米，当前任务状态：" + mRssiTaskState);
                    } else {
                        // Reached while a task is open, such as task_start right after a command
                        // was sent. Dropping the oldest sample lets the next reading enter the
                        // window.
                        mRssiList.remove(0);
                    }
                } else if (len >= mMaxRssiDistance) {//断电设防附带上锁
                    // Lock fires only from an idle state or after a confirmed power-on.
                    if ((mRssiTaskState == null) || (mRssiTaskState != null && mRssiTaskState.equals(RSSI_TASK_POWER_ON))) {
                        mRssiTaskState = RSSI_TASK_START;
                        //满足判断，执行断电锁车
                        executeLock();
                        LogUtils.e(TAG + "----->断电设防--预估距离： " + len + "米，当前任务状态：" + mRssiTaskState);
                    } else {
                        mRssiList.remove(0);
                    }
                } else {
                    // In the middle band the task state returns to idle, so either command may
                    // fire again when a threshold is next crossed.
                    mRssiTaskState = null;
                    mRssiList.remove(0);
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSubscribe(BaseEvent event) {
        if (event.getTag() == 49) {
            String ack = (String) event.getObject();
            if (mRssiTaskState != null) {
                mRssiTaskState.equals(RSSI_TASK_START);
            }
        }
    }

    /**
     * Holds the first two characters of a 0101 or 0601 reply until a following 0B01 or 0B02 reply
     * completes the pair; empty otherwise.
     */
    private String mBleCarReplyStateResult = "";

    /**
     * Uses characters 6 to 9 of the reply as its type, so the message must be at least ten
     * characters or substring throws. A 0101 or 0601 reply while a task is open saves its prefix.
     * The next 0B01 or 0B02 joins it: 010B01 sets lock, 060B02 sets power_on, and the prefix is
     * then cleared. A 0B01 with no saved prefix also sets lock, while 01FF or 06FF resets the task
     * to idle.
     */
    public void doBleReplyData(String bleReplyMsg) {
        //获取到回应数据+设防/解防状态回应指令，进行蓝牙防丢回应状态监控
        String carReplyStateResultType = bleReplyMsg.substring(6, 10);
        LogUtils.d("感应解锁---蓝牙回应结果---carReplyStateResultType-----》" + carReplyStateResultType);

        switch (carReplyStateResultType) {
            case "0B01":
            case "0B02":
                if (!StringUtils.isEmpty(mBleCarReplyStateResult)) {
                    mBleCarReplyStateResult = mBleCarReplyStateResult + carReplyStateResultType;
                    switch (mBleCarReplyStateResult) {
                        // Other combinations, such as 010B02, leave the task state unchanged but
                        // still clear the saved prefix.
                        case "010B01":
                            mRssiTaskState = RSSI_TASK_LOCK;
                            LogUtils.e("蓝牙回应数据---感应解锁---设防成功---->" + mRssiTaskState);
                            break;
                        case "060B02":
                            mRssiTaskState = RSSI_TASK_POWER_ON;
                            LogUtils.e("蓝牙回应数据---感应解锁---启动成功---->" + mRssiTaskState);
                            break;
                    }
                    LogUtils.d("感应解锁---蓝牙回应结果---carReplyStateResultType---2--》" + carReplyStateResultType, "mBleCarReplyStateResult:" + mBleCarReplyStateResult, "mRssiTaskState:" + mRssiTaskState);
                    mBleCarReplyStateResult = "";
                } else {
                    if ("0B01".equals(carReplyStateResultType)) {
                        mRssiTaskState = RSSI_TASK_LOCK;
                    }
                }
                break;
            case "01FF":
            case "06FF":
                LogUtils.d("返回超时或通讯异常，请重试");
                mRssiTaskState = null;
                break;
            case "0101":
            case "0601":
                // The prefix is kept only while a command sent by judgeDeviceDistance is awaiting
                // confirmation.
                if (RSSI_TASK_START.equals(mRssiTaskState)) {
                    mBleCarReplyStateResult = carReplyStateResultType.substring(0, 2);
                    LogUtils.d("感应解锁---蓝牙回应结果---carReplyStateResultType---1--》" + carReplyStateResultType, "mBleCarReplyStateResult:" + mBleCarReplyStateResult, "mRssiTaskState:" + mRssiTaskState);
                }
                break;
        }
        LogUtils.d("感应解锁---蓝牙回应结果---carReplyStateResultType---3--》" + carReplyStateResultType, "mBleCarReplyStateResult:" + mBleCarReplyStateResult, "mRssiTaskState:" + mRssiTaskState);
    }

    /**
     * Returns the code last written by the callbacks, the token handler or setBleConnectSate;
     * those writes come from more than one thread.
     */
    public int getBleConnectSate() {
        return mBleConnectSate;
    }

    public void setBleConnectSate(int state) {
        mBleConnectSate = state;
    }
}
