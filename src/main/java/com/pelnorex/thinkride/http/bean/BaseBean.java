/*
 * Generic Gson model of a server response envelope holding code, message, status_code, server_time
 * and a typed data payload. isSuccess decides the outcome from either of the two codes.
 */
package com.pelnorex.thinkride.http.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseBean<T> implements Serializable {

    private int code;
    /**
     * null表示请求没有返回message
     */
    @SerializedName("message")
    private String msg;
    @Expose
    @SerializedName("data")
    private T data;


    @Expose
    @SerializedName("status_code")
    private int statusCode;


    @Expose
    @SerializedName("server_time")
    private long serverTime;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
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

    /**
     * 下面这两个成功的标准都是看服务器给的，都没给就不知道调用以下方法是否为true
     */
    public boolean isSuccess() {
        // Either signal is enough. Status_code 0 with code 1 succeeds, and so does status_code 200
        // with code 0. If neither field is sent, both stay 0 and this returns false.
        return statusCode == 200 || code == 1;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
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

    @Override
    public String toString() {
        return "BaseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", statusCode=" + statusCode +
                ", serverTime=" + serverTime +
                ", data=" + data +
                '}';
    }
}
