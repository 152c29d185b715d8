package com.velritra.run.intelligence.net.bean;

/**
 * 接口返回：只有code、data
 */
public class ResponseNoMsgBean<T> {
    private String code;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
