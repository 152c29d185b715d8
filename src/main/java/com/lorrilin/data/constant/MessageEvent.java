/*
 * Mutable event holding an int code, a message, a data payload and two extras, one Object and one
 * int. Only the code-only constructor sets message to an empty string; the others leave any field
 * they skip null, or 0 for extraInt. Every setter except setExtra returns this, so setExtra ends a
 * chain of calls.
 */
package com.lorrilin.data.constant;

public class MessageEvent {
    private int code;
    private String message;
    private Object data;
    private Object extra;//扩展字段
    private int extraInt;

    public MessageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public MessageEvent(int code) {
        this.code = code;
        this.message = "";
    }

    /**
     * A String argument selects MessageEvent(int, String) instead, so text meant as data lands in
     * message; a null literal also resolves to the String overload.
     */
    public MessageEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public MessageEvent(int code, String message, Object extra) {
        this.code = code;
        this.message = message;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "MessageEvent{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", extra=" + extra +
                ", extraInt=" + extraInt +
                '}';
    }

    public int getCode() {
        return code;
    }

    public MessageEvent setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public MessageEvent setMessage(String message) {
        this.message = message;
        return this;
    }

    public Object getData() {
        return data;
    }

    public MessageEvent setData(Object data) {
        this.data = data;
        return this;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public int getExtraInt() {
        return extraInt;
    }

    public MessageEvent setExtraInt(int extraInt) {
        this.extraInt = extraInt;
        return this;
    }
}
