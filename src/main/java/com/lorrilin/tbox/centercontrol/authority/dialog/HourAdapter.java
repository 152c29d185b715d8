/*
 * A wheel adapter over a list of TimeData.Hour entries that labels each hour with "H" in an
 * English locale and with "时" otherwise. DeadlineDialog uses getDataCount to centre the hour wheel
 * and getItemData to read the chosen hour.
 */
package com.lorrilin.tbox.centercontrol.authority.dialog;

import com.contrarywind.adapter.WheelAdapter;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.lorrilin.tbox.component.TBoxComponent;

import java.util.List;

public class HourAdapter implements WheelAdapter<String> {

    private List<TimeData.Hour> items;

    // constructor
    public HourAdapter(List<TimeData.Hour> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public int getDataCount() {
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
        // The locale is checked on every call, so hour "9" shows as "9H" in English and as "9时"
        // otherwise.
        return items.get(index).getHour() + (LocaleUtils.isEnglishLocale(TBoxComponent.getCenterControlAction().getGlobleContext()) ? "H" : "时");
    }

    /**
     * A null list returns a fresh Hour with an empty label instead of null, so DeadlineDialog's
     * hour field becomes empty and custom OK is refused. An empty list or an index past the end
     * still returns null.
     */
    public TimeData.Hour getItemData(int index) {
        if (items == null) {
            TimeData.Hour hour = new TimeData.Hour();
            hour.setHour("");
            return hour;
        }
        if (items.size() == 0) {
            return null;
        }
        if (index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }

    public void setItems(List<TimeData.Hour> items) {
        this.items = items;
    }


}
