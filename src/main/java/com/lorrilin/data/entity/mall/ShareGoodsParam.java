/*
 * Holds what a goods share needs: cover, name, sale count and two prices as doubles. Values come
 * in through the constructor or the setters. The Text getters show each price with exactly two
 * decimals, rounding half up.
 */
package com.lorrilin.data.entity.mall;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 分享商品参数
 */

public class ShareGoodsParam {
    private String cover;
    private String goodsName;
    private double price;
    private double originalPrice;
    private int saleNum;

    /**
     * Wraps the double in a BigDecimal and rounds half up to two places, so 25 gives "25.00" and
     * 7.125 gives "7.13".
     */
    public String getPriceText(){
        return new BigDecimal(price).setScale(2, RoundingMode.HALF_UP).toString();
    }

    public String getOriginalPriceText(){
        return new BigDecimal(originalPrice).setScale(2, RoundingMode.HALF_UP).toString();
    }

    /**
     * Nothing is checked here; zero or negative prices and counts are stored as given.
     */
    public ShareGoodsParam(String cover, String goodsName, double price, double originalPrice, int saleNum) {
        this.cover = cover;
        this.goodsName = goodsName;
        this.price = price;
        this.originalPrice = originalPrice;
        this.saleNum = saleNum;
    }

    public String getCover() {
        return cover;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }
}
