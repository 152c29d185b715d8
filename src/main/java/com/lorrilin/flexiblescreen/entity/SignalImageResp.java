/*
 * Gson target for a paged image list response, holding a total count, a page figure and the list
 * of SignalImage entries.
 */
package com.lorrilin.flexiblescreen.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrilin.data.entity.mall.SignalImage;

import java.util.List;

public class SignalImageResp {
    @Expose
    @SerializedName("count")
    private int count;
    /**
     * Read from the JSON key "pages", not "page", so the field name and its getter differ from the
     * key.
     */
    @Expose
    @SerializedName("pages")
    private int page;
    @Expose
    @SerializedName("list")
    private List<SignalImage> list;

    public int getCount() {
        return count;
    }

    public List<SignalImage> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<SignalImage> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
