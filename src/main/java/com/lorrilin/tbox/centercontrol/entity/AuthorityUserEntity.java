package com.lorrilin.tbox.centercontrol.entity;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.lorrilin.tbox.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 数字钥匙授权用户
 */
public class AuthorityUserEntity implements Serializable {
    private int id;
    private String uuid;
    private String name;
    private String mobile;
    private String email;
    /**
     * 0-家人 1-临时用户
     */
    private int type;
    /**
     * 到期时间，秒；0 表示不限
     */
    @SerializedName("expire_time")
    private long expireTime;
    /**
     * 授权时间，秒
     */
    @SerializedName("create_time")
    private long createTime;
    /**
     * 远程控制 1-有权限
     */
    private int rc;
    /**
     * 无感解锁 1-有权限
     */
    private int dk;
    /**
     * 车辆位置 1-有权限
     */
    private int avl;
    /**
     * 位置方式 1-实时位置 2-推荐地址
     */
    @SerializedName("avl_mode")
    private Integer avlMode;
    /**
     * 推荐地址 "纬度,经度"
     */
    @SerializedName("avl_lat_lon")
    private String avlLatLon;
    /**
     * 1-启用 0-停用
     */
    private int status;

    public AuthorityUserEntity() {
    }

    public AuthorityUserEntity(String uuid) {
        this.uuid = uuid;
    }

    /**
     * @param expireTime 到期时间，毫秒；0 为不限
     */
    public static String expireTime2Str(Context context, long expireTime) {
        if (expireTime == 0) {
            return context.getString(R.string.no_limit);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(expireTime));
    }

    public int getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return 到期时间，毫秒
     */
    public long getExpireTime() {
        return expireTime * 1000L;
    }

    /**
     * @param expireTime 到期时间，秒
     */
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * @return 授权时间，毫秒
     */
    public long getCreateTime() {
        return createTime * 1000L;
    }

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public int getDk() {
        return dk;
    }

    public void setDk(int dk) {
        this.dk = dk;
    }

    public int getAvl() {
        return avl;
    }

    public void setAvl(int avl) {
        this.avl = avl;
    }

    public Integer getAvlMode() {
        return avlMode;
    }

    public void setAvlMode(Integer avlMode) {
        this.avlMode = avlMode;
    }

    public String getAvlLatLon() {
        return avlLatLon;
    }

    public void setAvlLatLon(String avlLatLon) {
        this.avlLatLon = avlLatLon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
