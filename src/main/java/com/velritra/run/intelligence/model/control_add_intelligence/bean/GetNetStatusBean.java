/*
 * Carries a device's network state, with uid, registration ID, network password, phone, IMEI,
 * status and message and username, as eight strings, and makes them Parcelable for passing between
 * Android components. writeToParcel and the Parcel constructor must use the same order, with
 * netPwd third and username last, because a Parcel stores values by position, not by name. The
 * only constructor reads from a Parcel, and CREATOR invokes it when the platform rebuilds an
 * instance. The getters and setters each reach just one field.
 */
package com.velritra.run.intelligence.model.control_add_intelligence.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GetNetStatusBean implements Parcelable {

    private String uid;
    private String registrationId;
    private String netPwd;
    private String uphone;
    private String imeiGps;
    private String netStatus;
    private String netMsg;
    private String username;

    /**
     * Each read must line up with the write at the same position in writeToParcel. A field written
     * as null comes back as null.
     */
    protected GetNetStatusBean(Parcel in) {
        uid = in.readString();
        registrationId = in.readString();
        netPwd = in.readString();
        uphone = in.readString();
        imeiGps = in.readString();
        netStatus = in.readString();
        netMsg = in.readString();
        username = in.readString();
    }

    /**
     * newArray returns an array of the requested size with every element null.
     */
    public static final Creator<GetNetStatusBean> CREATOR = new Creator<GetNetStatusBean>() {
        @Override
        public GetNetStatusBean createFromParcel(Parcel in) {
            return new GetNetStatusBean(in);
        }

        @Override
        public GetNetStatusBean[] newArray(int size) {
            return new GetNetStatusBean[size];
        }
    };

    public String getImeiGps() {
        return imeiGps;
    }

    public String getNetMsg() {
        return netMsg;
    }

    public String getNetPwd() {
        return netPwd;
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

    public void setImeiGps(String imeiGps) {
        this.imeiGps = imeiGps;
    }

    public void setNetMsg(String netMsg) {
        this.netMsg = netMsg;
    }

    public void setNetPwd(String netPwd) {
        this.netPwd = netPwd;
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
     * 0 means the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Changing this order without the same change in the Parcel constructor shifts every field
     * after the change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(registrationId);
        dest.writeString(netPwd);
        dest.writeString(uphone);
        dest.writeString(imeiGps);
        dest.writeString(netStatus);
        dest.writeString(netMsg);
        dest.writeString(username);
    }
}
