/*
 * Describes one Bluetooth device, with its name, MAC address, signal strength (rssi), an msd
 * string and the platform BluetoothDevice, and makes it Parcelable so it can pass between
 * components. The search adapters bind it to list rows and hand the tapped one to their view
 * models. The Parcel constructor and writeToParcel must keep one shared field order.
 */
package com.velritra.run.intelligence.model.control_add_intelligence.bean;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class DeviceBean implements Parcelable {

    private String name;
    private int rssi;
    private String msd;
    private String macAddress;
    private BluetoothDevice bluetoothDevice;

    public DeviceBean() {
    }

    /**
     * Sets every field except msd, which stays null until setMsd is called.
     */
    public DeviceBean(String name, String macAddress, int rssi, BluetoothDevice bluetoothDevice) {
        this.name = name;
        this.macAddress = macAddress;
        this.rssi = rssi;
        this.bluetoothDevice = bluetoothDevice;
    }

    /**
     * Order is name, macAddress, rssi, bluetoothDevice, msd, which differs from the declaration
     * order and must match writeToParcel. The BluetoothDevice class loader lets the nested
     * Parcelable be rebuilt; a null device reads back as null.
     */
    protected DeviceBean(Parcel in) {
        name = in.readString();
        macAddress = in.readString();
        rssi = in.readInt();
        bluetoothDevice= in.readParcelable(BluetoothDevice.class.getClassLoader());
        msd = in.readString();
    }

    public static final Creator<DeviceBean> CREATOR = new Creator<DeviceBean>() {
        @Override
        public DeviceBean createFromParcel(Parcel in) {
            return new DeviceBean(in);
        }

        @Override
        public DeviceBean[] newArray(int size) {
            return new DeviceBean[size];
        }
    };

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public int getRssi() {
        return rssi;
    }

    public String getMsd() {
        return msd;
    }

    public String getName() {
        return name;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMsd(String msd) {
        this.msd = msd;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * msd is written last, after the nested BluetoothDevice, and the reading constructor expects
     * it there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(macAddress);
        dest.writeInt(rssi);
        dest.writeParcelable(bluetoothDevice,flags);
        dest.writeString(msd);
    }
}
