/*
 * Wraps one scan result so it can pass through a Parcel. It holds a display name and two device
 * objects from different scanning APIs. writeToParcel and the Parcel constructor must agree on
 * field order, and CREATOR rebuilds instances on the receiving side.
 */
package com.velritra.run.intelligence.velritra_ble.scan_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvera.blesdk.scan.ScannedDevice;

/**
 * Parcelable holder for one scanned device, kept as either a VelritraDiscoveredBluetoothDevice or a
 * ScannedDevice. Either field may be null.
 */
public class BindScanDevice implements Parcelable {

    private String name;
    private VelritraDiscoveredBluetoothDevice velritraDevice  ;
    private ScannedDevice qgjDevice ;

    public BindScanDevice() {
    }


    /**
     * Reads name, velritraDevice and qgjDevice in the exact order writeToParcel writes them. Each
     * nested parcelable is loaded with its own class's class loader, and a null written for a
     * field reads back as null.
     */
    protected BindScanDevice(Parcel in) {
        name = in.readString();
        velritraDevice = in.readParcelable(VelritraDiscoveredBluetoothDevice.class.getClassLoader());
        qgjDevice = in.readParcelable(ScannedDevice.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(velritraDevice, flags);
        dest.writeParcelable(qgjDevice, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling; newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<BindScanDevice> CREATOR = new Creator<BindScanDevice>() {
        @Override
        public BindScanDevice createFromParcel(Parcel in) {
            return new BindScanDevice(in);
        }

        @Override
        public BindScanDevice[] newArray(int size) {
            return new BindScanDevice[size];
        }
    };

    public String getName() {
        return name;
    }

    public ScannedDevice getQgjDevice() {
        return qgjDevice;
    }

    public VelritraDiscoveredBluetoothDevice getVelritraDevice() {
        return velritraDevice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQgjDevice(ScannedDevice qgjDevice) {
        this.qgjDevice = qgjDevice;
    }

    public void setVelritraDevice(VelritraDiscoveredBluetoothDevice velritraDevice) {
        this.velritraDevice = velritraDevice;
    }
}
