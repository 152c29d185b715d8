package com.lorrilin.tbox.ft.tbox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * TBox 告警配置，键与 api/car/alarmConfigSave 的参数相同；开关项 1-开启
 */
public class AlarmSetConfig implements Serializable {
    @SerializedName("is_alarm")
    private int isAlarm;
    @SerializedName("alarm_mode")
    private int alarmMode;
    @SerializedName("alarm_type")
    private int alarmType;
    @SerializedName("alarm_start_time")
    private String alarmStartTime;
    @SerializedName("alarm_end_time")
    private String alarmEndTime;
    @SerializedName("knock_alarm_rate")
    private int knockAlarmRate;
    @SerializedName("is_wechat")
    private int isWechat;
    @SerializedName("is_sms")
    private int isSms;
    @SerializedName("knock_alarm")
    private int knockAlarm;
    @SerializedName("serious_knock_alarm")
    private int seriousKnockAlarm;
    @SerializedName("low_power_alarm")
    private int lowPowerAlarm;
    @SerializedName("no_power_alarm")
    private int noPowerAlarm;
    @SerializedName("door_alarm")
    private int doorAlarm;
    @SerializedName("fence_alarm")
    private int fenceAlarm;
    @SerializedName("over_speed_alarm")
    private int overSpeedAlarm;
    @SerializedName("over_speed_km")
    private int overSpeedKm;
    @SerializedName("fall_alarm")
    private int fallAlarm;
    @SerializedName("fall_down_alarm")
    private int fallDownAlarm;
    @SerializedName("fall_down_mobile")
    private String fallDownMobile;
    @SerializedName("fall_down_email")
    private String fallDownEmail;
    @SerializedName("seat_alarm")
    private int seatAlarm;
    @SerializedName("side_alarm")
    private int sideAlarm;
    @SerializedName("is_lose")
    private int isLose;

    public int getIsAlarm() {
        return isAlarm;
    }

    public void setIsAlarm(int isAlarm) {
        this.isAlarm = isAlarm;
    }

    public int getAlarmMode() {
        return alarmMode;
    }

    public void setAlarmMode(int alarmMode) {
        this.alarmMode = alarmMode;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmStartTime() {
        return alarmStartTime;
    }

    public void setAlarmStartTime(String alarmStartTime) {
        this.alarmStartTime = alarmStartTime;
    }

    public String getAlarmEndTime() {
        return alarmEndTime;
    }

    public void setAlarmEndTime(String alarmEndTime) {
        this.alarmEndTime = alarmEndTime;
    }

    public int getKnockAlarmRate() {
        return knockAlarmRate;
    }

    public void setKnockAlarmRate(int knockAlarmRate) {
        this.knockAlarmRate = knockAlarmRate;
    }

    public int getIsWechat() {
        return isWechat;
    }

    public int getIsSms() {
        return isSms;
    }

    public int getKnockAlarm() {
        return knockAlarm;
    }

    public int getSeriousKnockAlarm() {
        return seriousKnockAlarm;
    }

    public int getLowPowerAlarm() {
        return lowPowerAlarm;
    }

    public int getNoPowerAlarm() {
        return noPowerAlarm;
    }

    public int getDoorAlarm() {
        return doorAlarm;
    }

    public int getFenceAlarm() {
        return fenceAlarm;
    }

    public int getOverSpeedAlarm() {
        return overSpeedAlarm;
    }

    public int getOverSpeedKm() {
        return overSpeedKm;
    }

    public void setOverSpeedKm(int overSpeedKm) {
        this.overSpeedKm = overSpeedKm;
    }

    public int getFallAlarm() {
        return fallAlarm;
    }

    public int getFallDownAlarm() {
        return fallDownAlarm;
    }

    public String getFallDownMobile() {
        return fallDownMobile;
    }

    public void setFallDownMobile(String fallDownMobile) {
        this.fallDownMobile = fallDownMobile;
    }

    public String getFallDownEmail() {
        return fallDownEmail;
    }

    public void setFallDownEmail(String fallDownEmail) {
        this.fallDownEmail = fallDownEmail;
    }

    public int getSeatAlarm() {
        return seatAlarm;
    }

    public int getSideAlarm() {
        return sideAlarm;
    }

    public int getIsLose() {
        return isLose;
    }
}
