/*
 * Holds one vehicle user's permission record as Gson fills it from snake_case JSON keys, plus a
 * local timestamp taken when the object is built. Callers read the fields through plain accessors
 * and use isCacheExpired to tell whether this copy is older than five minutes.
 */
package com.cytefen.thinkride.ft.bean.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VehicleUserPermissions implements Serializable {
    @SerializedName("auth")
    private List<String> auth;
    @SerializedName("avl_lat_lon")
    private String avlLatLon;
    @SerializedName("avl_mode")
    private int avlMode;
    @SerializedName("expire_time")
    private int expireTime;
    @SerializedName("type")
    private int type;
    @SerializedName("uuid")
    private String uuid;

    /**
     * Set once at construction and never changed by this class, so the age that isCacheExpired
     * measures counts from when the object was created or deserialized.
     */
    private long updateTime = System.currentTimeMillis();

    /**
     * Expired only once more than 300000 ms (5 × 60 × 1000) have passed; at exactly five minutes
     * the copy still counts as fresh.
     */
    public boolean isCacheExpired() {
        return System.currentTimeMillis() - updateTime > 5 * 60 * 1000;
    }

    public List<String> getAuth() {
        return auth;
    }

    public String getAvlLatLon() {
        return avlLatLon;
    }

    public int getAvlMode() {
        return avlMode;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAuth(List<String> auth) {
        this.auth = auth;
    }

    public void setAvlLatLon(String avlLatLon) {
        this.avlLatLon = avlLatLon;
    }

    public void setAvlMode(int avlMode) {
        this.avlMode = avlMode;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
