/*
 * Supplies TimeData.Hour entries to a wheel picker and adds one trailing "全部" row, so the row
 * count is the data count plus one. For three hours, indices 0–2 show as the hour followed by "时",
 * and index 3 shows "全部".
 */
package com.cytefen.thinkride.ft.dvr.home.bean;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class HourAdapter implements WheelAdapter<String> {

    private List<TimeData.Hour> items;

    public HourAdapter(List<TimeData.Hour> items) {
        this.items = items;
    }

    /**
     * Counts only the real hours, without the extra row that getItemsCount adds.
     */
    public int getDataCount(){
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemsCount() {
        return items == null ? 1 : items.size() + 1;
    }

    public TimeData.Hour getItemData(int index) {
        // With no list at all, every index yields a fresh Hour holding "全部". This matches the
        // single row that getItemsCount reports for a null list.
        if (items == null) {
            TimeData.Hour all = new TimeData.Hour();
            all.setHour("全部");
            return all;
        }
        if (items.size() == 0) return null;
        if (index >= items.size()) return null;

        return items.get(index);
    }

    @Override
    public String getItem(int index) {
        if (items == null) return "全部";
        if (items.size() == 0) return "全部";

        // Any index past the data, including the trailing row, is labelled "全部".
        if (index >= items.size()) {
            return "全部";
        }else {
            return (items.get(index).getHour() + "时");
        }
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }

    public void setItems(List<TimeData.Hour> items) {
        this.items = items;
    }
}
