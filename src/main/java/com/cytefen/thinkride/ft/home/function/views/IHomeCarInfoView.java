package com.cytefen.thinkride.ft.home.function.views;

/**
 * Car info shown on the home page.
 */
public interface IHomeCarInfoView {
    void showVehicleAlarmNotReading(int alarmCount);
}
