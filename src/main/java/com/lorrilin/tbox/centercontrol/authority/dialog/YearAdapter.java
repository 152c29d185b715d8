/*
 * Feeds the year level of TimeData to a wheel picker. In an English locale each year is labelled
 * with the bare number, such as "2025", and otherwise with a "年" suffix, such as "2025年".
 * getItemData returns the Year, whose months can drive the month wheel.
 */
package com.lorrilin.tbox.centercontrol.authority.dialog;

import com.contrarywind.adapter.WheelAdapter;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.lorrilin.tbox.component.TBoxComponent;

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

    @Override
    public String getItem(int index) {
        if (items == null) return "";
        if (items.size() == 0) return "";
        return items.get(index).getYear() + (LocaleUtils.isEnglishLocale(TBoxComponent.getCenterControlAction().getGlobleContext()) ? "" : "年");
    }

    public TimeData.Year getItemData(int index) {
        if (items == null) return null;
        if (items.size() == 0) return null;
        // An index at or past the end gives null instead of an exception.
        if (index >= items.size()) return null;
        return items.get(index);
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }

    public void setItems(List<TimeData.Year> items) {
        this.items = items;
    }
}
