package com.lorrilin.tbox.centercontrol.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 电池图表，每项为 BatteryChartItemEntity 数组的 JSON 文本
 */
public class BatteryChartEntity implements Serializable {
    @SerializedName("battery_voltage")
    private String batteryVoltage;
    @SerializedName("battery_heat")
    private String batteryHeat;
    @SerializedName("inside_voltage")
    private String insideVoltage;

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public String getBatteryHeat() {
        return batteryHeat;
    }

    public String getInsideVoltage() {
        return insideVoltage;
    }
}
