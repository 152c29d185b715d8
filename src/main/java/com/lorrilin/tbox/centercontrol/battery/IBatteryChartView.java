/*
 * Contract the activity drives: three chart setters fed with presenter-built beans, and a month
 * label setter that takes epoch milliseconds.
 */
package com.lorrilin.tbox.centercontrol.battery;

import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.tbox.centercontrol.entity.BatteryChartBean;

/**
 * mvp
 */
public interface IBatteryChartView extends IPageBaseView {

    void setPowerBatteryVoltage(BatteryChartBean voltage);

    void setPowerBatteryTemperature(BatteryChartBean temperature);

    void setInsideBatteryVoltage(BatteryChartBean voltage);

    void setSelectMonth(long time);

}
