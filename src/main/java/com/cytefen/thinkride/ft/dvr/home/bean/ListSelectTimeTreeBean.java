package com.cytefen.thinkride.ft.dvr.home.bean;

import java.util.List;

/**
 * The device's answer to a time query: the years, months, days and hours that hold files.
 */
public class ListSelectTimeTreeBean extends BaseJsonBean {
    /**
     * 1 -> 视频，2 -> 图片
     */
    private int list_type;
    private List<TimeData.Year> list;

    public int getList_type() {
        return list_type;
    }

    public void setList_type(int list_type) {
        this.list_type = list_type;
    }

    public List<TimeData.Year> getList() {
        return list;
    }

    public void setList(List<TimeData.Year> list) {
        this.list = list;
    }
}
