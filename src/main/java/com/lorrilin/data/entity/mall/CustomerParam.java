/*
 * Holds the values that after-sale screens need for one ordered item: goods name, cover, sku,
 * quantity, order number, after-sale id and three prices kept as doubles. Setters fill it one
 * field at a time. The getters with Text in their names turn each price into a string with exactly
 * two decimals, rounding half up. It is Serializable, so it can be put into a Bundle or Intent.
 */
package com.lorrilin.data.entity.mall;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 使用该类存储部分售后服务需要的参数
 */

public class CustomerParam implements Serializable{

    private String goodsName;
    private String cover;
    private double price;
    private double originalPrice;
    private double payPrice;
    private String skuName;
    private int count;
    private String orderNo;
    private int afterSaleId;

    /**
     * Rounds through BigDecimal to two places, half up, then returns a double, so 3.456 gives
     * 3.46. Rounding acts on the exact binary value of the double. getPayPriceText applies the
     * same rounding but returns a string.
     */
    public double getPayPrice() {
        return new BigDecimal(payPrice).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Always shows two decimals, padding or rounding as needed: 19.9 gives "19.90" and 3.456 gives
     * "3.46".
     */
    public String getPriceText(){
        return new BigDecimal(price).setScale(2, RoundingMode.HALF_UP).toString();
    }

    public String getOriginalPriceText(){
        return new BigDecimal(originalPrice).setScale(2, RoundingMode.HALF_UP).toString();
    }

    public String getPayPriceText(){
        return new BigDecimal(payPrice).setScale(2, RoundingMode.HALF_UP).toString();
    }

    public int getAfterSaleId() {
        return afterSaleId;
    }

    public int getCount() {
        return count;
    }

    public String getCover() {
        return cover;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setAfterSaleId(int afterSaleId) {
        this.afterSaleId = afterSaleId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }
}
