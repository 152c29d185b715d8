package com.pelnorex.thinkride.http.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 带 data 的自定义 Bean，子类固定 data 的类型
 */
@Deprecated
public class CustomBean<T> extends CustomBaseBean {

    @Expose
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
