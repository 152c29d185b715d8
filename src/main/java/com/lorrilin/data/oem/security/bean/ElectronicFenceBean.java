package com.lorrilin.data.oem.security.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 电子围栏设置：开关、报警方式、半径（公里）与中心点
 */
public class ElectronicFenceBean {
    @SerializedName("fence_alarm")
    private int fenceAlarm;
    @SerializedName("fence_alarm_type")
    private int fenceAlarmType;
    @SerializedName("fence_alarm_km")
    private int fenceAlarmKm;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    public int getFenceAlarm() {
        return fenceAlarm;
    }

    public int getFenceAlarmType() {
        return fenceAlarmType;
    }

    public int getFenceAlarmKm() {
        return fenceAlarmKm;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
