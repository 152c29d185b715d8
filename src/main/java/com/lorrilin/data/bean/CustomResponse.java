package com.lorrilin.data.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnorex.thinkride.http.bean.CustomBaseBean;

/**
 * 带 data 的 CustomBaseBean 响应
 */
@Deprecated
public class CustomResponse<T> extends CustomBaseBean {
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }
}
