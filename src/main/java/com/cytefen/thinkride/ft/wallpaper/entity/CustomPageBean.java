package com.cytefen.thinkride.ft.wallpaper.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelnorex.thinkride.http.bean.BasePageBean;

/**
 * A page of custom wallpapers, and whether the device takes custom ones at all.
 */
public class CustomPageBean<T> extends BasePageBean<T> {

    @Expose
    @SerializedName("is_support_custom")
    private int isSupportCustom;

    public boolean isSupportCustom() {
        return isSupportCustom == 1;
    }
}
