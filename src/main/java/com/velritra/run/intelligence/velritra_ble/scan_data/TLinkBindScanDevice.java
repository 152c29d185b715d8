/*
 * Carries one scan result through a Parcel with the same name and two device fields as
 * BindScanDevice, plus two MAC strings, fmac and mac. Values are set through setters after the
 * no-argument constructor, written by writeToParcel, and restored by the protected constructor
 * through CREATOR.
 */
package com.velritra.run.intelligence.velritra_ble.scan_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvera.blesdk.scan.ScannedDevice;

/**
 * Tlink搜索扫描的设备
 */
public class TLinkBindScanDevice implements Parcelable {

    private String name;
    private VelritraDiscoveredBluetoothDevice velritraDevice  ;
    private ScannedDevice qgjDevice ;

    private String  fmac;
    private String  mac;

    public TLinkBindScanDevice() {
    }


    /**
     * Reads in the same order writeToParcel writes: name, velritraDevice, qgjDevice, fmac, mac. Both
     * sides must change together.
     */
    protected TLinkBindScanDevice(Parcel in) {
        name = in.readString();
        velritraDevice = in.readParcelable(VelritraDiscoveredBluetoothDevice.class.getClassLoader());
        qgjDevice = in.readParcelable(ScannedDevice.class.getClassLoader());
        fmac = in.readString();
        mac = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first three entries match BindScanDevice's layout and fmac and mac follow them, so a
        // new field must go at the same position here and in the constructor.
        dest.writeString(name);
        dest.writeParcelable(velritraDevice, flags);
        dest.writeParcelable(qgjDevice, flags);
        dest.writeString(fmac);
        dest.writeString(mac);
    }

    /**
     * Zero reports that none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by this exact name when unparceling; createFromParcel hands the Parcel to the
     * protected constructor, and newArray yields null slots.
     */
    public static final Creator<TLinkBindScanDevice> CREATOR = new Creator<TLinkBindScanDevice>() {
        @Override
        public TLinkBindScanDevice createFromParcel(Parcel in) {
            return new TLinkBindScanDevice(in);
        }

        @Override
        public TLinkBindScanDevice[] newArray(int size) {
            return new TLinkBindScanDevice[size];
        }
    };

    public String getFmac() {
        return fmac;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public ScannedDevice getQgjDevice() {
        return qgjDevice;
    }

    public VelritraDiscoveredBluetoothDevice getVelritraDevice() {
        return velritraDevice;
    }

    public void setFmac(String fmac) {
        this.fmac = fmac;
    }

    public void setMac(String mac) {
        this.mac = mac;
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
