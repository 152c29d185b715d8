/*
 * Plain bean for one weather warning, holding its alarm text and warning colour; both are null
 * until set.
 */
package com.lorrilin.map.common.info;

public class WeatherWarn {

    private String alarm;//天气预警信息

    private String color;//预警颜色

    public WeatherWarn() {
    }

    public String getAlarm() {
        return alarm;
    }

    public String getColor() {
        return color;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
