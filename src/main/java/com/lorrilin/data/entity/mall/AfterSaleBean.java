package com.lorrilin.data.entity.mall;

/**
 * 申请售后时可选的商品
 */
public class AfterSaleBean {
    private int id;
    private String title;
    private String imgUrl;
    private float price;
    private int count;
    private boolean selected;
    private float channelPrice;
    private float couponPrice;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setChannelPrice(float channelPrice) {
        this.channelPrice = channelPrice;
    }

    public void setCouponPrice(float couponPrice) {
        this.couponPrice = couponPrice;
    }
}
