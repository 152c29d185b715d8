package com.velritra.run.intelligence.net.bean;

/**
 * 接口返回：只有code、msg
 */
public class ResponseNoDataBean<T> {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
