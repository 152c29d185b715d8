/*
 * Mutable holder for one device's identity, connection status, firmware versions and feature
 * flags, filled through setters and read through getters with no validation, copying or derived
 * values. Fields stay at 0, null or false until their setter is called.
 */
package com.cytefen.thinkride.sdk.data;

/**
 * No equals or hashCode is defined, so two models holding the same values are still different
 * objects for collections and comparisons.
 */
public class SQDeviceModel {
    private long deviceId;
    private String deviceName;
    private String deviceTuc;
    private String deviceMac;
    /**
     * Both status fields are plain ints stored without any range check, so 0 cannot be told apart
     * from a value that was never set.
     */
    private int statusBluetooth;
    private int statusWifi;
    private String mcuVersion;
    private String sysVersion;
    /**
     * The feature flags default to false, so a model whose setters were never called reports both
     * features as unsupported.
     */
    private boolean supportWifiFun;
    private boolean supportDvrVideo;

    public long getDeviceId() {
        return deviceId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceTuc() {
        return deviceTuc;
    }

    public String getMcuVersion() {
        return mcuVersion;
    }

    public int getStatusBluetooth() {
        return statusBluetooth;
    }

    public int getStatusWifi() {
        return statusWifi;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public boolean isSupportDvrVideo() {
        return supportDvrVideo;
    }

    public boolean isSupportWifiFun() {
        return supportWifiFun;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceTuc(String deviceTuc) {
        this.deviceTuc = deviceTuc;
    }

    public void setMcuVersion(String mcuVersion) {
        this.mcuVersion = mcuVersion;
    }

    public void setStatusBluetooth(int statusBluetooth) {
        this.statusBluetooth = statusBluetooth;
    }

    public void setStatusWifi(int statusWifi) {
        this.statusWifi = statusWifi;
    }

    public void setSupportDvrVideo(boolean supportDvrVideo) {
        this.supportDvrVideo = supportDvrVideo;
    }

    public void setSupportWifiFun(boolean supportWifiFun) {
        this.supportWifiFun = supportWifiFun;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }
}
