package com.velritra.run.intelligence.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.util.PrefsUtil;

/**
 * 蓝牙配对工具
 */
public class BleClsUtils {

    /**
     * 清空配对信息：解除手机与当前车辆蓝牙的配对。The car's device is found among the bonded devices
     * by the car's Bluetooth name, as BleConnectService matches it.
     */
    public static void cancelBond(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        CarControlInfoBean carControlInfo = PrefsUtil.getCarControlInfo();
        if (adapter == null || carControlInfo == null || carControlInfo.getBtname() == null) {
            return;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (carControlInfo.getBtname().equals(device.getName())) {
                try {
                    device.getClass().getMethod("removeBond").invoke(device);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
