/*
 * Supplies TimeData.Day entries to a wheel picker, each labelled with its day followed by "日". A
 * null list shows as zero rows, and setItems swaps the list in place.
 */
package com.cytefen.thinkride.ft.dvr.home.bean;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class DayAdapter implements WheelAdapter<String> {

    private List<TimeData.Day> items;

    public DayAdapter(List<TimeData.Day> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns null instead of throwing when the list is missing or empty, or when the index is at
     * or past its size.
     */
    public TimeData.Day getItemData(int index) {
        if (items == null) return null;
        if (items.size() == 0) return null;
        if (index >= items.size()) return null;

        return items.get(index);
    }

    @Override
    public String getItem(int index) {
        if (items == null) return "";
        if (items.size() == 0) return "";

        return (items.get(index).getDay() + "日");
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }

    public void setItems(List<TimeData.Day> items) {
        this.items = items;
    }
}
