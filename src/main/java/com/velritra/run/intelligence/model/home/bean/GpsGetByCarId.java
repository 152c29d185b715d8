/*
 * Carries the place and time of a Bluetooth connection for one car, keeping coordinates, time and
 * address as strings exactly as received. It is Parcelable so it can pass between Android
 * components. writeToParcel and the Parcel constructor share the same six-field order, and
 * toString prints every field.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GpsGetByCarId implements Parcelable {
    private String extendId;
    private String bleConnectTime;
    /**
     * Latitude and longitude stay strings, so callers must parse them before any numeric use and
     * must cope with null.
     */
    private String bleConnectLat;
    private String bleConnectLng;
    private String carId;
    private String bleConnectAddress;

    @Override
    public String toString() {
        return "GpsGetByCarId{" +
                "extendId='" + extendId + '\'' +
                ", bleConnectTime='" + bleConnectTime + '\'' +
                ", bleConnectLat='" + bleConnectLat + '\'' +
                ", bleConnectLng='" + bleConnectLng + '\'' +
                ", carId='" + carId + '\'' +
                ", bleConnectAddress='" + bleConnectAddress + '\'' +
                '}';
    }

    /**
     * Reads the six strings in the order writeToParcel wrote them. Reordering either side without
     * the other moves every later value into the wrong field.
     */
    protected GpsGetByCarId(Parcel in) {
        extendId = in.readString();
        bleConnectTime = in.readString();
        bleConnectLat = in.readString();
        bleConnectLng = in.readString();
        carId = in.readString();
        bleConnectAddress = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(extendId);
        dest.writeString(bleConnectTime);
        dest.writeString(bleConnectLat);
        dest.writeString(bleConnectLng);
        dest.writeString(carId);
        dest.writeString(bleConnectAddress);
    }

    /**
     * Android's unparcelling looks this field up by the name CREATOR, so it must stay public
     * static final.
     */
    public static final Creator<GpsGetByCarId> CREATOR = new Creator<GpsGetByCarId>() {
        @Override
        public GpsGetByCarId createFromParcel(Parcel in) {
            return new GpsGetByCarId(in);
        }

        @Override
        public GpsGetByCarId[] newArray(int size) {
            return new GpsGetByCarId[size];
        }
    };

    public String getBleConnectAddress() {
        return bleConnectAddress;
    }

    public void setBleConnectAddress(String bleConnectAddress) {
        this.bleConnectAddress = bleConnectAddress;
    }

    public String getBleConnectLat() {
        return bleConnectLat;
    }

    public void setBleConnectLat(String bleConnectLat) {
        this.bleConnectLat = bleConnectLat;
    }

    public String getBleConnectLng() {
        return bleConnectLng;
    }

    public void setBleConnectLng(String bleConnectLng) {
        this.bleConnectLng = bleConnectLng;
    }

    public String getBleConnectTime() {
        return bleConnectTime;
    }

    public void setBleConnectTime(String bleConnectTime) {
        this.bleConnectTime = bleConnectTime;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getExtendId() {
        return extendId;
    }

    public void setExtendId(String extendId) {
        this.extendId = extendId;
    }

    /**
     * Lets callers build an empty record and fill it through the setters; every field starts as
     * null.
     */
    public GpsGetByCarId() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
