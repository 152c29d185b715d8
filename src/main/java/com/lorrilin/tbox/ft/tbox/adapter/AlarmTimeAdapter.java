/*
 * Provides time labels for a wheel picker: 24 entries "00"–"23" for hours, 60 entries "00"–"59"
 * for minutes, or a list the caller hands in.
 */
package com.lorrilin.tbox.ft.tbox.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class AlarmTimeAdapter implements WheelAdapter<String> {


    private List<String> items = new ArrayList<>();
    private int count;

    public AlarmTimeAdapter(boolean hoursType) {
        items = new ArrayList<>();
        count = hoursType ? 24 : 60;
        for (int i = 0; i < count; i++) {
            // Values below 10 get a leading zero, so 5 becomes "05" and matches the two-digit
            // parts of an "HH:mm" string.
            if(i < 10){
                items.add("0"+i);
            } else {
                items.add(""+i);
            }
        }
    }

    public AlarmTimeAdapter(List<String> items) {
        this.items = items;
        // The count is fixed here, so later changes to the list don't change what getItemsCount
        // reports.
        count = items.size();
    }


    @Override
    public String getItem(int index) {
        return items.get(index);
    }

    @Override
    public int indexOf(String o) {
        return items.indexOf(o);
    }

    @Override
    public int getItemsCount() {
        return count;
    }
}
