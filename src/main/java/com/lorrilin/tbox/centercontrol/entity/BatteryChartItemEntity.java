package com.lorrilin.tbox.centercontrol.entity;

import java.io.Serializable;

/**
 * 某一天的最高、最低值
 */
public class BatteryChartItemEntity implements Serializable {
    private String date;
    private float max;
    private float min;

    public String getDate() {
        return date;
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }
}
