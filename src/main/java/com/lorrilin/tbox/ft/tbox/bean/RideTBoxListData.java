/*
 * Carries one page of ride records parsed by Gson, mapping the JSON keys "count", "server_time"
 * and "list" onto the count, the server time and the record list.
 */
package com.lorrilin.tbox.ft.tbox.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RideTBoxListData implements Serializable {

    /**
     * 数量
     */
    @SerializedName("count")
    @Expose
    private int count;

    /**
     * Neither constructor sets this, so it stays 0 until JSON or setServerTime fills it.
     */
    @SerializedName(("server_time"))
    @Expose
    private long serverTime;

    /**
     * list
     */
    @SerializedName("list")
    @Expose
    private List<RideTBoxData> data;

    /**
     * Starts with a count of zero and a new empty list, so getData is not null unless a caller
     * later sets null.
     */
    public RideTBoxListData() {
        this.count = 0;
        this.data = new ArrayList<>();
    }

    public RideTBoxListData(int count, List<RideTBoxData> list) {
        this.count = count;
        this.data = list;
    }

    public int getCount() {
        return count;
    }

    public List<RideTBoxData> getData() {
        return data;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<RideTBoxData> data) {
        this.data = data;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
