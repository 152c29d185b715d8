/*
 * Holds five values that Gson reads from or writes to JSON, each field bound to a snake_case key
 * by its annotation; the getters and setters only read and write the fields.
 */
package com.lorrilin.map.gaode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MotorNaviBean {

    @Expose
    @SerializedName("car_expire_time")
    private long carExpireTime;
    @Expose
    @SerializedName("device_id")
    private String deviceId;
    /**
     * Kept as the int flag the JSON carries, not a boolean; nothing here checks which values are
     * allowed.
     */
    @Expose
    @SerializedName("is_expire")
    private int isExpire;
    @Expose
    @SerializedName("terminal_id")
    private String terminalId;
    @Expose
    @SerializedName("user_expire_time")
    private long userExpireTime;

    public long getCarExpireTime() {
        return carExpireTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public long getUserExpireTime() {
        return userExpireTime;
    }

    public void setCarExpireTime(long carExpireTime) {
        this.carExpireTime = carExpireTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setUserExpireTime(long userExpireTime) {
        this.userExpireTime = userExpireTime;
    }
}
