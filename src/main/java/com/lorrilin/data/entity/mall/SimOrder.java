/*
 * Carries the fields of a SIM-card order as Gson maps them from JSON: goods type, order number,
 * payment string, product id and creation time. There is no logic beyond the getters and setters.
 */
package com.lorrilin.data.entity.mall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @Description: sim卡订单实体类
 */

public class SimOrder {

    @Expose @SerializedName("goods_type") private int goodsType;
    @Expose @SerializedName("order_no")   private String orderNo;
    /**
     * Kept as an opaque string; nothing here parses it.
     */
    @Expose @SerializedName("pay_str")    private String payStr;
    @Expose @SerializedName("product_id") private String productId;
    /**
     * createTime is a 32-bit int, so Gson can only read a JSON number that fits the int range into
     * it.
     */
    @Expose @SerializedName("create_time") private int createTime;

    public int getCreateTime() {
        return createTime;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayStr() {
        return payStr;
    }

    public String getProductId() {
        return productId;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayStr(String payStr) {
        this.payStr = payStr;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
