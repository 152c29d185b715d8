/*
 * Holds one status snapshot of a TBox device as read by Gson: position, tire pressure and
 * temperature, battery, fuel, mileage and a set of int switch flags. Coordinates arrive as strings
 * and are turned into numbers on demand through NumberUtil. dataRefreshTime, dataTuc and
 * functionKey carry no SerializedName and have their own setters. dataRefreshTime drives
 * isItEffective, a 13 second freshness window that restarts itself once it has lapsed.
 */
package com.lorrilin.data.oem.security.bean;

import com.pelnorex.thinkride.util.NumberUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so every field travels with the object, the refresh time used by isItEffective
 * included.
 */
public class TBoxInfo implements Serializable {

    @SerializedName("address")
    private String address;

    @SerializedName("battery_heat")
    private int batteryHeat;
    /**
     * 上次数据更新时间戳
     */
    private long dataRefreshTime;

    /**
     * 设备tuc
     */
    private String dataTuc;

    /**
     * 剩余电量
     */
    @SerializedName("electricity")
    private String electricity;

    /**
     * 前轮胎气压
     */
    @SerializedName("front_tire_pressure")
    private String frontTirePressure;

    /**
     * 前轮胎温度
     */
    @SerializedName("front_tire_temperature")
    private String frontTireTemperature;

    /**
     * 功能键
     */
    private String functionKey;

    /**
     * gear档位
     */
    @SerializedName("gear")
    private float gear;

    /**
     * Only 1 counts as lost in isLose; every other value, 0 included, reads as not lost.
     */
    @SerializedName("is_lose")
    private int is_lose;

    /**
     * is_alarm 是否开启防盗报警
     */
    @SerializedName("is_alarm")
    private int isAlarm;

    /**
     * is_dormant 是否休眠
     */
    @SerializedName("is_dormant")
    private int isDormant = -1;  //刚开始没有

    /**
     * is_unlock 是否开锁
     */
    @SerializedName("is_unlock")
    private int isUnlock;

    /**
     * is_seat 坐垫是否打开
     */
    @SerializedName("is_seat")
    private int isSeat;

    /**
     * 车头灯
     */
    @SerializedName("is_headlight")
    private int isHeadlight;

    @SerializedName("is_wheel")
    private int isWheel;

    /**
     * 纬度
     */
    @SerializedName("latitude")
    private String latitude;

    /**
     * 经度
     */
    @SerializedName("longitude")
    private String longitude;

    /**
     * 剩余油量
     */
    @SerializedName("oil_level")
    private int oilLevel;


    /**
     * 后轮胎气压
     */
    @SerializedName("rear_tire_pressure")
    private String rearTirePressure;

    /**
     * 后轮胎温度
     */
    @SerializedName("rear_tire_temperature")
    private String rearTireTemperature;

    /**
     * 剩余行驶里程
     */
    @SerializedName("remain_km")
    private String remainKm;

    /**
     * 电池电压
     */
    @SerializedName("voltage")
    private String voltage;

    /**
     * 水温
     */
    @SerializedName("water_heat")
    private int waterHeat;

    /**
     * gps信号
     */
    @SerializedName("signal_gps")
    private int gpsG;

    /**
     * sim卡信号
     */
    @SerializedName("signal_4g")
    private int simG;


    /**
     * 状态
     */
    @SerializedName("status")
    private int status;

    /**
     * 小计里程
     */
    @SerializedName("subtotal_mileage")
    private float subtotalMileage;

    /**
     * 总里程
     */
    @SerializedName("total_mileage")
    private float totalMileage;
    /**
     * 更新时间
     */
    @SerializedName("update_time")
    private long updateTime;

    /**
     * Parses the latitude string with NumberUtil.strToDouble on every call; nothing is cached.
     */
    public double getLatitudeDouble() {
        return NumberUtil.strToDouble(latitude);
    }

    /**
     * Same conversion as getLatitudeDouble, applied to the longitude string.
     */
    public double getLongitudeDouble() {
        return NumberUtil.strToDouble(longitude);
    }

    /**
     * Tells whether less than 13000 ms have passed since dataRefreshTime, and restarts the window
     * when they have. With a refresh at 0 ms, a call at 5000 returns true and leaves the time
     * alone. A call at 14000 returns false and moves the time to 14000, so a call at 20000 returns
     * true again. The check has a side effect: two calls after a lapse give false, then true.
     * While dataRefreshTime is still 0, the first call returns false.
     */
    public boolean isItEffective() {
        // 13秒 有效期
        long currentTm = System.currentTimeMillis();
        boolean effective = currentTm - dataRefreshTime < 13 * 1000;
        if (!effective) {
            dataRefreshTime = currentTm;
        }
        return effective;
    }

