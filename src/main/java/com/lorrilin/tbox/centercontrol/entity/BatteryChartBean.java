/*
 * Holds data for a battery chart: a high series and a low series of chart entries, the day labels
 * and a type code. The type code picks the Y-axis formatter. The X-axis formatter maps each x
 * value to an index in days and shows part of that label. Callers build one instance and read the
 * series and formatters from it.
 */
package com.lorrilin.tbox.centercontrol.entity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.io.Serializable;
import java.util.ArrayList;

public class BatteryChartBean implements Serializable {
    public static final int TYPE_VOLTAGE = 1;
    public static final int TYPE_TEMPERATURE = 2;
    private ArrayList<Entry> high;
    private ArrayList<Entry> low;
    private ArrayList<String> days;
    private int type;

    /**
     * The first list is stored as high and the second as low. The int parameter is stored as the
     * type.
     */
    public BatteryChartBean(ArrayList<Entry> lowhigh, ArrayList<Entry> high, ArrayList<String> days,int tYPE_VOLTAGE) {
        this.high = lowhigh;
        this.low = high;
        this.days = days;
        this.type = tYPE_VOLTAGE;
    }

    public ArrayList<String> getDays() {
        return days;
    }

    public ArrayList<Entry> getHigh() {
        return high;
    }

    public ArrayList<Entry> getLow() {
        return low;
    }

    public int getType() {
        return type;
    }

    /**
     * The x value is truncated to an index into days. For example, 2.0 reads days.get(2), and a
     * label "a-b-c" is split on "-" and shown as "b/c".
     */
    private ValueFormatter valueFormatterForX = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            // A null or empty days list falls back to the default formatting.
            if (days == null || days.isEmpty()) return super.getFormattedValue(value);
            try {
                String day = days.get((int) value);
                String[] midDay = day.split("-");
                return midDay[1] + "/" + midDay[2];
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.getFormattedValue(value);
        }
    };

    private ValueFormatter valueFormatterForVoltageY = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            // Voltage values keep the library's default formatting.
            return super.getFormattedValue(value);
        }
    };

    private ValueFormatter valueFormatterForTemperatureY = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            // The raw float gets the degree sign, so 25.0 shows as "25.0℃".
            return value + "℃";
        }
    };

    public ValueFormatter getValueFormatterForX() {
        return valueFormatterForX;
    }

    public ValueFormatter getValueFormatterForY() {
        // Any type other than TYPE_TEMPERATURE, including 0, gets the voltage formatter.
        if (type == TYPE_TEMPERATURE) {
            return valueFormatterForTemperatureY;
        }
        return valueFormatterForVoltageY;
    }
}
