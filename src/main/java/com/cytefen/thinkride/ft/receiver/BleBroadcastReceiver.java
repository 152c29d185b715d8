/*
 * Reacts to system Bluetooth broadcasts by driving the ConnectHelper singleton and posting
 * EventBus events. Turning the adapter on records turnedOnTime and restarts BLE work if some
 * device is still unconnected. Turning it off tears down devices, scanning and the connection and
 * announces the closure, and every adapter state change is also forwarded as a
 * BluetoothStateEvent. Connection changes for known devices trigger reconnects or restart BLE.
 * Bond changes either complete a pending connection or remove the connecting device and post a
 * TireData for that address.
 */
package com.cytefen.thinkride.ft.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.common.EcologyUtil;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.db.IDbSqDevice;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import unnamed.AutoConnectThread;
import unnamed.BleConnectEvent;
import unnamed.BleConnectWrapper;
import unnamed.BluetoothCloseEvent;
import unnamed.BluetoothStateEvent;
import unnamed.ConnectHelper;
import unnamed.DeviceStateCache;
import unnamed.TireData;
import unnamed.ThinkRideApp;

/**
 * 消息广播接收器：用来监听系统蓝牙的开关
 */
public class BleBroadcastReceiver extends BroadcastReceiver {

    /**
     * 蓝牙开启的广播时间
     */
    public static long turnedOnTime = 0;

    /**
     * 消息广播处理函数
     *
     * @param context 上下文指针
     * @param intent  消息体，用于传递值
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean dataReady = ThinkRideApp.dataReady;
        final String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            // A missing extra gives -1, which matches neither branch, so only the
            // BluetoothStateEvent below is posted.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            if (BluetoothAdapter.STATE_ON == state) { // 蓝牙开启
                turnedOnTime = System.currentTimeMillis();
                DeviceStateCache.refreshTimestamps();
                // BLE is restarted only when at least one device is still unconnected; once all
                // are connected, nothing is restarted.
                if (!AutoConnectThread.allDevicesConnected()) {
                    ConnectHelper.getInstance().startBle(true, null);
                }
            } else if (BluetoothAdapter.STATE_OFF == state) {
                // Helper state is cleared, the connection released and scanning stopped before the
                // events are posted. Subscribers therefore see the BleConnectEvent with null
                // fields and the BluetoothCloseEvent only after teardown.
                ConnectHelper.getInstance().clearAllDevices();
                ConnectHelper.releaseBle();
                ConnectHelper.getInstance().stopScan("receiver off");
                EventBus.getDefault().post(new BleConnectEvent(null, null));
                EventBus.getDefault().post(new BluetoothCloseEvent());
            }
            EventBus.getDefault().post(new BluetoothStateEvent(state));
        } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(intent.getAction())) {
            LogWrapper.e("BleBroadcastReceiver", "收到蓝牙配对请求");
        } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
            LogWrapper.e("BleBroadcastReceiver", "收到蓝牙连接状态变化");
            try {
                // Both defaults of 0 equal BluetoothAdapter.STATE_DISCONNECTED, so an intent
                // without these extras is handled as a disconnect and may restart BLE.
                int connectState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0);
                int previousState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_CONNECTION_STATE, 0);
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    String mac = device.getAddress();
                    if (connectState == BluetoothAdapter.STATE_CONNECTED) {
                        List<IDbSqDevice> devices = DataComponent.getIDevice().getDeviceList();
                        // connectIfConnected is called for every stored device whose MAC matches
                        // and whose ecology type passes EcologyUtil.isTBoxOrControl. Duplicate
                        // records for one address therefore call it more than once.
                        for (IDbSqDevice d : devices) {
                            if (d.getDeviceMac().equals(mac) && EcologyUtil.isTBoxOrControl(d.getEcologyType())) {
                                ConnectHelper.getInstance().connectIfConnected(ThinkRideApp.getApplication(), mac);
                            }
                        }
                        // The BLE service is stopped once every device is connected and a BLE
                        // connection object exists.
                        if (AutoConnectThread.allDevicesConnected() && ConnectHelper.getInstance().getBleConnection() != null) {
                            ConnectHelper.getInstance().stopBleService();
                        }
                    } else if (connectState == BluetoothAdapter.STATE_DISCONNECTED) {
                        if (!AutoConnectThread.allDevicesConnected()) {
                            ConnectHelper.getInstance().startBle(false, null);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while reading extras or reconnecting is printed and swallowed, and
                // the remaining steps of this branch are skipped.
                e.printStackTrace();
            }
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
            // A missing extra defaults to BOND_NONE, so it is treated as unbonded and takes the
            // removal branch.
            int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
            LogWrapper.e("BleBroadcastReceiver", "收到蓝牙配对结果：" + bondState);
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (bondState == BluetoothDevice.BOND_BONDED) {
                if (device != null) {
                    String mac = device.getAddress();
                    BleConnectWrapper wrapper = ConnectHelper.getInstance().getConnectingDevice(mac);
                    if (wrapper != null) {
                        // A pending connection for this address is told the bond succeeded.
                        // Otherwise an existing data device is told, but only when isModeSecond is
                        // true.
                        wrapper.onConnectState(1, true);
                    } else {
                        BleConnectWrapper dataDevice = ConnectHelper.getInstance().getDataDevice(mac);
                        if (dataDevice != null && dataDevice.isModeSecond()) {
                            dataDevice.onConnectState(1, true);
                        }
                    }
                }
            } else if (bondState == BluetoothDevice.BOND_NONE) {
                // A null device yields an empty address, which is still passed to
                // removeConnectingDevice, to the TireData event and possibly to addDevice.
                String mac = device == null ? "" : device.getAddress();
                ConnectHelper.getInstance().removeConnectingDevice(mac);
                EventBus.getDefault().post(new TireData(mac, 0).withPosition(0));
                // 如果当前OTA还在连接设备时，将该BLE设备放入队列中
                if (DeviceWrapper.INSTANCE.isOtaConnected()) {
                    ConnectHelper.getInstance().addDevice(mac);
                }
            }
        }
    }
}
