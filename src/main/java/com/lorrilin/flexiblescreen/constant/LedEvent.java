/*
 * Carries an event code with an optional message, extra and data payload. Each constructor fills a
 * different subset of these. setData and setMessage return this so calls can be chained, while
 * setCode and setExtra return nothing.
 */
package com.lorrilin.flexiblescreen.constant;

public class LedEvent {

    private int code;

    private String message;

    private Object extra;

    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public Object getExtra() {
        return extra;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public LedEvent setData(Object data) {
        this.data = data;
        return this;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public LedEvent setMessage(String message) {
        this.message = message;
        return this;
    }

    public LedEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }


    /**
     * Sets message to an empty string, while the (code, data) constructor leaves it null.
     */
    public LedEvent(int code) {
        this.code = code;
        this.message = "";
    }

    public LedEvent(int code, String message, Object extra) {
        this.code = code;
        this.message = message;
        this.extra = extra;
    }

    /**
     * message and extra stay null here, so callers of getMessage must handle null.
     */
    public LedEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    /**
     * data is left out of the text.
     */
    @Override
    public String toString() {
        return "LedEvent{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", extra=" + extra +
                '}';
    }
}
