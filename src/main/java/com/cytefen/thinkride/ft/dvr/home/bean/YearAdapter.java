/*
 * Supplies TimeData.Year entries to a wheel picker, each labelled with its year followed by "年". A
 * null list reports zero rows and an empty label.
 */
package com.cytefen.thinkride.ft.dvr.home.bean;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class YearAdapter implements WheelAdapter<String> {

    private List<TimeData.Year> items;

    public YearAdapter(List<TimeData.Year> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Gives null for a missing or empty list, or for an out-of-range index, instead of throwing.
     */
    public TimeData.Year getItemData(int index) {
        if (items == null) return null;
        if (items.size() == 0) return null;
        if (index >= items.size()) return null;

        return items.get(index);
    }

    @Override
    public String getItem(int index) {
        if (items == null) return "";
        if (items.size() == 0) return "";

        return (items.get(index).getYear()+"年");
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }

    public void setItems(List<TimeData.Year> items) {
        this.items = items;
    }
}
