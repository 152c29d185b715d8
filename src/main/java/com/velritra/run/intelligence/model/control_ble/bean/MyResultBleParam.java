package com.velritra.run.intelligence.model.control_ble.bean;

import android.bluetooth.BluetoothDevice;

import com.renlatec.ble_new.bean.BleParamBean;

/**
 * 扫描到的蓝牙设备：名称、地址、信号强度和原生设备
 */
public class MyResultBleParam extends BleParamBean {

    public MyResultBleParam(String name, String macAddress, int rssi, BluetoothDevice bluetoothDevice) {
        super(name, macAddress, rssi, bluetoothDevice);
    }
}
