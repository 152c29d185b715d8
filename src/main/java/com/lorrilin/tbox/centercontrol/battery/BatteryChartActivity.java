/*
 * Shows monthly battery charts for the current vehicle. On start it asks the presenter which
 * months have data, as a map of year keys to month strings. The first and last entries become the
 * picker's range, and the last month becomes the selection. That month's chart data is then
 * requested and pushed into the view. Picking another month opens TimePickerActivity for a result,
 * and the returned time replaces selectTime and reloads. The view is built lazily in
 * getPageBaseView and must exist before onSetSelectTime touches it.
 */
package com.lorrilin.tbox.centercontrol.battery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.battery.mvp.BatteryChartContract;
import com.lorrilin.tbox.centercontrol.battery.mvp.BatteryChartPresenter;
import com.lorrilin.tbox.centercontrol.battery.view.BatteryChartView;
import com.lorrilin.tbox.centercontrol.entity.BatteryChartBean;
import com.lorrilin.tbox.component.TBoxComponent;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 电池充放电图
 */
public class BatteryChartActivity extends BaseProActivity<BatteryChartPresenter> implements BatteryChartContract.View {

    private IBatteryChartView batteryChartView;
    /**
     * Defaults to now until the month list arrives. startTime stays 0 until then.
     */
    long selectTime = System.currentTimeMillis();
    private long startTime = 0;
    private long endTime = System.currentTimeMillis();

    public static void start(Context context) {
        Intent intent = new Intent(context, BatteryChartActivity.class);
        context.startActivity(intent);
    }

    @Override
    public IPageBaseView getPageBaseView() {
        // The view is built once and cached. Later calls return the same instance.
        return batteryChartView != null ? batteryChartView : (batteryChartView = new BatteryChartView(this, new BatteryChartView.Listener() {

            @Override
            public void onMonthSelect() {
                // Type 0 is echoed back unchanged. The chosen month comes back through
                // onActivityResult.
                TimePickerActivity.startActivity(BatteryChartActivity.this, 0, selectTime, startTime, endTime);
            }

        }));
    }

    @Override
    protected BatteryChartPresenter setPresenter() {
        return new BatteryChartPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.battery_chart_title));
        mPresenter.requestGetBatteryChartTime(TBoxComponent.getCenterControlAction().getCurrentUUID());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 matches what TimePickerActivity passes to setResult. A cancelled picker
        // sets no result, so data is null and nothing reloads.
        if (requestCode == TimePickerActivity.REQUEST_CODE && resultCode == 0 && data != null && data.hasExtra(TimePickerActivity.INTENT_DATA_TYPE) && data.hasExtra(TimePickerActivity.INTENT_DATA_TIME)) {
            selectTime = data.getLongExtra(TimePickerActivity.INTENT_DATA_TIME, System.currentTimeMillis());
            onSetSelectTime();
        }
    }

    private void onSetSelectTime() {
        mPresenter.requestGetBatteryChart(TBoxComponent.getCenterControlAction().getCurrentUUID(), selectTime);
        // The chart request and the month label both use the same selectTime, so they stay in
        // step.
        batteryChartView.setSelectMonth(selectTime);
    }

    @Override
    public void onGetBatteryChart(BatteryChartBean voltage, BatteryChartBean temperature, BatteryChartBean insideVoltage) {
        batteryChartView.setPowerBatteryVoltage(voltage);
        batteryChartView.setPowerBatteryTemperature(temperature);
        batteryChartView.setInsideBatteryVoltage(insideVoltage);
    }

    @Override
    public void onGetBatteryChartTime(LinkedHashMap<String, List<String>> map) {
        if (map.size() > 0) {
            Map.Entry<String, List<String>> firstEntry = null;
            Map.Entry<String, List<String>> endEntry = null;
            // A LinkedHashMap iterates in insertion order, so the first and last entries are the
            // earliest and latest years as the server listed them.
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                if (firstEntry == null) {
                    firstEntry = entry;
                }
                endEntry = entry;
            }

            if (endEntry != null) {
                Calendar calendar = Calendar.getInstance();
                // Months arrive 1-based but Calendar months are 0-based. For example, key "2024"
                // with last value "3" becomes set(2024, 2, 1), which is 1 March 2024. The time of
                // day stays from now.
                calendar.set(Integer.parseInt(endEntry.getKey()), Integer.parseInt(endEntry.getValue().get(endEntry.getValue().size() - 1)) - 1, 1);
                selectTime = endTime = calendar.getTime().getTime();
            }

            if (firstEntry != null) {
                Calendar calendar = Calendar.getInstance();
                // The earliest month of the first year sets the lower bound. For example, "2023"
                // with ["11","12"] becomes 1 November 2023.
                calendar.set(Integer.parseInt(firstEntry.getKey()), Integer.parseInt(firstEntry.getValue().get(0)) - 1, 1);
                startTime = calendar.getTime().getTime();
            }
            onSetSelectTime();
        }
    }

}