    /**
     * 记录数据刷新时间
     */
    public void setDataRefreshTime() {
        // Starts a new 13 second window for isItEffective from the current time.
        dataRefreshTime = System.currentTimeMillis();
    }

    public String getAddress() {
        return address;
    }

    public int getBatteryHeat() {
        return batteryHeat;
    }

    public String getDataTuc() {
        return dataTuc;
    }

    public String getElectricity() {
        return electricity;
    }

    public String getFrontTirePressure() {
        return frontTirePressure;
    }

    public String getFrontTireTemperature() {
        return frontTireTemperature;
    }

    public String getFunctionKey() {
        return functionKey;
    }

    public float getGear() {
        return gear;
    }

    public int getGpsG() {
        return gpsG;
    }

    public int getIsAlarm() {
        return isAlarm;
    }

    /**
     * Returns -1 until a value is set, since the field starts at -1. Gson keeps that start value
     * when the JSON has no is_dormant, because the class has a no-argument constructor.
     */
    public int getIsDormant() {
        return isDormant;
    }

    public int getIsHeadlight() {
        return isHeadlight;
    }

    public int getIsSeat() {
        return isSeat;
    }

    public int getIsUnlock() {
        return isUnlock;
    }

    public int getIsWheel() {
        return isWheel;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getOilLevel() {
        return oilLevel;
    }

    public String getRearTirePressure() {
        return rearTirePressure;
    }

    public String getRearTireTemperature() {
        return rearTireTemperature;
    }

    public String getRemainKm() {
        return remainKm;
    }

    public int getSimG() {
        return simG;
    }

    public int getStatus() {
        return status;
    }

    public float getSubtotalMileage() {
        return subtotalMileage;
    }

    public float getTotalMileage() {
        return totalMileage;
    }

    /**
     * The server's update_time, kept apart from the dataRefreshTime that isItEffective uses.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public String getVoltage() {
        return voltage;
    }

    public int getWaterHeat() {
        return waterHeat;
    }

    public boolean isLose() {
        return is_lose ==1;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBatteryHeat(int batteryHeat) {
        this.batteryHeat = batteryHeat;
    }

    /**
     * Returns this so the call can be chained with setFunctionKey.
     */
    public TBoxInfo setDataTuc(String dataTuc) {
        this.dataTuc = dataTuc;
        return this;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    public void setFrontTirePressure(String frontTirePressure) {
        this.frontTirePressure = frontTirePressure;
    }

    public void setFrontTireTemperature(String frontTireTemperature) {
        this.frontTireTemperature = frontTireTemperature;
    }

    /**
     * Returns this, like setDataTuc, so both values can be set in one chain.
     */
    public TBoxInfo setFunctionKey(String functionKey) {
        this.functionKey = functionKey;
        return this;
    }

    public void setGear(float gear) {
        this.gear = gear;
    }

    public void setIsAlarm(int isAlarm) {
        this.isAlarm = isAlarm;
    }

    public void setIsDormant(int isDormant) {
        this.isDormant = isDormant;
    }

    public void setIsHeadlight(int isHeadlight) {
        this.isHeadlight = isHeadlight;
    }

    public void setIsSeat(int isSeat) {
        this.isSeat = isSeat;
    }

    public void setIsUnlock(int isUnlock) {
        this.isUnlock = isUnlock;
    }

    public void setIsWheel(int isWheel) {
        this.isWheel = isWheel;
    }

    /**
     * Takes the raw flag that isLose reads; pass 1 to mark the device lost.
     */
    public void setIs_lose(int is_lose) {
        this.is_lose = is_lose;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOilLevel(int oilLevel) {
        this.oilLevel = oilLevel;
    }

    public void setRearTirePressure(String rearTirePressure) {
        this.rearTirePressure = rearTirePressure;
    }

    public void setRearTireTemperature(String rearTireTemperature) {
        this.rearTireTemperature = rearTireTemperature;
    }

    public void setRemainKm(String remainKm) {
        this.remainKm = remainKm;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtotalMileage(float subtotalMileage) {
        this.subtotalMileage = subtotalMileage;
    }

    public void setTotalMileage(float totalMileage) {
        this.totalMileage = totalMileage;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public void setWaterHeat(int waterHeat) {
        this.waterHeat = waterHeat;
    }
}
