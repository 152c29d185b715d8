/*
 * Supplies TimeData.Month entries to a wheel picker, each labelled with its month followed by "月".
 * The constructor logs the list size through LogWrapper, and a null list counts as zero rows.
 */
package com.cytefen.thinkride.ft.dvr.home.bean;

import com.contrarywind.adapter.WheelAdapter;
import com.pelnorex.thinkride.util.LogWrapper;

import java.util.List;

public class MonthAdapter implements WheelAdapter<String> {

    private List<TimeData.Month> items;

    public MonthAdapter(List<TimeData.Month> items) {
        this.items = items;
        LogWrapper.e("时间选择", "Month创建:" + (items == null ? 0 : items.size()));
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Gives null for a missing or empty list, or for an index at or past its size, rather than
     * throwing.
     */
    public TimeData.Month getItemData(int index) {
        if (items == null) return null;
        if (items.size() == 0) return null;
        if (index >= items.size()) return null;

        return items.get(index);
    }

    @Override
    public String getItem(int index) {
        if (items == null) return "";
        if (items.size() == 0) return "";

        return (items.get(index).getMonth()+"月");
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }

    public void setItems(List<TimeData.Month> items) {
        this.items = items;
    }
}
