/*
 * Deprecated abstract base with the same envelope fields as BaseBean but no data or isSuccess.
 * Subclasses declare their own payload fields.
 */
package com.pelnorex.thinkride.http.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 不推荐使用
 */
@Deprecated
public abstract class CustomBaseBean {
    @Expose
    @SerializedName("server_time")
    public long serverTime;
    private int code;
    @Expose
    @SerializedName("status_code")
    public int statusCode;
    /**
     * null表示请求没有返回message
     */
    @SerializedName("message")
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
