package com.lorrilin.data.entity.mall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 商城菜单
 */
public class MallMenu {
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("path") private String path;
}
