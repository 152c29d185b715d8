package com.lorrilin.data.entity.mall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 购买主题时交给商城的商品信息（转成 json）
 */
public class ThemeGoods {
    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("type") private int type;
    @Expose @SerializedName("price") private float price;
    @Expose @SerializedName("original_price") private float originalPrice;
    @Expose @SerializedName("cover") private String cover;

    public ThemeGoods(int id, String name, int type, float price, float originalPrice, String cover) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.price = price;
        this.originalPrice = originalPrice;
        this.cover = cover;
    }
}
