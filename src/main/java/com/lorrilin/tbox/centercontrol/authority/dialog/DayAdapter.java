/*
 * A wheel adapter over a list of TimeData.Day entries that labels each entry with a day suffix; in
 * an English locale it adds no suffix. Its lookups return an empty label, a count of zero or null
 * for a null or empty list, so DeadlineDialog can build it from a null list.
 */
package com.lorrilin.tbox.centercontrol.authority.dialog;

import com.contrarywind.adapter.WheelAdapter;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.lorrilin.tbox.component.TBoxComponent;

import java.util.List;

public class DayAdapter implements WheelAdapter<String> {

    private List<TimeData.Day> items;

    // constructor
    public DayAdapter(List<TimeData.Day> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int index) {
        if (items == null) {
            return "";
        }
        if (items.size() == 0) {
            return "";
        }
        // The suffix depends on the app's global context locale, so day "5" shows as "5日", or as
        // "5" in English.
        return items.get(index).getDay() + (LocaleUtils.isEnglishLocale(TBoxComponent.getCenterControlAction().getGlobleContext()) ? "" : "日");
    }
    /**
     * Returns null for a null list, an empty list or an index past the end, so callers must check
     * for null before they read the day.
     */
    public TimeData.Day getItemData(int index) {
        if (items == null) {
            return null;
        }
        if (items.size() == 0) {
            return null;
        }
        if(index>=items.size()){
            return null;
        }
        return items.get(index);
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }

    public void setItems(List<TimeData.Day> items) {
        this.items = items;
    }

}
