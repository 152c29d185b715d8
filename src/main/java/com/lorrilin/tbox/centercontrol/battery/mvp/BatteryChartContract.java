package com.lorrilin.tbox.centercontrol.battery.mvp;

import com.pelnorex.thinkride.base.IBaseView;
import com.lorrilin.tbox.centercontrol.entity.BatteryChartBean;

import java.util.LinkedHashMap;
import java.util.List;

public class BatteryChartContract {

    public interface View extends IBaseView {

        /**
         * 可选的日期，键为月份
         */
        void onGetBatteryChartTime(LinkedHashMap<String, List<String>> map);

        void onGetBatteryChart(BatteryChartBean voltage, BatteryChartBean temperature, BatteryChartBean insideVoltage);
    }
}
