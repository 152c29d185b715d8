/*
 * Feeds month entries to a wheel picker as display strings, from a list of TimeData.Month that
 * setItems can replace. getItem builds a label that depends on the locale of the shared global
 * context. getItemData returns the underlying Month, whose days a caller can use to fill the next
 * wheel.
 */
package com.lorrilin.tbox.centercontrol.authority.dialog;

import com.contrarywind.adapter.WheelAdapter;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.tbox.component.TBoxComponent;

import java.util.List;

public class MonthAdapter implements WheelAdapter<String> {
    private List<TimeData.Month> items;

    public MonthAdapter(List<TimeData.Month> items) {
        this.items = items;
        LogWrapper.e("时间选择","Month创建:" + (items == null ? 0 : items.size()));
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Maps a month number string from "1" to "12" to its English three-letter form, so "3" gives
     * "Mar". Any other string, such as "03", yields an empty string, and a null argument throws
     * because a switch on a String dereferences it.
     */
    public static String getMonthAbbreviation(String month) {
        switch (month) {
            case "1": {
                return "Jan";
            }
            case "2": {
                return "Feb";
            }
            case "3": {
                return "Mar";
            }
            case "4": {
                return "Apr";
            }
            case "5": {
                return "May";
            }
            case "6": {
                return "Jun";
            }
            case "7": {
                return "Jul";
            }
            case "8": {
                return "Aug";
            }
            case "9": {
                return "Sep";
            }
            case "10": {
                return "Oct";
            }
            case "11": {
                return "Nov";
            }
            case "12": {
                return "Dec";
            }
        }
        return "";
    }

    @Override
    public String getItem(int index) {
        if (items == null) return "";
        if (items.size() == 0) return "";
        // In an English locale "3" is shown as "Mar", otherwise as "3月". Only a null or empty list
        // is guarded here, so index must lie between 0 and the count minus 1.
        return LocaleUtils.isEnglishLocale(TBoxComponent.getCenterControlAction().getGlobleContext()) ? getMonthAbbreviation(items.get(index).getMonth()) : items.get(index).getMonth() + "月";
    }

    public TimeData.Month getItemData(int index) {
        if (items == null) return null;
        if (items.size() == 0) return null;
        // An index at or past the end returns null instead of throwing, so callers must check the
        // result.
        if (index >= items.size()) return null;
        return items.get(index);
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }

    public void setItems(List<TimeData.Month> items) {
        this.items = items;
    }
}
