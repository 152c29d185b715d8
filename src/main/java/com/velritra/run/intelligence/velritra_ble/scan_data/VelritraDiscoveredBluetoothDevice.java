/*
 * Holds one scanned BLE device with its latest scan result, advertised name and signal strengths,
 * and can be passed in a Parcel. Equality, hashing and matching against new results all go by the
 * device's MAC address, which lets a list such as the live data's find and refresh an entry. Each
 * update records the new reading, keeps the one before it and raises the highest reading seen.
 */
package com.velritra.run.intelligence.velritra_ble.scan_data;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * 蓝牙扫描的自定义数据结构模型
 */
public class VelritraDiscoveredBluetoothDevice implements Parcelable {
    private static final String TAG = VelritraDiscoveredBluetoothDevice.class.getSimpleName();
    /**
     * 扫描到的原生设备
     */
    private final BluetoothDevice device;
    /**
     * 最后一次扫描到的蓝牙对象
     */
    private ScanResult lastScanResult;

    /***蓝牙的名称*/
    private String name;
    /**
     * Signal strength of the latest result; previousRssi holds the value it replaced.
     */
    private int rssi;
    private int previousRssi;

    /***信号的强度*/
    private int highestRssi;

    /**
     * highestRssi is set before update so that a first reading at or above -128 becomes the
     * highest; for example a first reading of -70 gives rssi and highestRssi -70 and previousRssi
     * 0.
     */
    public VelritraDiscoveredBluetoothDevice(final ScanResult scanResult) {
        highestRssi = -128;
        device = scanResult.getDevice();
        update(scanResult);
    }

    /**
     * Unlike the scan constructor, this and the next constructor leave name null and rssi,
     * previousRssi and highestRssi at 0 until update is called.
     */
    public VelritraDiscoveredBluetoothDevice(final BluetoothDevice device, final ScanResult scanResult) {
        this.device = device;
        this.lastScanResult = scanResult;
    }

    public VelritraDiscoveredBluetoothDevice(final BluetoothDevice device) {
        this.device = device;
    }

    /**
     * Updates the device data.
     *
     * @param scanResult new scan result
     */
    public void update(final ScanResult scanResult) {

        final ScanRecord scanRecord = scanResult.getScanRecord();
        this.lastScanResult = scanResult;
        // The name is replaced on every update and becomes null when a result has no scan record,
        // so a name seen earlier is not kept.
        this.name = scanRecord != null ? scanRecord.getDeviceName() : null;
        // Example: readings -70 then -60 leave previousRssi -70, rssi -60 and highestRssi -60; a
        // later -80 leaves highestRssi at -60.
        previousRssi = rssi;
        rssi = scanResult.getRssi();
        if (highestRssi < rssi)
            highestRssi = rssi;
    }

    /**
     * 比较mac地址是否一致
     *
     * @param scanResult 要比较的扫描结果
     * @return 扫描结果是否相等
     */
    public boolean matches(final ScanResult scanResult) {
        return device.getAddress().equals(scanResult.getDevice().getAddress());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object object) {
        if (object instanceof VelritraDiscoveredBluetoothDevice) {
            final VelritraDiscoveredBluetoothDevice that = (VelritraDiscoveredBluetoothDevice) object;
            // Two entries are equal when their MAC addresses are equal, whatever their scan data;
            // any other type falls back to identity.
            return this.device.getAddress().equals(that.device.getAddress());
        }
        return super.equals(object);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Consistent with equals because BluetoothDevice hashes on its address.
        return device.hashCode();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other corrupts every later field.
     */
    protected VelritraDiscoveredBluetoothDevice(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        lastScanResult = in.readParcelable(ScanResult.class.getClassLoader());
        name = in.readString();
        rssi = in.readInt();
        previousRssi = in.readInt();
        highestRssi = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeParcelable(lastScanResult, flags);
        dest.writeString(name);
        dest.writeInt(rssi);
        dest.writeInt(previousRssi);
        dest.writeInt(highestRssi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VelritraDiscoveredBluetoothDevice> CREATOR = new Creator<VelritraDiscoveredBluetoothDevice>() {
        @Override
        public VelritraDiscoveredBluetoothDevice createFromParcel(Parcel source) {
            return new VelritraDiscoveredBluetoothDevice(source);
        }

        @Override
        public VelritraDiscoveredBluetoothDevice[] newArray(int size) {
            return new VelritraDiscoveredBluetoothDevice[size];
        }
    };

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getHighestRssi() {
        return highestRssi;
    }

    public ScanResult getLastScanResult() {
        return lastScanResult;
    }

    public String getName() {
        return name;
    }

    public int getPreviousRssi() {
        return previousRssi;
    }

    public int getRssi() {
        return rssi;
    }

    public void setHighestRssi(int highestRssi) {
        this.highestRssi = highestRssi;
    }

    public void setLastScanResult(ScanResult lastScanResult) {
        this.lastScanResult = lastScanResult;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviousRssi(int previousRssi) {
        this.previousRssi = previousRssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
