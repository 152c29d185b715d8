package com.lorrilin.data.entity.mall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 购物车商品数
 */
public class CartCount {
    @Expose @SerializedName("count") private int count;
}
