package com.lorrilin.tbox.centercontrol.entity;

import java.io.Serializable;

/**
 * 数字钥匙：state 无感解锁开关 1-开启，range 感应距离
 */
public class DigitalKeyDetailEntity implements Serializable {
    private int state;
    private int range;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }
}
