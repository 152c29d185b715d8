/*
 * Runs one Bluetooth LE link to a device from connect to teardown and turns the device's JSON
 * notifications into app events and stored state. A connect call, which either waits for a system
 * bond or not depending on bleConnectMode, leads through gattCallback: connection, service
 * discovery, notification setup and MTU negotiation. Only when both notification and MTU are done
 * does onNotifyReady start a WriteThread and begin pairing checks and version queries. Incoming
 * bytes are joined in onDataReceived, split into JSON objects and routed by handleMessage on
 * msg_id, item and msg_type. Outgoing objects pass the gates in sendMessage, are queued on the
 * WriteThread and reach the radio through writeValue and write. A main-looper Handler carries
 * retries and timeouts by message code, a Timer drops links whose setup stalls, and deviceData
 * holds per-link state that each connect rebuilds and release clears.
 */
package com.cytefen.thinkride.ft.bluetooth.connect.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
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
import com.cytefen.thinkride.diff.RequestDeviceInfo;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ft.home.go.ride.Riding;
import com.cytefen.thinkride.ft.link.ConnectionInfo;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import unnamed.OtaInfoPresenter;
import com.cytefen.thinkride.ft.ota.httputils.OtaRequest;
import unnamed.OtaTaskManager;
import com.cytefen.thinkride.ft.theme.ui.ThemeEventManager;
import com.cytefen.thinkride.ft.wallpaper.WallpaperEventManager;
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

import unnamed.BleConnectingState;
import unnamed.OtaManager;
import unnamed.BleOtaManager;
import unnamed.ServerData;
import unnamed.NaviMapSender;
import unnamed.PanelInfo;
import unnamed.VehicleInfo;
import unnamed.NetType;
import unnamed.BleFileSender;
import unnamed.JsonResultConsumer;
import unnamed.ApiClient;
import unnamed.SpeedEvent;
import unnamed.TboxInfoEvent;
import unnamed.MessageDispatcher;
import unnamed.PlaybackControl;
import unnamed.DeviceDataCache;
import unnamed.DeviceChangeEvent;
import unnamed.WallpaperMessageHandler;
import unnamed.DeviceStatusEvent;
import unnamed.DeviceVersionEvent;
import unnamed.RideRecordManager;
import unnamed.TucManager;
import unnamed.NaviHelper;
import unnamed.StickyEvent;
import unnamed.UnitChangedEvent;
import unnamed.DeviceSettingEvent;
import unnamed.DeviceStateCache;
import unnamed.DeviceStateTracker;
import unnamed.TireRideNotifier;
import unnamed.PackageValidator;
import unnamed.UpdateFlag;
import unnamed.VersionEvent;
import unnamed.GattCallback;
import unnamed.LampStatusEvent;
import unnamed.DebugConfig;
import unnamed.AppVersionHolder;
import unnamed.WriteThread;
import unnamed.ConnectTimeoutEvent;
import unnamed.DebugLog;
import unnamed.HeartbeatRecorder;
import unnamed.RemoteHelper;
import unnamed.ConnectStateEvent;
import unnamed.MileageEvent;
import unnamed.RideControlEvent;
import unnamed.SignalHelper;
import unnamed.ConnectEvent;
import unnamed.OtaFileEvent;
import unnamed.BleServiceHelper;
import unnamed.DeviceExtInfoEvent;
import unnamed.BleDevice;
import unnamed.OtaResultEvent;
import unnamed.OtaEvent;
import unnamed.ThinkRideApp;
import unnamed.ConnectHelper;
import unnamed.BleDeviceStatus;

