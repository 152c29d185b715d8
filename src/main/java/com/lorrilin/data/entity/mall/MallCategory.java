package com.lorrilin.data.entity.mall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 商城菜单分类
 */
public class MallCategory {
    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("name") private String name;
}
