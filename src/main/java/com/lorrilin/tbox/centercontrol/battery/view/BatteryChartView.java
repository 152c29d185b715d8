/*
 * Displays battery history as line charts under a month label. initView binds the month text and
 * three charts and gives each chart the same style. Taps on the month text go to the listener's
 * onMonthSelect. When data arrives, a setter first gives its chart the bean's axis formatters,
 * then initChartData either builds the high and low series or swaps new values into the existing
 * ones, and finally attaches a fresh marker and replays the animation.
 */
package com.lorrilin.tbox.centercontrol.battery.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageActionListener;
import com.pelnorex.thinkride.base.PageBaseView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.battery.ChartMarkerView;
import com.lorrilin.tbox.centercontrol.battery.IBatteryChartView;
import com.lorrilin.tbox.centercontrol.entity.BatteryChartBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BatteryChartView extends PageBaseView<BatteryChartView.Listener> implements IBatteryChartView {


    private TextView tvSelectMonth;

    private LineChart lcPowerBatteryVoltage;
    private LineChart lcPowerBatteryTemperature;
    private LineChart lcInsideBatterVoltage;

    /**
     * Shared by all instances; it keeps only the year and zero-padded month, so any time in March
     * shows as the year followed by -03.
     */
    private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");

    public BatteryChartView(BaseProActivity activity, Listener lsn) {
        super(activity, lsn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_battery_chart;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        tvSelectMonth = (TextView) findViewById(R.id.tv_select_month);
        lcPowerBatteryVoltage = (LineChart) findViewById(R.id.lc_power_battery_voltage);
        lcPowerBatteryTemperature = (LineChart) findViewById(R.id.lc_power_battery_temperature);
        lcInsideBatterVoltage = (LineChart) findViewById(R.id.lc_inside_battery_voltage);
        // This page view is the click handler, so taps reach onClick below; styling runs only
        // after all three charts are bound.
        tvSelectMonth.setOnClickListener(this);
        initChartStyle(lcPowerBatteryVoltage);
        initChartStyle(lcPowerBatteryTemperature);
        initChartStyle(lcInsideBatterVoltage);
    }


    @Override
    public void onClick(View v) {
        // Base handling runs first; the month tap is then matched by view id and forwarded to the
        // listener.
        super.onClick(v);
        if (v.getId() == tvSelectMonth.getId()) {
            mListener.onMonthSelect();
        }
    }


    /**
     * 设置选中日期
     *
     * @param timeStamp
     */
    @Override
    public void setSelectMonth(long timeStamp) {
        // The value is in milliseconds since the epoch, as Date expects.
        tvSelectMonth.setText(simpleDateFormat.format(new Date(timeStamp)));
    }

    /**
     * 设置动力电池电压数据
     *
     * @param cb
     */

    @Override
    public void setPowerBatteryVoltage(BatteryChartBean cb) {
        // Formatters go on before the data, so the redraw that initChartData triggers already uses
        // this bean's axis labels.
        lcPowerBatteryVoltage.getXAxis().setValueFormatter(cb.getValueFormatterForX());
        lcPowerBatteryVoltage.getAxisLeft().setValueFormatter(cb.getValueFormatterForY());
        initChartData(lcPowerBatteryVoltage, cb);
    }

    /**
     * 设置动力电池温度数据
     *
     * @param cb
     */
    @Override
    public void setPowerBatteryTemperature(BatteryChartBean cb) {
        lcPowerBatteryTemperature.getXAxis().setValueFormatter(cb.getValueFormatterForX());
        lcPowerBatteryTemperature.getAxisLeft().setValueFormatter(cb.getValueFormatterForY());
        initChartData(lcPowerBatteryTemperature, cb);
    }

    /**
     * 设置内部电池电压数据
     *
     * @param cb
     */
    @Override
    public void setInsideBatteryVoltage(BatteryChartBean cb) {
    }


    /**
     * 初始化图表样式
     *
     * @param lc
     */
    private void initChartStyle(LineChart lc) {
        // Description, legend, borders and right axis are hidden, leaving grey labels on the
        // bottom x axis and the left y axis. Touch stays on so tapping a point can show the marker
        // set in initChartData, while dragging and scaling are off.
        lc.setBackgroundColor(Color.WHITE);
        Description description = lc.getDescription();
        description.setEnabled(false);
        lc.setDrawBorders(false);
        lc.getLegend().setEnabled(false);
        lc.setExtraBottomOffset(10);
        lc.setTouchEnabled(true);
        lc.setDrawGridBackground(false);
        lc.setDragEnabled(false);
        lc.setScaleEnabled(false);
        lc.setScaleXEnabled(false);
        lc.setScaleYEnabled(false);
        lc.setPinchZoom(true);
        XAxis xAxis = lc.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#B5B6BB"));
        YAxis leftAxis = lc.getAxisLeft();
        lc.getAxisRight().setEnabled(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(true);
        leftAxis.setTextColor(Color.parseColor("#B5B6BB"));
    }

    /**
     * 初始化图表数据
     */
    private void initChartData(LineChart lc, BatteryChartBean cb) {

        // Update path: a chart that already holds data reuses its sets in place, index 0 for high
        // and index 1 for low, which relies on the order built in the else branch. The notify
        // calls make the sets, the data object and the chart recompute their bounds before
        // redrawing.
        if (lc.getData() != null && lc.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lc.getData().getDataSetByIndex(0);
            set1.setValues(cb.getHigh());

            LineDataSet set2 = (LineDataSet) lc.getData().getDataSetByIndex(1);
            set2.setValues(cb.getLow());

            set1.notifyDataSetChanged();
            set2.notifyDataSetChanged();

            lc.getData().notifyDataChanged();
            lc.notifyDataSetChanged();
        } else {
            // First load: high is added before low, and the update branch reads them back in that
            // order by index; the two colour literals tell the lines apart.
            LineDataSet set1 = createDataSet(cb.getHigh(), "DataSet 1", lc, 0xFFFF4760);
            LineDataSet set2 = createDataSet(cb.getLow(), "DataSet 2", lc, 0xFF3372FF);


            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            dataSets.add(set2);

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            lc.setData(data);
        }

        // The marker is rebuilt on every call with the current bean, so its popup reads the newest
        // data; limit lines are cleared and a 1200 ms vertical animation replays.
        ChartMarkerView markerView = new ChartMarkerView(mActivity, R.layout.view_chart_marker, cb);
        markerView.setChartView(lc);
        lc.setMarker(markerView);
        YAxis leftAxis = lc.getAxisLeft();
        leftAxis.removeAllLimitLines();
        lc.animateY(1200);
    }

    /**
     * Builds one series drawn as a line with solid point circles in the given colour and no value
     * text; a highlight shows only its vertical line. The fill formatter anchors the fill at the
     * left axis minimum, but filling is off here.
     */
    private LineDataSet createDataSet(ArrayList<Entry> values, String label, LineChart lineChart, int color) {
        LineDataSet lineDataSet = new LineDataSet(values, label);
        lineDataSet.setDrawIcons(true);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setColor(color);
        lineDataSet.setHighLightColor(0xFF00FFEE);
        lineDataSet.setCircleColor(color);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return lineChart.getAxisLeft().getAxisMinimum();
            }
        });
        return lineDataSet;
    }


    public interface Listener extends IPageActionListener {
        void onMonthSelect();
    }
}