public class BleConnectWrapper implements BleDevice {
    /**
     * Set on every connect and cleared on disconnect and in release. Handler code 8 sends the ADAS
     * connect-mode request again only while this is still true and then clears it, so the delayed
     * retry scheduled after a version reply sends at most once per connect.
     */
    public boolean pendingStatusQuery;
    /**
     * True only after a successful onMtuChanged on the current link; onConnected resets it.
     * onDescriptorWrite and onMtuChanged each check the other flag, so onNotifyReady runs once
     * both notification setup and MTU negotiation are done, whichever finishes last.
     */
    public boolean mtuReady;
    /**
     * Partner of mtuReady: set by a successful descriptor write and cleared on each connect, on a
     * failed descriptor write and in release.
     */
    public boolean notifyEnabled;
    /**
     * Tracks the GATT link as reported by onConnectionStateChange. sendMessage drops every message
     * while it is false, and onPairResult only continues its pairing checks when it is true.
     */
    public boolean connected;
    /**
     * Lets onTucInfo apply only the first TUC reply of a link. It is reset on connect, on
     * disconnect, and when onOtaQueryResult gets result 1, so a later reply is accepted again.
     */
    public boolean tucReceived;
    /**
     * Set by onTucInfo to 0 when the reported value is 0 and to 1 for any other value; reset to 0
     * on connect, disconnect and release.
     */
    public int activeStatus;
    /**
     * Read only by queryVersion on links that are not yet paired: with it set, an already bonded
     * device that is still unpaired 3 seconds after connect is disconnected.
     */
    public boolean macDirectlyConnected;
    public Timer timer;
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Created once per link in onNotifyReady and stopped and set to null in release. Most send
     * paths return quietly while it is null, so nothing is queued before notification and MTU
     * setup finish.
     */
    public WriteThread writeThread;
    /**
     * Time of the last TUC query request; checkTucActivation sends a new one only when more than
     * 2000 ms have passed, so frequent sends do not flood the device.
     */
    public long lastTucQueryTime;
    /**
     * Name of the OTA file being sent. In handleOtaMessage act 2 an empty value picks the ini file
     * and any other value the td file, so the first act 2 of a transfer sends the ini file and a
     * later one the td file.
     */
    public String fileName;
    /**
     * The value setReady stores and isReady returns. This class writes false on connect and on
     * status item 14, and true when the link drops.
     */
    public boolean writeBlocked;
    /**
     * Set while a file transfer waits for the device to take more data.
     */
    public volatile boolean paused;
    /**
     * Runs on the main looper. releaseHandler removes every pending message and sets this to null;
     * sendHandlerMessage builds a new one on demand, while queryVersion, queryTuc and
     * queryFlexUpgradeResult do nothing while it is null.
     */
    public Handler handler;
    /**
     * Makes the first version query of a link wait 500 ms and later ones wait getVersionQueryDelay
     * (3000 ms for type 4, 500 ms otherwise); release resets it.
     */
    public boolean versionQueried;
    /**
     * Cleared together with notifyIndex at each successful service discovery; both values appear
     * in the descriptor-write log.
     */
    public List<BluetoothGattCharacteristic> notifyCharacteristics = new ArrayList<>();
    public int notifyIndex = 0;
    /**
     * Time of the last onConnected. The setup watchdog (10 s), the version check for type 0 (10
     * s), the error path in onCharacteristicChanged (30 s) and the direct-MAC check in
     * queryVersion (3 s) all measure from it.
     */
    public long connectTime = 0L;
    /**
     * Text of the buffered bytes when they held no closing brace yet; cleared together with
     * receiveBuffer under bufferLock.
     */
    public String pendingText = "";
    /**
     * These four values match the literal delays written in the methods (3000 for type 4 version
     * queries, 500 for others, 3000 for the version loop, 1000 for pair polling).
     */
    public final int VERSION_QUERY_DELAY_FLEX = 3000;
    public final int VERSION_QUERY_DELAY = 500;
    public final int VERSION_LOOP_DELAY = 3000;
    public final int PAIR_QUERY_DELAY = 1000;
    // Handler message codes
    public final int MSG_VERSION_LOOP = 1;
    public final int MSG_CHECK_OTA = 2;
    public final int MSG_PAIR_TIMEOUT = 3;
    public final int MSG_QUERY_PAIR = 4;
    /**
     * No code 5 is declared; code 12, used for the extend-function resend, is handled in
     * initHandler and armed by checkComboMessage without a field here.
     */
    public final int MSG_MTU_TIMEOUT = 6;
    public final int MSG_REPLY_TIMEOUT = 7;
    public final int MSG_STATUS_QUERY = 8;
    public final int MSG_QUERY_VERSION = 9;
    public final int MSG_QUERY_TUC = 10;
    public final int MSG_QUERY_UPGRADE_RESULT = 11;
    /**
     * Set when the device sends a COMBO message with act extend_func; handler code 12 then stops
     * re-sending the extend-function message.
     */
    public boolean extendFuncSupported = false;
    /**
     * Pairing result reported by the system or the device; -1 means none yet. Zero makes
     * onPairResult disconnect, and 1 or 2 count as paired in isPaired.
     */
    public int pairResult = -1;
    /**
     * Pair state from the device's pairing info reply via setPairState; -1 means none yet and only
     * 1 counts as paired in isPaired.
     */
    public int pairState = -1;
    /**
     * True when connect or connectDirect was not started by the user. It decides whether release
     * resets the failure count and whether a version reply posts event 414.
     */
    public boolean autoConnect = false;
    /**
     * Receives every GATT callback for this link. The Android stack calls these methods on its own
     * binder threads, not on the main thread where the Handler runs.
     */
    public GattCallback gattCallback = new GattCallback() {
        // Runs once the link is usable under the current connection mode. It resets every
        // per-connection flag, builds a fresh BleDeviceStatus and starts service discovery.
        // onPairResult calls it again when a system pairing result arrives on an open link.
        @Override
        public void onConnected(BluetoothGatt gatt, int status, int newState) {
            otaQueried = false;
            pendingStatusQuery = true;
            tucReceived = false;
            activeStatus = 0;
            // Cancels an MTU timeout (code 6) that a previous setup attempt may have left pending,
            // since this link starts its setup over.
            BleConnectWrapper.this.removeMessage(6);
            mtuReady = false;
            notifyEnabled = false;
            // The address and name are cached as soon as the link is usable, before any version
            // reply arrives.
            DeviceStateCache.saveAddress(gatt.getDevice().getAddress());
            DeviceStateCache.saveName(gatt.getDevice().getName());
            // Clears the value isReady reports for the new link; onDisconnected sets it back to
            // true.
            BleConnectWrapper.this.setReady(false);
            BleConnectWrapper wrapper = BleConnectWrapper.this;
            // BleDeviceStatus is rebuilt on every connect, so the version, TUC and receive count from a
            // previous link do not carry over.
            deviceData = new BleDeviceStatus(wrapper.getMac(), deviceType);
            SqDevice sqDevice = ConnectHelper.getInstance().getDeviceByMac(BleConnectWrapper.this.getMac());
            if (sqDevice != null) {
                // The stored device record, if any, decides the flex mode: 1 when its function set
                // reports its own TBox, 0 otherwise.
                deviceData.setFlexMode(DeviceFunctionManager.get(sqDevice.getDeviceFunctionKey()).isSelfTBox() ? 1 : 0);
            }
            // Registers this wrapper as a connected device under its MAC; release removes it
            // again.
            ConnectHelper.getInstance().putConnectedDevice(BleConnectWrapper.this.getMac(), BleConnectWrapper.this.getSelf());
            connectTime = System.currentTimeMillis();
            connectionListener.isAvailable();
            connectionListener.close();
            // The watchdog is restarted after connectTime is set, so its 10 second limit counts
            // from this connect and not from an earlier one.
            BleConnectWrapper.this.stopTimer();
            BleConnectWrapper.this.startTimer();
            LogWrapper.e("BleConnectWrapper",
                    "\u8bbe\u5907\u8fde\u63a5\u4e0a \u5f00\u59cb\u626b\u63cf\u670d\u52a1::"
                    + BleConnectWrapper.this.getMac() + " - " + deviceType);
            // Service discovery continues in onServicesDiscovered, which sets up the write
            // characteristic and notifications.
            gatt.discoverServices();
            DebugLog.log("\u84dd\u7259\u517c\u5bb9\u6a21\u5f0f onConnect \u6210\u529f: " + BleConnectWrapper.this.getName() + " "
                    + BleConnectWrapper.this.getMac());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            try {
                // A notification with no value is ignored rather than passed to the buffer.
                byte[] value = characteristic.getValue();
                if (value == null) {
                    return;
                }
                BleConnectWrapper.this.onDataReceived(value);
            } catch (Exception e) {
                e.printStackTrace();
                LogWrapper.e("BleConnectWrapper", e.toString());
                // A failure while parsing or handling a notification is counted against the
                // version handshake: still no version 30 s after connect disconnects, otherwise
                // the version loop (code 1) is armed for 3 s. For example, an exception at 31 s
                // drops the link, one at 5 s retries.
                if (deviceData != null) {
                    boolean versionReady = BleConnectWrapper.this.isVersionReady();
                    if (!versionReady && System.currentTimeMillis() - connectTime > 30000L) {
                        BleConnectWrapper.this.disconnect();
                    } else if (!versionReady) {
                        BleConnectWrapper.this.scheduleMessage(1);
                    }
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            LogWrapper.d("BleConnectWrapper", "onCharacteristicRead: ");
            DebugLog.log("onCharacteristicRead \uff1a status = " + status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // The busy flag that write set to 1 is cleared on every write result, success or
            // failure, so the WriteThread can send its next packet.
            writeThread.setBusy(0);
            if (status == 0) {
                LogWrapper.i("BleConnectWrapper", "\u73af\u8282\uff1a\u6210\u529f");
                byte[] value = characteristic.getValue();
                if (value == null) {
                    return;
                }
                // Only successful writes reach the transfer callback and checkComboMessage, which
                // may arm the 2 second extend-function resend.
                BleServiceHelper.transfer(true, BleConnectWrapper.this.getMac(), value);
                BleConnectWrapper.this.checkComboMessage(value);
            } else {
                LogWrapper.e("BleConnectWrapper", "\u73af\u8282\uff1a\u5931\u8d25");
                try {
                    // On a failed write while the current function is road navigation, the
                    // WriteThread is told to hold; an exception from the function lookup is only
                    // printed.
                    if (ConnectHelper.getCurrentFunction() != null && ConnectHelper.getCurrentFunction().isRoadNavi()) {
                        writeThread.holdAfterWriteFailure();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (DebugConfig.debugLog) {
                    // Non-printable characters are removed so binary file chunks can be logged as
                    // text.
                    DebugLog.log("onCharacteristicWrite \u5199\u5165\u5931\u8d25 \uff1a status = " + status + ",data = "
                            + new String(characteristic.getValue()).replaceAll("[^\\p{Print}\\p{Space}]", ""));
                }
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            String gattInfo = BleConnectWrapper.this.gatt == null ? "mGatt is null!"
                    : BleConnectWrapper.this.gatt.toString();
            LogWrapper.d("BleConnectWrapper",
                    "onConnectionStateChange: status == " + status + " newState == " + newState + " gatt: " + gatt.toString()
                    + "   mGatt:" + gattInfo);
            // A newState of 2 is BluetoothProfile.STATE_CONNECTED; every other value is handled as
            // a loss of the link.
            if (newState == 2) {
                DebugLog.log("\u84dd\u7259--\u8fde\u63a5\u6210\u529f:" + BleConnectWrapper.this.getName() + "  mac:"
                        + BleConnectWrapper.this.getMac() + "  bondState:"
                        + BleConnectWrapper.this.gatt.getDevice().getBondState()
                        + "   bleConnectMode:" + bleConnectMode);
                // The callback's gatt replaces the stored one, since it is the object this
                // connection belongs to.
                BleConnectWrapper.this.gatt = gatt;
                connected = true;
                // Mode 0 and mode 2 continue at once. Mode 1 needs a system bond: bond state 12
                // (BOND_BONDED) continues, 10 (BOND_NONE) starts createBond and leaves onConnected
                // to onPairResult, and 11 (BOND_BONDING) waits. Other modes do nothing here.
                int mode = bleConnectMode;
                if (mode != 0) {
                    if (mode != 1) {
                        if (mode == 2) {
                            onConnected(gatt, status, newState);
                        }
                    } else if (BleConnectWrapper.this.gatt.getDevice().getBondState() == 12) {
                        onConnected(gatt, status, newState);
                    } else if (BleConnectWrapper.this.gatt.getDevice().getBondState() == 10) {
                        BleConnectWrapper.this.gatt.getDevice().createBond();
                    }
                } else {
                    onConnected(gatt, status, newState);
                }
            } else {
                DebugLog.log("\u84dd\u7259--\u8fde\u63a5\u65ad\u5f00:" + BleConnectWrapper.this.getName() + " "
                        + BleConnectWrapper.this.getMac() + " status\uff1a " + status + "  " + newState);
                // A version event with a null value is posted first so listeners forget this
                // device's version.
                EventBus.getDefault().post(new DeviceVersionEvent(BleConnectWrapper.this.getMac(), null));
                // PackageValidator is reset only when the link had been marked up, not on a failed
                // first attempt.
                if (connected) {
                    PackageValidator.reset();
                }
                connected = false;
                tucReceived = false;
                activeStatus = 0;
                pendingStatusQuery = false;
                // newState 19 is recorded as a connection failure for this MAC in
                // DeviceStateCache.
                if (newState == 19) {
                    DeviceStateCache.recordFailure(BleConnectWrapper.this.getMac());
                }
                // Pending Handler work is dropped before onDisconnected so no timeout or query
                // fires against the dead link.
                BleConnectWrapper.this.releaseHandler();
                BleConnectWrapper.this.onDisconnected();
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            LogWrapper.d("BleConnectWrapper", "onDescriptorRead: ");
            DebugLog.log("onDescriptorRead status:" + status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            DebugLog.log(new StringBuilder("onDescriptorWrite status:").append(status == 0).toString());
            LogWrapper.d("BleConnectWrapper",
                    "onDescriptorWrite: " + status + ", notifyIndex= " + notifyIndex
                    + ",notifyCharacteristics.size() = " + notifyCharacteristics.size());
            // Status 0 is BluetoothGatt.GATT_SUCCESS: notifications are on, so the setup watchdog
            // is stopped.
            if (status == 0) {
                notifyEnabled = true;
                timerStopRequested = true;
                BleConnectWrapper.this.stopTimer();
                // Without MTU yet, two timeouts are armed before the request: no device reply
                // within 10 s (code 7, skipped for type 5) and no MTU result within 3.5 s (code
                // 6). handleMessage cancels code 7 on any reply.
                if (!mtuReady) {
                    if (deviceType != 5) {
                        BleConnectWrapper.this.sendHandlerMessage(7, null, 10000);
                    }
                    BleConnectWrapper.this.sendHandlerMessage(6, null, 3500);
                    // Asks for 247 bytes; requestMtu shrinks the value by 10% each time the
                    // request cannot be sent.
                    BleConnectWrapper.this.requestMtu(247);
                } else {
                    BleConnectWrapper.this.onNotifyReady();
                }
            } else {
                // A failed notification descriptor write ends the link, since replies could not be
                // received.
                notifyEnabled = false;
                LogWrapper.e("BleConnectWrapper", "\u8bbe\u7f6e\u5199\u5165\u7279\u5f81\u5931\u8d25");
                BleConnectWrapper.this.disconnect();
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            LogWrapper.d("BleConnectWrapper", "onMtuChanged: " + status + "   mtu: " + mtu);
            DebugLog.log(new StringBuilder("onMtuChanged ").append(status == 0).append("  mtu:").append(mtu).toString());
            // Requests connection priority 1, CONNECTION_PRIORITY_HIGH, on every MTU result.
            DebugLog.log("onConnectionUpdated: requestConnectionPriority=" + gatt.requestConnectionPriority(1));
            if (status == 0) {
                BleConnectWrapper.this.removeMessage(6);
                mtuReady = true;
                ConnectHelper.getInstance().unmarkPending(BleConnectWrapper.this.getMac());
                // The payload size is the MTU minus 62, never below 23. For example, an MTU of 247
                // gives 185, while an MTU of 80 gives 18 and is raised to 23.
                TireRideNotifier.packetSize = Math.max(mtu - 62, 23);
                LogWrapper.e("BleConnectWrapper", "mtu\u5927\u5c0f::" + mtu + " - " + TireRideNotifier.packetSize);
                // onNotifyReady runs here only if the descriptor write already succeeded;
                // otherwise onDescriptorWrite calls it later.
                if (notifyEnabled) {
                    BleConnectWrapper.this.onNotifyReady();
                }
            } else {
                // A refused MTU result asks again with the value the stack reported; the 3.5 s MTU
                // timeout still disconnects if none succeeds.
                BleConnectWrapper.this.requestMtu(mtu);
            }
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyRead(gatt, txPhy, rxPhy, status);
            LogWrapper.d("BleConnectWrapper", "onPhyRead: ");
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyUpdate(gatt, txPhy, rxPhy, status);
            LogWrapper.d("BleConnectWrapper", "onPhyUpdate: ");
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            LogWrapper.d("BleConnectWrapper", "onReadRemoteRssi: ");
            DebugLog.log("onReadRemoteRssi status:" + status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
            LogWrapper.d("BleConnectWrapper", "onReliableWriteCompleted: ");
            DebugLog.log("onReliableWriteCompleted status:" + status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            DebugLog.log(new StringBuilder("\u53d1\u73b0\u670d\u52a1 \u7ed3\u679c: ").append(BleConnectWrapper.this.getName())
                    .append(" ").append(status == 0).toString());
            if (status == 0) {
                // Lists from a previous discovery are cleared so a rediscovery starts fresh.
                notifyCharacteristics.clear();
                notifyIndex = 0;
                // serviceUuid was chosen in the constructor from deviceType and bleConnectMode; a
                // device without that service is dropped.
                BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
                if (service == null) {
                    DebugLog.log("discovered find service uuid: not support " + serviceUuid);
                    BleConnectWrapper.this.disconnect();
                    return;
                }
                if (gatt.getDevice() == null) {
                    BleConnectWrapper.this.disconnect();
                    return;
                }
                // The write characteristic UUID is the same for every device type.
                writeCharacteristic = service.getCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"));
                if (writeCharacteristic == null) {
                    DebugLog.log("discovered find getCharacter uuid: not support  " + serviceUuid);
                    BleConnectWrapper.this.disconnect();
                    return;
                }
                // Write type 1 is WRITE_TYPE_NO_RESPONSE.
                writeCharacteristic.setWriteType(1);
                // Enabling notifications writes a descriptor, and its result drives
                // onDescriptorWrite and the rest of the setup.
                if (!BleServiceHelper.enableNotification(gatt, service)) {
                    DebugLog.log("discovered writeCharacteristic resulte fail ");
                    BleConnectWrapper.this.disconnect();
                    return;
                }
            } else {
                LogWrapper.e("BleConnectWrapper", "onServicesDiscovered received: " + status);
                BleConnectWrapper.this.disconnect();
            }
        }
    };
    /**
     * Bytes received but not yet consumed as complete JSON objects; read and written only while
     * holding bufferLock.
     */
    public byte[] receiveBuffer = null;
    public Object bufferLock = new Object();
    /**
     * Set once an OTA result or query has been handled for this link; checkOtaUpdate, checkOtaFunc
     * and onOtaFuncInfo then skip further queries until clearOtaTask, onOtaQueryResult or a new
     * connect resets it.
     */
    public boolean otaQueried = false;
    /**
     * Replaced by startTimer on each start, because a cancelled TimerTask cannot be scheduled
     * again.
     */
    public GattTimerTask timerTask = new GattTimerTask();
    /**
     * Set after a successful descriptor write; stopTimer clears it, and GattTimerTask stops the
     * timer while it is set.
     */
    public boolean timerStopRequested = false;
    public Context context;
    public BluetoothDevice device;
    /**
     * Lifecycle listener: its isAvailable and close are called on connect, on disconnect and when
     * the version reply arrives.
     */
    public PlaybackControl connectionListener;
    public BluetoothAdapter bluetoothAdapter;
    public BleConnectWrapper self;
    /**
     * When false, isPaired always returns true and checkPairState does nothing. release sets it to
     * false.
     */
    public boolean needPair;
    /**
     * Only 0, 4 and 5 get special handling here: the constructor picks a service for each, type 4
     * goes through the flexible-screen helpers, and type 5 is treated as the control device
     * (isControlDevice).
     */
    public int deviceType;
    /**
     * Chooses whether connect waits for a system bond (0) or not, and how onConnectionStateChange
     * and onPairResult continue the setup.
     */
    public int bleConnectMode;
    public BleDeviceStatus deviceData;
    public String serviceUuid;

    public BleConnectWrapper(Context context, int deviceType, BluetoothDevice device, PlaybackControl connectionListener,
            boolean needPair, int bleConnectMode) {
        LogWrapper.e("BleConnectWrapper",
                "\u8fde\u63a5\u8bbe\u5907\u5165\u53c2:" + context + " - " + deviceType + " - " + device + " - " + needPair
                + " - " + bleConnectMode);
        this.context = context;
        this.device = device;
        this.connectionListener = connectionListener;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        self = this;
        this.needPair = needPair;
        this.deviceType = deviceType;
        this.bleConnectMode = bleConnectMode;
        // This first status object only lasts until onConnected builds a new one for the live
        // link.
        BleDeviceStatus data = new BleDeviceStatus(device.getAddress(), this.deviceType);
        deviceData = data;
        // Type 0 uses one of two service UUIDs depending on bleConnectMode 2; types 4 and 5 each
        // use a fixed one. Types 0 and 5 also set an initial battery state.
        if (deviceType == 0) {
            if (bleConnectMode == 2) {
                serviceUuid = "0000e0ff-3c17-d293-8e48-14fe2e4da213";
            } else {
                serviceUuid = "0000e0ff-3c17-d293-8e48-14fe2e4da212";
            }
            data.setBatteryState(1);
        } else if (deviceType == 4) {
            serviceUuid = "0000e0ff-3e17-d293-8e48-14fe2e4da212";
        } else if (deviceType == 5) {
            serviceUuid = "0000e0ff-4017-d293-8e48-14fe2e4da212";
            data.setBatteryState(0);
        }
        // The Handler exists from construction, so timeouts can be armed before the first connect
        // callback.
        initHandler();
        LogWrapper.e("BleConnectWrapper",
                "\u5f53\u524d\u8fde\u63a5\u670d\u52a1\u7c7b\u578b\uff1a" + this.deviceType + " mac:" + getMac()
                + " - hasPair: " + this.needPair);
        DebugLog.log(device.getName() + "  " + device.getAddress() + " needPair:" + this.needPair);
    }

    public final void onDisconnected() {
        // Status 0 is reported to DataComponent before teardown so listeners see the drop first.
        DataComponent.onDeviceStatusListener(getMac(), 0, deviceType);
        try {
            // The navigation map sender releases its connector only when this MAC is the current
            // data device; a failure there is only printed.
            if (TextUtils.equals(getMac(), ConnectHelper.getInstance().getDataAddress())) {
                NaviMapSender.releaseBleConnector();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new DeviceStatusEvent(getMac(), 0));
        // The SN is read before release sets deviceData to null, because the later events need it.
        BleDeviceStatus data = deviceData;
        String empty = "";
        String tuc;
        if (data == null) {
            tuc = "";
        } else {
            tuc = data.getDeviceSn();
        }
        HomeHelper.setBoolFlag(tuc, false);
        String mac = getMac();
        setReady(true);
        StringBuilder builder = new StringBuilder("tuc\uff1a");
        BleDeviceStatus current = deviceData;
        LogWrapper.e("\u8fde\u63a5\u65ad\u5f00",
                builder.append(current != null ? current.getDeviceSn() : empty).append(",mac\uff1a").append(getMac()).toString());
        stopTimer();
        connectionListener.isAvailable();
        connectionListener.close();
        // Reconnection is only started with the SDK initialized. With no connected wrapper it
        // auto-connects. Otherwise it scans, unless a connection is under way, a scan is already
        // running or auto scan is off.
        if (SQSdk.isInit()) {
            if (ConnectHelper.getInstance().getCurrentDataDevice() == null) {
                ConnectHelper.getInstance().startBle(false, null);
            } else if (!BleConnectingState.isConnecting() && !AppUtil.isBleScanning() && NaviHelper.isAutoScanEnabled()) {
                AppUtil.startScanThread();
            }
        }
        // release runs after the status events but before the change events; mac and tuc were
        // captured earlier for those events.
        release();
        EventBus.getDefault().post(new DeviceChangeEvent(1, tuc, mac));
        EventBus.getDefault().post(new ConnectEvent(0, mac, tuc));
        EventBus.getDefault().post(new MessageEvent(102));
    }

    /**
     * Runs once pairing is confirmed: a version query and a forced TUC query are scheduled, and
     * when a location is known its street and altitude are sent, each only if the current function
     * allows it.
     */
    public final void onPairReady() {
        queryVersion();
        requestTuc(true);
        ISQLocation location;
        if (SQNavigationManage.getNavigation() == null) {
            location = null;
        } else {
            location = SQNavigationManage.getNavigation().getLocation();
        }
        if (location != null) {
            if (ConnectHelper.getCurrentFunction().getLocation(SimCardManager.getCurrentRetainFlow())) {
                sendMessage(TireRideNotifier.buildLocation(location.getStreet()));
            }
            if (ConnectHelper.getCurrentFunction().getAltitude()) {
                sendMessage(TireRideNotifier.buildElevationAndPond((int) location.getAltitude(), 0, 0.0, 0, 0, 0));
            }
        }
    }

    public final void checkPairState() {
        // Polling only runs for devices that need pairing and have no pair state yet. It repeats
        // every 1000 ms (code 4) while the pair result is -1 or 1, because case 4 sends the pair
        // info request and calls this method again.
        LogWrapper.e("BleConnectWrapper", "\u67e5\u8be2\u914d\u5bf9\u72b6\u6001::" + needPair + " - " + pairState + " - " + pairResult);
        DebugLog.log("\u67e5\u8be2\u914d\u5bf9\u72b6\u6001::" + needPair + " - " + pairState + " - " + pairResult);
        if (!needPair) {
            return;
        }
        if (pairState == -1) {
            int result = pairResult;
            if (result == -1 || result == 1) {
                sendHandlerMessage(4, null, 1000);
            }
        }
    }

    // Removes bonds of other devices that carry the same name but a different address
    public final void removeStaleBonds() {
        Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        if (bondedDevices != null && bondedDevices.size() > 0) {
            for (BluetoothDevice bonded : bondedDevices) {
                // Only bonds whose name equals this device's name are checked; a device with a
                // null name removes nothing.
                if (device.getName() != null && TextUtils.equals(device.getName(), bonded.getName())
                        && !TextUtils.equals(device.getAddress(), bonded.getAddress())) {
                    removeBond(bonded);
                }
            }
        }
    }

    /**
     * Sends a TUC query when riding mode is still unknown, the raw config marks a TUC session, the
     * writer exists and more than 2 seconds passed since the last query. sendMessage calls this
     * for non-type-5 devices, so normal traffic retries the query at that pace.
     */
    public void checkTucActivation() {
        BleDeviceStatus data = deviceData;
        if (data != null && data.getRidingMode() == null && !TextUtils.isEmpty(deviceData.getRawConfig())
                && TucManager.isTucSession(deviceData.getRawConfig())
                && System.currentTimeMillis() - lastTucQueryTime > 2000L && writeThread != null) {
            lastTucQueryTime = System.currentTimeMillis();
            LogWrapper.e("BleConnectWrapper",
                    "\u8bf7\u6c42\u552f\u4e00\u7801\u6fc0\u6d3b\u72b6\u6001---->> " + deviceData.getRidingMode() + " - ver::"
                    + deviceData.getRawConfig());
            queryTuc();
        }
    }

    public final void startTimer() {
        // A fresh Timer and task are needed because cancelled ones cannot be reused; the task
        // first runs after 1 second and then every 2 seconds.
        timerTask = new GattTimerTask();
        (timer = new Timer()).schedule(timerTask, 1000L, 2000L);
    }

    @Override
    public boolean isWriteEnable() {
        WriteThread thread = this.writeThread;
        // True only when the writer exists and its busy flag is 0, meaning no write is waiting for
        // onCharacteristicWrite.
        return thread != null && thread.getBusy() == 0;
    }

    @Override
    public String toString() {
        return "BleConnectWrapper{mDeviceType=" + deviceType + ", serviceUUID='" + serviceUuid + "', isConnected=" + connected
                + ", bleConnectMode=" + bleConnectMode + ", isAutoConnect=" + autoConnect + "}";
    }

    @Override
    public void writeValue(byte[] data) {
        write(data);
    }

    /**
     * Schedules one version request (code 9) and also checks for stalled handshakes. Without a
     * Handler, after the link was released, it does nothing.
     */
    public final void queryVersion() {
        if (handler == null) {
            DebugLog.log("queryVersion handler is null");
            return;
        }
        if (isPaired()) {
            // A version support of 0 skips the query; -1, returned while deviceData is null, does
            // not.
            if (getVersionSupport() == 0) {
                DebugLog.log("queryVersion device not support");
                return;
            }
            int delay;
            if (versionQueried) {
                delay = getVersionQueryDelay();
            } else {
                versionQueried = true;
                delay = 500;
            }
            // Removing code 9 first collapses repeated calls into one request sent after the
            // latest delay.
            handler.removeMessages(9);
            handler.sendEmptyMessageDelayed(9, delay);
            // A type 0 device still without version 10 seconds after connect is dropped;
            // disconnect runs release, which also removes the code 9 message queued just before.
            if (connected && deviceType == 0) {
                BleDeviceStatus data = deviceData;
                if (data != null && !data.isVersionReady() && System.currentTimeMillis() - connectTime > 10000L) {
                    DebugLog.log("queryVersion \u68c0\u67e5\u7248\u672c\u4fe1\u606f\u8d85\u65f6\uff0c\u65ad\u5f00");
                    disconnect();
                    return;
                }
            }
            DebugLog.log("queryVersion " + connected + " -- " + deviceType + " -- " + deviceData.isVersionReady());
        } else if (macDirectlyConnected) {
            DebugLog.log("queryVersion mIsMacDirectlyConnected ");
            if (BleUtil.isBonded(getMac()) && System.currentTimeMillis() - connectTime > 3000L) {
                disconnect();
            }
        }
    }

    public final void releaseHandler() {
        Handler current = this.handler;
        if (current != null) {
            // Every pending code is removed at once; the field is set to null so
            // sendHandlerMessage builds a new Handler if one is needed later.
            current.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    public void finishFileTransfer() {
        WriteThread thread = this.writeThread;
        if (thread != null) {
            // Resets the writer after a file transfer ends; used when the device reports
            // file_status.
            thread.resetState();
        }
    }

    public final boolean queryIfPaired() {
        // Returns true after running onPairReady when isPaired holds, so callers can stop polling.
        if (isPaired()) {
            onPairReady();
            return true;
        }
        return false;
    }

    public final void clearOtaTask() {
        BleDeviceStatus data = deviceData;
        // Nothing is cleared without a valid SN, since the database row is looked up by it.
        if (data != null && data.isSnValid()) {
            String tuc = deviceData.getDeviceSn();
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    // When the DAO is missing the stream completes without a value, so the
                    // doOnNext step below does not run.
                    SqDeviceDao sqDeviceDao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                    if (sqDeviceDao == null) {
                        LogWrapper.e("\u5220\u9664\u4efb\u52a1\u4fe1\u606f", "SqDeviceDao\u4e0d\u53ef\u7528");
                        emitter.onComplete();
                        return;
                    }
                    // Locking the DAO object keeps this read-modify-update from interleaving with
                    // other code that locks the same object.
                    synchronized (sqDeviceDao) {
                        int attempts = 0;
                        SqDevice sqDevice;
                        // The row may not be stored yet, so the lookup is retried for a short while
                        for (sqDevice = null; sqDevice == null && attempts < 100; sqDevice = sqDeviceDao.queryBuilder()
                                .where(SqDeviceDao.Properties.Tuc.eq(tuc)).build().unique()) {
                            attempts++;
                            Thread.sleep(10L);
                        }
                        if (sqDevice == null) {
                            LogWrapper.e("\u5220\u9664\u4efb\u52a1\u4fe1\u606f", "device is null");
                            emitter.onComplete();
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
                        // Every OTA task field of the row, including stored file names, sizes and
                        // hashes, is reset before one update call writes it.
                        sqDeviceDao.update(sqDevice);
                        emitter.onNext(Boolean.TRUE);
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean cleared) {
                    // Runs on the main thread after the row is updated; device lists are reloaded
                    // from storage.
                    ConnectHelper.getInstance().reloadDevices();
                    // While OtaTaskManager still lists this SN as pending, otaQueried stays set so
                    // no new query starts.
                    if (BleConnectWrapper.this.getDeviceData() != null
                            && OtaTaskManager.isPendingTuc(BleConnectWrapper.this.getDeviceData().getDeviceSn())) {
                        return;
                    }
                    if (cleared) {
                        otaQueried = false;
                    }
                }
            }).subscribe(new NoOpObserver());
            return;
        }
        LogWrapper.e("\u5220\u9664\u4efb\u52a1\u4fe1\u606f", "tuc\u4fe1\u606f\u4e0d\u53ef\u7528");
    }

    public final void initHandler() {
        handler = new Handler(Looper.getMainLooper()) {
            // Start time of the current pairing wait; code 3 messages carry it in obj only on the
            // first post, and the self-posted retries reuse the stored value.
            public long pairStartTime = 0L;

            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                DebugLog.log("handleMessage what: " + message.what + " isConnected:"
                        + connected + "  mHasBoundInfo:"
                        + pairState + "  mOnBounded:"
                        + pairResult);
                switch (message.what) {
                    case 1:
                        // Version loop: while connected, without version and with version support
                        // not 0, it queries again and re-posts itself every 3000 ms; the version
                        // reply removes code 1.
                        if (connected && !BleConnectWrapper.this.isVersionReady()
                                && BleConnectWrapper.this.getVersionSupport() != 0) {
                            LogWrapper.e("BleConnectWrapper", "\u67e5\u8be2\u8bbe\u5907\u7248\u672c222::");
                            BleConnectWrapper.this.queryVersion();
                            if (BleConnectWrapper.this.handler != null) {
                                BleConnectWrapper.this.handler.removeMessages(1);
                                BleConnectWrapper.this.handler.sendEmptyMessageDelayed(1, 3000L);
                            }
                        }
                        break;
                    case 2:
                        BleConnectWrapper.this.checkOta();
                        break;
                    case 3:
                        // Pairing wait: every 100 ms it checks isPaired, and gives up after 3000
                        // ms with a disconnect and a timeout event. For example, a wait started at
                        // t is still unpaired at t+3.1 s and is dropped.
                        if (!BleConnectWrapper.this.queryIfPaired()) {
                            if (message.obj != null) {
                                pairStartTime = Long.parseLong("" + message.obj);
                            }
                            if (System.currentTimeMillis() - pairStartTime > 3000L) {
                                DebugLog.log("\u84dd\u7259--\u914d\u5bf9\u8d85\u65f6");
                                BleConnectWrapper.this.disconnect();
                                EventBus.getDefault().post(new ConnectTimeoutEvent(BleConnectWrapper.this.getMac()));
                                return;
                            }
                            sendEmptyMessageDelayed(3, 100L);
                        }
                        break;
                    case 4:
                        LogWrapper.e("BleConnectWrapper",
                                "\u67e5\u8be2\u914d\u5bf9\u4fe1\u606f::" + pairState
                                + " - " + pairResult);
                        // Pair poll: the request is sent and polling continues only while no pair
                        // state has come and the pair result is still -1 or 1.
                        if (pairState == -1 && (pairResult == -1 || pairResult == 1)) {
                            BleConnectWrapper.this.sendMessage(TireRideNotifier.buildPairInfoRequest());
                            BleConnectWrapper.this.checkPairState();
                        }
                        break;
                    case 6:
                        // MTU timeout: fires 3.5 s after the MTU request unless onMtuChanged
                        // succeeded.
                        if (!mtuReady) {
                            DebugLog.log("\u84dd\u7259--mtc \u8bbe\u7f6e\u8d85\u65f6");
                            BleConnectWrapper.this.disconnect();
                        }
                        break;
                    case 7:
                        // Reply timeout: disconnects without checking anything, because
                        // handleMessage removes code 7 whenever any reply arrives.
                        DebugLog.log("\u84dd\u7259--\u8d85\u65f6\u65e0\u6570\u636e\u56de\u590d");
                        BleConnectWrapper.this.disconnect();
                        EventBus.getDefault().post(new ConnectTimeoutEvent(BleConnectWrapper.this.getMac()));
                        break;
                    case 8:
                        // Sends the connect-mode request once more if the earlier one has not yet
                        // been marked answered.
                        if (pendingStatusQuery) {
                            BleConnectWrapper.this.sendMessage(TireRideNotifier.buildAdasConnectModeRequest());
                            pendingStatusQuery = false;
                        }
                        break;
                    case 9:
                        BleConnectWrapper.this.sendMessage(TireRideNotifier.buildVersionCodeRequest(true));
                        break;
                    case 10:
                        BleConnectWrapper.this.sendMessage(TireRideNotifier.buildTucRequest());
                        break;
                    case 11:
                        BleConnectWrapper.this.sendMessage(TireRideNotifier.buildUpdateResult());
                        break;
                    // Extend-function resend: each send is written, onCharacteristicWrite passes
                    // it to checkComboMessage, and that arms code 12 again 2 s later. Once the
                    // device confirms, extendFuncSupported stops the loop.
                    case 12:
                        try {
                            if (!extendFuncSupported) {
                                BleConnectWrapper.this.sendMessage(
                                        TireRideNotifier.buildExtendFunc(ConnectHelper.getCurrentFunction().getComboStatus()));
                                break;
                            }
                            BleConnectWrapper.this.handler.removeMessages(12);
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    default:
                        break;
                }
            }
        };
    }

    public void release() {
        // Teardown of per-link state, shared by disconnect and onDisconnected.
        notifyEnabled = false;
        fileName = null;
        BleDeviceStatus data = deviceData;
        String mac = "";
        HomeHelper.setBoolFlag(data == null ? "" : data.getDeviceSn(), false);
        activeStatus = 0;
        pendingStatusQuery = false;
        if (getMac() != null) {
            mac = getMac();
        }
        // The cached panel data for this MAC, or for the empty key when there is no MAC, is reset.
        PanelInfo task = DeviceDataCache.getDeviceData(mac);
        if (task != null) {
            task.reset();
        }
        releaseHandler();
        WriteThread thread = this.writeThread;
        if (thread != null) {
            // The writer is stopped and unlinked from this wrapper before it is dropped, so it no
            // longer writes through it.
            thread.setRunning(false);
            this.writeThread.setWriter((BleDevice) null);
            this.writeThread = null;
        }
        SqDevice sqDevice = ConnectHelper.getInstance().getDeviceByMac(getMac());
        // A stored device whose version has the activation function, with ecology type 0 and no
        // effective TUC, is removed from storage with its link.
        if (sqDevice != null && TucUtil.hasActivationFunc(sqDevice.getVersion()) && sqDevice.getEcologyType() == 0
                && !TucUtil.isEffectiveTuc(sqDevice.getTuc())) {
            ConnectHelper.getInstance().removeDeviceByMacTuc(getMac(), null);
        }
        // For an automatic connect to the current data device that ended without a version, the
        // failure count for this MAC is reset; this must run before deviceData is set to null.
        if (autoConnect && (deviceData == null || !isVersionReady()) && mac.equals(ConnectHelper.getInstance().getDataAddress())) {
            DeviceStateCache.resetFailures(getMac());
        }
        deviceData = null;
        writeCharacteristic = null;
        // The buffer is cleared under the same lock as onDataReceived, so a notification arriving
        // during teardown does not see half-cleared state.
        synchronized (bufferLock) {
            receiveBuffer = null;
            pendingText = "";
        }
        // Pairing state returns to its initial values, and with needPair false isPaired reports
        // true from here on.
        needPair = false;
        pairState = -1;
        pairResult = -1;
        versionQueried = false;
        ConnectHelper.getInstance().removeConnectedDevice(getMac());
        ConnectHelper.getInstance().removeDataDevice(getMac());
        ConnectHelper.getInstance().removeConnectingDevice(getMac());
        DataComponent.onDeviceStatusListener(getMac(), 0, deviceType);
        // The GATT client is closed and the field set to null, which also makes later disconnect
        // calls do nothing.
        BluetoothGatt current = gatt;
        if (current != null) {
            current.close();
        }
        setGatt((BluetoothGatt) null);
    }

    /**
     * Requires deviceData to be non-null. It does nothing until both raw config and riding mode
     * are known.
     */
    public final void updateUnicodePage() {
        LogWrapper.e("BleConnectWrapper", "unicode page::" + deviceData.getRawConfig() + " - " + deviceData.getDeviceSn()
                + " - " + deviceData.getRidingMode());
        if (!TextUtils.isEmpty(deviceData.getRawConfig()) && deviceData.getRidingMode() != null) {
            String tuc = deviceData.getDeviceSn();
            boolean activationVersion = TucManager.isTucSession(deviceData.getRawConfig());
            int page = UpdateFlag.NONE;
            LogWrapper.e("BleConnectWrapper",
                    "unicode page2::" + page + " - " + activationVersion + " - " + deviceData.getDeviceSn() + " - "
                    + !TucManager.isStatusOne(deviceData.getRidingMode()));
            // The activation page is chosen only for TUC session versions whose SN is empty or
            // "F", or whose riding mode is not status one; that also starts the TUC flow. For
            // example, raw config of a TUC session with SN "F" gives ACTIVATION.
            if (activationVersion && (TextUtils.isEmpty(tuc) || "F".equals(tuc) || !TucManager.isStatusOne(deviceData.getRidingMode()))) {
                TucManager.startTucFlow(context, getMac(), deviceData.getRawConfig(), deviceType);
                page = UpdateFlag.ACTIVATION;
            }
            // The stored value and ConnectHelper are updated only when the page value changes.
            if (page != deviceData.getHasUpdate()) {
                deviceData.setHasUpdate(page);
                ConnectHelper.getInstance().setHasUpdate(getMac(), page, false);
            }
        }
    }

    public final void onNotifyReady() {
        // The writer is created once per link and given this wrapper as its target.
        if (writeThread == null) {
            LogWrapper.e("BleConnectWrapper",
                    "\u8fde\u63a5\u6210\u529f, \u521b\u5efa\u53d1\u9001\u6d88\u606f\u7ebf\u7a0b");
            DebugLog.log("\u8fde\u63a5\u6210\u529f, \u521b\u5efa\u53d1\u9001\u6d88\u606f\u7ebf\u7a0b");
            (writeThread = new WriteThread()).setWriter(getSelf());
            writeThread.start();
        }
        // The constructor assigns this same literal for type 5, and equal string literals are
        // interned, so this branch is the type-5 case: that device becomes the data device at once
        // and skips pairing.
        if (serviceUuid == "0000e0ff-4017-d293-8e48-14fe2e4da212") {
            if (gatt.getDevice() != null) {
                ConnectHelper.getInstance().putDataDevice(getMac(), getSelf());
                DataComponent.onDeviceStatusListener(gatt.getDevice().getAddress(), 2, 5);
            }
        } else {
            // Other types start pairing polling and check whether they are already paired.
            checkPairState();
            queryIfPaired();
        }
    }

    public final void queryTuc() {
        if (handler == null) {
            return;
        }
        // The request is sent 500 ms later, and a new call before then replaces the pending one.
        if (getVersionSupport() == 0) {
            return;
        }
        handler.removeMessages(10);
        handler.sendEmptyMessageDelayed(10, 500L);
    }

    public final void queryFlexUpgradeResult() {
        Handler current = this.handler;
        if (current == null) {
            return;
        }
        // Debounced like queryTuc: one upgrade-result request 1000 ms after the latest call.
        current.removeMessages(11);
        this.handler.sendEmptyMessageDelayed(11, 1000L);
    }

    public final void checkComboMessage(byte[] data) {
        // Checks the written bytes as text; a COMBO extend_func message arms the 2 second resend
        // (code 12).
        String text = new String(data);
        if (text.contains("\"func\":\"COMBO\"") && text.contains("\"act\":\"extend_func\"")) {
            sendHandlerMessage(12, null, 2000);
        }
    }

    public final void handleOtaMessage(JSONObject object) {
        LogWrapper.e("BleConnectWrapper", "\u63a5\u6536OTA\u6d88\u606f----->>> " + object);
        // act 1 marks the validator started and handles the result; act 2 starts sending a file;
        // act 3 reports upgrade status; act 4 saves progress; acts 5 and 6 clear the stored OTA
        // task.
        switch (object.optInt("act")) {
            case 1:
                PackageValidator.started = true;
                PackageValidator.onStart();
                handleOtaResult(object);
                break;
            case 2:
                {
                    // The OTA event is posted before the checks, so it is sent even when no file
                    // follows.
                    EventBus.getDefault().post(new OtaEvent(4));
                    if (writeThread == null) {
                        LogWrapper.e("\u5199\u5165\u4efb\u52a1\u53f7\u5b8c\u6210",
                                "\u5199\u5165\u7ebf\u7a0b\u4e0d\u5b58\u5728");
                        return;
                    }
                    SqDevice sqDevice = ConnectHelper.getInstance().getDeviceByMac(getMac());
                    if (sqDevice == null) {
                        LogWrapper.e("\u5199\u5165\u4efb\u52a1\u53f7\u5b8c\u6210",
                                "\u8bbe\u5907\u8fde\u63a5\u5df2\u65ad\u5f00");
                        return;
                    }
                    if (TextUtils.isEmpty(fileName)) {
                        fileName = sqDevice.getIni_file_name();
                    } else {
                        fileName = sqDevice.getTd_file_name();
                    }
                    if (TextUtils.isEmpty(fileName)) {
                        LogWrapper.e("\u5199\u5165\u4efb\u52a1\u53f7\u5b8c\u6210",
                                "\u6587\u4ef6\u540d\u4e0d\u5b58\u5728");
                        return;
                    }
                    // The file is always sent as type 1 from offset 0 here, with the task taken
                    // from the stored device.
                    writeThread.setFileInfo(1, sqDevice.getTask(), fileName, 0);
                    break;
                }
            case 3:
                {
                    int result = object.optInt("result");
                    MessageDispatcher.handleUpgradeStatus(true, deviceData.getDeviceSn(), result);
                    break;
                }
            case 4:
                RemoteHelper.saveOtaProgress(ConnectHelper.getInstance().getDeviceByMac(getMac()), object, true);
                break;
            case 5:
            case 6:
                clearOtaTask();
                break;
            default:
                break;
        }
    }

    public void requestTuc(boolean force) {
        BleDeviceStatus data = deviceData;
        // Runs when riding mode is still unknown or when forced; the query time is recorded even
        // if there is no writer yet.
        if (data != null && data.getRidingMode() == null || force) {
            lastTucQueryTime = System.currentTimeMillis();
            if (writeThread == null) {
                return;
            }
            LogWrapper.e("BleConnectWrapper", "\u67e5\u8be2TUC\u6d88\u606f\uff1a");
            queryTuc();
        }
    }

    public final boolean isVersionReady() {
        BleDeviceStatus data = deviceData;
        if (data == null) {
            return false;
        }
        return data.isVersionReady();
    }

    public void disconnect() {
        // Does nothing without a GATT client, so repeated calls after release have no effect.
        if (gatt == null) {
            return;
        }
        LogWrapper.e("BleConnectWrapper", "ble connect \u84dd\u7259\u65ad\u5f00\u8fde\u63a5");
        // The stack's disconnect is requested before release closes the client.
        gatt.disconnect();
        release();
        connectionListener.isAvailable();
    }

    public String getMac() {
        BluetoothDevice current = device;
        if (current == null) {
            return "";
        }
        return current.getAddress();
    }

    public String getName() {
        BluetoothDevice current = device;
        if (current == null) {
            return "";
        }
        return current.getName();
    }

    /**
     * Returns the device type field of deviceData, or -1 without data; a value of 0 makes the
     * version and TUC queries skip.
     */
    public int getVersionSupport() {
        BleDeviceStatus data = deviceData;
        if (data == null) {
            return -1;
        }
        return data.getDeviceType();
    }

    public Integer getTucs() {
        BleDeviceStatus data = deviceData;
        if (data == null) {
            return null;
        }
        return data.getRidingMode();
    }

    public final String getVersionInfo() {
        BleDeviceStatus data = deviceData;
        if (data == null) {
            return "";
        }
        return data.getRawConfig();
    }

    /**
     * Without data this reports activated. An empty raw config reports not activated; a config
     * without "_TUC=" reports activated; only configs with that marker use the stored flag.
     */
    public boolean isTucActivated() {
        BleDeviceStatus data = deviceData;
        if (data == null) {
            return true;
        }
        if (TextUtils.isEmpty(data.getRawConfig())) {
            return false;
        }
        if (!deviceData.getRawConfig().contains("_TUC=")) {
            return true;
        }
        return deviceData.isTucActivated();
    }

    /**
     * Steps, each able to stop the check: a valid TUC, no OTA already running for this SN, then
     * progress query when control state is 1, upgrade-result query for type 4, otherwise
     * checkOtaUpdate with flag 0.
     */
    public void checkOta() {
        if (deviceData == null) {
            return;
        }
        if (!ConnectHelper.isValidTuc(deviceData.getDeviceSn())) {
            return;
        }
        if (OtaManager.getInstance().isReady() && deviceData.getDeviceSn().equals(OtaManager.getInstance().getStatusMessage())) {
            return;
        }
        if (deviceData.getCtrlState() == 1) {
            sendMessage(TireRideNotifier.buildUpdateProgress());
            return;
        }
        if (deviceType == 4) {
            LogWrapper.e("BleConnectWrapper", "\u67e5\u8be2\u5347\u7ea7\u7ed3\u679c::");
            queryFlexUpgradeResult();
            return;
        }
        checkOtaUpdate(0);
    }

    public final void handleMessage(JSONObject message) {
        if (message == null) {
            return;
        }
        if (DebugConfig.debugLog) {
            DebugLog.log("\u6536\u5230 " + getMac() + " | " + message.toString());
        }
        // Any reply cancels the 10 second reply timeout armed during setup.
        removeMessage(7);
        LogWrapper.e("BleConnectWrapper", "REV:handleMessage:" + message.toString());
        // A reply after release has nowhere to go, so the link is dropped.
        if (deviceData == null) {
            LogWrapper.e("\u65ad\u5f00\u8fde\u63a5", "mDeviceData is null");
            disconnect();
            return;
        }
        int msgId = message.optInt("msg_id");
        // Every message counts. While paired without version, each message triggers a version
        // query, and the 30th such message ends the link.
        deviceData.incrementCounter();
        if (isPaired() && !deviceData.isVersionReady()) {
            LogWrapper.e("BleConnectWrapper", "\u67e5\u8be2\u8bbe\u5907\u7248\u672c555::");
            queryVersion();
            if (deviceData.getCounter() >= 30L) {
                LogWrapper.e("\u65ad\u5f00\u8fde\u63a5", "\u83b7\u53d6\u7248\u672c\u4fe1\u606f\u5931\u8d25");
                disconnect();
                return;
            }
        }
        String empty = "";
        boolean useHttp = false;
        if (msgId == 10) {
            int item = message.optInt("item");
            LogWrapper.d("BleConnectWrapper", "onCharacteristicChanged: =====\u89e3\u6790\u6b63\u786e" + item);
            // Item 53 carries extended info and is handled after the switch; items 0 to 7 are
            // handled first, and other items go to the inner switch.
            if (item != 53) {
                switch (item) {
                    case 0:
                        HeartbeatRecorder.record();
                        break;
                    case 1:
                        {
                            int current = message.optInt("current");
                            int max = message.optInt("max");
                            int average = message.optInt("average");
                            EventBus.getDefault().post(new SpeedEvent(getMac(), current, max, average));
                            break;
                        }
                    case 2:
                        {
                            // Mileage comes in tenths: total 1234 becomes 123.4.
                            float total = message.optInt("total") / 10.0F;
                            float subtotal = message.optInt("subtotal") / 10.0F;
                            EventBus.getDefault().post(new MileageEvent(getMac(), total, subtotal));
                            break;
                        }
                    case 3:
                        {
                            BleDeviceStatus data = deviceData;
                            if (data == null) {
                                return;
                            }
                            data.updateStatus(getMac(), message);
                            break;
                        }
                    case 4:
                        // Answers a time request with the current time and the tag the device
                        // sent.
                        sendMessage(TireRideNotifier.buildCurrentTime(message.optInt("tag")));
                        break;
                    case 5:
                        // Code info is parsed only until the status marks it ready.
                        if (deviceData.isReadyFlag()) {
                            return;
                        }
                        deviceData.parseCodeInfo(message);
                        break;
                    case 6:
                        {
                            BleDeviceStatus data = deviceData;
                            if (data == null) {
                                return;
                            }
                            if (deviceType == 4) {
                                data.setBatteryState(1);
                            }
                            // A version reply stops the version loop and makes this wrapper the
                            // data device for its MAC.
                            removeMessage(1);
                            connectionListener.isAvailable();
                            LogWrapper.e("BleConnectWrapper", "versionCode::" + message);
                            ConnectHelper.getInstance().putDataDevice(getMac(), getSelf());
                            // If the version is already known, only event 468 is posted, so
                            // repeated replies do not repeat the setup below.
                            if (isVersionReady()) {
                                LogWrapper.e("BleConnectWrapper", "isVersionReady::true");
                                BleDeviceStatus current = deviceData;
                                String readyTuc = current != null ? current.getDeviceSn() : empty;
                                EventBus.getDefault().post(new MessageEvent(468, readyTuc));
                                return;
                            }
                            // First-time sync: device id as location, current time, nickname,
                            // product type and connect-mode requests, plus a connect-mode retry
                            // 1500 ms later (code 8).
                            if (!TextUtils.isEmpty(DeviceDataCache.getDeviceId())) {
                                sendMessage(TireRideNotifier.buildLocation(DeviceDataCache.getDeviceId()));
                            }
                            sendMessage(TireRideNotifier.buildCurrentTime(-1));
                            sendMessage(TireRideNotifier.buildLinkInfo(AppUtil.getConnectNickname()));
                            sendMessage(TireRideNotifier.buildProductTypeRequest());
                            sendMessage(TireRideNotifier.buildAdasConnectModeRequest());
                            sendHandlerMessage(8, null, 1500);
                            String version = message.optString("version");
                            String sysVersion = message.optString("sysversion");
                            String mcuVersion = message.optString("mcuversion");
                            String btVersion = message.optString("btversion");
                            LogWrapper.e("BleConnectWrapper",
                                    "\u8bbe\u5907\u7248\u672c\u4fe1\u606f version::" + version + " - \n" + mcuVersion + " - \n"
                                    + btVersion + " - \n" + sysVersion);
                            // parseConfig decides whether the version becomes ready; the other
                            // version strings are only stored.
                            deviceData.parseConfig(version);
                            deviceData.setSysVersion(sysVersion);
                            deviceData.setMcuVersion(mcuVersion);
                            deviceData.setBtVersion(btVersion);
                            deviceData.setFaSysVersion(message.optString("fasysversion"));
                            deviceData.setInsideNaviVersion(message.optString("insidenaviversion"));
                            deviceData.setFaInsideNaviVersion(message.optString("fainsidenaviversion"));
                            deviceData.setThemeVersion(message.optString("themeversion"));
                            // Type 4 devices also report an OTA type, kept as battery state, and a
                            // flash version when present.
                            if (deviceType == 4) {
                                if (message.has("ota")) {
                                    int otaType = message.optInt("ota");
                                    deviceData.setBatteryState(otaType);
                                }
                                if (message.has("flash_ver")) {
                                    int flashVersion = message.optInt("flash_ver");
                                    deviceData.setFlashVersion(flashVersion);
                                }
                            }
                            sendMessage(TireRideNotifier.buildPrimaryQuery());
                            EventBus.getDefault().post(new DeviceVersionEvent(getMac(), deviceData.getDeviceSn()));
                            // Success path once the version is ready: failure counters are cleared
                            // for the data device, the device is saved, product info is requested
                            // and the follow-up queries are sent.
                            if (isVersionReady()) {
                                if (getMac().equals(ConnectHelper.getInstance().getDataAddress())) {
                                    DeviceStateCache.clearFailures();
                                    DeviceStateCache.setPairInfo(getMac(), Boolean.TRUE);
                                }
                                if (autoConnect && getMac().equals(ConnectHelper.getInstance().getDataAddress())) {
                                    EventBus.getDefault().post(new MessageEvent(414));
                                }
                                String tuc = deviceData.getDeviceSn();
                                LogWrapper.e("BleConnectWrapper",
                                        "\u83b7\u53d6\u552f\u4e00\u7801::: " + tuc + " - tucs::" + deviceData.getRidingMode());
                                ConnectHelper appContext = ConnectHelper.getInstance();
                                int type = deviceType;
                                String mac = getMac();
                                String productCode = deviceData.getUcValue();
                                String modelCode = deviceData.getVeValue();
                                String brandCode = deviceData.getMoValue();
                                String hardwareCode = deviceData.getPlValue();
                                String firmwareCode = deviceData.getDaValue();
                                String projectCode = deviceData.getXvValue();
                                String customerCode = deviceData.getTvValue();
                                String platformCode = deviceData.getSvValue();
                                String chipCode = deviceData.getOvValue();
                                String savedSysVersion = deviceData.getSysVersion();
                                String savedMcuVersion = deviceData.getMcuVersion();
                                String savedBtVersion = deviceData.getBtVersion();
                                String savedFaSysVersion = deviceData.getFaSysVersion();
                                String savedInsideNaviVersion = deviceData.getInsideNaviVersion();
                                String savedFaInsideNaviVersion = deviceData.getFaInsideNaviVersion();
                                String serialNumber = deviceData.getSerialNumber();
                                Integer tucs = deviceData.getRidingMode();
                                String alias = deviceData.getCvValue();
                                BluetoothDevice current = device;
                                // The Runnable runs once saveDevice completes; it posts event 467
                                // with the TUC, stores the connection mode and reports status 2,
                                // with extra screen steps for type 4.
                                appContext.saveDevice(0, type, version, mac, productCode, modelCode, brandCode, hardwareCode,
                                        firmwareCode, projectCode, customerCode, platformCode, chipCode, tuc, savedSysVersion,
                                        savedMcuVersion, savedBtVersion, savedFaSysVersion, savedInsideNaviVersion,
                                        savedFaInsideNaviVersion, serialNumber, tucs, alias,
                                        current != null ? current.getName() : empty, Boolean.valueOf(needPair),
                                        deviceData.getFlashVersion(), new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(new MessageEvent(467, tuc));
                                        ConnectHelper.getInstance().setConnectMode(BleConnectWrapper.this.getMac(),
                                                bleConnectMode);
                                        DataComponent.onDeviceStatusListener(BleConnectWrapper.this.getMac(), 2,
                                                deviceType);
                                        if (deviceType == 4) {
                                            DataComponent.onDeviceStatusListener(BleConnectWrapper.this.getMac(), 2,
                                                    deviceType);
                                            FlexScreenComponent.getPageAction()
                                                    .autoGetInfo(null, BleConnectWrapper.this.getMac());
                                            EventBus.getDefault().post(new DeviceStatusEvent(BleConnectWrapper.this.getMac(), 2));
                                            FlexScreenComponent.getPageAction()
                                                    .onContinueProcess(BleConnectWrapper.this.getMac());
                                        }
                                    }
                                });
                                try {
                                    LogWrapper.e("BleConnectWrapper",
                                            "\u83b7\u53d6\u8bbe\u5907\u4ea7\u54c1\u4fe1\u606f::" + deviceData);
                                    // A product info failure is only logged, so the remaining
                                    // follow-up steps still run.
                                    requestDeviceInfo(getMac(), deviceData.getUcValue(), deviceData.getVeValue(),
                                            deviceData.getMoValue(), deviceType);
                                } catch (Exception e) {
                                    LogWrapper.e("\u83b7\u53d6\u8bbe\u5907\u4fe1\u606f\u62a5\u9519", e.getMessage());
                                }
                                sendMessage(TireRideNotifier.buildSnRequest());
                                EventBus.getDefault().post(new VersionEvent(message.optString("version", "N/A")));
                                if (deviceData.hasExtInfo()) {
                                    EventBus.getDefault().post(new DeviceExtInfoEvent(getMac(), deviceData.getSystemInfo(),
                                            deviceData.getBatteryInfo(), deviceData.getChargeInfo()));
                                }
                                requestTuc(false);
                                updateUnicodePage();
                                // useHttp stays false in this method, so type 4 uses the HTTP
                                // check and every other type the API check.
                                checkOtaFunc(deviceType == 4 ? true : useHttp);
                                sendMessage(TireRideNotifier.buildCarStatusRequest());
                                sendMessage(TireRideNotifier.buildScptRequest());
                                return;
                            }
                            // When the version is still not ready after parsing, another query is
                            // scheduled.
                            LogWrapper.e("BleConnectWrapper", "\u67e5\u8be2\u8bbe\u5907\u7248\u672c333::");
                            queryVersion();
                            break;
                        }
                    case 7:
                        {
                            // The writer moves its send index to the package index the device
                            // reports; without version the version loop is armed.
                            WriteThread thread = this.writeThread;
                            if (thread != null) {
                                thread.syncSendIndex(message.optInt("cur_package_index"));
                            }
                            if (!isVersionReady()) {
                                scheduleMessage(1);
                            }
                            break;
                        }
                    default:
                        switch (item) {
                            case 9:
                                {
                                    WriteThread thread = this.writeThread;
                                    if (thread != null) {
                                        // Passes the index of a lost packet to the writer.
                                        thread.onPacketLoss(message.optInt("packet_loss_index"));
                                    }
                                    break;
                                }
                            case 10:
                                // Starts a connection in mode 2 for this MAC through
                                // ConnectHelper.
                                ConnectHelper.getInstance().connectAsync(getMac(), 2);
                                break;
                            case 11:
                                // TBox info is parsed until complete; once complete, the device
                                // settings, a sticky info event and the total mileage request
                                // follow, only on the call that completes it.
                                if (deviceData.isTboxInfoReady()) {
                                    return;
                                }
                                deviceData.parseTboxInfo(message);
                                if (deviceData.isTboxInfoReady()) {
                                    ConnectHelper.getInstance().setDeviceInfo(getMac(), message.optInt("screen_info"),
                                            message.optInt("ota"), message.optInt("bt_set"), message.optInt("bt_set_lang"),
                                            message.optInt("bt_set_unit"), message.optInt("transmission"),
                                            message.optInt("dvr"), message.optInt("form"));
                                    EventBus.getDefault().postSticky(new TboxInfoEvent(getMac(), deviceData.getTboxVersion(),
                                            deviceData.getSn(), deviceData.getUcValue(), deviceData.getEngineNumber()));
                                    if (ConnectHelper.getCurrentFunction().getTotalMileage()) {
                                        sendMessage(TireRideNotifier.buildTotalMileage(0.0));
                                    }
                                    if (isVersionReady()) {
                                        EventBus.getDefault().post(new DeviceExtInfoEvent(getMac(), deviceData.getSystemInfo(),
                                                deviceData.getBatteryInfo(), deviceData.getChargeInfo()));
                                    }
                                }
                                break;
                            case 12:
                                // crc 0 means the file start was accepted and the writer moves to
                                // state 3; any other value posts a failed file event.
                                if (message.optInt("crc") == 0) {
                                    LogWrapper.e("Ota\u53d1\u9001\u6587\u4ef6\u5f00\u59cb\u56de\u5e94",
                                            "\u6821\u9a8c\u901a\u8fc7");
                                    WriteThread thread = this.writeThread;
                                    if (thread != null) {
                                        thread.setState(3);
                                    }
                                    break;
                                }
                                LogWrapper.e("Ota\u53d1\u9001\u6587\u4ef6\u5f00\u59cb\u56de\u5e94",
                                        "\u6821\u9a8c\u4e0d\u901a\u8fc7");
                                EventBus.getDefault().post(new OtaFileEvent(1, 4, 0));
                                break;
                            case 13:
                                {
                                    String file = message.optString("file");
                                    JSONArray loss = message.optJSONArray("loss");
                                    // Loss list handling: a single -1 restarts the file from
                                    // offset 0 (config files as type 1 with the ini name, others
                                    // as type 2 with the td name); other non-empty lists are
                                    // retransmitted.
                                    if (loss != null && loss.length() != 0) {
                                        LogWrapper.e("Ota\u53d1\u9001\u6587\u4ef6\u7ed3\u675f\u56de\u5e94",
                                                "\u4e22\u5305");
                                        if (loss.length() == 1 && loss.optInt(0) == -1) {
                                            SqDevice sqDevice = ConnectHelper.getInstance().getDeviceByMac(getMac());
                                            if (sqDevice == null) {
                                                return;
                                            }
                                            if (!TextUtils.isEmpty(file) && file.contains("_config.")) {
                                                WriteThread thread = this.writeThread;
                                                if (thread != null) {
                                                    thread.setFileInfo(1, sqDevice.getTask(), sqDevice.getIni_file_name(), 0);
                                                }
                                            } else {
                                                WriteThread thread = this.writeThread;
                                                if (thread != null) {
                                                    thread.setFileInfo(2, sqDevice.getTask(), sqDevice.getTd_file_name(), 0);
                                                }
                                            }
                                            return;
                                        }
                                        WriteThread thread = this.writeThread;
                                        if (thread != null) {
                                            thread.retransmit(loss);
                                        }
                                        break;
                                    }
                                    // With no loss, a finished config file leads to the td file
                                    // from the already existing size; any other finished file asks
                                    // the device to start the update check.
                                    if (file.contains("_config.")) {
                                        SqDevice sqDevice = ConnectHelper.getInstance().getDeviceByMac(getMac());
                                        WriteThread thread = this.writeThread;
                                        if (thread != null) {
                                            thread.setFileInfo(2, sqDevice.getTask(), sqDevice.getTd_file_name(),
                                                    sqDevice.getExistFileSize());
                                        }
                                        break;
                                    }
                                    sendMessage(TireRideNotifier.buildCheckUpdateStart());
                                    break;
                                }
                            case 14:
                                // Item 14 sets the isReady value back to false.
                                setReady(false);
                                break;
                            default:
                                break;
                        }
                        break;
                }
            } else {
                // Extended info is parsed, and posted only once the version is known and the info
                // is complete.
                deviceData.parseExtInfo(message);
                if (!isVersionReady() || !deviceData.hasExtInfo()) {
                    return;
                }
                EventBus.getDefault().post(new DeviceExtInfoEvent(getMac(), deviceData.getSystemInfo(), deviceData.getBatteryInfo(),
                        deviceData.getChargeInfo()));
            }
        } else if (msgId == 25) {
            // msg_type values: 1 ride control, 2 stop navigation, 14 unit, 15 start flag, 18
            // language, 20 screen time, 22 phone status, 24 music status, 25 lamp status; others
            // are ignored.
            int msgType = message.optInt("msg_type");
            if (msgType != 1) {
                if (msgType != 2) {
                    if (msgType != 14) {
                        if (msgType != 15) {
                            if (msgType != 18) {
                                if (msgType != 20) {
                                    if (msgType != 22) {
                                        if (msgType != 24) {
                                            if (msgType == 25) {
                                                int lampType = message.optInt("lamp_type");
                                                int status = message.optInt("status");
                                                EventBus.getDefault().post(new LampStatusEvent(getMac(), lampType, status));
                                            }
                                        } else {
                                            int status = message.optInt("status");
                                            BleDeviceStatus data = deviceData;
                                            if (data != null) {
                                                data.setBtMusicStatus(status);
                                            }
                                            LogWrapper.e("BleConnectWrapper", "" + status);
                                            EventBus.getDefault().post(new DeviceSettingEvent(4, getMac(), status));
                                        }
                                    } else {
                                        int status = message.optInt("status");
                                        BleDeviceStatus data = deviceData;
                                        if (data != null) {
                                            data.setBtPhoneStatus(status);
                                        }
                                        LogWrapper.e("BleConnectWrapper", "" + status);
                                        EventBus.getDefault().post(new DeviceSettingEvent(2, getMac(), status));
                                    }
                                } else {
                                    int time = message.optInt("time");
                                    BleDeviceStatus data = deviceData;
                                    if (data != null) {
                                        data.setScreenTime(time);
                                    }
                                    EventBus.getDefault().post(new DeviceSettingEvent(3, getMac(), time));
                                }
                            } else {
                                int language = message.optInt("language");
                                BleDeviceStatus data = deviceData;
                                if (data != null) {
                                    data.setLanguage(language);
                                }
                                LogWrapper.e("BleConnectWrapper", "" + language);
                                EventBus.getDefault().post(new DeviceSettingEvent(1, getMac(), language));
                            }
                        } else if (message.optInt("msg_source") == 1) {
                            // A start value of 0 posts nothing; other values become a sticky
                            // event.
                            int start = message.optInt("start");
                            if (start == 0) {
                                return;
                            }
                            EventBus.getDefault().postSticky(new StickyEvent(start));
                        }
                    } else {
                        int unit = message.optInt("unit");
                        EventBus.getDefault().post(new UnitChangedEvent(getMac(), deviceData.getDeviceSn(), unit));
                    }
                } else if (message.optInt("msg_source") == 1) {
                    LogWrapper.e("BleConnectWrapper", "\u505c\u6b62\u5bfc\u822a");
                    // Navigation stops only when this MAC is the device of the current ride.
                    if (TextUtils.equals(Riding.INSTANCE.getDeviceMac(), getMac())) {
                        SQNavigationManage.getNavigation().stopNavigation();
                        EventBus.getDefault().post(new ProjectionMessage(1));
                        EventBus.getDefault().post(new StopNaviEvent());
                        sendMessage(TireRideNotifier.buildEndNavi());
                        NaviMapSender.releaseBleConnector();
                        DeviceWrapper deviceWrapper = DeviceWrapper.INSTANCE;
                        if (deviceWrapper.isOtaConnected()) {
                            ThinkRideApp.getInstance().setInNavi(false);
                            deviceWrapper.sendEndNavi();
                        }
                    }
                }
            } else if (message.optInt("msg_source") == 1) {
                int controlInfo = message.optInt("control_info");
                // A device other than the data device can only request a start (control_info 1),
                // which is forwarded with its MAC as event 10.
                if (!TextUtils.equals(getMac(), ConnectHelper.getInstance().getDataAddress())) {
                    if (controlInfo == 1) {
                        EventBus.getDefault().post(new RideControlEvent(10, true, getMac()));
                    }
                    return;
                }
                // For the data device: 1 starts or resumes the ride, 2 pauses, 3 ends it with
                // report and record, and 4 posts an event while riding.
                if (controlInfo != 1) {
                    if (controlInfo != 2) {
                        if (controlInfo != 3) {
                            if (controlInfo == 4 && Riding.INSTANCE.inRiding()) {
                                EventBus.getDefault().post(new RideControlEvent(4, true));
                            }
                        } else {
                            Riding riding = Riding.INSTANCE;
                            if (!riding.inRiding() && !riding.inPause()) {
                                return;
                            }
                            if (ConnectHelper.getCurrentFunction().getRideReport()) {
                                Riding.sendRideReport();
                            }
                            if (ThinkRideApp.isRecordEnabled()) {
                                RideRecordManager.getInstance().finishRecord(riding.getLocationCurr());
                            }
                            EventBus.getDefault().post(new RideControlEvent(1, true));
                            RideRecordManager.getInstance().finishStaleRecord();
                        }
                    } else {
                        Riding riding = Riding.INSTANCE;
                        if (riding.inRiding()) {
                            riding.pause();
                            EventBus.getDefault().post(new RideControlEvent(2, true));
                        }
                    }
                } else {
                    if (!TextUtils.equals(getMac(), ConnectHelper.getInstance().getDataAddress())) {
                        EventBus.getDefault().post(new RideControlEvent(10, true, getMac()));
                        return;
                    }
                    Riding riding = Riding.INSTANCE;
                    // A start is refused while riding, paused or in the emulator; a paused ride is
                    // resumed instead.
                    if (!riding.inRiding() && !riding.isEmulator() && !riding.inPause()) {
                        riding.start();
                        EventBus.getDefault().post(new RideControlEvent(0, true));
                    } else if (riding.inPause()) {
                        riding.toContinue();
                        EventBus.getDefault().post(new RideControlEvent(3, true));
                    }
                }
            }
        } else if (msgId == 27) {
            // msg_id 27 is matched against the dispatcher checks in this order and the first match
            // handles it and returns. A TBox match is also passed on to the later checks, and
            // handleTboxMessage takes whatever none of them matched.
            if (MessageDispatcher.isOtaInfo(message)) {
                OtaInfoPresenter.otaInfo = message;
                return;
            }
            if (MessageDispatcher.isTuc(message)) {
                MessageDispatcher.handleTucMessage(true, message, getMac());
                return;
            }
            if (MessageDispatcher.isScpt(message)) {
                MessageDispatcher.handleScpt(getMac(), message);
                return;
            }
            if (MessageDispatcher.isUser(message)) {
                MessageDispatcher.handleRideData(message, getMac());
                return;
            }
            if (MessageDispatcher.isSim(message)) {
                if (deviceData != null) {
                    MessageDispatcher.handleSim(getMac(), deviceData.getDeviceSn(), message);
                }
                return;
            }
            if (MessageDispatcher.isNavi(message)) {
                MessageDispatcher.handleNaviStatus(message);
                return;
            }
            if (MessageDispatcher.isRide(message)) {
                MessageDispatcher.handleRideData(message, getMac());
                return;
            }
            if (MessageDispatcher.isMusic(message)) {
                MessageDispatcher.handleMusicControl(getMac(), message);
                return;
            }
            if (MessageDispatcher.isMotorSignal(message)) {
                MessageDispatcher.handleMotorSignal(getMac(), message);
                return;
            }
            if (MessageDispatcher.isOta(message)) {
                handleOtaMessage(message);
                return;
            }
            if (MessageDispatcher.isTheme(message)) {
                MessageDispatcher.handleThemeMessage(message, true, getMac());
                return;
            }
            if (MessageDispatcher.isTire(message)) {
                MessageDispatcher.handleTireData(getMac(), message);
                return;
            }
            if (MessageDispatcher.isPair(message)) {
                MessageDispatcher.handlePairMessage(this, message, deviceType, new FlexConnectResult());
                return;
            }
            if (MessageDispatcher.isAdas(message)) {
                MessageDispatcher.handleAdasMessage(getMac(), message);
                return;
            }
            if (MessageDispatcher.isAudio(message)) {
                DebugLog.log("LED:REV::1:" + getMac() + " - " + message);
                String act = message.optString("act");
                if (TextUtils.equals(act, "start_voice")) {
                    EventBus.getDefault().post(new MessageEvent(142, getMac()));
                } else if (TextUtils.equals(act, "get_status")) {
                    EventBus.getDefault().post(new MessageEvent(148));
                } else {
                    FlexScreenComponent.onMessageEvent(getMac(), message);
                }
                return;
            }
            if (MessageDispatcher.isTBoxMessage(message)) {
                TBoxComponent.onRecievedBleMsg(message);
            }
            if (MessageDispatcher.isUpdate(message)) {
                DebugLog.log("LED:REV::1:" + getMac() + " - " + message);
                BleDeviceStatus data = deviceData;
                if (data != null) {
                    // With control state 1 the update message goes to the dispatcher; otherwise
                    // the result handler gets a callback that requests update info with flag 0.
                    if (data.getCtrlState() == 1) {
                        MessageDispatcher.handleUpdateMessage(getMac(), message);
                    } else {
                        MessageDispatcher.handleMsgResult(message, deviceData.getDeviceSn(), () -> requestUpdateInfo(0));
                    }
                }
                return;
            }
            if (MessageDispatcher.isLed(message)) {
                DebugLog.log("LED:REV::1:" + getMac() + " - " + message);
                MessageDispatcher.handleLedStatus(getMac(), message);
                return;
            }
            if (MessageDispatcher.isRoadNavi(message)) {
                message.toString();
                // Road-navigation file protocol: a start with crc 0, or a loss list holding only
                // -1, calls sendBleArray with null; another loss list is passed as is, and
                // file_status ends the writer's transfer.
                if (message.optString("act").equals("file_start")) {
                    if (message.optInt("crc") == 0) {
                        NaviMapSender.sendBleArray(null);
                    } else {
                        NaviMapSender.dispatchToListeners(message);
                    }
                } else if (message.optString("act").equals("file_trans")) {
                    NaviMapSender.dispatchToListeners(message);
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
                    finishFileTransfer();
                    NaviMapSender.dispatchToListeners(message);
                } else {
                    NaviMapSender.dispatchToListeners(message);
                }
                return;
            }
            if (MessageDispatcher.isScreen(message)) {
                message.toString();
                // Screen file protocol, like the road one; on file_status a pending result gets -2
                // for result 1 and -1 for result 0, then the send is cancelled.
                if (message.optString("act").equals("file_start")) {
                    if (message.optInt("crc") == 0) {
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
                    finishFileTransfer();
                }
                return;
            }
            if (MessageDispatcher.isCombo(message)) {
                if (message.optString("act").equals("extend_func")) {
                    extendFuncSupported = true;
                }
                return;
            }
            if (MessageDispatcher.isDeviceReport(message)) {
                // The device report is uploaded together with the current raw version config.
                String versionInfo = getVersionInfo();
                OtaRequest.uploadDeviceReport(getMac(), versionInfo, message.toString());
                return;
            }
            if (MessageDispatcher.isResourceTransfer(message)) {
                WallpaperMessageHandler.handleWallpaperResult(message, true, getMac(), deviceData);
                return;
            }
            MessageDispatcher.handleTboxMessage(getMac(), message);
        }
    }

    public final void stopTimer() {
        // Clears the stop request, then cancels the task and the timer. Cancelling either one
        // again has no effect, and exceptions are only printed.
        timerStopRequested = false;
        try {
            TimerTask task = this.timerTask;
            if (task != null) {
                task.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Timer current = timer;
            if (current != null) {
                current.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Buffers notification chunks and dispatches each complete JSON object; an incomplete tail stays buffered
    public final void onDataReceived(byte[] data) {
        synchronized (bufferLock) {
            byte[] buffer = receiveBuffer;
            if (buffer != null) {
                // New bytes are appended to any unconsumed tail from earlier notifications.
                byte[] merged = new byte[buffer.length + data.length];
                System.arraycopy(buffer, 0, merged, 0, buffer.length);
                System.arraycopy(data, 0, merged, receiveBuffer.length, data.length);
                data = merged;
            }
            receiveBuffer = data;
            String text = new String(data);
            if (TextUtils.isEmpty(text)) {
                receiveBuffer = null;
                pendingText = "";
                return;
            }
            if (text.contains("}{")) {
                LogWrapper.v("BleConnectWrapper",
                        "ble data \u6570\u636e\u89e3\u6790json\u683c\u5f0f\u9700\u8981\u5206\u62c6====>>> ".concat(text));
            }
            // With no closing brace yet, everything stays buffered until more data arrives.
            if (!text.contains("}")) {
                receiveBuffer = data;
                pendingText = text;
                return;
            }
            // Splitting on } removes the braces, so each part is closed again with } before
            // parsing, and the consumed count adds one byte per part for it.
            String[] parts = text.split("[}]");
            int consumed = 0;
            for (int index = 0; index < parts.length; index++) {
                String part = parts[index];
                if (!TextUtils.isEmpty(part)) {
                    String trimmed = part.replaceAll(" ", "").replaceAll("\n", "");
                    // Characters before the first { are dropped, and text is shortened with them
                    // so the brace positions checked below still line up.
                    while (!TextUtils.isEmpty(trimmed) && !trimmed.startsWith("{")) {
                        trimmed = trimmed.substring(1);
                        text = text.substring(1);
                    }
                    if (TextUtils.isEmpty(trimmed)) {
                        consumed += part.getBytes().length + "}".getBytes().length;
                    } else if (index == parts.length - 1) {
                        // The last part is taken only if the text ends with a closed object.
                        // Example: for {"a":1}{"b": the first part uses 7 bytes and is parsed,
                        // while the last } comes before the last {, so {"b": stays buffered.
                        if (text.lastIndexOf("}") > text.lastIndexOf("{") && trimmed.startsWith("{")) {
                            consumed += part.getBytes().length + "}".getBytes().length;
                            JSONObject object = parseJson((trimmed + "}").replaceAll("\n", "").replaceAll(" ", ""));
                            if (object != null) {
                                try {
                                    // An exception from one message is printed and the next part
                                    // is still processed.
                                    handleMessage(object);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        consumed += part.getBytes().length + "}".getBytes().length;
                        JSONObject object = parseJson((trimmed + "}").replaceAll("\n", "").replaceAll(" ", ""));
                        if (object != null) {
                            try {
                                handleMessage(object);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // Only bytes that were consumed are removed, so an unfinished object stays at the
            // start of the buffer for the next notification.
            if (consumed > 0) {
                byte[] current = receiveBuffer;
                int remaining = current.length - consumed;
                if (remaining <= 0) {
                    receiveBuffer = null;
                } else {
                    byte[] rest = new byte[remaining];
                    System.arraycopy(current, consumed, rest, 0, remaining);
                    receiveBuffer = rest;
                }
            }
            return;
        }
    }

    public void requestUpdateInfo(int flag) {
        BleDeviceStatus data = deviceData;
        LogWrapper.e("BleConnectWrapper", "requestUpdateInfo====>>> " + flag + " - "
                + (data == null ? "" : String.valueOf(data.getCtrlState())));
        // With control state 1 or type 4 the query goes to the server through OtaTaskManager with
        // a fixed disk space of 9999999.
        if (data != null && (data.getCtrlState() == 1 || deviceType == 4)) {
            OtaTaskManager.queryOtaUpgradeInfo(deviceType, 1, deviceData.getRawConfig(), 9999999L, 0, AppVersionHolder.getVersionName(),
                    deviceData.getSysVersion(), deviceData.getMcuVersion(), deviceData.getBtVersion(),
                    deviceData.getFaSysVersion(), deviceData.getInsideNaviVersion(), deviceData.getFaInsideNaviVersion(),
                    getMac(), deviceData.getDeviceSn(), deviceData.getHardwareFlag(), deviceData.getStateCode(),
                    deviceData.getSignalLevel(), deviceData.getModeLevel(), flag);
            return;
        }
        // Otherwise the device is asked directly, unless the system is not small and either the
        // theme or the wallpaper manager blocks update requests.
        if (!ConnectHelper.getCurrentFunction().isSmallSystem() && (!ThemeEventManager.INSTANCE.requestUpdateEnabled()
                || !WallpaperEventManager.INSTANCE.requestUpdateEnabled())) {
            DebugLog.log("BLE\u4e0d\u5141\u8bb8ota\u67e5\u8be2:" + ConnectHelper.getCurrentFunction().isSmallSystem() + " theme:"
                    + ThemeEventManager.INSTANCE.requestUpdateEnabled() + " wallpaper:"
                    + WallpaperEventManager.INSTANCE.requestUpdateEnabled());
        } else {
            DebugLog.log("BLE\u67e5\u8be2OTA:" + ConnectHelper.getCurrentFunction().isSmallSystem() + " theme:"
                    + ThemeEventManager.INSTANCE.requestUpdateEnabled() + " wallpaper:"
                    + WallpaperEventManager.INSTANCE.requestUpdateEnabled());
            PackageValidator.prepare();
            sendMessage(TireRideNotifier.buildUpdateInfoRequest(0));
            EventBus.getDefault().post(new MessageEvent(470));
        }
    }

    public final void handleOtaResult(JSONObject object) {
        String task = object.optString("task");
        // Results for the current theme or wallpaper task are passed to their handlers before any
        // OTA handling.
        if (!TextUtils.isEmpty(task) && TextUtils.equals(ThemeEventManager.INSTANCE.getTask(), task)) {
            MessageDispatcher.handleThemeMessage(object, true, getMac());
            return;
        }
        if (!TextUtils.isEmpty(task) && TextUtils.equals(WallpaperEventManager.INSTANCE.getTask(), task)) {
            WallpaperMessageHandler.handleWallpaperResult(object, true, getMac(), deviceData);
            return;
        }
        String file = object.optString("file");
        // The file value "NULL" is treated as no file.
        String targetFile = TextUtils.equals(file, "NULL") ? null : file;
        int upResult = object.optInt("upresult");
        int type = object.optInt("type");
        int fileSize = object.optInt("filesize");
        int channel = object.optInt("channel");
        long diskSpace = object.optLong("diskspace");
        long themeSpace = object.optLong("themespace");
        int spaceState = object.optInt("spst");
        // A disk space of -1 is reported as an abnormal status with code 100, and handling stops.
        if (diskSpace == -1L) {
            reportDiskSpace(deviceData.getDeviceSn(), diskSpace, 100);
            return;
        }
        // Type 1 results only update the stored task state.
        if (type == 1) {
            OtaTaskManager.updateDeviceTaskState(deviceData.getDeviceSn(), task, targetFile, fileSize, channel, upResult);
            return;
        }
        // Handled once per link, and skipped while the device is connected, the transport ready
        // and an upgrade running elsewhere. A non-zero upresult without a task sends a server
        // check first, so upresult 2 with task "NULL" checks rather than requests a file.
        if (!otaQueried && (!DeviceWrapper.INSTANCE.isDeviceConnect(getMac()) || !OtaManager.getInstance().isTransportReady()
                || !RemoteHelper.isUpgrading())) {
            otaQueried = true;
            deviceData.setDiskSpace(diskSpace);
            deviceData.setThemeSpace(themeSpace);
            if (upResult != 0 && (TextUtils.isEmpty(task) || "NULL".equals(task))) {
                requestOtaCheck(1, deviceData.getRawConfig(), diskSpace, spaceState, AppVersionHolder.getVersionName(),
                        deviceData.getSysVersion(), deviceData.getMcuVersion(), deviceData.getBtVersion(),
                        deviceData.getFaSysVersion(), deviceData.getInsideNaviVersion(),
                        deviceData.getFaInsideNaviVersion(), getMac(), deviceData.getDeviceSn(), deviceData.getHardwareFlag(),
                        deviceData.getStateCode(), deviceData.getSignalLevel(), deviceData.getModeLevel(), themeSpace);
            } else if (upResult == 0) {
                // upresult 0 starts the OTA and marks the SN pending; 1 cancels it and removes the
                // mark; 2 and 3 request file info, with and without the MAC; 4 and 6 only post
                // events.
                OtaTaskManager.addPendingTuc(deviceData.getDeviceSn());
                OtaTaskManager.reportTaskStatus(deviceData.getRawConfig(), task, 502);
                EventBus.getDefault().post(new OtaResultEvent(deviceData.getDeviceSn(), upResult));
                sendMessage(TireRideNotifier.buildStartOtaUpdate());
            } else if (upResult == 1) {
                OtaTaskManager.removePendingTuc(deviceData.getDeviceSn());
                OtaTaskManager.reportTaskStatus(deviceData.getRawConfig(), task, 501);
                EventBus.getDefault().post(new OtaResultEvent(deviceData.getDeviceSn(), upResult));
                sendMessage(TireRideNotifier.buildCancelUpdateTask());
            } else if (upResult == 2) {
                requestOtaFile(task, deviceData.getRawConfig(), diskSpace, AppVersionHolder.getVersionName(),
                        deviceData.getSysVersion(), deviceData.getMcuVersion(), targetFile, object.optInt("filesize"),
                        upResult, getMac(), deviceData.getDeviceSn(), channel, themeSpace);
            } else if (upResult == 3) {
                requestOtaFile(task, deviceData.getRawConfig(), diskSpace, AppVersionHolder.getVersionName(),
                        deviceData.getSysVersion(), deviceData.getMcuVersion(), targetFile, object.optInt("filesize"),
                        upResult, null, deviceData.getDeviceSn(), channel, themeSpace);
            } else if (upResult == 4) {
                EventBus.getDefault().post(new OtaResultEvent(deviceData.getDeviceSn(), upResult));
            } else if (upResult == 6) {
                EventBus.getDefault().post(new OtaResultEvent(deviceData.getDeviceSn(), upResult));
            }
            return;
        }
        // Skipped results still mark this link as queried.
        otaQueried = true;
    }

    public void setPairState(int state) {
        Handler current = this.handler;
        if (current != null) {
            // A reply stops the pair poll (code 4) before the state is stored and checked.
            current.removeMessages(4);
        }
        pairState = state;
        queryIfPaired();
    }

    /**
     * The device's pairing info reply, taken as the pair state.
     */
    @Override
    public void onBondResult(int result) {
        setPairState(result);
    }

    /**
     * The device's pairing result reply. With connect set the link is resumed first, as for a
     * system result.
     */
    @Override
    public void onConnectState(int state, boolean connect) {
        onPairResult(state, connect);
    }

    public void setWriteState(int state) {
        WriteThread thread = this.writeThread;
        if (thread != null) {
            thread.setState(state);
        }
    }

    /**
     * Without needPair this is always true. Otherwise pair state 1 or pair result 1 or 2 is
     * needed, and the system must also list the MAC as bonded; pair result 2 without a bond gives
     * false.
     */
    public final boolean isPaired() {
        if (!needPair) {
            return true;
        }
        if (pairState != 1) {
            int result = pairResult;
            if (result != 1 && result != 2) {
                return false;
            }
        }
        if (BleUtil.isBonded(getMac())) {
            return true;
        }
        return false;
    }

    public final void checkOtaFuncByApi() {
        // Asks the server whether this version supports OTA; the answer goes to onOtaFuncInfo.
        ApiClient.getInstance().createDefaultApi().checkOtaFuncEnable(ThinkRideApp.getToken3(), deviceData.getRawConfig(),
                deviceData.getSysVersion(), deviceData.getMcuVersion(), deviceData.getBtVersion(),
                deviceData.getFaSysVersion(), deviceData.getInsideNaviVersion(), deviceData.getFaInsideNaviVersion())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {}
        }).subscribe(new JsonResultConsumer(response -> {
            LogWrapper.e("BleConnectWrapper", "======>>> " + deviceData + " - " + String.valueOf(response));
            // The link may have been released before the answer came, so an answer without
            // deviceData is dropped.
            if (deviceData == null) {
                return;
            }
            if (response == null) {
                LogWrapper.e("\u68c0\u67e5ota\u529f\u80fd", "\u62a5\u9519\uff1aresponse is null");
                return;
            }
            if (response.getData() == null) {
                LogWrapper.e("\u68c0\u67e5ota\u529f\u80fd", "\u62a5\u9519\uff1adata is null");
                return;
            }
            onOtaFuncInfo(response.getData());
        }), new NetworkExceptionConsumer() {
            @Override
            public void handleError(String error) {
                LogWrapper.e("\u68c0\u67e5ota\u529f\u80fd", "\u62a5\u9519\uff1a" + error);
            }
        });
    }

    /**
     * Connects without checking the bond state: stale bonds are removed, the device object is
     * refreshed from the adapter and any old client is closed.
     */
    public boolean connectDirect(boolean userInitiated) {
        autoConnect = !userInitiated;
        boolean bleEnable = AppUtil.isBleEnable();
        boolean result = false;
        if (!bleEnable) {
            AppUtil.turnOnBle();
            EventBus.getDefault().post(new ConnectStateEvent(getMac(), 3));
            ConnectHelper.getInstance().removeConnectingDevice(getMac());
            return false;
        }
        if (device == null) {
            EventBus.getDefault().post(new ConnectStateEvent(getMac(), 4));
            return false;
        }
        removeStaleBonds();
        BluetoothDevice remote = device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getAddress());
        LogWrapper.e("BleConnectWrapper",
                "\u5efa\u7acb\u8fde\u63a5\u72b6\u6001::" + BleUtil.isConnected(context, remote.getAddress()) + " - " + gatt);
        BluetoothGatt current = gatt;
        if (current != null) {
            current.close();
        }
        // connectGatt with autoConnect false and transport 2, TRANSPORT_LE; the result arrives in
        // onConnectionStateChange.
        setGatt(device.connectGatt(context, false, gattCallback, 2));
        DebugLog.log("\u84dd\u7259--\u7cfb\u7edf\u8fd4\u56de\u5df2\u914d\u5bf9\uff0c\u6267\u884c\u8fde\u63a5 connectGatt" + userInitiated);
        // Returns true when connectGatt returned a client object.
        return gatt != null ? true : result;
    }

    public final JSONObject parseJson(String text) {
        try {
            // Returns null for text that is not a JSON object; callers skip null.
            return new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Retries with a 10% smaller MTU while the request is refused, down to the 23 byte minimum
    public final void requestMtu(int mtu) {
        if (mtu < 23) {
            return;
        }
        BluetoothGatt current = gatt;
        if (current != null && current.requestMtu(mtu)) {
            return;
        }
        // Each refusal removes a tenth: 247, 223, 201, 181 and so on until below 23, where it
        // stops without a result.
        int smaller = mtu - mtu / 10;
        LogWrapper.e("BleConnectWrapper", "requestMtu: " + smaller);
        requestMtu(smaller);
    }

    public final void onOtaFuncInfo(ServerData info) {
        // The server flags are copied into deviceData before any check, so they are stored even
        // when OTA is not supported.
        deviceData.setCtrlState(info.getIsOta());
        deviceData.setAlarmState(info.getIsFirmwareOta());
        deviceData.setStateCode(info.getIsSystemOta());
        deviceData.setSignalLevel(info.getIsApkOta());
        deviceData.setModeLevel(info.getIsBtoothOta());
        deviceData.setFault(info.getIsRtkOta() ? 1 : 0);
        int mode = deviceData.getCtrlState();
        boolean upgrading = true;
        // Control state 1 and type 4 get a fixed disk space of 9999999.
        if (mode == 1 || deviceType == 4) {
            deviceData.setDiskSpace(9999999L);
        }
        HomeHelper.setBoolFlag(getDeviceData().getDeviceSn(), info.getIsRtkOta());
        // Only an OTA value of 1 continues; event 420 is then posted and checkOta runs if the SN
        // is valid, no query was made yet and no OTA is running for this SN.
        if (info.getIsOta() != 1) {
            LogWrapper.e("\u68c0\u67e5ota\u529f\u80fd", "\u62a5\u9519\uff1a\u6ca1\u6709Ota\u529f\u80fd");
            return;
        }
        LogWrapper.e("BleConnectWrapper",
                new StringBuilder("OTA::\u5b58\u5728:").append(deviceData.isSnValid()).append(" - ").append(otaQueried)
                .append(" - ")
                .append(!OtaManager.getInstance().isReady()
                        || !deviceData.getDeviceSn().equals(OtaManager.getInstance().getStatusMessage()) ? false : upgrading)
                .toString());
        EventBus.getDefault().post(new MessageEvent(420));
        if (!deviceData.isSnValid()) {
            return;
        }
        if (otaQueried) {
            return;
        }
        if (OtaManager.getInstance().isReady() && deviceData.getDeviceSn().equals(OtaManager.getInstance().getStatusMessage())) {
            return;
        }
        checkOta();
    }

    public void checkOtaFunc(boolean useHttp) {
        LogWrapper.e("Ota\u5224\u65ad", "\u68c0\u67e5Ota\u529f\u80fd");
        if (deviceData == null) {
            return;
        }
        LogWrapper.e("Ota\u5224\u65ad",
                "\u68c0\u67e5Ota\u529f\u80fd::" + deviceData.getOtaSwitch() + " - " + NetType.getType(ThinkRideApp.getApplication())
                + " - " + deviceData.isSnValid() + " - " + otaQueried);
        // When NetType reports 2, the upgrade-result query is scheduled in addition to the checks
        // below.
        if (NetType.getType(ThinkRideApp.getApplication()) == 2) {
            queryFlexUpgradeResult();
        }
        // An OTA switch of 1 decides locally; otherwise the server is asked over HTTP or the API.
        if (deviceData.getOtaSwitch() == 1) {
            if (!deviceData.isSnValid()) {
                return;
            }
            if (otaQueried) {
                return;
            }
            if (OtaManager.getInstance().isReady() && deviceData.getDeviceSn().equals(OtaManager.getInstance().getStatusMessage())) {
                return;
            }
            checkOta();
            return;
        }
        if (useHttp) {
            checkOtaFuncByHttp();
        } else {
            checkOtaFuncByApi();
        }
    }

    /**
     * Passes the task and file details to OtaTaskManager.updateDeviceTaskInfo.
     */
    public final void requestOtaFile(String task, String version, long diskSpace, String appVersion, String sysVersion,
            String mcuVersion, String file, int fileSize, int upResult, String mac, String tuc, int channel,
            long themeSpace) {
        OtaTaskManager.updateDeviceTaskInfo(task, version, diskSpace, appVersion, sysVersion, mcuVersion, file, fileSize, upResult, mac,
                tuc, channel);
    }

    /**
     * Passes the versions and this wrapper's deviceType to OtaTaskManager.queryUpgradeInfo.
     */
    public final void requestOtaCheck(int checkType, String version, long diskSpace, int spaceState, String appVersion,
            String sysVersion, String mcuVersion, String btVersion, String faSysVersion, String insideNaviVersion,
            String faInsideNaviVersion, String mac, String tuc, int otaChannel, int otaRegion, int otaLanguage,
            int otaScreen, long themeSpace) {
        OtaTaskManager.queryUpgradeInfo(deviceType, checkType, version, diskSpace, spaceState, appVersion, sysVersion, mcuVersion,
                btVersion, faSysVersion, insideNaviVersion, faInsideNaviVersion, mac, tuc, otaChannel, otaRegion,
                otaLanguage, otaScreen);
    }

    /**
     * Reports an abnormal status with the stored versions and the connection type.
     */
    public final void reportDiskSpace(String tuc, long diskSpace, int code) {
        OtaTaskManager.reportDeviceAbnormalStatusWithId(tuc, deviceData.getRawConfig(), diskSpace, AppVersionHolder.getVersionName(),
                deviceData.getSysVersion(), deviceData.getMcuVersion(), deviceData.getBtVersion(),
                deviceData.getFaSysVersion(), deviceData.getInsideNaviVersion(), deviceData.getFaInsideNaviVersion(),
                ConnectionInfo.INFO.getType(), code);
    }

    /**
     * Gates in order: link, message, GATT client, characteristic and writer must exist; type 4 and
     * TBox filters; TUC activation; navigation state; running BLE OTA; and type 5 rules. A message
     * failing any gate is dropped with a log.
     */
    public void sendMessage(JSONObject object) {
        if (!connected) {
            DebugLog.log("BLE\u84dd\u7259\u672a\u8fde\u63a5");
            return;
        }
        if (object == null) {
            LogWrapper.d("\u53d1\u9001\u6d88\u606f", "\u6d88\u606f\u4e3a\u7a7a");
            DebugLog.log("BLE\u84dd\u7259\u53d1\u9001 \u6d88\u606f\u4e3a\u7a7a");
            return;
        }
        if (gatt == null) {
            LogWrapper.d("\u53d1\u9001\u6d88\u606f", "mGatt\u4e3a\u7a7a");
            DebugLog.log("BLE\u84dd\u7259\u53d1\u9001 mGatt\u4e3a\u7a7a");
            return;
        }
        if (writeCharacteristic == null) {
            LogWrapper.d("\u53d1\u9001\u6d88\u606f", "mWriteCharacteristic\u4e3a\u7a7a");
            DebugLog.log("BLE\u84dd\u7259\u53d1\u9001 mWriteCharacteristic\u4e3a\u7a7a");
            return;
        }
        if (this.writeThread == null) {
            LogWrapper.d("\u53d1\u9001\u6d88\u606f", "mWriteThread\u4e3a\u7a7a");
            DebugLog.log("BLE\u84dd\u7259\u53d1\u9001 mWriteThread\u4e3a\u7a7a");
            return;
        }
        if (deviceType == 4 && !FlexHelper.allowedSend(object)) {
            LogWrapper.d("\u53d1\u9001\u6d88\u606f", "\u67d4\u6027\u5c4f\u8bbe\u5907 " + object);
            DebugLog.log("BLE\u84dd\u7259\u53d1\u9001 \u67d4\u6027\u5c4f\u8bbe\u5907 " + object);
            return;
        }
        if (deviceType != 5 && deviceData.isTbox() && !TBoxHelper.allowedSend(object)) {
            LogWrapper.d("\u53d1\u9001\u6d88\u606f", "tbox\u8bbe\u5907 " + object);
            DebugLog.log("BLE\u84dd\u7259\u53d1\u9001 tbox\u8bbe\u5907 " + object);
            return;
        }
        if (deviceType != 5) {
            checkTucActivation();
        }
        int msgId = object.optInt("msg_id");
        // Until the TUC is activated, msg_id 1 to 6 are blocked for all but type 5.
        if (deviceType != 5 && !isTucActivated() && msgId >= 1 && msgId <= 6) {
            LogWrapper.e("BleConnectWrapper", "\u4e0d\u5141\u8bb8\u53d1\u9001\u6d88\u606f");
            DebugLog.log("BLE\u84dd\u7259\u53d1\u9001 \u4e0d\u5141\u8bb8\u53d1\u9001\u6d88\u606f " + object);
            return;
        }
        // NAVI messages are sent only while navigation is running.
        if (!SQNavigationManage.getPageAction().isInNaving() && TextUtils.equals(object.optString("func"), "NAVI")) {
            LogWrapper.d("BleConnectWrapper",
                    "BLE\u84dd\u7259\u53d1\u9001 \u53d1\u9001\u5bfc\u822a\u6d88\u606f\uff0c\u4f46\u5224\u65ad\u672a\u5904\u4e8e\u5bfc\u822a\u4e2d");
            DebugLog.log("BLE\u84dd\u7259\u53d1\u9001 \u53d1\u9001\u5bfc\u822a\u6d88\u606f\uff0c\u4f46\u5224\u65ad\u672a\u5904\u4e8e\u5bfc\u822a\u4e2d");
            return;
        }
        // While a BLE OTA can start for this MAC, only UPDATE messages go through.
        if (BleOtaManager.getInstance().canStartOta(getMac()) && !TextUtils.equals(object.optString("func"), "UPDATE")) {
            LogWrapper.d("BleConnectWrapper",
                    "BLE\u84dd\u7259\u53d1\u9001 DwOta\u5904\u4e8e\u5199\u5165\u4e2d, \u975eOTA\u5347\u7ea7\u76f8\u5173\u6d88\u606f");
            DebugLog.log("BLE\u84dd\u7259\u53d1\u9001 DwOta\u5904\u4e8e\u5199\u5165\u4e2d, \u975eOTA\u5347\u7ea7\u76f8\u5173\u6d88\u606f");
            return;
        }
        try {
            // Type 5 only receives msg_id 27 or messages whose func is BT_KEY; a type 5 message
            // with msg_id 10 and func X is dropped.
            if (deviceType == 5 && msgId != 27 && (!object.has("func") || !object.getString("func").equals("BT_KEY"))) {
                LogWrapper.d("BleConnectWrapper",
                        "BLE\u84dd\u7259\u53d1\u9001 \u4e2d\u63a7\u8bbe\u5907 \u6d88\u606f\u4e0d\u5305\u542bBT_KEY");
                DebugLog.log("BLE\u84dd\u7259\u53d1\u9001 \u4e2d\u63a7\u8bbe\u5907 \u6d88\u606f\u4e0d\u5305\u542bBT_KEY");
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogWrapper.i("BleConnectWrapper", "\u6d88\u606f:: " + object);
        WriteThread thread = this.writeThread;
        if (thread == null) {
            disconnect();
            LogWrapper.d("BleConnectWrapper", "BLE\u84dd\u7259\u53d1\u9001 mWriteThread is null");
            DebugLog.log("BLE\u84dd\u7259\u53d1\u9001 mWriteThread is null");
            return;
        }
        // Queued on the writer; the actual write happens later through writeValue.
        thread.enqueueJson(object);
        if (deviceData == null) {
            return;
        }
        try {
            // Each sent message also checks the version handshake; code 9 debounces the queries
            // this causes.
            if (isPaired() && !deviceData.isVersionReady() && getVersionSupport() != 0) {
                LogWrapper.e("BleConnectWrapper", "\u67e5\u8be2\u8bbe\u5907\u7248\u672c111::");
                queryVersion();
            }
        } catch (Exception e) {}
    }

    public final void write(byte[] data) {
        BluetoothGattCharacteristic characteristic = writeCharacteristic;
        if (characteristic == null) {
            LogWrapper.d("\u53d1\u9001\u6d88\u606f", "mWriteCharacteristic\u4e3a\u7a7a");
            DebugLog.log("BLE\u53d1\u9001\u6d88\u606f sendmessage, mWriteCharacteristic\u4e3a\u7a7a");
            return;
        }
        // Writes are serialized on the characteristic object, and the fields are read again inside
        // the lock because teardown may clear them.
        synchronized (characteristic) {
            LogWrapper.d("\u53d1\u9001\u6d88\u606f", "\u73af\u8282\uff1a\u5f00\u59cb");
            BluetoothGattCharacteristic current = writeCharacteristic;
            if (current == null) {
                LogWrapper.d("\u53d1\u9001\u6d88\u606f", "mWriteCharacteristic\u4e3a\u7a7a");
                DebugLog.log("BLE\u53d1\u9001\u6d88\u606f sendmessage, mWriteCharacteristic\u4e3a\u7a7a");
                return;
            }
            current.setValue(data);
            if (gatt == null) {
                LogWrapper.d("\u53d1\u9001\u6d88\u606f", "mGatt\u4e3a\u7a7a");
                DebugLog.log("BLE\u53d1\u9001\u6d88\u606f sendmessage, mGatt\u4e3a\u7a7a");
                return;
            }
            WriteThread thread = this.writeThread;
            if (thread == null) {
                LogWrapper.d("\u53d1\u9001\u6d88\u606f", "mWriteThread\u4e3a\u7a7a");
                DebugLog.log("BLE\u53d1\u9001\u6d88\u606f sendmessage, mWriteThread\u4e3a\u7a7a");
                return;
            }
            // Busy stays 1 until onCharacteristicWrite resets it, which is how the writer thread
            // knows a write is in flight.
            thread.setBusy(1);
            while (!writeCharacteristic.setValue(data)) {
                if (writeCharacteristic == null) {
                    LogWrapper.d("\u53d1\u9001\u6d88\u606f", "setValue mWriteCharacteristic\u4e3a\u7a7a");
                    DebugLog.log("BLE\u53d1\u9001\u6d88\u606f sendmessage, setValue mWriteCharacteristic\u4e3a\u7a7a");
                    return;
                }
            }
            // A refused write is retried every second while the system still reports the device
            // connected; otherwise the link is dropped. The method returns once the write is
            // accepted and onCharacteristicWrite reports its result.
            while (!gatt.writeCharacteristic(writeCharacteristic)) {
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (!BleUtil.isConnected(context, getMac())) {
                    LogWrapper.d("\u53d1\u9001\u6d88\u606f",
                            "BLE\u84dd\u7259\u8bbe\u5907\u6ca1\u6709\u8fde\u63a5\uff1a" + getMac());
                    DebugLog.log("BLE\u53d1\u9001\u6d88\u606f sendmessage, BLE\u84dd\u7259\u8bbe\u5907\u6ca1\u6709\u8fde\u63a5\uff1a"
                            + getMac());
                    disconnect();
                    return;
                }
                if (writeCharacteristic == null) {
                    LogWrapper.d("\u53d1\u9001\u6d88\u606f", "mWriteCharacteristic\u4e3a\u7a7a");
                    DebugLog.log("BLE\u53d1\u9001\u6d88\u606f sendmessage, mWriteCharacteristic\u4e3a\u7a7a");
                    return;
                }
                if (gatt == null) {
                    LogWrapper.d("\u53d1\u9001\u6d88\u606f", "mGatt\u4e3a\u7a7a");
                    DebugLog.log("BLE\u53d1\u9001\u6d88\u606f sendmessage, mGatt\u4e3a\u7a7a");
                    return;
                }
            }
            LogWrapper.d("\u53d1\u9001\u6d88\u606f", "\u73af\u8282\uff1a\u7ed3\u675f\uff0c\u7b49\u5f85");
            return;
        }
    }

    public void updateDeviceInfo(String mac, int type, VehicleInfo info) {
        // Vehicle info is applied to deviceData only when its car id equals the device name stored
        // by onTucInfo.
        if (TextUtils.equals(info.getCarId(), deviceData.getDeviceName())) {
            deviceData.setFlexMode(ConnectHelper.getDeviceFunction(mac).isSelfTBox() ? 1 : 0);
            deviceData.applyDeviceInfo(info.getCarBrand(), info.getCarSeries(), info.getCarName(), info.getCarModel(),
                    info.getCarYear(), info.getCarType(), info.getCarStatus(), info.getCarLevel(), info.getCarGroup());
        }
        // When the function supports it, the phone signal level is sent to the data device for
        // that car id.
        if (ConnectHelper.getDeviceFunction(mac).getMobileSignal()) {
            ConnectHelper.sendToDataDevice(info.getCarId(), TireRideNotifier.buildSignal(SignalHelper.getSignalLevel(context)));
        }
        ConnectHelper.getInstance().updateVehicleInfo(info.getCarId(), deviceData.getDeviceSn(), info.getCarBrand(),
                info.getCarSeries(), info.getCarName(), info.getCarModel(), info.getCarYear(),
                info.getCarType(), info.getCarStatus(), info.getCarLevel(), info.getCarGroup(), 0, info.getCarOrder(),
                info.getCarFlags(), type, info.getCarNote());
    }

    public final void requestDeviceInfo(String mac, String productCode, String modelCode, String brandCode, int type) {
        // The callback applies the info only while deviceData exists, since the link may have
        // closed; it returns false after applying and true otherwise.
        RequestDeviceInfo.fetchDeviceInfo(mac, productCode, modelCode, brandCode, type, info -> {
            if (info != null && deviceData != null) {
                updateDeviceInfo(mac, type, info);
                EventBus.getDefault().post(new MessageEvent(101));
                PlaybackControl listener = connectionListener;
                if (listener != null) {
                    listener.close();
                }
                ((DeviceStateTracker) SQSdk.getSQDataOperator()).notifyDeviceChanged();
                return false;
            }
            return true;
        }, true, "ble");
    }

    public void onOtaQueryResult(String mac, int result) {
        // Clears otaQueried so a new query may run. Result 1 resets tucReceived and asks for
        // progress; any other result requests update info with flag 0.
        setOtaQueried(false);
        if (result == 1) {
            tucReceived = false;
            ConnectHelper.sendToDataDevice(mac, TireRideNotifier.buildUpdateProgress());
        } else {
            requestUpdateInfo(0);
        }
    }

    public void sendOtaFile(String task, int type, String fileName, int offset) {
        // The name is kept even when no writer exists.
        this.fileName = fileName;
        WriteThread thread = this.writeThread;
        if (thread != null) {
            thread.setFileInfo(type, task, fileName, offset);
        }
    }

    public final void scheduleMessage(int what) {
        // Arms a message code for 3000 ms, replacing any pending one with the same code.
        sendHandlerMessage(what, null, 3000);
    }

    public void sendFlexFile(ISendManager manager, FlexFile file) {
        WriteThread thread = this.writeThread;
        if (thread != null) {
            thread.startFileSend(manager, file);
        }
    }

    public void resendPackets(JSONArray array) {
        WriteThread thread = this.writeThread;
        if (thread != null) {
            thread.setFileData(array);
        }
    }

    public void setTucs(Integer tucs) {
        if (deviceData == null) {
            return;
        }
        // An unchanged value returns early; -1 first syncs the TUC status for the raw config.
        LogWrapper.e("BleConnectWrapper", "setTucs::" + deviceData.getRidingMode() + " - " + tucs);
        if (deviceData.getRidingMode() == tucs) {
            return;
        }
        if (tucs.intValue() == -1) {
            TucManager.syncTucStatus(deviceData.getRawConfig());
        }
        deviceData.setRidingMode(tucs);
        ConnectHelper.getInstance().setActivationStatusAsync(getMac(), deviceData.getDeviceSn(), tucs.intValue());
        LogWrapper.e("BleConnectWrapper",
                "\u53d1\u9001tuc\u6fc0\u6d3b\u901a\u77e5\u6539\u53d8::" + isTucActivated() + " - " + deviceData.getDeviceSn()
                + " - " + tucs);
        // Event 300 carries the SN only when activated, and null otherwise.
        MessageDispatcher.postMessageEvent(300, isTucActivated() ? deviceData.getDeviceSn() : null);
        updateUnicodePage();
    }

    /**
     * Requires deviceData to be non-null. Runs only with version ready, no query made and a valid
     * SN.
     */
    public final void checkOtaUpdate(int flag) {
        if (deviceData.isVersionReady() && !otaQueried && deviceData.isSnValid()) {
            // Without a stored device record the check is retried after 3 s (code 2), which goes
            // through checkOta back to this method.
            if (ConnectHelper.getInstance().getDeviceByMac(getMac()) != null) {
                removeMessage(2);
                LogWrapper.e("\u552f\u4e00\u7801\u67e5\u8be2\u5347\u7ea7", deviceData.getDeviceSn());
                LogWrapper.e("Ota\u5224\u65ad", "========>> " + OtaManager.getInstance().isReady() + " - "
                        + deviceData.getDeviceSn().equals(OtaManager.getInstance().getStatusMessage()));
                // Skipped while an OTA for this SN is already running.
                if (OtaManager.getInstance().isReady() && deviceData.getDeviceSn().equals(OtaManager.getInstance().getStatusMessage())) {
                    LogWrapper.e("Ota\u5224\u65ad", "" + OtaManager.getInstance().isReady());
                    LogWrapper.e("Ota\u5224\u65ad", "mDeviceData.getTuc():" + deviceData.getDeviceSn());
                    LogWrapper.e("Ota\u5224\u65ad", "DeviceWrapper.INSTANCE.getOtaTuc:" + OtaManager.getInstance().getStatusMessage());
                    return;
                }
                requestUpdateInfo(flag);
            } else {
                scheduleMessage(2);
            }
        }
    }

    public final void sendHandlerMessage(int what, Object obj, int delay) {
        // A released Handler is rebuilt here, so arming a message after release creates a new one.
        if (handler == null) {
            initHandler();
        }
        Message message = handler.obtainMessage();
        message.what = what;
        if (obj != null) {
            message.obj = obj;
        }
        // Only one message per code stays pending; the delay of the latest call wins.
        handler.removeMessages(what);
        handler.sendMessageDelayed(message, delay);
        DebugLog.log("handlerAction what:" + what);
    }

    public final void removeBond(BluetoothDevice bondedDevice) {
        if (bondedDevice == null) {
            return;
        }
        try {
            // Calls the non-public BluetoothDevice.removeBond by reflection; any exception is
            // ignored.
            Method method = bondedDevice.getClass().getMethod("removeBond", null);
            method.setAccessible(true);
            method.invoke(bondedDevice, null);
            method.invoke(bondedDevice);
        } catch (Exception e) {}
    }

    public void onPairResult(int result, boolean fromSystem) {
        // Result 0 ends the link.
        if (result == 0) {
            disconnect();
            return;
        }
        DebugLog.log(new StringBuilder("\u84dd\u7259--").append(fromSystem ? "\u7cfb\u7edf\u8fd4\u56de" : "\u900f\u4f20\u8fd4\u56de")
                .append("\u914d\u5bf9\u7ed3\u679c\uff1a ").append(result >= 1).append("  ")
                .append(System.currentTimeMillis()).toString());
        pairResult = result;
        // A system result resumes the setup: modes other than 0 run onConnected again if
        // connected, or simulate a connected state change; mode 0 opens the link with
        // connectDirect.
        if (fromSystem) {
            if (bleConnectMode != 0) {
                if (connected) {
                    gattCallback.onConnected(gatt, 0, 2);
                } else {
                    gattCallback.onConnectionStateChange(gatt, 0, 2);
                }
            } else {
                connectDirect(true);
            }
        }
        // Without a connected link only the result is stored. For example, connect in the bonded
        // case calls this with 1 right after connectGatt, before the link is up.
        if (!connected) {
            return;
        }
        checkPairState();
        // A system result of 1 or 2 reports status 2, checks pairing and starts the version loop.
        if (fromSystem) {
            int current = pairResult;
            if (current == 1 || current == 2) {
                EventBus.getDefault().post(new DeviceStatusEvent(getMac(), 2));
                DataComponent.onDeviceStatusListener(getMac(), 2, deviceType);
                queryIfPaired();
                scheduleMessage(1);
                return;
            }
        }
        // Otherwise the pairing wait restarts: any pending code 3 is removed and a new one carries
        // the current time.
        Handler current = this.handler;
        if (current != null) {
            current.removeMessages(3);
        }
        if (queryIfPaired()) {
            return;
        }
        sendHandlerMessage(3, Long.valueOf(System.currentTimeMillis()), 0);
    }

    public void onTucInfo(String tuc, int value) {
        // Only the first reply of a link is applied; the TUC becomes the device name and the value
        // the upgrade switch.
        if (tucReceived) {
            return;
        }
        int state = 1;
        tucReceived = true;
        deviceData.setDeviceName(tuc);
        deviceData.setUpgradeSwitch(value);
        if (value == 0) {
            state = 0;
        }
        activeStatus = state;
        // The resulting status, 0 for value 0 and 1 otherwise, is passed to checkOtaUpdate as its
        // flag.
        checkOtaUpdate(state);
    }

    public final void checkOtaFuncByHttp() {
        // Asks the server over HTTP whether an upgrade package exists for this version; the answer
        // goes to onOtaFuncInfo.
        ApiClient.getInstance().createDefaultApi().checkOtaUpgradeZip(ThinkRideApp.getToken3(), deviceData.getRawConfig(),
                deviceData.getSysVersion()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {}
        }).subscribe(new ConvertConsumer<BaseBean<ServerData>>() {
            @Override
            public void onResponse(BaseBean<ServerData> bean) {
                LogWrapper.e("BleConnectWrapper",
                        "======>>> " + deviceData + " - " + bean);
                if (deviceData == null) {
                    return;
                }
                if (bean == null) {
                    LogWrapper.e("\u68c0\u67e5ota\u529f\u80fd", "\u62a5\u9519\uff1aresponse is null");
                    return;
                }
                if (bean.getData() == null) {
                    LogWrapper.e("\u68c0\u67e5ota\u529f\u80fd", "\u62a5\u9519\uff1adata is null");
                    return;
                }
                BleConnectWrapper.this.onOtaFuncInfo(bean.getData());
            }
        }, new NetworkExceptionConsumer() {
            @Override
            public void handleError(String error) {
                LogWrapper.e("\u68c0\u67e5ota\u529f\u80fd", "\u62a5\u9519\uff1a" + error);
            }
        });
    }

    /**
     * Like connectDirect but, in mode 0, follows the system bond state. Returns whether gatt is
     * non-null after the call.
     */
    public boolean connect(boolean userInitiated) {
        autoConnect = !userInitiated;
        boolean bleEnable = AppUtil.isBleEnable();
        boolean result = false;
        if (!bleEnable) {
            AppUtil.turnOnBle();
            EventBus.getDefault().post(new ConnectStateEvent(getMac(), 3));
            ConnectHelper.getInstance().removeConnectingDevice(getMac());
            return false;
        }
        if (device == null) {
            EventBus.getDefault().post(new ConnectStateEvent(getMac(), 4));
            return false;
        }
        BluetoothGatt current = gatt;
        if (current != null) {
            current.close();
        }
        removeStaleBonds();
        String address = device.getAddress();
        int bondState = (device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)).getBondState();
        // Connection modes other than 0 connect without waiting for a system bond
        if (bleConnectMode != 0) {
            bondState = 12;
        }
        switch (bondState) {
            // Not bonded: an automatic connect without an OTA connection, or one already
            // connecting, is dropped. Otherwise createBond starts, and the link opens later when
            // onPairResult gets a system result.
            case 10:
                {
                    DeviceWrapper deviceWrapper = DeviceWrapper.INSTANCE;
                    LogWrapper.e("BleConnectWrapper",
                            "BLE\u7ed1\u5b9a\u672a:" + userInitiated + " - " + bondState + " - " + address + " - "
                            + deviceWrapper.isOtaConnected());
                    if (!userInitiated && (!deviceWrapper.isOtaConnected() || ConnectHelper.getInstance().isConnecting(address))) {
                        ConnectHelper.getInstance().removeConnectingDevice(address);
                        break;
                    }
                    boolean createBond = device.createBond();
                    DebugLog.log("\u84dd\u7259--\u6267\u884c\u8fde\u63a5 createBond :" + userInitiated + " - " + bondState
                            + " - " + address);
                    LogWrapper.e("BleConnectWrapper", "bondFlag---->>> " + createBond);
                    if (!createBond) {
                        ConnectHelper.getInstance().removeConnectingDevice(address);
                        EventBus.getDefault().post(new DeviceStatusEvent(address, 0).setCode(0));
                    }
                    break;
                }
            // Bonding in progress: nothing is opened until the bond result comes.
            case 11:
                LogWrapper.e("BleConnectWrapper", "BLE\u7ed1\u5b9a\u4e2d:" + address);
                DebugLog.log("\u84dd\u7259--\u7ed1\u5b9a\u4e2d..." + userInitiated + " - " + bondState + " - " + address);
                break;
            case 12:
                LogWrapper.e("BleConnectWrapper", "BLE\u7ed1\u5b9a\u5df2:" + address);
                // Bonded: the link opens and pair result 1 is stored at once.
                setGatt(device.connectGatt(context, false, gattCallback, 2));
                DebugLog.log("\u84dd\u7259--\u6267\u884c\u8fde\u63a5 " + userInitiated + " - " + bondState + " - " + address);
                if (gatt != null) {
                    onPairResult(1, false);
                }
                break;
            default:
                break;
        }
        return gatt != null ? true : result;
    }

    public void setRemark(String remark) {
        BleDeviceStatus data = deviceData;
        if (data == null) {
            return;
        }
        // The remark is stored as the SN of deviceData; nothing happens without data.
        data.setSn(remark);
    }

    public final void removeMessage(int what) {
        Handler current = this.handler;
        if (current != null) {
            current.removeMessages(what);
        }
    }

    public boolean isTucReceived() {
        return tucReceived;
    }

    public boolean isOtaQueried() {
        return otaQueried;
    }

    public final void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    /**
     * Stores the value in writeBlocked; isReady returns it unchanged.
     */
    @Override
    public void setReady(boolean writeBlocked) {
        this.writeBlocked = writeBlocked;
    }

    @Override
    public boolean isReady() {
        return writeBlocked;
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMacDirectlyConnected(boolean macDirectlyConnected) {
        this.macDirectlyConnected = macDirectlyConnected;
    }

    public void setOtaQueried(boolean otaQueried) {
        this.otaQueried = otaQueried;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    public int getBleConnectMode() {
        return bleConnectMode;
    }

    public BleConnectWrapper getSelf() {
        return self;
    }

    public BleDeviceStatus getDeviceData() {
        return deviceData;
    }

    public final int getVersionQueryDelay() {
        // Type 4 waits 3000 ms between version queries, all others 500 ms.
        if (deviceType == 4) {
            return 3000;
        }
        return 500;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isControlDevice() {
        return deviceType == 5;
    }

    public boolean isExtendFuncSupported() {
        return extendFuncSupported;
    }

    // Disconnects when the characteristics are not set up within 10 seconds of connecting
    public class GattTimerTask extends TimerTask {
        public GattTimerTask() {}

        @Override
        public void run() {
            try {
                if (timerStopRequested) {
                    BleConnectWrapper.this.stopTimer();
                }
                if (System.currentTimeMillis() - connectTime > 10000L) {
                    BleConnectWrapper.this.disconnect();
                    LogWrapper.e("\u65ad\u5f00\u8fde\u63a5", "\u8bbe\u7f6e\u7279\u5f81\u8d85\u65f6");
                    BleConnectWrapper.this.stopTimer();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the pairing result from the dispatcher for type 4 only. The OTA type is stored as
     * battery state, the reply timeout is cancelled, and after the stored device is updated this
     * wrapper becomes the data device and reports status 2.
     */
    public class FlexConnectResult implements TaskResult<Integer> {
        public FlexConnectResult() {}

        @Override
        public void result(Integer otaType) {
            if (deviceType == 4) {
                deviceData.setBatteryState(otaType.intValue());
                LogWrapper.e("BleConnectWrapper", "\u8fde\u63a5\u67d4\u6027\u5c4f::" + BleConnectWrapper.this.getMac());
                BleConnectWrapper.this.removeMessage(7);
                String name = device == null ? "" : device.getName();
                ConnectHelper.getInstance().updateDeviceAndRun(BleConnectWrapper.this.getMac(), deviceType, name,
                        new Runnable() {
                    @Override
                    public void run() {
                        ConnectHelper.getInstance().putDataDevice(BleConnectWrapper.this.getMac(), BleConnectWrapper.this);
                        DataComponent.onDeviceStatusListener(BleConnectWrapper.this.getMac(), 2, deviceType);
                        EventBus.getDefault().post(new DeviceStatusEvent(BleConnectWrapper.this.getMac(), 2));
                    }
                });
            }
        }
    }
}
