/*
 * Keeps one Bluetooth LE GATT link to a ride device and turns its notifications into app state,
 * events and replies. Setup runs as a chain of callbacks: a connected state starts service
 * discovery, a found service enables notifications, a successful descriptor write requests the
 * MTU, and an accepted MTU starts the write thread and the pairing or session checks. Delayed
 * steps such as version polling, pairing polls and timeouts are messages on one main-looper
 * Handler. A two-second Timer watchdog guards the early setup. Incoming fragments are joined under
 * bufferLock, split into JSON objects and routed by msg_id. Outgoing JSON goes through a chain of
 * send filters before it is queued on the write thread. A disconnect clears the Handler, the
 * timers, the write thread, the buffers and the GATT object.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.pelnorex.thinkride.base.NoOpObserver;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.bean.ProjectionMessage;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.greendao.SqDeviceDao;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.entity.FlexFile;
import com.lorrilin.flexiblescreen.manager.send.ISendManager;
import com.lorrilin.flexiblescreen.util.FlexHelper;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.event.StopNaviEvent;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.ft.sim.manager.SimCardManager;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.lorrilin.tbox.util.TucUtil;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ft.home.go.ride.Riding;
import com.cytefen.thinkride.ft.link.ConnectionInfo;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.BleUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

/**
 * One instance serves one BluetoothDevice for its whole life and can be connected again after a
 * reset. The flags, deviceData, writeThread and handler fields are per-connection state.
 * resetConnection clears that state, and the connected-state callback builds it again.
 */
public class BleConnectWrapper implements BleDevice {

    private static final String TAG = "BleConnectWrapper";

    public final int CONNECT_TIMEOUT_LONG = 3000;
    /**
     * Debounce delay in milliseconds for the device request sent by scheduleTucQuery.
     */
    public final int MSG_TUC_DELAY_DEFAULT = 500;
    /**
     * Delay in milliseconds that scheduleDefaultMessage uses for every code it schedules, which
     * covers the link-timeout and firmware-query retries.
     */
    public final int CONNECT_TIMEOUT_DEFAULT = 3000;
    /**
     * Debounce delay in milliseconds for the upgrade-result request sent by
     * scheduleSecondaryQuery.
     */
    public final int MSG_UPGRADE_DELAY_DEFAULT = 1000;
    /**
     * Message codes handled in initHandler. scheduleMessage replaces any pending message with the
     * same code, so each code has at most one message queued at a time. Code 12 is used as a
     * literal for the combo extend-function retry.
     */
    public final int MSG_LINK_TIMEOUT = 1;
    public final int MSG_FIRMWARE_QUERY = 2;
    public final int MSG_SESSION_CHECK = 3;
    public final int MSG_PAIR_INFO_CHECK = 4;
    public final int MSG_MTU_SET = 6;
    public final int MSG_LINK_CHECK = 7;
    public final int MSG_COMBO_GET_CONNECT_MODE = 8;
    public final int MSG_VERSION_CODE_DELAY = 9;
    public final int MSG_TUC_DELAY = 10;
    public final int MSG_UPGRADE_DELAY = 11;

    public Context context; // 上下文

    public BluetoothDevice device;

    public BluetoothGatt gatt;

    /**
     * Replaced with a fresh object each time the link comes up and set to null by resetConnection.
     * Many methods return early or disconnect when it is null.
     */
    public BleDeviceStatus deviceData;

    public BluetoothAdapter bluetoothAdapter;
    /**
     * Picked by the constructor from connectType: types 0, 4 and 5 each map to one service UUID.
     * onServicesDiscovered looks up only this service.
     */
    public String serviceUuid;

    /**
     * Set and cleared only in onConnectionStateChange. sendBytesJson drops every message while it
     * is false.
     */
    public boolean connected;
    /**
     * Armed on connect so that MSG_COMBO_GET_CONNECT_MODE sends the connect-mode request at most
     * once per connection. The handler clears it after sending.
     */
    public boolean connectModePending;
    /**
     * Turns true on the first successful onMtuChanged. MSG_MTU_SET disconnects if it is still
     * false when that message fires, and onDescriptorWrite starts the MTU request only while it is
     * false.
     */
    public boolean mtuReady;
    public boolean notifyEnabled;
    /**
     * Makes setDeviceName run its upgrade check once per connection. A new connection, a
     * disconnect or a successful upgrade result clears it.
     */
    public boolean upgradeChecked;

    public PlaybackControl deviceListener;

    // 安全线程锁
    public Object bufferLock = new Object();

    /**
     * Self reference handed out by getSelf to ConnectHelper and to the write thread.
     */
    public BleConnectWrapper instance;

    /**
     * Runs on the main looper. clearHandler drops it together with all its pending messages, and
     * scheduleMessage creates it again on demand. Other callers skip their work while it is null.
     */
    public Handler handler;

    public boolean needPair;//是否需要配对

    /**
     * -1 means no bond result yet. onBondResult stores the result, and isPairReady treats 1 as
     * paired.
     */
    public int bondResult = -1;

    /**
     * When set, scheduleVersionCodeQuery disconnects a bonded device whose pairing is not done 3 s
     * after the link came up.
     */
    public boolean autoReconnect;
    public int connectType;
    /**
     * Copy of a buffered fragment that had no closing brace yet.
     */
    public String partialData = "";
    /**
     * -1 means unknown. onConnectState disconnects on 0 and stores other values. 1 and 2 count as
     * paired in isPairReady and in the session path.
     */
    public int pairState = -1;

    /**
     * connect and startBleConnect set this to the opposite of their active argument. It gates the
     * failure reset in resetConnection and the 414 event after the version arrives.
     */
    public boolean userInitiated = false;
    public boolean ready;

    /**
     * Lets the first version poll of a connection go out after 500 ms. Later polls wait
     * getNotifyInterval. resetConnection clears it.
     */
    public boolean pollStarted;

    /**
     * Created once per connection in onMtuChanged and stopped in resetConnection. Its busy flag is
     * 1 from the start of sendBytes until onCharacteristicWrite reports the write.
     */
    public WriteThread writeThread;
    /**
     * Time of the last unique-code or device query. queryUniqueCode skips a request when the last
     * one is 2 s old or newer.
     */
    public long lastQueryTime;
    /**
     * Holds the file name last used for a transfer. OTA act 2 reads it to choose between the ini
     * file and the td file.
     */
    public String fileName;

    /**
     * Cleared on each service discovery. In this class the list and its index only appear in the
     * descriptor-write log.
     */
    public List<BluetoothGattCharacteristic> notifyCharacteristics = new ArrayList<>();
    public int notifyIndex = 0;
    /**
     * 0 or 1, taken from setDeviceName and reset to 0 on each connect or disconnect.
     * getUpgradeState returns it.
     */
    public int pendingMode;
    public boolean comboEnabled = false;//是否开启组合
    /**
     * Only set when the link comes up. The 10 s, 3 s and 30 s checks below therefore measure time
     * since connection, not time since the last packet.
     */
    public long lastDataTime = 0;
    /**
     * startWatchdog builds a new Timer and a new task each time, because a cancelled
     * java.util.Timer or TimerTask cannot be scheduled again.
     */
    public Timer timer = null;
    public ConnectionWatchdog watchdogTask = new ConnectionWatchdog();

    /**
     * Bytes received but not yet consumed as whole JSON objects. parseBuffer appends each new
     * packet to them.
     */
    public byte[] pendingBytes = null;

