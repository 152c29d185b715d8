package com.velritra.run.intelligence.net;

/**
 * 接口返回的错误
 */
public class ApiException extends RuntimeException {
    private String code;
    private String msg;

    public ApiException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
