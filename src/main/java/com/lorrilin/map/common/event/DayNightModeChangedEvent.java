package com.lorrilin.map.common.event;

/**
 * 日夜模式切换的消息
 */
public class DayNightModeChangedEvent {

    private int dayNightMode;

    public DayNightModeChangedEvent(int dayNightMode) {
        this.dayNightMode = dayNightMode;
    }

    public int getDayNightMode() {
        return dayNightMode;
    }
}