    /**
     * Set while the device reports or runs an OTA task. It blocks further upgrade checks until
     * deleteTaskInfo or an upgrade result clears it.
     */
    public boolean otaInProgress = false;
    /**
     * The characteristic used for every outgoing write. It is found in onServicesDiscovered and
     * set to null by resetConnection.
     */
    public BluetoothGattCharacteristic writeCharacteristic;
    /**
     * The callback object given to connectGatt. Its methods advance the setup chain and feed
     * incoming data into parseBuffer.
     */
    public BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            try {
                // Each notification carries one fragment of a JSON stream. A single object may
                // span several packets, and one packet may hold several objects.
                byte[] bytes = characteristic.getValue();
                if (bytes == null) {
                    return;
                }
                parseBuffer(bytes);
            } catch (Exception e) {
                e.printStackTrace();
                LogWrapper.e(TAG, e.toString());
                // If parsing throws before the version is known: after 30 s from connection the
                // link is dropped, otherwise the link-timeout poll is armed again for 3 s.
                if (deviceData != null) {
                    boolean versionReady = isVersionReady();
                    if (!versionReady && System.currentTimeMillis() - lastDataTime > 30000L) {
                        disconnect();
                    } else if (!versionReady) {
                        scheduleDefaultMessage(MSG_LINK_TIMEOUT);
                    }
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            LogWrapper.d(TAG, "onCharacteristicRead: ");
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // Clears the busy flag on success and on failure alike, so the write thread can send
            // the next packet.
            writeThread.setBusy(0);
            if (status == 0) {
                LogWrapper.i(TAG, "环节：成功");
                byte[] bytes = characteristic.getValue();
                if (bytes == null) {
                    return;
                }
                // The written bytes are passed on and inspected. A combo extend_func request
                // schedules its own 2 s retry through parseJsonPart.
                BleServiceHelper.transfer(true, getMacAddress(), bytes);
                parseJsonPart(bytes);
            } else {
                LogWrapper.e(TAG, "环节：失败");
                try {
                    // After a failed write, only the 8762DW combo function makes the write thread
                    // hold back.
                    if (ConnectHelper.getCurrentFunction() != null && ConnectHelper.getCurrentFunction().is8762DWCombo()) {
                        writeThread.holdAfterWriteFailure();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, int status, final int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            String g = BleConnectWrapper.this.gatt == null ? "mGatt is null!" : BleConnectWrapper.this.gatt.toString();
            LogWrapper.d(TAG, "onConnectionStateChange: status == " + status + " newState == " + newState + " gatt: " + gatt.toString() + "   mGatt:" + g);
            // 2 is BluetoothProfile.STATE_CONNECTED. Every other state is handled as a loss of the
            // link.
            if (newState == 2) {
                setGatt(gatt);
                TraceLog.log("蓝牙连接成功:" + BleConnectWrapper.this.getDeviceName() + " " + BleConnectWrapper.this.getMacAddress());
                connected = true;
                connectModePending = true;
                upgradeChecked = false;
                pendingMode = 0;
                // Resets the per-connection flags before setup starts. A stale MTU timeout or
                // mtuReady flag from the last link would otherwise cut the new one short.
                cancelMessage(MSG_MTU_SET);
                mtuReady = false;
                DeviceStateCache.saveAddress(gatt.getDevice().getAddress());
                DeviceStateCache.saveName(gatt.getDevice().getName());
                setReady(false);
                // A fresh BleDeviceStatus replaces the previous one, so no state from an earlier
                // connection carries over. Flex mode is 1 only when the stored device's function
                // reports isSelfTBox.
                deviceData = new BleDeviceStatus(getMacAddress(), connectType);
                SqDevice dev = ConnectHelper.getInstance().getDeviceByMac(getMacAddress());
                if (dev != null) {
                    deviceData.setFlexMode(DeviceFunctionManager.get(dev.getDeviceFunctionKey()).isSelfTBox() ? 1 : 0);
                }

                // Registers the connection with ConnectHelper before discovery, so the device is
                // known as connected even though no data has been exchanged yet.
                ConnectHelper.getInstance().putConnectedDevice(getMacAddress(), getSelf());
                lastDataTime = System.currentTimeMillis();
                deviceListener.isAvailable();
                deviceListener.close();

                // Stops a watchdog left from a previous link before a new one starts, so only one
                // timer runs per connection.
                cancelTimers();

                startWatchdog();

                LogWrapper.e(TAG, "设备连接上 开始扫描服务::" + getMacAddress() + " - " + connectType);

                // The result arrives in onServicesDiscovered, which continues the setup.
                gatt.discoverServices();
                SdkLogger.log("蓝牙连接成功:" + BleConnectWrapper.this.getDeviceName() + " " + BleConnectWrapper.this.getMacAddress());

            } else {
                TraceLog.log("蓝牙连接断开:" + BleConnectWrapper.this.getDeviceName() + " " + BleConnectWrapper.this.getMacAddress() + " status： " + status + "  " + newState);
                SdkLogger.log("蓝牙连接断开:" + BleConnectWrapper.this.getDeviceName() + " " + BleConnectWrapper.this.getMacAddress() + " status： " + status + "  " + newState);
                // A null serial in this event signals that the device version is gone.
                EventBus.getDefault().post(new DeviceVersionEvent(getMacAddress(), null));
                // Clears the flags here, because clearTimers and resetConnection only reset the
                // rest of the state.
                connected = false;
                upgradeChecked = false;
                pendingMode = 0;
                connectModePending = false;
                if (newState == 19) {
                    ConnectHelper.getInstance().addDevice(getMacAddress());
                }
                // Pending handler messages are dropped first so no delayed poll or timeout runs
                // during or after the teardown in clearTimers.
                clearHandler();
                clearTimers();
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            LogWrapper.d(TAG, "onDescriptorRead: ");
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            LogWrapper.d(TAG, "onDescriptorWrite: " + status + ", notifyIndex= " + notifyIndex + ",notifyCharacteristics.size() = " + notifyCharacteristics.size());
            // 0 is GATT_SUCCESS. Any other status ends the connection.
            if (status == 0) {
                notifyEnabled = true;

                // Notifications now work, so the setup watchdog is stopped.
                cancelTimers();

                // Only the first successful descriptor write starts MTU negotiation. It arms a 10
                // s no-reply check (not for type 5) and a 3.5 s MTU timeout, then asks for 247
                // bytes.
                if (!mtuReady) {
                    if (connectType != 5) {
                        scheduleMessage(MSG_LINK_CHECK, null, 10000);
                    }
                    scheduleMessage(MSG_MTU_SET, null, 3500);
                    requestMtu(247);
                }
            } else {
                LogWrapper.e(TAG, "设置写入特征失败");
                disconnect();
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            LogWrapper.d(TAG, "onMtuChanged: " + status + "   mtu: " + mtu);
            // A successful change cancels the MTU timeout and frees the pending mark in
            // ConnectHelper.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                cancelMessage(MSG_MTU_SET);
                mtuReady = true;
                ConnectHelper.getInstance().unmarkPending(getMacAddress());
                // The payload per packet is the MTU minus 62 bytes, with a floor of 23. For
                // example, 247 gives 185, and 80 gives 18, which is raised to 23.
                TireRideNotifier.packetSize = Math.max((mtu - 62), 23);
                LogWrapper.e(TAG, "mtu大小::" + mtu + " - " + TireRideNotifier.packetSize);
                // The write thread is created only once per connection, even if the MTU changes
                // again later.
                if (writeThread == null) {
                    LogWrapper.e(TAG, "连接成功, 创建发送消息线程");
                    writeThread = new WriteThread();
                    writeThread.setWriter(getSelf());
                    writeThread.start();
                }
                // Taken for the type 5 service. That device is registered as a data device and
                // reported with status 2 right away, and the pairing and session steps are
                // skipped.
                if (serviceUuid == "0000e0ff-4017-d293-8e48-14fe2e4da212") {
                    if (gatt.getDevice() != null) {
                        ConnectHelper.getInstance().putDataDevice(getMacAddress(), getSelf());
                        DataComponent.onDeviceStatusListener(gatt.getDevice().getAddress(), 2, 5);
                    }
                } else {
                    // For the other types, pairing polls start if needed, and the session starts
                    // at once when pairing is already done.
                    checkPairStatus();
                    tryStartSession();
                }
            } else {
                // On failure the request is repeated with the size the stack reported.
                requestMtu(mtu);
            }
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyRead(gatt, txPhy, rxPhy, status);
            LogWrapper.d(TAG, "onPhyRead: ");
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyUpdate(gatt, txPhy, rxPhy, status);
            LogWrapper.d(TAG, "onPhyUpdate: ");
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            LogWrapper.d(TAG, "onReadRemoteRssi: ");
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
            LogWrapper.d(TAG, "onReliableWriteCompleted: ");
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Per-discovery state is reset, because discovery can run again on the same link.
                notifyCharacteristics.clear();
                notifyIndex = 0;
                // The service, the device and the write characteristic must all be present. A
                // missing one ends the connection, since no data could be exchanged.
                BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
                if (service == null) {
                    disconnect();
                    return;
                }
                if (gatt.getDevice() == null) {
                    disconnect();
                    return;
                }
                writeCharacteristic = service.getCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"));
                if (writeCharacteristic == null) {
                    disconnect();
                    return;
                }
                // Writes go without a response from the peer. onCharacteristicWrite still reports
                // each local write, and the write thread's busy flag relies on that report.
                writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                // On success the setup continues in onDescriptorWrite. A false return means
                // notifications could not be requested.
                if (!BleServiceHelper.enableNotification(gatt, service)) {
                    disconnect();
                }
            } else {
                LogWrapper.e(TAG, "onServicesDiscovered received: " + status);
                disconnect();
            }
        }
    };


    /**
     * Only prepares state; nothing connects until connect or startBleConnect runs. The initial
     * deviceData is replaced on the first connected callback, and the handler is built now so
     * messages can be scheduled before a link exists.
     */
    public BleConnectWrapper(Context context, int connectType, BluetoothDevice device, PlaybackControl listener, boolean hasPair) {
        this.context = context;
        this.device = device;
        this.deviceListener = listener;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        instance = this;
        needPair = hasPair;
        this.connectType = connectType;

        deviceData = new BleDeviceStatus(device.getAddress(), this.connectType);
        // Types other than 0, 4 and 5 leave serviceUuid unset. Type 4 gets its battery state later
        // from the version message or the flex-mode result.
        if (connectType == 0) {
            serviceUuid = "0000e0ff-3c17-d293-8e48-14fe2e4da212";
            deviceData.setBatteryState(1);
        } else if (connectType == 4) {
            serviceUuid = "0000e0ff-3e17-d293-8e48-14fe2e4da212";
        } else if (connectType == 5) {
            serviceUuid = "0000e0ff-4017-d293-8e48-14fe2e4da212";
            deviceData.setBatteryState(0);
        }
        initHandler();
        LogWrapper.e(TAG, "当前连接服务类型：" + this.connectType
                + " mac:" + getMacAddress() + " - hasPair: " + needPair);
        TraceLog.log(device.getName() + "  " + device.getAddress() + " needPair:" + needPair);
    }

    /**
     * Set while a file transfer waits for the device to take more data.
     */
    public volatile boolean paused;

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean isWriteEnable() {
        return writeThread != null && writeThread.getBusy() == 0;
    }

    @Override
    public void writeValue(byte[] bytes) {
        sendBytes(bytes);
    }

    // 连接断开后的清理
    public final void clearTimers() {
        // Listeners learn status 0 first. The serial and the address are read before
        // resetConnection sets deviceData to null, so the events at the end still carry them.
        DataComponent.onDeviceStatusListener(getMacAddress(), 0, connectType);
        EventBus.getDefault().post(new ConnectStatusEvent(getMacAddress(), 0));

        String tuc = deviceData == null ? "" : deviceData.getDeviceSn();
        HomeHelper.setBoolFlag(tuc, false);
        String macAddress = getMacAddress();
        // A disconnected wrapper is marked ready, while a new connection sets ready to false.
        setReady(true);
        LogWrapper.e("连接断开", "tuc：" + (deviceData != null ? deviceData.getDeviceSn() : "") + ",mac：" + getMacAddress());
        cancelTimers();
        deviceListener.isAvailable();
        deviceListener.close();
        // Once the SDK is initialized, it either starts BLE again when no BLE connection object
        // exists, or starts a scan when nothing is connecting or scanning and auto scan is on.
        if (SQSdk.isInit()) {
            if (ConnectHelper.getInstance().getBleConnection() == null) {
                ConnectHelper.getInstance().startBle(false, null);
            } else if (!BleConnectingState.isConnecting() && !AppUtil.isBleScanning() && NaviHelper.isAutoScanEnabled()) {
                AppUtil.startScanThread();
            }
        }
        resetConnection();
        EventBus.getDefault().post(new DeviceChangeEvent(1, tuc, macAddress));
        EventBus.getDefault().post(new DeviceStateEvent(0, macAddress, tuc));
        EventBus.getDefault().post(new MessageEvent(102));
    }

    /*
     * 后续请求
     * */
    public final void updateNavLocation() {
        // Called from tryStartSession once pairing allows it. It starts the version poll, forces a
        // device query and then sends the current street and altitude if the device function asks
        // for them.
        scheduleVersionCodeQuery();
        queryTucMessage(true);

        // 检查位置信息
        ISQLocation loc = SQNavigationManage.getNavigation() == null ? null : SQNavigationManage.getNavigation().getLocation();
        if (loc != null) {
            // Location is sent only when the current function allows it for the current SIM
            // retain-flow state.
            if (ConnectHelper.getCurrentFunction().getLocation(SimCardManager.getCurrentRetainFlow())) {
                sendBytesJson(TireRideNotifier.buildLocation(loc.getStreet()));

            }
            if (ConnectHelper.getCurrentFunction().getAltitude()) {
                sendBytesJson(TireRideNotifier.buildElevationAndPond((int) loc.getAltitude(), 0, 0.0, 0, 0, 0));

            }
        }
    }

    /**
     * Polls for pairing info once a second. The MSG_PAIR_INFO_CHECK handler sends the request and
     * calls this again, so the loop runs until a bond result arrives or pairState leaves -1 and 1.
     * onBondResult also cancels the pending poll.
     */
    public final void checkPairStatus() {
        LogWrapper.e(TAG, "查询配对状态::" + needPair + " - " + bondResult + " - " + pairState);
        if (!needPair) {
            return;
        }
        if (bondResult != -1) {
            return;
        }
        if (pairState != -1 && pairState != 1) {
            return;
        }
        scheduleMessage(MSG_PAIR_INFO_CHECK, null, 1000);
    }

    /**
     * Full teardown of one connection. It stops the handler and the write thread, drops records
     * and buffers under their lock, removes the device from ConnectHelper's registries and closes
     * the GATT. disconnect and clearTimers both call it, so every step must stay valid when
     * repeated.
     */
    public void resetConnection() {
        String tuc = deviceData == null ? "" : deviceData.getDeviceSn();
        HomeHelper.setBoolFlag(tuc, false);

        pendingMode = 0;
        connectModePending = false;
        String mac = getMacAddress() != null ? getMacAddress() : "";
        // The cached panel data for this address is reset so a later link starts clean.
        PanelInfo task = DeviceDataCache.getDeviceData(mac);
        if (task != null) {
            task.reset();
        }
        clearHandler();

        if (writeThread != null) {
            writeThread.setRunning(false);
            writeThread.setWriter(null);
            writeThread = null;
        }

        SqDevice dev = ConnectHelper.getInstance().getDeviceByMac(getMacAddress());
        // A stored device that supports activation, has ecology type 0 and has no valid code is
        // removed on disconnect.
        if (dev != null && TucUtil.hasActivationFunc(dev.getVersion()) && dev.getEcologyType() == 0 && !TucUtil.isEffectiveTuc(dev.getTuc())) {
            ConnectHelper.getInstance().removeDeviceByMacTuc(getMacAddress(), null);
        }

        // A connection the user started, which failed before the version arrived, resets the
        // failure count for the current data address.
        if (userInitiated && (deviceData == null || !isVersionReady()) && mac.equals(ConnectHelper.getInstance().getDataAddress())) {
            DeviceStateCache.resetFailures(getMacAddress());
        }

        deviceData = null;
        writeCharacteristic = null;
        // Takes the same lock as parseBuffer, so a parse in progress never sees half-cleared
        // buffers.
        synchronized (bufferLock) {
            pendingBytes = null;
            partialData = "";
        }
        needPair = false;
        bondResult = -1;
        pairState = -1;
        pollStarted = false;
        ConnectHelper.getInstance().removeConnectedDevice(getMacAddress());
        ConnectHelper.getInstance().removeDataDevice(getMacAddress());
        ConnectHelper.getInstance().removeConnectingDevice(getMacAddress());
        DataComponent.onDeviceStatusListener(getMacAddress(), 0, connectType);
        // The GATT object is closed and then dropped. A later connect has to call connectGatt
        // again.
        if (gatt != null) {
            gatt.close();
        }
        setGatt(null);
    }

    /**
     * Removes bonds of other devices with the same name as this one. This keeps a single bonded
     * entry per name before a new bond is made.
     */
    public final void removeOldBonds() {
        Set<BluetoothDevice> devices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        if (devices != null && devices.size() > 0) {
            for (BluetoothDevice dev : devices) {
                // An unnamed device matches no bonded device, since TextUtils.equals treats two
                // nulls as equal.
                if (device.getName() != null && TextUtils.equals(device.getName(), dev.getName())
                    && !TextUtils.equals(device.getAddress(), dev.getAddress())) {
                    removeBond(dev);
                }
            }
        }
    }

    /**
     * Each guard must pass: data exists, no riding mode yet, a non-empty raw config that
     * isTucSession accepts, more than 2 s since the last query, and a write thread. For example, a
     * call 1.5 s after the previous query does nothing.
     */
    public void queryUniqueCode() {
        if (deviceData == null) {
            return;
        }
        if (deviceData.getRidingMode() != null) {
            return;
        }
        if (TextUtils.isEmpty(deviceData.getRawConfig())) {
            return;
        }
        if (!TucManager.isTucSession(deviceData.getRawConfig())) {
            return;
        }
        if (System.currentTimeMillis() - lastQueryTime <= 2000L) {
            return;
        }
        if (writeThread == null) {
            return;
        }
        lastQueryTime = System.currentTimeMillis();
        LogWrapper.e(TAG, "请求唯一码激活状态---->> " + deviceData.getRidingMode() + " - ver::" + deviceData.getRawConfig());
        scheduleTucQuery();
    }

    public final void startWatchdog() {
        // The first check runs 1 s after connect and then every 2 s, until cancelTimers stops it.
        watchdogTask = new ConnectionWatchdog();
        timer = new Timer();
        timer.schedule(watchdogTask, 1000L, 2000L);
    }

    public final void clearHandler() {
        Handler handler = this.handler;
        if (handler != null) {
            // Removes every pending message and callback before the reference is dropped, so
            // nothing queued fires later.
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    public void flushWriteThread() {
        if (writeThread != null) {
            // Called when the device reports a file status, so the write thread drops its transfer
            // state.
            writeThread.resetState();
        }
    }

    /**
     * Returns true and starts the follow-up requests only when isPairReady holds. Callers poll it
     * until then.
     */
    public final boolean tryStartSession() {
        if (isPairReady()) {
            updateNavLocation();
            return true;
        }
        return false;
    }

    /**
     * Runs on a new thread. It waits up to about 1 s for the stored record of this device's
     * serial, clears all its OTA task fields and saves them. Back on the main thread it reloads
     * the devices and clears otaInProgress.
     */
    public final void deleteTaskInfo() {
        if (deviceData == null || !deviceData.isSnValid()) {
            LogWrapper.e("删除任务信息", "tuc信息不可用");
            return;
        }
        final String tuc = deviceData.getDeviceSn();
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                SqDeviceDao sqDeviceDao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                if (sqDeviceDao == null) {
                    LogWrapper.e("删除任务信息", "SqDeviceDao不可用");
                    e.onComplete();
                    return;
                }
                // Locking on the DAO serializes this read-modify-write with other code that locks
                // the same DAO object.
                synchronized (sqDeviceDao) {
                    int num = 0;
                    SqDevice sqDevice = null;
                    // 最多重试 100 次，每次间隔 10ms
                    while (sqDevice == null && num < 100) {
                        ++num;
                        Thread.sleep(10L);
                        sqDevice = sqDeviceDao.queryBuilder()
                                .where(SqDeviceDao.Properties.Tuc.eq(tuc)).build().unique();
                    }
                    // If no record appears, the stream completes without a value, so the doOnNext
                    // below never runs and otaInProgress stays set.
                    if (sqDevice == null) {
                        LogWrapper.e("删除任务信息", "device is null");
                        e.onComplete();
                        return;
                    }
                    sqDevice.setTaskFresh(false);
                    sqDevice.setUpdating(false);
                    sqDevice.setHasUpdate(0);
                    sqDevice.setTask(null);
                    sqDevice.setExistFileSize(0);
                    sqDevice.setExistFileName(null);
                    sqDevice.setUpResult(-1);
                    sqDevice.setIni_md5(null);
                    sqDevice.setIni_filesize(0L);
                    sqDevice.setIni_file(null);
                    sqDevice.setIni_file_name(null);
                    sqDevice.setTd_md5(null);
                    sqDevice.setTd_filesize(0L);
                    sqDevice.setTd_file(null);
                    sqDevice.setTd_file_name(null);
                    sqDevice.setUpdating(false);
                    sqDeviceDao.update(sqDevice);
                    e.onNext(Boolean.TRUE);
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean complete) {
                ConnectHelper.getInstance().reloadDevicesQuiet();
                // A serial that OtaTaskManager still lists as pending keeps otaInProgress set.
                if (getDeviceData() != null && OtaTaskManager.isPendingTuc(getDeviceData().getDeviceSn())) {
                    return;
                }
                if (complete) {
                    otaInProgress = false;
                }
            }
        }).subscribe(new NoOpObserver());
    }

    public final void initHandler() {
        // Runs on the main looper, so all delayed steps execute on the main thread in the order
        // they were queued.
        handler = new Handler(Looper.getMainLooper()) {

            // Start time of the current session-check loop. Only the first MSG_SESSION_CHECK
            // carries a time; the 100 ms re-posts carry none and are measured against that start.
            public long mtcTime = 0L;

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_LINK_TIMEOUT:
                        // Polls for the version every 3 s while it is missing. getDeviceType
                        // returns -1 without data, which still counts as not 0.
                        if (!isVersionReady() && getDeviceType() != 0) {
                            LogWrapper.e(TAG, "查询设备版本222::");
                            scheduleVersionCodeQuery();
                            if (handler != null) {
                                handler.removeMessages(MSG_LINK_TIMEOUT);
                                handler.sendEmptyMessageDelayed(MSG_LINK_TIMEOUT, 3000L);
                            }
                        }
                        break;
                    case MSG_FIRMWARE_QUERY:
                        queryUpgradeStatus();
                        break;
                    case MSG_SESSION_CHECK:
                        // Tries to start the session every 100 ms. After 3 s it gives up: for
                        // example, with a start time of t0 and pairing still not done at t0 + 3100
                        // ms, it disconnects and posts a timeout event.
                        if (!tryStartSession()) {
                            if (msg.obj != null) {
                                mtcTime = Long.parseLong("" + msg.obj);
                            }
                            if (System.currentTimeMillis() - mtcTime > 3000L) {
                                TraceLog.log("配对超时");
                                disconnect();
                                EventBus.getDefault().post(new ConnectTimeoutEvent(getMacAddress()));
                                return;
                            }
                            sendEmptyMessageDelayed(MSG_SESSION_CHECK, 100L);
                        }
                        break;
                    case MSG_PAIR_INFO_CHECK:
                        LogWrapper.e(TAG, "查询配对信息::" + bondResult + " - " + pairState);
                        // Sends the request only while no bond result exists and pairState is
                        // unknown or 1. checkPairStatus then schedules the next poll.
                        if (bondResult == -1 && (pairState == -1 || pairState == 1)) {
                            sendBytesJson(TireRideNotifier.buildPairInfoRequest());
                            checkPairStatus();
                        }
                        break;
                    case MSG_MTU_SET:
                        // Fires 3.5 s after the MTU request. It ends the link if no MTU change
                        // succeeded by then.
                        if (!mtuReady) {
                            TraceLog.log("mtc 设置超时");
                            disconnect();
                        }
                        break;
                    case MSG_LINK_CHECK:
                        // Fires 10 s after the descriptor write unless an incoming message cancels
                        // it first. handleMessage3 cancels it on every message.
                        TraceLog.log("超时无数据回复");
                        disconnect();
                        EventBus.getDefault().post(new ConnectTimeoutEvent(getMacAddress()));
                        break;
                    case MSG_COMBO_GET_CONNECT_MODE:
                        if (connectModePending) {
                            sendBytesJson(TireRideNotifier.buildAdasConnectModeRequest());
                            connectModePending = false;
                        }
                        break;
                    case MSG_VERSION_CODE_DELAY:
                        // The version request itself is sent here. scheduleVersionCodeQuery only
                        // decides when it goes out.
                        sendBytesJson(TireRideNotifier.buildVersionCodeRequest(true));
                        break;
                    case MSG_TUC_DELAY:
                        sendBytesJson(TireRideNotifier.buildTucRequest());
                        break;
                    case MSG_UPGRADE_DELAY:
                        sendBytesJson(TireRideNotifier.buildUpdateResult());
                        break;
                    case 12:
                        // Each write of this request triggers parseJsonPart, which schedules code
                        // 12 again in 2 s. The loop ends when a COMBO extend_func reply sets
                        // comboEnabled.
                        try {
                            if (!comboEnabled) {
                                sendBytesJson(TireRideNotifier.buildExtendFunc(ConnectHelper.getCurrentFunction().getComboStatus()));
                            } else {
                                handler.removeMessages(12);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Callers reach this with deviceData set. It needs a raw config and a known riding mode. When
     * the config is a session config and the code is empty, is "F" or has a riding mode that
     * isStatusOne rejects, the activation flow starts and the update flag becomes ACTIVATION.
     * Otherwise the flag goes back to NONE.
     */
    public final void checkOtaFunc2() {
        LogWrapper.e(TAG, "unicode page::" + deviceData.getRawConfig() + " - " + deviceData.getDeviceSn() + " - " + deviceData.getRidingMode());
        if (TextUtils.isEmpty(deviceData.getRawConfig()) || deviceData.getRidingMode() == null) {
            return;
        }
        String tuc = deviceData.getDeviceSn();
        boolean session = TucManager.isTucSession(deviceData.getRawConfig());
        int state = UpdateFlag.NONE;
        LogWrapper.e(TAG, "unicode page2::" + state + " - " + session + " - " + deviceData.getDeviceSn() + " - " + !TucManager.isStatusOne(deviceData.getRidingMode()));
        if (session
                && (TextUtils.isEmpty(tuc) || "F".equals(tuc) || !TucManager.isStatusOne(deviceData.getRidingMode()))) {
            TucManager.startTucFlow(context, getMacAddress(), deviceData.getRawConfig(), connectType);
            state = UpdateFlag.ACTIVATION;
        }
        // The flag is written to the device data and to ConnectHelper only when it changed, which
        // avoids extra updates.
        if (state != deviceData.getHasUpdate()) {
            deviceData.setHasUpdate(state);
            ConnectHelper.getInstance().setHasUpdate(getMacAddress(), state, false);
        }
    }

    /**
     * Device type 0 never receives this request. A new call within 500 ms replaces the pending
     * one.
     */
    public final void scheduleTucQuery() {
        if (handler == null) {
            return;
        }
        if (getDeviceType() == 0) {
            return;
        }
        handler.removeMessages(MSG_TUC_DELAY);
        handler.sendEmptyMessageDelayed(MSG_TUC_DELAY, MSG_TUC_DELAY_DEFAULT);
    }

    /**
     * A new call within 1 s replaces the pending request.
     */
    public final void scheduleSecondaryQuery() {
        if (handler == null) {
            return;
        }
        handler.removeMessages(MSG_UPGRADE_DELAY);
        handler.sendEmptyMessageDelayed(MSG_UPGRADE_DELAY, MSG_UPGRADE_DELAY_DEFAULT);
    }

    /**
     * Before pairing is done it only checks auto-reconnect. After pairing it schedules the next
     * version request, 500 ms for the first and getNotifyInterval for later ones. For connected
     * type 0 it also disconnects when 10 s have passed since connection without a version.
     */
    public final void scheduleVersionCodeQuery() {
        if (handler == null) {
            return;
        }
        if (isPairReady()) {
            if (getDeviceType() == 0) {
                return;
            }
            int delay;
            if (pollStarted) {
                delay = getNotifyInterval();
            } else {
                pollStarted = true;
                delay = 500;
            }
            handler.removeMessages(MSG_VERSION_CODE_DELAY);
            handler.sendEmptyMessageDelayed(MSG_VERSION_CODE_DELAY, delay);
            // The version request is still scheduled before this check runs, but the disconnect
            // clears the handler and drops it.
            if (connected && connectType == 0) {
                if (deviceData != null && !deviceData.isVersionReady()) {
                    if (System.currentTimeMillis() - lastDataTime > 10000L) {
                        disconnect();
                    }
                }
            }
        } else if (autoReconnect && BleUtil.isBonded(getMacAddress())) {
            if (System.currentTimeMillis() - lastDataTime > 3000L) {
                disconnect();
            }
        }
    }

    public final void parseJsonPart(byte[] bytes) {
        // Checks the raw text of a written packet. A COMBO extend_func request schedules the 2 s
        // retry for code 12.
        String vle = new String(bytes);
        if (vle.contains("\"func\":\"COMBO\"") && vle.contains("\"act\":\"extend_func\"")) {
            scheduleMessage(12, null, 2000);
        }
    }

    public final void checkOtaInfo() {
        // Sends the device's version fields to the server's OTA-function check. The result is
        // handled on the main thread, and it is ignored when the link went down meanwhile and
        // deviceData is null.
        ApiClient.getInstance().createDefaultApi()
                .checkOtaFuncEnable(ThinkRideApp.getToken3(),
                        deviceData.getRawConfig(), deviceData.getHardwareVersion(), deviceData.getSysVersion(), deviceData.getMcuVersion(),
                        deviceData.getBtVersion(), deviceData.getFaSysVersion(), deviceData.getInsideNaviVersion())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription s) {
                    }
                })
                .subscribe(new JsonResultConsumer((response) -> {
                    LogWrapper.e(TAG, "======>>> " + deviceData + " - " + response);
                    if (deviceData == null) {
                        return;
                    }
                    if (response == null) {
                        LogWrapper.e("检查ota功能", "报错：response is null");
                        return;
                    }
                    if (response.getData() == null) {
                        LogWrapper.e("检查ota功能", "报错：data is null");
                        return;
                    }
                    handleOtaInfo(response.getData());
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String error) {
                        LogWrapper.e("检查ota功能", "报错：" + error);
                    }
                });
    }

    /**
     * Runs when forced or when the riding mode is still unknown. lastQueryTime is stamped even if
     * no write thread exists yet, which also holds off queryUniqueCode for 2 s.
     */
    public void queryTucMessage(boolean force) {
        if ((deviceData != null && deviceData.getRidingMode() == null) || force) {
            lastQueryTime = System.currentTimeMillis();
            if (writeThread == null) {
                return;
            }
            LogWrapper.e(TAG, "查询TUC消息：");
            scheduleTucQuery();
        }
    }

    /**
     * Stops without data, without a data connection for this serial, or when the OTA manager
     * already handles this serial. Otherwise it asks the device for progress when ctrlState is 1,
     * asks for the upgrade result for type 4, and falls back to checkUpgradeState(0).
     */
    public void queryUpgradeStatus() {
        if (deviceData == null) {
            return;
        }

        if (!ConnectHelper.getInstance().isDataConnected(deviceData.getDeviceSn())) {
            return;
        }

        if (OtaManager.getInstance().isReady() && deviceData.getDeviceSn().equals(OtaManager.getInstance().getStatusMessage())) {
            return;
        }
        if (deviceData.getCtrlState() == 1) {
            sendBytesJson(TireRideNotifier.buildUpdateProgress());
            return;
        }
        if (connectType == 4) {
            LogWrapper.e(TAG, "查询升级结果::");
            scheduleSecondaryQuery();
            return;
        }
        checkUpgradeState(0);
    }

    /**
     * Returns at once without a GATT, so calling it again after a reset does nothing.
     * resetConnection runs right away instead of waiting for the state callback.
     */
    public void disconnect() {
        if (gatt == null) {
            return;
        }
        LogWrapper.e(TAG, "ble connect 蓝牙断开连接");
        gatt.disconnect();
        resetConnection();
        deviceListener.isAvailable();
    }

    public String getMacAddress() {
        return device == null ? "" : device.getAddress();
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    public String getDeviceName() {
        return device == null ? "" : device.getName();
    }

    public int getDeviceType() {
        // -1 means no device data, which differs from type 0. Several checks only skip type 0.
        return deviceData == null ? -1 : deviceData.getDeviceType();
    }

    public Integer getTucs() {
        return deviceData == null ? null : deviceData.getRidingMode();
    }

    /**
     * No data counts as allowed, while an empty raw config does not. A config without "_TUC=" is
     * allowed, and one with it needs activation. For example, "X_TUC=1" with no activation is
     * refused.
     */
    public boolean isTucAllowed() {
        if (deviceData == null) {
            return true;
        }
        String ver = deviceData.getRawConfig();
        if (TextUtils.isEmpty(ver)) {
            return false;
        }
        return !ver.contains("_TUC=") || deviceData.isTucActivated();
    }

    public final boolean isVersionReady() {
        if (deviceData == null) {
            return false;
        }
        return deviceData.isVersionReady();
    }

    /**
     * Handles OTA messages by their act field. 1 reports a task, 2 finishes a task-number write, 3
     * gives a result, 4 checks battery and speed, and 5 or 6 clear the stored task.
     */
    public final void handleOtaMessage(JSONObject message) {
        LogWrapper.e(TAG, "接收OTA消息----->>> " + message);
        final int act = message.optInt("act");
        switch (act) {
            case 0x01: {
                String task = message.optString("task");
                String file = message.optString("file");
                if (TextUtils.equals(file, "NULL")) {
                    file = null;
                }
                int upres = message.optInt("upresult");
                int ended = message.optInt("type");
                int filesize = message.optInt("filesize");
                int column = message.optInt("channel");
                long diskspace = message.optLong("diskspace");
                int spst = message.optInt("spst");
                // A disk space of -1 is reported as an abnormal device state with value 100, and
                // the task is not handled further.
                if (diskspace == -1L) {
                    reportPendingTask(deviceData.getDeviceSn(), diskspace, 100);
                    return;
                }
                // Type 1 only updates the stored task state.
                if (ended == 1) {
                    OtaTaskManager.updateDeviceTaskState(deviceData.getDeviceSn(), task, file, filesize, column, upres);
                    return;
                }
                // The report is handled only when no OTA is running here and the OTA link is not
                // both connected and ready. Either way otaInProgress ends up true.
                if (!otaInProgress && (!DeviceWrapper.INSTANCE.isDeviceConnect(getMacAddress()) || !OtaManager.getInstance().isTransportReady())) {
                    otaInProgress = true;
                    deviceData.setDiskSpace(message.optLong("diskspace"));
                    // A failure result that comes with no task, empty or "NULL", is reported to
                    // the server as upgrade info with state 1.
                    if (upres != 0 && (TextUtils.isEmpty(task) || "NULL".equals(task))) {
                        reportUpgradeInfo(1, deviceData.getRawConfig(), message.optLong("diskspace"), spst,
                                AppVersionHolder.getVersionName(), deviceData.getHardwareVersion(), deviceData.getSysVersion(),
                                deviceData.getMcuVersion(), deviceData.getBtVersion(), deviceData.getFaSysVersion(),
                                deviceData.getInsideNaviVersion(), getMacAddress(), deviceData.getDeviceSn(),
                                deviceData.getHardwareFlag(), deviceData.getStateCode(),
                                deviceData.getSignalLevel(), deviceData.getModeLevel());
                        break;
                    }
                    // Results: 0 accepts the task (status 502) and starts the update, 1 cancels it
                    // (status 501). 2 and 3 report task info, 3 without the address. 4 and 6 only
                    // post the result.
                    if (upres == 0) {
                        OtaTaskManager.addPendingTuc(deviceData.getDeviceSn());
                        OtaTaskManager.reportTaskStatus(deviceData.getRawConfig(), task, 502);
                        EventBus.getDefault().post(new UpgradeResultEvent(deviceData.getDeviceSn(), upres));
                        sendBytesJson(TireRideNotifier.buildStartOtaUpdate());
                    } else if (upres == 1) {
                        OtaTaskManager.removePendingTuc(deviceData.getDeviceSn());
                        OtaTaskManager.reportTaskStatus(deviceData.getRawConfig(), task, 501);
                        EventBus.getDefault().post(new UpgradeResultEvent(deviceData.getDeviceSn(), upres));
                        sendBytesJson(TireRideNotifier.buildCancelUpdateTask());
                    } else if (upres == 2) {
                        reportTaskUpdate(task, deviceData.getRawConfig(), message.optLong("diskspace"),
                                AppVersionHolder.getVersionName(), deviceData.getHardwareVersion(), deviceData.getSysVersion(),
                                file, message.optInt("filesize"),
                                upres, getMacAddress(), deviceData.getDeviceSn(), column);
                    } else if (upres == 3) {
                        reportTaskUpdate(task, deviceData.getRawConfig(), message.optLong("diskspace"),
                                AppVersionHolder.getVersionName(), deviceData.getHardwareVersion(), deviceData.getSysVersion(),
                                file, message.optInt("filesize"),
                                upres, null, deviceData.getDeviceSn(), column);
                    } else if (upres == 4) {
                        EventBus.getDefault().post(new UpgradeResultEvent(deviceData.getDeviceSn(), upres));
                    } else if (upres == 6) {
                        EventBus.getDefault().post(new UpgradeResultEvent(deviceData.getDeviceSn(), upres));
                    }
                    break;
                }
                otaInProgress = true;
                break;
            }
            // The device took the task number. The next file to send is the ini file when no name
            // was set yet, otherwise the td file. The write thread then starts on it with type 1
            // and offset 0.
            case 0x02: {
                EventBus.getDefault().post(new UpgradeNotifyEvent(4));
                if (writeThread == null) {
                    LogWrapper.e("写入任务号完成", "写入线程不存在");
                    return;
                }
                SqDevice dev = ConnectHelper.getInstance().getDeviceByMac(getMacAddress());
                if (dev == null) {
                    LogWrapper.e("写入任务号完成", "设备连接已断开");
                    return;
                }
                if (TextUtils.isEmpty(this.fileName)) {
                    this.fileName = dev.getIni_file_name();
                } else {
                    this.fileName = dev.getTd_file_name();
                }
                if (TextUtils.isEmpty(this.fileName)) {
                    LogWrapper.e("写入任务号完成", "文件名不存在");
                    return;
                }
                writeThread.setFileInfo(1, dev.getTask(), this.fileName, 0);
                break;
            }
            case 0x03: {
                int result = message.optInt("result");
                MessageDispatcher.handleUpgradeStatus(true, deviceData.getDeviceSn(), result);
                break;
            }
            case 0x04: {
                final int type = message.optInt("type");
                // Type 1 posts notify code 15. Otherwise a block reason is computed from power,
                // gears, speed and motorcycle type: codes 1 to 3 post the matching speed event,
                // and any other code posts notify code 13.
                if (type == 1) {
                    EventBus.getDefault().post(new UpgradeNotifyEvent(15));
                    return;
                }
                SqDevice dev = ConnectHelper.getInstance().getDeviceByMac(getMacAddress());
                if (dev == null) {
                    return;
                }
                int code = OtaBatteryChecker.getOtaBlockReason(message.optInt("power"),
                        message.optInt("gears"), message.optInt("speed"), dev.getMotorcycleType());
                if (code == 1) {
                    EventBus.getDefault().post(new SpeedCheckEvent(1));
                } else if (code == 2) {
                    EventBus.getDefault().post(new SpeedCheckEvent(2));
                } else if (code == 3) {
                    EventBus.getDefault().post(new SpeedCheckEvent(3));
                } else {
                    EventBus.getDefault().post(new UpgradeNotifyEvent(13));
                }
                break;
            }
            case 0x05:
            // Both acts clear the stored task through deleteTaskInfo.
            case 0x06:
                deleteTaskInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Stops the setup watchdog and clears notifyEnabled. Exceptions are swallowed because the
     * timer may already be cancelled; startWatchdog builds fresh ones.
     */
    public final void cancelTimers() {
        notifyEnabled = false;
        try {
            if (watchdogTask != null) {
                watchdogTask.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 拼接分包数据，按 "}" 拆出完整的 json 消息逐条处理，剩余部分留待下一包
    public final void parseBuffer(byte[] bytes) {
        String jsonString;
        // Every step runs under bufferLock, including the message handlers it calls, so two
        // packets are never joined at the same time.
        synchronized (bufferLock) {
            byte[] pending = pendingBytes;
            // A new packet is appended to the held bytes. For example, held "{\"b" plus new
            // "\":2}" gives "{\"b\":2}", one whole object.
            if (pending != null) {
                pending = new byte[pendingBytes.length + bytes.length];
                System.arraycopy(pendingBytes, 0, pending, 0, pendingBytes.length);
                System.arraycopy(bytes, 0, pending, pendingBytes.length, bytes.length);
                bytes = pending;
            }
            pendingBytes = bytes;

            jsonString = new String(bytes);
            // An empty decode clears both buffers, so nothing stale is joined to the next packet.
            if (TextUtils.isEmpty(jsonString)) {
                pendingBytes = null;
                partialData = "";
                return;
            }
            if (jsonString.contains("}{")) {
                LogWrapper.v(TAG, "ble data 数据解析json格式需要分拆====>>> " + jsonString);
            }
            JSONObject json = null;
            String vle;
            if (jsonString.contains("}")) {
                int length = 0;
                // Splitting on } loses the braces and drops trailing empty parts. For example,
                // "{\"a\":1}{\"b" gives the parts "{\"a\":1" and "{\"b". length counts the bytes
                // of each consumed part plus one for its brace.
                String[] datas = jsonString.split("[}]");
                for (int i = 0; i < datas.length; ++i) {
                    String chunk = datas[i];
                    if (TextUtils.isEmpty(chunk)) {
                        continue;
                    }
                    // Spaces and newlines are removed before parsing, including any inside string
                    // values.
                    vle = chunk.replaceAll(" ", "").replaceAll("\n", "");
                    // Leading characters before { are dropped from the part and from jsonString,
                    // so the brace positions checked below refer to the trimmed text.
                    while (!TextUtils.isEmpty(vle)) {
                        if (vle.startsWith("{")) {
                            break;
                        }
                        vle = vle.substring(1);
                        jsonString = jsonString.substring(1);
                    }
                    // A part with no { is discarded, but its bytes still count as consumed.
                    if (TextUtils.isEmpty(vle)) {
                        length += chunk.getBytes().length + "}".getBytes().length;
                    } else if (i == datas.length - 1) {
                        if (jsonString.lastIndexOf("}") > jsonString.lastIndexOf("{")
                                && vle.startsWith("{")) {
                            length += chunk.getBytes().length + "}".getBytes().length;
                            vle = vle + "}";
                            vle = vle.replaceAll("\n", "").replaceAll(" ", "");
                            json = parseJson(vle);
                            if (json != null) {
                                try {
                                    handleMessage3(json);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }
                    } else {
                        length += chunk.getBytes().length + "}".getBytes().length;
                        vle = vle + "}";
                        vle = vle.replaceAll("\n", "").replaceAll(" ", "");
                        json = parseJson(vle);
                        if (json != null) {
                            try {
                                handleMessage3(json);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                }
                // Consumed bytes are cut from the front of the buffer. In the example, 10 - 7
                // leaves the 3 bytes "{\"b" for the next packet.
                if (length > 0) {
                    int remaining = pendingBytes.length - length;
                    if (remaining <= 0) {
                        pendingBytes = null;
                    } else {
                        pending = new byte[remaining];
                        System.arraycopy(pendingBytes, length, pending, 0, remaining);
                        pendingBytes = pending;
                    }
                }
            } else {
                // Without any closing brace nothing can be parsed, so the whole buffer waits for
                // more data.
                pendingBytes = bytes;
                partialData = jsonString;
            }
        }

    }

    /**
     * When ctrlState is 1 or the type is 4, the server is asked with a fixed disk space of
     * 9999999. Otherwise the device is asked directly for its update info.
     */
    public void requestUpdateInfo(int mode) {
        LogWrapper.e(TAG, "requestUpdateInfo====>>> " + mode + " - "
                + (deviceData == null ? "" : String.valueOf(deviceData.getCtrlState())));
        if (deviceData != null && (deviceData.getCtrlState() == 1 || connectType == 4)) {
            OtaTaskManager.queryOtaUpgradeInfo(connectType, 1,
                    deviceData.getRawConfig(), 9999999L, 0, AppVersionHolder.getVersionName(), deviceData.getHardwareVersion(),
                    deviceData.getSysVersion(), deviceData.getMcuVersion(), deviceData.getBtVersion(),
                    deviceData.getFaSysVersion(), deviceData.getInsideNaviVersion(),
                    getMacAddress(), deviceData.getDeviceSn(),
                    deviceData.getHardwareFlag(), deviceData.getStateCode(),
                    deviceData.getSignalLevel(), deviceData.getModeLevel(),
                    mode);
            return;
        }
        sendBytesJson(TireRideNotifier.buildUpdateInfoRequest(0));
    }

    /**
     * Entry point for each parsed JSON object. Any message counts as a reply and cancels the
     * no-reply check. Objects are then routed by msg_id: 10 for device items, 25 for control and
     * settings, 27 for function messages.
     */
    public final void handleMessage3(JSONObject message) {
        if (message == null) {
            return;
        }
        cancelMessage(MSG_LINK_CHECK);
        LogWrapper.e("handleMessage", message.toString());
        if (deviceData == null) {
            LogWrapper.e("断开连接", "mDeviceData is null");
            disconnect();
            return;
        }

        int messageId = message.optInt("msg_id");
        // Counts incoming messages. After pairing, a version still missing by the 30th message
        // ends the link, even when that message is itself a valid reply.
        deviceData.incrementCounter();

        if (isPairReady() && !deviceData.isVersionReady()) {
            LogWrapper.e(TAG, "查询设备版本555::");
            scheduleVersionCodeQuery();
            if (deviceData.getCounter() >= 30L) {
                LogWrapper.e("断开连接", "获取版本信息失败");
                disconnect();
                return;
            }
        }
        switch (messageId) {
            case 10: {
                int item = message.optInt("item");
                LogWrapper.d(TAG, "onCharacteristicChanged: =====解析正确" + item);
                switch (item) {
                    case 0:
                        HeartbeatRecorder.record();
                        break;
                    case 1: {
                        int current = message.optInt("current");
                        int max = message.optInt("max");
                        int average = message.optInt("average");
                        EventBus.getDefault().post(new SpeedEvent(getMacAddress(), current, max, average));
                        break;
                    }
                    case 2: {
                        // Mileage values are sent in tenths. For example, 1234 becomes 123.4.
                        float total = message.optInt("total") / 10.0F;
                        float subtotal = message.optInt("subtotal") / 10.0F;
                        EventBus.getDefault().post(new MileageEvent(getMacAddress(), total, subtotal));
                        break;
                    }
                    case 3:
                        if (deviceData == null) {
                            return;
                        }
                        deviceData.updateStatus(getMacAddress(), message);
                        break;
                    case 4:
                        sendBytesJson(TireRideNotifier.buildCurrentTime(message.optInt("tag")));
                        break;
                    case 5:
                        // The code info is parsed only until the data is marked ready; later code
                        // messages are ignored.
                        if (deviceData.isReadyFlag()) {
                            return;
                        }
                        deviceData.parseCodeInfo(message);
                        EventBus.getDefault().post(new PairCodeEvent(message.optString("code", "N/A")));
                        break;
                    // Item 6 is the version reply. The first one on a link sends the setup
                    // messages and parses the versions. Once the version counts as ready, the
                    // device is saved and the post-version checks run; if not, the version is
                    // polled again.
                    case 6: {
                        if (deviceData == null) {
                            return;
                        }
                        if (connectType == 4) {
                            deviceData.setBatteryState(1);
                        }
                        cancelMessage(MSG_LINK_TIMEOUT);
                        deviceListener.isAvailable();
                        LogWrapper.e(TAG, "versionCode::" + message);
                        ConnectHelper.getInstance().putDataDevice(getMacAddress(), getSelf());
                        // A repeated version reply after the version is known only refreshes the
                        // data-device registration.
                        if (isVersionReady()) {
                            LogWrapper.e(TAG, "isVersionReady::true");
                            return;
                        }
                        if (!TextUtils.isEmpty(DeviceDataCache.getDeviceId())) {
                            sendBytesJson(TireRideNotifier.buildLocation(DeviceDataCache.getDeviceId()));
                        }
                        sendBytesJson(TireRideNotifier.buildCurrentTime(-1));

                        sendBytesJson(TireRideNotifier.buildLinkInfo(AppUtil.getConnectNickname()));
                        sendBytesJson(TireRideNotifier.buildProductTypeRequest());
                        sendBytesJson(TireRideNotifier.buildAdasConnectModeRequest());

                        scheduleMessage(MSG_COMBO_GET_CONNECT_MODE, null, 1500);

                        WeatherManager.getInstance().resetCaches();

                        String version = message.optString("version");
                        String sysversion = message.optString("sysversion");
                        String mcuversion = message.optString("mcuversion");
                        String btversion = message.optString("btversion");

                        LogWrapper.e(TAG, "设备版本信息 version::" + version + " - \n"
                                + mcuversion + " - \n"
                                + btversion + " - \n"
                                + sysversion);

                        deviceData.parseConfig(version);
                        deviceData.setSysVersion(sysversion);
                        deviceData.setMcuVersion(mcuversion);
                        deviceData.setBtVersion(btversion);
                        deviceData.setFaSysVersion(message.optString("fasysversion"));
                        deviceData.setInsideNaviVersion(message.optString("insidenaviversion"));
                        deviceData.setFaInsideNaviVersion(message.optString("fainsidenaviversion"));
                        deviceData.setThemeVersion(message.optString("themeversion"));

                        // Only type 4 reports the ota and flash_ver fields.
                        if (connectType == 4) {
                            if (message.has("ota")) {
                                int ota = message.optInt("ota");
                                deviceData.setBatteryState(ota);
                            }
                            if (message.has("flash_ver")) {
                                int flashVer = message.optInt("flash_ver");
                                deviceData.setFlashVersion(flashVer);
                            }
                        }

                        sendBytesJson(TireRideNotifier.buildPrimaryQuery());
                        EventBus.getDefault().post(new DeviceVersionEvent(getMacAddress(), deviceData.getDeviceSn()));
                        if (isVersionReady()) {
                            DataComponent.onDeviceStatusListener(getMacAddress(), 2, connectType);
                            // Failure counts are cleared and pair info is stored only for the
                            // address ConnectHelper uses for data.
                            if (getMacAddress().equals(ConnectHelper.getInstance().getDataAddress())) {
                                DeviceStateCache.clearFailures();
                                DeviceStateCache.setPairInfo(getMacAddress(), Boolean.TRUE);
                            }
                            if (userInitiated && getMacAddress().equals(ConnectHelper.getInstance().getDataAddress())) {
                                EventBus.getDefault().post(new MessageEvent(414));
                            }
                            final String tuc = deviceData.getDeviceSn();
                            LogWrapper.e(TAG, "获取唯一码::: " + tuc + " - tucs::" + deviceData.getRidingMode());
                            // The callback runs after ConnectHelper saved the device. For type 4
                            // it reports status 2 and starts the flex screen's info and continue
                            // steps.
                            ConnectHelper.getInstance().saveDevice(0, connectType, version, getMacAddress(),
                                    deviceData.getUcValue(), deviceData.getVeValue(), deviceData.getMoValue(),
                                    deviceData.getPlValue(), deviceData.getDaValue(), deviceData.getSerialNumber(),
                                    deviceData.getTvValue(), deviceData.getBleName(), deviceData.getOvValue(),
                                    tuc, deviceData.getHardwareVersion(),
                                    deviceData.getSysVersion(), deviceData.getMcuVersion(), deviceData.getBtVersion(),
                                    deviceData.getFaSysVersion(), deviceData.getInsideNaviVersion(),
                                    deviceData.getThemeVersion(), deviceData.getRidingMode(),
                                    deviceData.getCvValue(), device != null ? device.getName() : "", Boolean.valueOf(needPair),
                                    deviceData.getFlashVersion(), new Runnable() {
                                        @Override
                                        public void run() {
                                            if (connectType == 4) {
                                                DataComponent.onDeviceStatusListener(getMacAddress(), 2, connectType);
                                                FlexScreenComponent.getPageAction().autoGetInfo(null, getMacAddress());
                                                EventBus.getDefault().post(new ConnectStatusEvent(getMacAddress(), 2));
                                                FlexScreenComponent.getPageAction().onContinueProcess(getMacAddress());
                                            }
                                        }
                                    });
                            try {
                                LogWrapper.e(TAG, "获取设备产品信息::" + deviceData);
                                reportUpgradeState(getMacAddress(), deviceData.getUcValue(), deviceData.getVeValue(),
                                        deviceData.getMoValue(), connectType);
                            } catch (Exception e) {
                                LogWrapper.e("获取设备信息报错", e.getMessage());
                            }
                            sendBytesJson(TireRideNotifier.buildSnRequest());
                            EventBus.getDefault().post(new DeviceVersionCodeEvent(message.optString("version", "N/A")));
                            if (deviceData.hasExtInfo()) {
                                EventBus.getDefault().post(new DeviceExtInfoEvent(getMacAddress(), deviceData.getSystemInfo(), deviceData.getBatteryInfo(), deviceData.getChargeInfo()));
                            }
                            // The post-version order is: device query, activation check, OTA check
                            // (from the server for type 4), then the extra status requests.
                            queryTucMessage(false);
                            checkOtaFunc2();
                            checkOtaSwitch(connectType == 4);
                            sendBytesJson(TireRideNotifier.buildScptRequest());
                            sendBytesJson(TireRideNotifier.buildCarStatusRequest());
                            return;
                        }
                        LogWrapper.e(TAG, "查询设备版本333::");
                        scheduleVersionCodeQuery();
                        break;
                    }
                    case 7:
                        if (writeThread != null) {
                            // The device reports the packet index it expects, and the write thread
                            // continues from there.
                            writeThread.syncSendIndex(message.optInt("cur_package_index"));
                        }
                        if (!isVersionReady()) {
                            scheduleDefaultMessage(MSG_LINK_TIMEOUT);
                        }
                        break;
                    case 9:
                        if (writeThread != null) {
                            writeThread.onPacketLoss(message.optInt("packet_loss_index"));
                        }
                        break;
                    case 10:
                        // The device asks to be connected again with mode 2.
                        ConnectHelper.getInstance().connectAsync(getMacAddress(), 2);
                        break;
                    case 11:
                        // Tbox info is parsed once. The first complete set is stored, posted as a
                        // sticky event and may trigger a mileage send.
                        if (deviceData.isTboxInfoReady()) {
                            return;
                        }
                        deviceData.parseTboxInfo(message);
                        if (deviceData.isTboxInfoReady()) {
                            ConnectHelper.getInstance().setDeviceInfo(getMacAddress(), message.optInt("screen_info"), message.optInt("ota"),
                                    message.optInt("bt_set"), message.optInt("bt_set_lang"), message.optInt("bt_set_unit"),
                                    message.optInt("transmission"), message.optInt("dvr"), message.optInt("form"));
                            EventBus.getDefault().postSticky(new TboxInfoEvent(getMacAddress(), deviceData.getTboxVersion(), deviceData.getSn(), deviceData.getUcValue(), deviceData.getEngineNumber()));

                            if (ConnectHelper.getCurrentFunction().getTotalMileage()) {
                                sendBytesJson(TireRideNotifier.buildTotalMileage(0.0));
                            }
                            if (isVersionReady()) {
                                EventBus.getDefault().post(new DeviceExtInfoEvent(getMacAddress(), deviceData.getSystemInfo(), deviceData.getBatteryInfo(), deviceData.getChargeInfo()));
                            }
                        }
                        break;
                    case 12:
                        // crc 0 means the file header was accepted, and sending resumes at packet
                        // index 3. Any other value posts a file error.
                        if (message.optInt("crc") == 0) {
                            LogWrapper.e("Ota发送文件开始回应", "校验通过");
                            if (writeThread != null) {
                                writeThread.syncSendIndex(3);
                            }
                            break;
                        }
                        LogWrapper.e("Ota发送文件开始回应", "校验不通过");
                        EventBus.getDefault().post(new OtaFileEvent(1, 4));
                        break;
                    // End-of-file reply. A loss list of just -1 restarts the whole file, the
                    // config file for a config name and the td file otherwise. Other loss lists
                    // resend those packets. No loss after the config file starts the td file at
                    // the stored size, and no loss after another file asks the device to begin the
                    // update.
                    case 13: {
                        String file = message.optString("file");
                        JSONArray jsonArray = message.optJSONArray("loss");
                        if (jsonArray != null && jsonArray.length() != 0) {
                            LogWrapper.e("Ota发送文件结束回应", "丢包");
                            if (jsonArray.length() == 1 && jsonArray.optInt(0) == -1) {
                                SqDevice dev = ConnectHelper.getInstance().getDeviceByMac(getMacAddress());
                                if (dev == null) {
                                    return;
                                }
                                if (!TextUtils.isEmpty(file) && file.contains("_config.")) {
                                    if (writeThread != null) {
                                        writeThread.setFileInfo(1, dev.getTask(), dev.getIni_file_name(), 0);
                                    }
                                } else {
                                    if (writeThread != null) {
                                        writeThread.setFileInfo(2, dev.getTask(), dev.getTd_file_name(), 0);
                                    }
                                }
                                return;
                            }
                            if (writeThread != null) {
                                writeThread.retransmit(jsonArray);
                            }
                            break;
                        }
                        // optString returns an empty string for a missing field, so contains is
                        // reached even without a file name.
                        if (file.contains("_config.")) {
                            SqDevice dev = ConnectHelper.getInstance().getDeviceByMac(getMacAddress());
                            if (writeThread != null) {
                                writeThread.setFileInfo(2, dev.getTask(),
                                        dev.getTd_file_name(), dev.getExistFileSize());
                            }
                            break;
                        }
                        sendBytesJson(TireRideNotifier.buildCheckUpdateStart());
                        break;
                    }
                    case 14:
                        setReady(false);
                        break;
                    case 53:
                        deviceData.parseExtInfo(message);
                        if (!isVersionReady() || !deviceData.hasExtInfo()) {
                            return;
                        }
                        EventBus.getDefault().post(new DeviceExtInfoEvent(getMacAddress(), deviceData.getSystemInfo(), deviceData.getBatteryInfo(), deviceData.getChargeInfo()));
                        break;
                    default:
                        break;
                }
                break;
            }
            case 25: {
                int msgType = message.optInt("msg_type");
                switch (msgType) {
                    case 1:
                        // Ride control is handled only when msg_source is 1. A device that is not
                        // the data device can only ask to start riding, which posts code 10 with
                        // its address.
                        if (message.optInt("msg_source") == 1) {
                            int act = message.optInt("control_info");
                            if (!TextUtils.equals(getMacAddress(), ConnectHelper.getInstance().getDataAddress())) {
                                if (act == 1) {
                                    EventBus.getDefault().post(new RideControlEvent(10, true, getMacAddress()));
                                }
                                return;
                            }
                            // Act 1 starts a ride when none is running or resumes a paused one,
                            // act 2 pauses, act 3 ends a running or paused ride, and act 4 posts
                            // an event during a ride.
                            if (act == 1) {
                                if (!TextUtils.equals(getMacAddress(), ConnectHelper.getInstance().getDataAddress())) {
                                    EventBus.getDefault().post(new RideControlEvent(10, true, getMacAddress()));
                                    return;
                                }
                                Riding instance = Riding.INSTANCE;
                                if (!instance.inRiding() && !instance.isEmulator() && !instance.inPause()) {
                                    instance.start();
                                    EventBus.getDefault().post(new RideControlEvent(0, true));
                                } else if (instance.inPause()) {
                                    instance.toContinue();
                                    EventBus.getDefault().post(new RideControlEvent(3, true));
                                }
                            } else if (act == 2) {
                                Riding instance = Riding.INSTANCE;
                                if (instance.inRiding()) {//暂停骑行指令
                                    instance.pause();
                                    EventBus.getDefault().post(new RideControlEvent(2, true));
                                }
                            } else if (act == 3) {
                                Riding instance = Riding.INSTANCE;
                                if (!instance.inRiding() && !instance.inPause()) {
                                    return;
                                }
                                if (ConnectHelper.getCurrentFunction().getRideReport()) {
                                    Riding.sendRideReport();
                                }
                                if (ThinkRideApp.isRecordEnabled()) {
                                    RideRecordManager.getInstance().finishRecord(instance.getLocationCurr());
                                }
                                //结束骑行指令
                                EventBus.getDefault().post(new RideControlEvent(1, true));
                                RideRecordManager.getInstance().finishStaleRecord();
                            } else if (act == 4 && Riding.INSTANCE.inRiding()) {
                                EventBus.getDefault().post(new RideControlEvent(4, true));
                            }
                        }
                        break;
                    case 2:
                        if (message.optInt("msg_source") == 1) {
                            LogWrapper.e(TAG, "停止导航");
                            // Navigation is stopped only when the ride belongs to this device's
                            // address.
                            if (TextUtils.equals(Riding.INSTANCE.getDeviceMac(), getMacAddress())) {
                                SQNavigationManage.getNavigation().stopNavigation();
                                EventBus.getDefault().post(new ProjectionMessage(1));
                                EventBus.getDefault().post(new StopNaviEvent());
                                sendBytesJson(TireRideNotifier.buildEndNavi());
                                DeviceWrapper wrapper = DeviceWrapper.INSTANCE;
                                if (wrapper.isOtaConnected()) {
                                    ThinkRideApp.getInstance().setInNavi(false);
                                    wrapper.sendEndNavi();
                                }
                            }
                        }
                        break;
                    case 14: {
                        int value = message.optInt("unit");
                        EventBus.getDefault().post(new UnitChangedEvent(getMacAddress(), deviceData.getDeviceSn(), value));
                        break;
                    }
                    case 15:
                        if (message.optInt("msg_source") == 1) {
                            // A start value of 0 is ignored; other values are posted as a sticky
                            // event.
                            int spst = message.optInt("start");
                            if (spst == 0) {
                                return;
                            }
                            //下发导航指令
                            EventBus.getDefault().postSticky(new NaviStartEvent(spst));
                        }
                        break;
                    case 18: {
                        int spst = message.optInt("language");
                        if (deviceData != null) {
                            deviceData.setLanguage(spst);
                        }
                        LogWrapper.e(TAG, "" + spst);
                        EventBus.getDefault().post(new DeviceSettingEvent(1, getMacAddress(), spst));
                        break;
                    }
                    case 20: {
                        int count = message.optInt("time");
                        if (deviceData != null) {
                            deviceData.setScreenTime(count);
                        }
                        EventBus.getDefault().post(new DeviceSettingEvent(3, getMacAddress(), count));
                        break;
                    }
                    case 22: {
                        int spst = message.optInt("status");
                        if (deviceData != null) {
                            deviceData.setBtPhoneStatus(spst);
                        }
                        LogWrapper.e(TAG, "" + spst);
                        EventBus.getDefault().post(new DeviceSettingEvent(2, getMacAddress(), spst));
                        break;
                    }
                    case 24: {
                        int spst = message.optInt("status");
                        if (deviceData != null) {
                            deviceData.setBtMusicStatus(spst);
                        }
                        LogWrapper.e(TAG, "" + spst);
                        EventBus.getDefault().post(new DeviceSettingEvent(4, getMacAddress(), spst));
                        break;
                    }
                    case 25: {
                        int lampType = message.optInt("lamp_type");
                        int status = message.optInt("status");
                        EventBus.getDefault().post(new LampStatusEvent(getMacAddress(), lampType, status));
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            // Function messages are checked in a fixed order and handled by the first match. A
            // message matching two kinds goes to the earlier one, so reordering these checks
            // changes the routing.
            case 27: {
                if (MessageDispatcher.isTuc(message)) {
                    MessageDispatcher.handleTucMessage(true, message, getMacAddress());
                    return;
                }
                if (MessageDispatcher.isScpt(message)) {
                    MessageDispatcher.handleScpt(getMacAddress(), message);
                    return;
                }
                if (MessageDispatcher.isUser(message)) {
                    MessageDispatcher.handleRideData(message, getMacAddress());
                    return;
                }
                if (MessageDispatcher.isSim(message)) {
                    if (deviceData != null) {
                        MessageDispatcher.handleSim(getMacAddress(), deviceData.getDeviceSn(), message);
                    }
                    return;
                }
                if (MessageDispatcher.isNavi(message)) {
                    MessageDispatcher.handleNaviStatus(message);
                    return;
                }
                if (MessageDispatcher.isMusic(message)) {
                    MessageDispatcher.handleMusicControl(getMacAddress(), message);
                    return;
                }
                if (MessageDispatcher.isRide(message)) {
                    MessageDispatcher.handleRideData(message, getMacAddress());
                    return;
                }
                if (MessageDispatcher.isMotorSignal(message)) {
                    MessageDispatcher.handleMotorSignal(getMacAddress(), message);
                    return;
                }
                if (MessageDispatcher.isOta(message)) {
                    handleOtaMessage(message);
                    return;
                }
                if (MessageDispatcher.isTheme(message)) {
                    MessageDispatcher.handleThemeMessage(message, true, getMacAddress());
                    return;
                }
                if (MessageDispatcher.isTire(message)) {
                    MessageDispatcher.handleTireData(getMacAddress(), message);
                    return;
                }
                if (MessageDispatcher.isPair(message)) {
                    MessageDispatcher.handlePairMessage(this, message, connectType, new FlexModeResult());
                    return;
                }
                if (MessageDispatcher.isAdas(message)) {
                    MessageDispatcher.handleAdasMessage(getMacAddress(), message);
                    return;
                }
                if (MessageDispatcher.isAudio(message)) {
                    DebugLog.log("LED:REV::" + "1" + ":" + getMacAddress() + " - " + message);
                    String act = message.optString("act");
                    if (TextUtils.equals(act, "start_voice")) {
                        EventBus.getDefault().post(new MessageEvent(142, getMacAddress()));
                    } else if (TextUtils.equals(act, "get_status")) {
                        EventBus.getDefault().post(new MessageEvent(148));
                    } else {
                        FlexScreenComponent.onMessageEvent(getMacAddress(), message);
                    }
                    return;
                }
                if (MessageDispatcher.isTBoxMessage(message)) {
                    // TBox messages do not return here. They continue through the checks below and
                    // reach handleTboxMessage when nothing else matches.
                    TBoxComponent.onRecievedBleMsg(message);
                }

                if (MessageDispatcher.isUpdate(message)) {
                    DebugLog.log("LED:REV::" + "1" + ":" + getMacAddress() + " - " + message);
                    // With ctrlState 1 the update message goes to the progress handler. Otherwise
                    // its result is checked, and the callback asks for update info again.
                    if (deviceData != null) {
                        if (deviceData.getCtrlState() == 1) {
                            MessageDispatcher.handleUpdateMessage(getMacAddress(), message);
                        } else {
                            MessageDispatcher.handleMsgResult(message, deviceData.getDeviceSn(), () ->
                                   requestUpdateInfo(0));
                        }
                    }
                    return;
                }
                if (MessageDispatcher.isLed(message)) {
                    DebugLog.log("LED:REV::" + "1" + ":" + getMacAddress() + " - " + message);
                    MessageDispatcher.handleLedStatus(getMacAddress(), message);
                    return;
                }
                // File transfer for road navigation. file_start with crc 0 starts sending,
                // file_trans with a loss list of just -1 sends everything again and any other list
                // resends those packets, and file_status resets the write thread.
                if (MessageDispatcher.isRoadNavi(message)) {
                    message.toString();
                    if (message.optString("act").equals("file_start")) {
                        int flag = message.optInt("crc");
                        if (flag == 0) {
                            NaviMapSender.sendBleArray(null);
                        }
                    } else if (message.optString("act").equals("file_trans")) {
                        try {
                            JSONArray jsonArray = message.getJSONArray("loss");
                            if (jsonArray != null && jsonArray.length() == 1 && jsonArray.optInt(0) == -1) {
                                NaviMapSender.sendBleArray(null);
                            } else {
                                NaviMapSender.sendBleArray(jsonArray);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (message.optString("act").equals("file_status")) {
                        flushWriteThread();
                    } else {
                        NaviMapSender.dispatchToListeners(message);
                    }
                    return;
                }
                // Same transfer steps for the screen sender. file_status maps result 1 to -2 and 0
                // to -1, then cancels the send.
                if (MessageDispatcher.isScreen(message)) {
                    message.toString();
                    if (message.optString("act").equals("file_start")) {
                        int flag = message.optInt("crc");
                        if (flag == 0) {
                            BleFileSender.sendJsonArray(null);
                        }
                    } else if (message.optString("act").equals("file_trans")) {
                        try {
                            JSONArray jsonArray = message.getJSONArray("loss");
                            if (jsonArray != null && jsonArray.length() == 1 && jsonArray.optInt(0) == -1) {
                                BleFileSender.sendJsonArray(null);
                            } else {
                                BleFileSender.sendJsonArray(jsonArray);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (message.optString("act").equals("file_status")) {
                        if (BleFileSender.getLastResult() != null) {
                            if (message.optInt("result") == 1) {
                                BleFileSender.getLastResult().result(-2);
                            } else if (message.optInt("result") == 0) {
                                BleFileSender.getLastResult().result(-1);
                            }
                            BleFileSender.cancelSend();
                        }
                        flushWriteThread();
                    }
                    return;
                }
                if (MessageDispatcher.isCombo(message)) {
                    // The device confirmed the extend function, which stops the code-12 retry
                    // loop.
                    if (message.optString("act").equals("extend_func")) {
                        comboEnabled = true;
                    }
                    return;
                }

                // Fallback for everything unmatched, including TBox messages, which were also
                // passed to the TBox component above.
                MessageDispatcher.handleTboxMessage(getMacAddress(), message);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns null for text that is not valid JSON, and callers skip such parts.
     */
    public final JSONObject parseJson(String message) {
        try {
            return new JSONObject(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores the server's OTA switches and the RTK flag. The upgrade check goes on only when OTA
     * is enabled, the serial is valid, no OTA runs here and the OTA manager is not already on this
     * serial.
     */
    public final void handleOtaInfo(ServerData data) {
        deviceData.setCtrlState(data.getIsOta());
        deviceData.setAlarmState(data.getIsFirmwareOta());
        deviceData.setStateCode(data.getIsSystemOta());
        deviceData.setSignalLevel(data.getIsApkOta());
        deviceData.setModeLevel(data.getIsBtoothOta());
        deviceData.setFault(data.getIsRtkOta() ? 1 : 0);
        HomeHelper.setBoolFlag(getDeviceData().getDeviceSn(), data.getIsRtkOta());
        if (data.getIsOta() != 1) {
            LogWrapper.e("检查ota功能", "报错：没有Ota功能");
            return;
        }
        LogWrapper.e(TAG, "OTA::存在:" + deviceData.isSnValid() + " - " + otaInProgress + " - " + (OtaManager.getInstance().isReady() && deviceData.getDeviceSn().equals(OtaManager.getInstance().getStatusMessage())));
        EventBus.getDefault().post(new MessageEvent(420));
        if (!deviceData.isSnValid()) {
            return;
        }
        if (otaInProgress) {
            return;
        }
        if (OtaManager.getInstance().isReady() && deviceData.getDeviceSn().equals(OtaManager.getInstance().getStatusMessage())) {
            return;
        }
        queryUpgradeStatus();
    }

    /**
     * Passes its arguments on to OtaTaskManager in the same order.
     */
    public final void reportTaskUpdate(String tuc, String version, long filesize,
                                  String otaPlatform, String otaMode, String btversion,
                                  String sysVersion, int spst, int game,
                                  String sn, String deviceTuc, int type) {
        OtaTaskManager.updateDeviceTaskInfo(tuc, version, filesize, otaPlatform,
                otaMode, btversion, sysVersion, spst,
                game, sn, deviceTuc, type);
    }

    /**
     * Passes its arguments on with this connection's type prepended.
     */
    public final void reportUpgradeInfo(int taskState, String ver, long diskspace,
                                   int update_result, String otaPlatform, String otaMode, String btversion, String sysVersion,
                                   String siteinfo, String protocol, String extinfo, String game,
                                   String sn, int recordType, int spst, int spweight, int type) {
        OtaTaskManager.queryUpgradeInfo(connectType, taskState,
                ver, diskspace, update_result,
                otaPlatform, otaMode,
                btversion, sysVersion, siteinfo,
                protocol, extinfo, game,
                sn, recordType,
                spst, spweight, type);
    }

    /**
     * Reports an abnormal device state with this device's version fields and the current
     * connection info type.
     */
    public final void reportPendingTask(String tuc, long diskSize, int spst) {
        OtaTaskManager.reportDeviceAbnormalStatusWithId(tuc,
                deviceData.getRawConfig(), diskSize, AppVersionHolder.getVersionName(),
                deviceData.getHardwareVersion(), deviceData.getSysVersion(),
                deviceData.getMcuVersion(), deviceData.getBtVersion(), deviceData.getFaSysVersion(),
                deviceData.getInsideNaviVersion(), ConnectionInfo.INFO.getType(), spst);
    }

    /**
     * Queues a JSON message after it passes every filter. Messages are dropped without a link,
     * characteristic or write thread, when the flex screen or tbox rules refuse them, when
     * activation is missing for msg_id 1 to 6, for NAVI outside navigation and for anything but
     * UPDATE while OTA can start.
     */
    public void sendBytesJson(JSONObject message) {
        if (!connected) {
            return;
        }
        if (message == null) {
            LogWrapper.d("发送消息", "消息为空");
            return;
        }
        if (gatt == null) {
            LogWrapper.d("发送消息", "mGatt为空");
            return;
        }
        if (writeCharacteristic == null) {
            LogWrapper.d("发送消息", "mWriteCharacteristic为空");
            return;
        }
        if (writeThread == null) {
            LogWrapper.d("发送消息", "mWriteThread为空");
            return;
        }
        if (connectType == 4 && !FlexHelper.allowedSend(message)) {
            LogWrapper.d("发送消息", "柔性屏设备 " + message);
            return;
        }
        // Type 5 skips both the tbox filter and the unique-code query below.
        if (connectType != 5 && deviceData.isTbox() && !TBoxHelper.allowedSend(message)) {
            LogWrapper.d("发送消息", "tbox设备 " + message);
            return;
        }
        if (connectType != 5) {
            queryUniqueCode();
        }
        int msgId = message.optInt("msg_id");
        // Message ids 1 to 6 are blocked while isTucAllowed is false. For example, msg_id 3 is
        // dropped, while 27 still passes.
        final boolean isTransform = msgId >= 1 && msgId <= 6;
        if (connectType != 5 && !isTucAllowed() && isTransform) {
            LogWrapper.e(TAG, "不允许发送消息");
            return;
        }
        if (!SQNavigationManage.getPageAction().isInNaving() && TextUtils.equals(message.optString("func"), "NAVI")) {
            return;
        }
        if (BleOtaManager.getInstance().canStartOta(getMacAddress()) && !TextUtils.equals(message.optString("func"), "UPDATE")) {
            return;
        }

        try {
            // 该类型设备只发送 msg_id 为 27 或 func 为 BT_KEY 的消息
            if (connectType == 5 && msgId != 27
                    && (!message.has("func") || !message.getString("func").equals("BT_KEY"))) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogWrapper.i(TAG, "消息:: " + message);
        if (writeThread == null) {
            disconnect();
            return;
        }
        // Queuing hands the message to the write thread, which sends it later through writeValue.
        writeThread.enqueueJson(message);
        if (deviceData == null) {
            return;
        }
        // 当设备尚未获取版本时主动发送版本查询消息
        if (isPairReady() && !deviceData.isVersionReady() && getDeviceType() != 0) {
            LogWrapper.e(TAG, "查询设备版本111::");
            scheduleVersionCodeQuery();
        }
    }

    /**
     * Asks for vehicle info. The callback returns true when there is no body or no device data.
     * Otherwise it applies the info, posts 101, closes the listener and returns false.
     */
    public final void reportUpgradeState(String tuc, String deviceTuc, String siteinfo, String beaconaoi, int spst) {
        DeviceInfoRequester.requestDeviceInfoNotify(tuc, deviceTuc, siteinfo, beaconaoi, spst, body -> {
            if (body == null || deviceData == null) {
                return true;
            }
            onDeviceInfo(tuc, spst, body);
            EventBus.getDefault().post(new MessageEvent(101));
            if (deviceListener != null) {
                deviceListener.close();
            }
            return false;
        }, true, "ble");
    }

    /**
     * The name is stored for the OTA act 2 choice before the write thread starts the file.
     */
    public void setFileInfo(String tuc, int type, String fileName, int filesize) {
        this.fileName = fileName;
        if (writeThread != null) {
            writeThread.setFileInfo(type, tuc, fileName, filesize);
        }
    }

    public void startFileSend(ISendManager manager, FlexFile file) {
        if (writeThread != null) {
            writeThread.startFileSend(manager, file);
        }
    }

    public void setFileData(JSONArray jsonArray) {
        if (writeThread != null) {
            writeThread.setFileData(jsonArray);
        }
    }

    /**
     * Stores a new riding mode. -1 also syncs the status for the raw config. The change is saved,
     * posted with the serial only when activation allows it, and the activation check runs again.
     */
    public void setTucs(Integer tucs) {
        if (deviceData == null) {
            return;
        }
        LogWrapper.e(TAG, "setTucs::" + deviceData.getRidingMode() + " - " + tucs);
        if (deviceData.getRidingMode() == tucs) {
            return;
        }
        if (tucs.intValue() == -1) {
            TucManager.syncTucStatus(deviceData.getRawConfig());
        }
        deviceData.setRidingMode(tucs);
        ConnectHelper.getInstance().setActivationStatusAsync(getMacAddress(), deviceData.getDeviceSn(), tucs.intValue());
        LogWrapper.e(TAG, "发送tuc激活通知改变::" + isTucAllowed() + " - " + deviceData.getDeviceSn() + " - " + tucs);
        MessageDispatcher.postMessageEvent(300, isTucAllowed() ? deviceData.getDeviceSn() : null);
        checkOtaFunc2();
    }

    /**
     * Needs a known version, no OTA running and a valid serial. Until the device is stored, it
     * retries every 3 s through MSG_FIRMWARE_QUERY and queryUpgradeStatus. If the OTA manager
     * already handles this serial it only logs, otherwise it requests update info.
     */
    public final void checkUpgradeState(int pendingMode) {
        if (!deviceData.isVersionReady() || otaInProgress) {
            return;
        }
        if (!deviceData.isSnValid()) {
            return;
        }
        if (ConnectHelper.getInstance().getDeviceByMac(getMacAddress()) == null) {
            scheduleDefaultMessage(MSG_FIRMWARE_QUERY);
            return;
        }
        cancelMessage(MSG_FIRMWARE_QUERY);
        LogWrapper.e("唯一码查询升级", deviceData.getDeviceSn());
        LogWrapper.e("Ota判断", "========>> " + OtaManager.getInstance().isReady() + " - " + deviceData.getDeviceSn().equals(OtaManager.getInstance().getStatusMessage()));
        if (OtaManager.getInstance().isReady() && deviceData.getDeviceSn().equals(OtaManager.getInstance().getStatusMessage())) {
            LogWrapper.e("Ota判断", "" + OtaManager.getInstance().isReady());
            LogWrapper.e("Ota判断", "mDeviceData.getTuc():" + deviceData.getDeviceSn());
            LogWrapper.e("Ota判断", "DeviceWrapper.INSTANCE.getOtaTuc:" + OtaManager.getInstance().getStatusMessage());
        } else {
            requestUpdateInfo(pendingMode);
        }
    }

    /**
     * Creates the handler again if it was cleared, so a disconnected wrapper can still get
     * messages. Any pending message with the same code is replaced, and the delay is in
     * milliseconds.
     */
    public final void scheduleMessage(int what, Object data, int timeout) {
        if (handler == null) {
            initHandler();
        }
        Message msg = handler.obtainMessage();
        msg.what = what;
        if (data != null) {
            msg.obj = data;
        }
        handler.removeMessages(what);
        handler.sendMessageDelayed(msg, timeout);
    }

    /**
     * removeBond is not public on BluetoothDevice, so it is called through reflection, and
     * exceptions are ignored.
     */
    public final void removeBond(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        try {
            Method m = device.getClass().getMethod("removeBond", (Class[]) null);
            m.setAccessible(true);
            m.invoke(device, (Object[]) null);
            m.invoke(device);
        } catch (Exception e) {

        }
    }

    /**
     * State 0 ends the link. Other states are stored and may trigger a connect. With connect set
     * and state 1 or 2 the device is reported as connected and the session starts at once;
     * otherwise the session is tried now and then polled every 100 ms for up to 3 s.
     */
    public void onConnectState(int state, boolean connect) {
        if (state == 0) {
            disconnect();
            return;
        }
        pairState = state;
        if (connect) {
            connect(true);
        }
        checkPairStatus();
        if (connect && (pairState == 1 || pairState == 2)) {
            EventBus.getDefault().post(new ConnectStatusEvent(getMacAddress(), 2));
            DataComponent.onDeviceStatusListener(getMacAddress(), 2, connectType);
            tryStartSession();
            scheduleDefaultMessage(MSG_LINK_TIMEOUT);
            return;
        }
        if (handler != null) {
            handler.removeMessages(MSG_SESSION_CHECK);
        }
        if (tryStartSession()) {
            return;
        }
        scheduleMessage(MSG_SESSION_CHECK, Long.valueOf(System.currentTimeMillis()), 0);
    }

    /**
     * Runs once per connection until upgradeChecked is cleared. An isAvailable of 0 gives
     * pendingMode 0, and any other value gives 1.
     */
    public void setDeviceName(String deviceName, int isAvailable) {
        if (upgradeChecked) {
            return;
        }
        upgradeChecked = true;
        deviceData.setDeviceName(deviceName);
        deviceData.setUpgradeSwitch(isAvailable);
        pendingMode = isAvailable == 0 ? 0 : 1;
        checkUpgradeState(pendingMode);
    }

    /**
     * Same as checkOtaInfo but calls the upgrade-package endpoint with only the raw config and
     * hardware version.
     */
    public final void checkOtaInfoApi() {
        ApiClient.getInstance().createDefaultApi()
                .checkOtaUpgradeZip(ThinkRideApp.getToken3(), deviceData.getRawConfig(), deviceData.getHardwareVersion())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription s) {
                    }
                })
                .subscribe(new ConvertConsumer<BaseBean<ServerData>>() {

                    @Override
                    public void onResponse(BaseBean<ServerData> response) {
                        LogWrapper.e(TAG, "======>>> " + deviceData + " - " + response);
                        if (deviceData == null) {
                            return;
                        }
                        if (response == null) {
                            LogWrapper.e("检查ota功能", "报错：response is null");
                            return;
                        }
                        if (response.getData() == null) {
                            LogWrapper.e("检查ota功能", "报错：data is null");
                            return;
                        }
                        handleOtaInfo(response.getData());
                    }

                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String error) {
                        LogWrapper.e("检查ota功能", "报错：" + error);
                    }
                });
    }

    /**
     * Direct GATT connect without a bond check. active false marks the attempt as user-initiated.
     * The device object is fetched again from the adapter, and the old GATT is closed first. The
     * return only says whether a GATT object was created; the link itself is reported in
     * onConnectionStateChange.
     */
    public boolean connect(boolean active) {
        userInitiated = !active;
        if (!AppUtil.isBleEnable()) {
            AppUtil.turnOnBle();
            EventBus.getDefault().post(new ConnectFailEvent(getMacAddress(), 3));
            ConnectHelper.getInstance().removeConnectingDevice(getMacAddress());
            return false;
        }
        if (device == null) {
            EventBus.getDefault().post(new ConnectFailEvent(getMacAddress(), 4));
            return false;
        }
        removeOldBonds();
        BluetoothDevice dev = device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getAddress());
        LogWrapper.e(TAG, "建立连接状态::" + BleUtil.isConnected(context, dev.getAddress()) + " - " + gatt);
        if (gatt != null) {
            gatt.close();
        }
        setGatt(device.connectGatt(context, false, gattCallback));
        return gatt != null;
    }

    /**
     * Bond-aware connect. An unbonded device gets a bond request when active is set or when the
     * OTA link is connected and the address is not pending. A bonding device is left alone. A
     * bonded device connects at once and starts the session steps through onConnectState(1,
     * false).
     */
    public boolean startBleConnect(boolean active) {
        userInitiated = !active;
        if (!AppUtil.isBleEnable()) {
            AppUtil.turnOnBle();
            EventBus.getDefault().post(new ConnectFailEvent(getMacAddress(), 3));
            ConnectHelper.getInstance().removeConnectingDevice(getMacAddress());

            return false;
        }
        if (device == null) {
            EventBus.getDefault().post(new ConnectFailEvent(getMacAddress(), 4));
            return false;
        }
        if (gatt != null) {
            gatt.close();
        }

        removeOldBonds();
        String mac = device.getAddress();
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        int bondState = device.getBondState();
        TraceLog.log("执行连接:" + active + " - " + bondState + " - " + mac);
        switch (bondState) {
            case BluetoothDevice.BOND_NONE:
                boolean valid = DeviceWrapper.INSTANCE.isOtaConnected();
                LogWrapper.e(TAG, "BLE绑定未:" + active + " - " + bondState + " - " + mac + " - " + valid);
                if (active || (valid && !ConnectHelper.getInstance().isPending(mac))) {
                    boolean bond = device.createBond();
                    LogWrapper.e(TAG, "bondFlag---->>> " + bond);
                    // A refused bond request drops the connecting mark and posts status 0 with
                    // reason 0.
                    if (!bond) {
                        ConnectHelper.getInstance().removeConnectingDevice(mac);
                        EventBus.getDefault().post(new ConnectStatusEvent(mac, 0).withReason(0));
                    }
                } else {
                    ConnectHelper.getInstance().removeConnectingDevice(mac);
                }
                break;
            case BluetoothDevice.BOND_BONDING:
                LogWrapper.e(TAG, "BLE绑定中:" + mac);
                break;
            case BluetoothDevice.BOND_BONDED:
                LogWrapper.e(TAG, "BLE绑定已:" + mac);
                setGatt(device.connectGatt(context, false, gattCallback));
                if (gatt != null) {
                    onConnectState(1, false);
                }
                break;
            default:
                break;
        }
        return gatt != null;
    }

    public final void cancelMessage(int what) {
        if (handler != null) {
            handler.removeMessages(what);
        }
    }

    /**
     * Stores the bond result, stops the pairing poll and tries to start the session.
     */
    public void onBondResult(int result) {
        if (handler != null) {
            handler.removeMessages(MSG_PAIR_INFO_CHECK);
        }
        bondResult = result;
        tryStartSession();
    }

    public void syncSendIndex(int index) {
        if (writeThread != null) {
            writeThread.syncSendIndex(index);
        }
    }

    /**
     * The request goes to the stack, and its result arrives in onMtuChanged. With no GATT or a
     * refused request the size shrinks by a tenth each time, for example 247, 223, 201, 181, until
     * it is accepted or drops below 23.
     */
    public final void requestMtu(int mtu) {
        if (mtu < 23) {
            return;
        }
        if (gatt != null && gatt.requestMtu(mtu)) {
            return;
        }
        // 请求失败时按 10% 递减重试
        int smaller = mtu - mtu / 10;
        LogWrapper.e(TAG, "requestMtu: " + smaller);
        requestMtu(smaller);
    }

    /**
     * Without a pairing need it is always true. Otherwise it needs a bond result of 1 or a
     * pairState of 1 or 2, and the system must list the address as bonded. For example, pairState
     * 2 on an unbonded address returns false.
     */
    public final boolean isPairReady() {
        if (!needPair) {
            return true;
        }
        if (bondResult != 1 && pairState != 1 && pairState != 2) {
            return false;
        }
        return BleUtil.isBonded(getMacAddress());
    }

    /**
     * With settings status 2 the upgrade result is also requested. A local OTA switch of 1 checks
     * the upgrade state here, and any other value asks the server, through the upgrade-package
     * endpoint when fromServer is set.
     */
    public void checkOtaSwitch(boolean fromServer) {
        LogWrapper.e("Ota判断", "检查Ota功能");
        if (deviceData == null) {
            return;
        }
        LogWrapper.e("Ota判断", "检查Ota功能" + "::" + deviceData.getOtaSwitch() + " - " + StatusPrefs.getStatus(ThinkRideApp.getApplication()) + " - " + deviceData.isSnValid() + " - " + otaInProgress);
        if (StatusPrefs.getStatus(ThinkRideApp.getApplication()) == 2) {
            scheduleSecondaryQuery();
        }
        if (deviceData.getOtaSwitch() == 1) {
            if (!deviceData.isSnValid()) {
                return;
            }
            if (otaInProgress) {
                return;
            }
            if (OtaManager.getInstance().isReady() && deviceData.getDeviceSn().equals(OtaManager.getInstance().getStatusMessage())) {
                return;
            }
            queryUpgradeStatus();
        } else {
            if (fromServer) {
                checkOtaInfoApi();
            } else {
                checkOtaInfo();
            }
        }
    }

    /**
     * Locks on the characteristic object, so calls that share it write one at a time. The busy
     * flag is set before the write and cleared in onCharacteristicWrite. A refused write is
     * retried every second while the link is still connected.
     */
    public final void sendBytes(byte[] array) {
        BluetoothGattCharacteristic characteristic = writeCharacteristic;
        if (characteristic == null) {
            LogWrapper.d("发送消息", "mWriteCharacteristic为空");
            return;
        }
        synchronized (characteristic) {
            LogWrapper.d("发送消息", "环节：开始");
            if (writeCharacteristic == null) {
                LogWrapper.d("发送消息", "mWriteCharacteristic为空");
                return;
            }
            writeCharacteristic.setValue(array);
            if (gatt == null) {
                LogWrapper.d("发送消息", "mGatt为空");
                return;
            }
            if (writeThread == null) {
                LogWrapper.d("发送消息", "mWriteThread为空");
                return;
            }

            writeThread.setBusy(1);
            while (!writeCharacteristic.setValue(array)) {
                if (writeCharacteristic == null) {
                    LogWrapper.d("发送消息", "mWriteCharacteristic为空");
                    return;
                }
            }
            while (!gatt.writeCharacteristic(writeCharacteristic)) {
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (!BleUtil.isConnected(context, getMacAddress())) {
                    disconnect();
                    return;
                }
                if (writeCharacteristic == null) {
                    LogWrapper.d("发送消息", "mWriteCharacteristic为空");
                    return;
                }
                if (gatt == null) {
                    LogWrapper.d("发送消息", "mGatt为空");
                    return;
                }
            }
            LogWrapper.d("发送消息", "环节：结束，等待");
        }
    }

    public void onDeviceInfo(String tuc, int spst, VehicleInfo data) {
        // The product details are applied to this device only when the reported MAC matches it.
        // ConnectHelper stores them either way.
        if (TextUtils.equals(data.getCarId(), deviceData.getDeviceName())) {
            deviceData.setFlexMode(ConnectHelper.getDeviceFunction(tuc).isSelfTBox() ? 1 : 0);
            deviceData.applyDeviceInfo(data.getCarBrand(), data.getCarSeries(), data.getCarName(), data.getCarModel(),
                    data.getCarYear(), data.getCarType(), data.getCarStatus(), data.getCarLevel(), data.getCarGroup());
        }
        // When the device function needs mobile signal, the phone's current signal level is sent
        // to the device with the reported id.
        if (ConnectHelper.getDeviceFunction(tuc).getMobileSignal()) {
            int signal = SignalHelper.getSignalLevel(context);
            ConnectHelper.getInstance().sendData(data.getCarId(), TireRideNotifier.buildSignal(signal));
        }
        ConnectHelper.getInstance().updateVehicleInfo(data.getCarId(), deviceData.getDeviceSn(), data.getCarBrand(),
                data.getCarSeries(), data.getCarName(), data.getCarModel(), data.getCarYear(),
                data.getCarType(), data.getCarStatus(), data.getCarLevel(), data.getCarGroup(), 0, data.getCarOrder(),
                data.getCarFlags(), spst, data.getCarNote());
    }

    public void setDeviceSn(String sn) {
        if (deviceData == null) {
            return;
        }
        deviceData.setSn(sn);
    }

    /**
     * Clears the OTA flag. Success clears upgradeChecked so the next setDeviceName checks again,
     * and asks the data device for progress; any other result requests update info again.
     */
    public void onUpgradeResult(String tuc, int result) {
        setOtaInProgress(false);
        if (result == 1) {
            //升级成功
            upgradeChecked = false;
            ConnectHelper.sendToDataDevice(tuc, TireRideNotifier.buildUpdateProgress());
        } else {
            requestUpdateInfo(0);
        }
    }

    /**
     * Called for the device at mac once an upgrade result was confirmed. As with the OTA link, the
     * OTA flag is cleared and update info is requested anew, so the firmware state is read again.
     */
    public void refreshFirmware(String mac, String firmwareVersion) {
        LogWrapper.e(TAG, "refreshFirmware::" + mac + " - " + firmwareVersion);
        if (!TextUtils.equals(mac, getMacAddress())) {
            return;
        }
        setOtaInProgress(false);
        requestUpdateInfo(0);
    }

    /**
     * Uses the 3000 ms default delay.
     */
    public final void scheduleDefaultMessage(int what) {
        scheduleMessage(what, null, CONNECT_TIMEOUT_DEFAULT);
    }

    public final void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    @Override
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public void setOtaInProgress(boolean otaInProgress) {
        this.otaInProgress = otaInProgress;
    }

    public BleConnectWrapper getSelf() {
        return instance;
    }

    public BleDeviceStatus getDeviceData() {
        return deviceData;
    }

    /**
     * Version polling runs every 3000 ms for type 4 and every 500 ms for the other types.
     */
    public final int getNotifyInterval() {
        if (connectType == 4) {
            return 3000;
        }
        return 500;
    }

    public int getUpgradeState() {
        return pendingMode;
    }

    public boolean isModeSecond() {
        return connectType == 5;
    }

    public boolean isComboEnabled() {
        return comboEnabled;
    }

    public boolean isUpgradeChecked() {
        return upgradeChecked;
    }

    public boolean isOtaInProgress() {
        return otaInProgress;
    }

    // 连接看门狗：超过 10s 未完成特征设置则断开
    public class ConnectionWatchdog extends TimerTask {
        @Override
        public void run() {
            try {
                if (notifyEnabled) {
                    cancelTimers();
                }
                if (System.currentTimeMillis() - lastDataTime > 10000L) {
                    disconnect();
                    LogWrapper.e("断开连接", "设置特征超时");
                    cancelTimers();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Passed to the pair handler. For type 4 it stores the mode config, cancels the no-reply
     * check, updates the stored device and then registers this wrapper as the data device with
     * status 2. Other types do nothing.
     */
    public class FlexModeResult implements TaskResult<Integer> {

        @Override
        public void result(Integer modeConfig) {
            if (connectType == 4) {
                deviceData.setBatteryState(modeConfig.intValue());
                LogWrapper.e(TAG, "连接柔性屏::" + getMacAddress());
                cancelMessage(MSG_LINK_CHECK);
                String devName = device == null ? "" : device.getName();
                ConnectHelper.getInstance().updateDeviceAndRun(getMacAddress(),
                        connectType, devName,
                        new Runnable() {
                            @Override
                            public void run() {
                                ConnectHelper.getInstance().putDataDevice(getMacAddress(), BleConnectWrapper.this);
                                DataComponent.onDeviceStatusListener(getMacAddress(), 2, connectType);
                                EventBus.getDefault().post(new ConnectStatusEvent(getMacAddress(), 2));
                            }
                        });
            }
        }
    }
}
