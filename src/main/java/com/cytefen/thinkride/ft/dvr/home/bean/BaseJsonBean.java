package com.cytefen.thinkride.ft.dvr.home.bean;

/**
 * Common part of the json messages the device sends.
 */
public class BaseJsonBean {
    /**
     * 1 -> 查询回调
     */
    private int msg_type;

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }
}
