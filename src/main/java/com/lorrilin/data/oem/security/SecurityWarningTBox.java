/*
 * Holds one warning record as read by Gson. It keeps the server's int flags and its string
 * coordinates and time, and turns those flags into boolean checks for read state, GPS signal and
 * image visibility.
 */
package com.lorrilin.data.oem.security;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class SecurityWarningTBox implements Serializable {
    public static final long INTERVAL_DURATION = 60000;
    /**
     * 地址
     */
    @Expose
    @SerializedName("address")
    private String address;

    /**
     * 时间
     */
    @Expose
    @SerializedName("create_time")
    private String datetime;

    /**
     * 预警记录编号
     */
    @Expose
    @SerializedName("id")
    private int id;

    /**
     * 图片
     */
    @Expose
    @SerializedName("img")
    private String img;

    /**
     * Zero means the warning had a GPS signal; any nonzero value, not only 1, makes hasGpsSignal
     * false.
     */
    @Expose
    @SerializedName("is_prev")
    private int isPrev;

    /**
     * One marks the warning read; isRead treats every other value as unread.
     */
    @Expose
    @SerializedName("is_read")
    private int isRead;

    /**
     * 纬度
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;

    /**
     * 经度
     */
    @Expose
    @SerializedName("longitude")
    private String longitude;

    /**
     * 为1或2时图片不可见
     */
    @Expose
    @SerializedName("no_need_query")
    private int noNeedQuery;

    /**
     * 状态
     */
    @Expose
    @SerializedName("status")
    private int status;

    /**
     * 唯一编码
     */
    @Expose
    @SerializedName("code")
    private String uniqueCode;


    /**
     * False for both a null and an empty image string.
     */
    public boolean hasImage() {
        return !TextUtils.isEmpty(img);
    }

    /**
     * Hashes coordinates, address, time, image, code and the read, GPS and status flags; id and
     * noNeedQuery take no part, and with no equals override here two instances still compare by
     * identity.
     */
    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude, address, datetime, img, uniqueCode, isRead, isPrev, status);
    }

    public String getAddress() {
        return address;
    }

    public String getDatetime() {
        return datetime;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIsPrev() {
        return isPrev;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getNoNeedQuery() {
        return noNeedQuery;
    }

    public int getStatus() {
        return status;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public boolean hasGpsSignal() {
        return isPrev == 0;
    }

    /**
     * True only for 1 or 2, so 0 or any other value leaves the image visible.
     */
    public boolean imageInvisible() {  // 图片是否不可见
        return noNeedQuery == 1 || noNeedQuery==2;
    }

    public boolean isRead() {
        return isRead == 1;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsPrev(int isPrev) {
        this.isPrev = isPrev;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNoNeedQuery(int noNeedQuery) {
        this.noNeedQuery = noNeedQuery;
    }

    /**
     * Takes the raw int flag, so passing 1 marks the warning read and any other value marks it
     * unread.
     */
    public void setRead(int read) {
        isRead = read;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }


}
