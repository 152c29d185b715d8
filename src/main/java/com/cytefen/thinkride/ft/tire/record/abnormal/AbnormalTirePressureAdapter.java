/*
 * Turns each abnormal tire record into one list row. The record's isPrimary flag picks the front
 * or back icon, label and unit, and the row also shows the record time, the converted pressure and
 * the temperature. The constructor resolves the two unit strings once into a format resource and a
 * numeric unit code, and convert reads these for every row.
 */
package com.cytefen.thinkride.ft.tire.record.abnormal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytefen.thinkride.R;

import java.util.List;

import unnamed.TirePressureData;
import unnamed.ThinkRideApp;
import unnamed.UnitConverter;

public class AbnormalTirePressureAdapter extends BaseQuickAdapter<TirePressureData, AbnormalTirePressureAdapter.TireViewHolder> {

    /**
     * Format resource and unit code for primary (front) rows; the secondary pair serves all other
     * rows.
     */
    public int primaryFormatRes;
    public int primaryUnitCode;
    public int secondaryUnitCode;
    public int secondaryFormatRes;
    public UnitConverter formatter = new UnitConverter();

    public AbnormalTirePressureAdapter(int layoutResId, List<TirePressureData> data, String pUnit, String sUnit) {
        super(layoutResId, data);
        // Only an exact "bar" selects the bar format and code 1; any other string, such as "psi"
        // or "kPa", falls to the psi format and code 2. Both unit strings must be non-null,
        // because equals is called on them.
        primaryFormatRes = pUnit.equals("bar")
                ? R.string.tire_pressure_format_bar
                : R.string.tire_pressure_format_psi;
        primaryUnitCode = pUnit.equals("bar") ? 1 : 2;

        secondaryFormatRes = sUnit.equals("bar")
                ? R.string.tire_pressure_format_bar
                : R.string.tire_pressure_format_psi;
        secondaryUnitCode = sUnit.equals("bar") ? 1 : 2;
    }

    @Override
    public void convert(TireViewHolder holder, TirePressureData tire) {
        boolean isPrimary = tire.isPrimary();
        holder.tireIconView.setImageResource(isPrimary ? R.drawable.abnormal_tp_front : R.drawable.abnormal_tp_back);
        int type = isPrimary ? R.string.abnormal_front_tire_pressure : R.string.abnormal_back_tire_pressure;
        holder.tireIndexView.setText(ThinkRideApp.getApplication().getString(type));
        holder.timeView.setText(tire.getCreateTime());
        holder.pressureView.setText(ThinkRideApp.getApplication().getString(
                isPrimary ? primaryFormatRes : secondaryFormatRes,
                formatter.convertUnit(2,
                        isPrimary ? primaryUnitCode : secondaryUnitCode,
                        String.valueOf(tire.getPressure()))));

        holder.temperatureView.setText(ThinkRideApp.getApplication().getString(R.string.tire_temperature_format, String.valueOf(tire.getTemperature())));
    }

    /**
     * Looks up the five row views once, when the holder is made, so convert only has to set their
     * content.
     */
    public class TireViewHolder extends BaseViewHolder {

        public View rootView;
        public TextView tireIndexView, timeView, pressureView, temperatureView;
        public ImageView tireIconView;

        public TireViewHolder(View view) {
            super(view);
            rootView = view;
            tireIndexView = view.findViewById(R.id.tv_tire_index);
            timeView = view.findViewById(R.id.tv_time);
            pressureView = view.findViewById(R.id.tv_pressure);
            temperatureView = view.findViewById(R.id.tv_temperature);
            tireIconView = view.findViewById(R.id.iv_tire_index);
        }
    }

}
