package com.cytefen.lorrilin.auth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson fills these fields from the JSON keys firm_code, expire_time and is_test_key. Serializable
 * lets the bean travel in an Intent or Bundle.
 */
public class AuthBean implements Serializable {

    @SerializedName("firm_code")
    private String firmCode;
    @SerializedName("expire_time")
    private long expireTime;
    @SerializedName("is_test_key")
    private long isTestKey;

    public long getExpireTime() {
        return expireTime;
    }

    public String getFirmCode() {
        return firmCode;
    }

    public long getIsTestKey() {
        return isTestKey;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setFirmCode(String firmCode) {
        this.firmCode = firmCode;
    }
}
