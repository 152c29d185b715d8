package com.renlatec.ble_new.bean;

import android.bluetooth.BluetoothDevice;

/**
 * One scan result: the device's name, MAC address, signal strength and the device itself.
 */
public class BleParamBean {

    private String name;
    private String macAddress;
    private int rssi;
    private BluetoothDevice bluetoothDevice;

    public BleParamBean(String name, String macAddress, int rssi, BluetoothDevice bluetoothDevice) {
        this.name = name;
        this.macAddress = macAddress;
        this.rssi = rssi;
        this.bluetoothDevice = bluetoothDevice;
    }

    public String getName() {
        return name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public int getRssi() {
        return rssi;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }
}
