/*
 * Parcelable command for the DVR side. It bundles an action code with an optional status,
 * loop-recording period, result flag, device identity (mac, tuc), start options and Wi-Fi name and
 * password. Each constructor fills only a subset of fields, leaving the rest at 0, false or null.
 * The parcel layout is act, status, mac, tuc, startType, lockSupport, defaultTab, circulatePeriod,
 * result, wifiName, wifiPassword. This differs from the declaration order, so changes must follow
 * writeToParcel and the Parcel constructor, not the field list.
 */
package com.cytefen.thinkride.ft.process.mobile.dvr;

import android.os.Parcel;
import android.os.Parcelable;

public class DvrInstruction implements Parcelable {

    /**
     * Reads fields in writeToParcel's order. Field declaration order does not matter here.
     */
    public DvrInstruction(Parcel in) {
        act = in.readInt();
        status = in.readInt();
        mac = in.readString();
        tuc = in.readString();
        startType = in.readInt();
        // The boolean travels as an int and is true only when the int equals 1. A written 1 gives
        // true; 0 or any other value gives false.
        lockSupport = in.readInt() == 1;
        defaultTab = in.readInt();
        circulatePeriod = in.readInt();
        result = in.readInt();
        wifiName = in.readString();
        wifiPassword = in.readString();
    }

    /**
     * Android's Parcelable mechanism calls this CREATOR to rebuild commands from a parcel.
     */
    public static final Creator<DvrInstruction> CREATOR = new Creator<DvrInstruction>() {
        @Override
        public DvrInstruction createFromParcel(Parcel in) {
            return new DvrInstruction(in);
        }

        @Override
        public DvrInstruction[] newArray(int size) {
            return new DvrInstruction[size];
        }
    };

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The action code selects the command. DvrWrapper uses, for example, 6 to set the loop period
     * and 10 for the lock-video shortcut.
     */
    private int act;
    private int status;
    private int circulatePeriod;    //循环录影频率

    private String mac;
    private String tuc;
    private int startType;
    private boolean lockSupport;
    private int defaultTab;
    private int result;

    private String wifiName;
    private String wifiPassword;

    /**
     * Only the action code is set. This is used for plain queries such as fetching the loop period
     * or the SD card free space.
     */
    public DvrInstruction(int act) {
        this.act = act;
    }

    /**
     * Action plus one status value, as used by DvrWrapper to switch mirroring or recording.
     */
    public DvrInstruction(int act, int status) {
        this.act = act;
        this.status = status;
    }

    /**
     * Action plus device identity and start options for the shortcut and home-page commands.
     * Status, period, result and the Wi-Fi fields stay at their defaults.
     */
    public DvrInstruction(int act, String mac, String tuc, int startType, boolean lockSupport, int defaultTab) {
        this.act = act;
        this.mac = mac;
        this.tuc = tuc;
        this.startType = startType;
        this.lockSupport = lockSupport;
        this.defaultTab = defaultTab;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(act);
        dest.writeInt(status);
        dest.writeString(mac);
        dest.writeString(tuc);
        dest.writeInt(startType);
        // Written as 1 or 0 to match the constructor's equals-1 check.
        dest.writeInt(lockSupport ? 1 : 0);
        dest.writeInt(defaultTab);
        dest.writeInt(circulatePeriod);
        dest.writeInt(result);
        dest.writeString(wifiName);
        dest.writeString(wifiPassword);
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTuc() {
        return tuc;
    }

    /**
     * The argument, named uuid, is stored in tuc.
     */
    public void setTuc(String uuid) {
        this.tuc = uuid;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public boolean isLockSupport() {
        return lockSupport;
    }

    public void setLockSupport(boolean lockSupport) {
        this.lockSupport = lockSupport;
    }

    public int getDefaultTab() {
        return defaultTab;
    }

    public void setDefaultTab(int defaultTab) {
        this.defaultTab = defaultTab;
    }

    public int getCirculatePeriod() {
        return circulatePeriod;
    }

    public void setCirculatePeriod(int circulatePeriod) {
        this.circulatePeriod = circulatePeriod;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }
}
