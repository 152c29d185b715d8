package com.lorrilin.data.oem.security.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 寻车定位：坐标为字符串
 */
public class FindLocationBean {
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("battery")
    private int battery;
    @SerializedName("type")
    private int type;
    @SerializedName("code")
    private String code;
    @SerializedName("is_prev")
    private int isPrev;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getBattery() {
        return battery;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public int getIsPrev() {
        return isPrev;
    }
}
