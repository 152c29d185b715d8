package com.pelnorex.thinkride.base;

/**
 * 异步流程中传递的结果：code（1 成功）、说明与数据
 */
public class BaseNextInfo<T> {

    private int code;
    private String message;
    private T data;

    public BaseNextInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public BaseNextInfo(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
