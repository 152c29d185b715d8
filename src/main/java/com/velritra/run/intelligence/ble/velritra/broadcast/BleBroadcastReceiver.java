package com.velritra.run.intelligence.ble.velritra.broadcast;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velritra.run.intelligence.model.control_ble.bean.MyResultBleParam;
import com.renlatec.ble_new.util.BleHandler;
import com.renlatec.ble_new.util.IScanCallback;

/**
 * BleHandler 注册的广播：经典蓝牙扫描到的设备交给扫描回调（VelritraBle）匹配连接
 */
public class BleBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            int rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
            IScanCallback scanCallback = BleHandler.getInstance().getIScanCallback();
            if (scanCallback != null) {
                scanCallback.scanCallback(new MyResultBleParam(device.getName(), device.getAddress(), rssi, device));
            }
        }
    }
}
