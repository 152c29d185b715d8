/*
 * Popup that MPAndroidChart draws over a touched point. It labels the point with its date and its
 * high and low values. The entry's X is used as an index into the bean's lists, which works
 * because str2Items sets each X to its list position. Type 1 picks the voltage wording, and any
 * other type picks temperature.
 */
package com.lorrilin.tbox.centercontrol.battery;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.entity.BatteryChartBean;

public class ChartMarkerView extends MarkerView {

    /**
     * Field initializers run after the super constructor has inflated the layout, so findViewById
     * can already find these children.
     */
    private TextView tvDate = findViewById(R.id.tv_date);
    private TextView tvHigh = findViewById(R.id.tv_high);
    private TextView tvLow = findViewById(R.id.tv_low);

    private BatteryChartBean batteryChartBean;

    public ChartMarkerView(Context context, int layoutResource, BatteryChartBean batteryChartBean) {
        super(context, layoutResource);
        this.batteryChartBean = batteryChartBean;
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // If a lookup fails, for example an index out of range, the exception is only printed. The
        // marker then draws with whatever text it showed before.
        try {
            // X is a float, so it is cast back to the integer index that str2Items assigned.
            tvDate.setText(batteryChartBean.getDays().get((int) e.getX()));
            if (batteryChartBean.getType() == 1) {
                tvHigh.setText(getContext().getString(R.string.battery_chart_high_voltage_marker, String.valueOf(batteryChartBean.getHigh().get((int) e.getX()).getY())));
                tvLow.setText(getContext().getString(R.string.battery_chart_low_voltage_marker,  String.valueOf(batteryChartBean.getLow().get((int) e.getX()).getY())));
            } else {
                tvHigh.setText(getContext().getString(R.string.battery_chart_high_temperature_marker,  String.valueOf(batteryChartBean.getHigh().get((int) e.getX()).getY())));
                tvLow.setText(getContext().getString(R.string.battery_chart_low_temperature_marker,  String.valueOf(batteryChartBean.getLow().get((int) e.getX()).getY())));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // centre on the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
