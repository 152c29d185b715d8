/*
 * Holds nine strings about a GPS device and its user, including IMEI, MAC, network status and
 * message, and ICC ID, and moves them between Android components as a Parcelable. A Parcel stores
 * values by position only, so the Parcel constructor and writeToParcel must treat the fields in
 * one shared order, uid first and iccId last. Adding a field means putting it at the same spot in
 * both. The only constructor reads from a Parcel, and CREATOR calls it when the platform rebuilds
 * an object. Each getter and setter reads or writes just its own field.
 */
package com.velritra.run.intelligence.model.control_add_intelligence.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckGpsDeviceBean implements Parcelable {

    private String uid;
    private String registrationId;
    private String uphone;
    private String imeiGps;
    private String macGps;
    private String username;
    private String netStatus;
    private String netMsg;
    private String iccId;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A null written with writeString
     * reads back as null, so every field may be null after a round trip.
     */
    protected CheckGpsDeviceBean(Parcel in) {
        uid = in.readString();
        registrationId = in.readString();
        uphone = in.readString();
        imeiGps = in.readString();
        macGps = in.readString();
        username = in.readString();
        netStatus = in.readString();
        netMsg = in.readString();
        iccId = in.readString();
    }

    /**
     * Used by the platform to rebuild objects and arrays from a Parcel. newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<CheckGpsDeviceBean> CREATOR = new Creator<CheckGpsDeviceBean>() {
        @Override
        public CheckGpsDeviceBean createFromParcel(Parcel in) {
            return new CheckGpsDeviceBean(in);
        }

        @Override
        public CheckGpsDeviceBean[] newArray(int size) {
            return new CheckGpsDeviceBean[size];
        }
    };

    public String getIccId() {
        return iccId;
    }

    public String getImeiGps() {
        return imeiGps;
    }

    public String getMacGps() {
        return macGps;
    }

    public String getNetMsg() {
        return netMsg;
    }

    public String getNetStatus() {
        return netStatus;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getUid() {
        return uid;
    }

    public String getUphone() {
        return uphone;
    }

    public String getUsername() {
        return username;
    }

    public void setIccId(String iccId) {
        this.iccId = iccId;
    }

    public void setImeiGps(String imeiGps) {
        this.imeiGps = imeiGps;
    }

    public void setMacGps(String macGps) {
        this.macGps = macGps;
    }

    public void setNetMsg(String netMsg) {
        this.netMsg = netMsg;
    }

    public void setNetStatus(String netStatus) {
        this.netStatus = netStatus;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUphone(String uphone) {
        this.uphone = uphone;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract with the Parcel constructor. Moving one line without
     * the matching read shifts every later field, so a value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(registrationId);
        dest.writeString(uphone);
        dest.writeString(imeiGps);
        dest.writeString(macGps);
        dest.writeString(username);
        dest.writeString(netStatus);
        dest.writeString(netMsg);
        dest.writeString(iccId);
    }
}
