/*
 * Models a flexible-screen device identified by its MAC address. It holds battery, language,
 * playback status, scene list and up to two linked devices, a meter and an ecology device.
 * upgradeDone and upgradeEnabled share installTime to keep upgrades at least 40 seconds apart on
 * the SystemClock.elapsedRealtime clock. The isAssociated checks compare a given MAC with the
 * linked devices' MACs.
 */
package com.lorrilin.flexiblescreen.entity;

import android.os.SystemClock;

import com.lorrilin.data.db.IDbSqDevice;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class FlexScreenDevice implements Serializable {

    public static final String TAG = "FlexScreenDevice";
    public int battery;
    /**
     * Starts at -1 rather than 0, so readers can tell an unset value from a real 0.
     * customPlayStatus follows the same rule.
     */
    public int language = -1;
    public int customPlayStatus = -1;
    public long id;
    public long installTime;
    public String mac;
    public String tuc;
    /**
     * May be null when no meter is linked, and every MAC check guards for that.
     */
    public IDbSqDevice meterDevice;
    public IDbSqDevice ecologyDevice;
    public List<Integer> sceneList;

    public FlexScreenDevice(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        return "FlexScreenDevice{" +
                "id=" + id +
                ", mac='" + mac + '\'' +
                ", tuc='" + tuc + '\'' +
                ", meterDevice=" + meterDevice +
                ", ecologyDevice=" + ecologyDevice +
                ", battery=" + battery +
                ", language=" + language +
                ", installTime=" + installTime +
                ", sceneList=" + sceneList +
                ", customPlayStatus=" + customPlayStatus +
                '}';
    }

    /**
     * Stamps the current time since boot. Calling this must come before upgradeEnabled can return
     * false.
     */
    public void upgradeDone() {
        installTime = SystemClock.elapsedRealtime();
    }

    /**
     * 是否是已经关联了仪表或者生态设备
     */
    public boolean isAssociated(String mac) {
        // Checks the meter first, then the ecology device. Objects.equals means a null mac matches
        // a linked device whose MAC is also null.
        if (meterDevice != null && Objects.equals(meterDevice.getDeviceMac(), mac)) {
            return true;
        } else {
            return ecologyDevice != null && Objects.equals(ecologyDevice.getDeviceMac(), mac);
        }
    }

    /**
     * 是否是已经关联了仪表
     */
    public boolean isAssociatedMeter(String mac) {
        // Unlike isAssociated, this ignores the ecology device.
        return meterDevice != null && Objects.equals(meterDevice.getDeviceMac(), mac);
    }

    public boolean upgradeEnabled() {
        // A zero installTime means upgradeDone has not run or the time was reset, so an upgrade is
        // allowed at once.
        if (installTime == 0) return true;
        long time = SystemClock.elapsedRealtime();
        // The gap must be strictly over 40000 ms. For example, installTime 100000 and now 140000
        // gives exactly 40000, which is false, while now 140001 gives true.
        if ((time - installTime) > 40000) {
            return true;
        }
        return false;
    }

    public int getBattery() {
        return battery;
    }

    public int getCustomPlayStatus() {
        return customPlayStatus;
    }

    public IDbSqDevice getEcologyDevice() {
        return ecologyDevice;
    }

    public long getId() {
        return id;
    }

    public long getInstallTime() {
        return installTime;
    }

    public int getLanguage() {
        return language;
    }

    public String getMac() {
        return mac;
    }

    public IDbSqDevice getMeterDevice() {
        return meterDevice;
    }

    public List<Integer> getSceneList() {
        return sceneList;
    }

    public String getTuc() {
        return tuc;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setCustomPlayStatus(int customPlayStatus) {
        this.customPlayStatus = customPlayStatus;
    }

    public void setEcologyDevice(IDbSqDevice ecologyDevice) {
        this.ecologyDevice = ecologyDevice;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMeterDevice(IDbSqDevice meterDevice) {
        this.meterDevice = meterDevice;
    }

    public void setSceneList(List<Integer> sceneList) {
        this.sceneList = sceneList;
    }

    public void setTuc(String tuc) {
        this.tuc = tuc;
    }
}
