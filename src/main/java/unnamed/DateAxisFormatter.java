/*
 * Turns chart x values into month labels taken from ride records by position. The constructor
 * builds one label per record up front. getFormattedValue truncates the axis value to an index
 * into that list.
 */
package unnamed;

import android.text.TextUtils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lorrilin.data.entity.RideRecordEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DateAxisFormatter extends ValueFormatter {

    public ArrayList<Entry> entries;
    public List<RideRecordEntity> records;
    public List<String> labels;
    public SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    public SimpleDateFormat monthFormat = new SimpleDateFormat("MM");


    /**
     * Holds the year of the most recent label that showed a year, or else the first record's year.
     */
    public String lastYear;

    public DateAxisFormatter(ArrayList<Entry> entries, List<RideRecordEntity> records) {
        this.entries = entries;
        this.records = records;

        labels = new ArrayList<>();
        for (RideRecordEntity record : records) {
            String month = monthFormat.format(record.getStartTime());
            String year = yearFormat.format(record.getStartTime());
            // Example: records in months 11 and 12 of one year, then month 01 of the next year,
            // give "11月", then "12月", then the new year followed by "年01月". The first record never
            // shows its year.
            if (lastYear != null && !TextUtils.equals(lastYear, year)) {
                lastYear = year;
                labels.add(year + "年" + month + "月");
            } else {
                if (lastYear == null) {
                    lastYear = year;
                }
                labels.add(month + "月");
            }
        }
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return super.getAxisLabel(value, axis);
    }

    @Override
    public String getFormattedValue(float value) {
        // Negative values, and indexes at or beyond the record count, give an empty label; a value
        // of 2.7 maps to index 2.
        if (value < 0) {
            return "";
        }

        int index = (int) value;
        if (index < records.size()) {
            return labels.get(index);
        } else {
            return "";
        }

    }
}
