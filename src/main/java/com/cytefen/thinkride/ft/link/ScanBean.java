/*
 * Holds one scan result: the Bluetooth device, whether its scan record carried pairing info, and a
 * device type code. LinkListAdapter fills these from BleUtil when adding or replacing a row. It is
 * a plain mutable holder, and its setters replace fields in place.
 */
package com.cytefen.thinkride.ft.link;

import android.bluetooth.BluetoothDevice;

import java.io.Serializable;

public class ScanBean implements Serializable {
    private BluetoothDevice device;
    private boolean hasPairInfo;
    private int deviceType;

    public ScanBean(BluetoothDevice device, boolean hasPairInfo, int deviceType) {
        this.device = device;
        this.hasPairInfo = hasPairInfo;
        this.deviceType = deviceType;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public boolean isHasPairInfo() {
        return hasPairInfo;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setHasPairInfo(boolean hasPairInfo) {
        this.hasPairInfo = hasPairInfo;
    }
}
