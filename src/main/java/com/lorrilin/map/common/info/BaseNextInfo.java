package com.lorrilin.map.common.info;

/**
 * 异步查询结果：code、说明与数据
 */
public class BaseNextInfo<T> {

    private int code;

    private String msg;

    private T data;

    public BaseNextInfo(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
