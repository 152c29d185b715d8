package com.cytefen.thinkride.ft.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product of an order in the order list.
 */
public class OrderListProductBean implements Serializable {

    @SerializedName("cover")
    private String cover;

    @SerializedName("name")
    private String name;

    @SerializedName("sku_name")
    private String skuName;

    @SerializedName("price")
    private double price;

    @SerializedName("original_price")
    private double originalPrice;

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getSkuName() {
        return skuName;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }
}
