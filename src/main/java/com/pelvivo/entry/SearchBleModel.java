/*
 * Holds one scan result: display name, address, signal strength, the BluetoothDevice and a
 * lastTime stamp. Plain getters and setters sit over public fields.
 */
package com.pelvivo.entry;

import android.bluetooth.BluetoothDevice;

/**
 * SearchBleModel class.
 * <p>
 * Search device module.
 */

public class SearchBleModel {

    public String titlename;
    public String mac;
    public int rssi;
    public BluetoothDevice bluetoothDevice;
    /**
     * Nothing here sets it from a clock, so callers supply the value. Since the field is public,
     * they can bypass setLastTime.
     */
    public long lastTime;

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public String getTitlename() {
        return titlename;
    }

    public void setTitlename(String titlename) {
        this.titlename = titlename;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
