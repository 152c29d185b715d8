package com.lorrilin.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 收藏路线的结果
 */
public class CollectResultBean {
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }
}
