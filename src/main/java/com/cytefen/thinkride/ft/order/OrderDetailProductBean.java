package com.cytefen.thinkride.ft.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product of an order on the order detail page.
 */
public class OrderDetailProductBean implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("goods_id")
    private int goodsId;

    @SerializedName("name")
    private String name;

    @SerializedName("cover")
    private String cover;

    @SerializedName("num")
    private int num;

    @SerializedName("price")
    private float price;

    @SerializedName("channel_price")
    private float channelPrice;

    @SerializedName("coupon_price")
    private float couponPrice;

    @SerializedName("spec_text")
    private String specText;

    /**
     * 1 可申请售后，2 售后中，3 换货中，4 换货成功，5 退款成功
     */
    @SerializedName("after_sale_status")
    private int afterSaleStatus;

    /**
     * 1 售后详情，2、3 填写退货物流
     */
    @SerializedName("after_sales_type")
    private int afterSalesType;

    public int getId() {
        return id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getNum() {
        return num;
    }

    public float getPrice() {
        return price;
    }

    public float getChannelPrice() {
        return channelPrice;
    }

    public float getCouponPrice() {
        return couponPrice;
    }

    public String getSpecText() {
        return specText;
    }

    public int getAfterSaleStatus() {
        return afterSaleStatus;
    }

    public int getAfterSalesType() {
        return afterSalesType;
    }
}
