package com.cytefen.lorrilin.auth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson fills these fields from the JSON keys firm_code and expire_time. Serializable lets the bean
 * travel in an Intent or Bundle.
 */
public class AuthBean implements Serializable {

    @SerializedName("firm_code")
    private String firmCode;
    @SerializedName("expire_time")
    private long expireTime;

    public long getExpireTime() {
        return expireTime;
    }

    public String getFirmCode() {
        return firmCode;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setFirmCode(String firmCode) {
        this.firmCode = firmCode;
    }
}
