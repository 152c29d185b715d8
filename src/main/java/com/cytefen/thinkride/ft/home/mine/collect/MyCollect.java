/*
 * Holds one collected goods item parsed from JSON, with each field bound by its @SerializedName
 * key, and implements Serializable. Prices stay as raw doubles and are also exposed as two-decimal
 * strings for display. The adapter shows the text forms and reads getOriginalPrice to decide
 * whether the original price is shown at all.
 */
package com.cytefen.thinkride.ft.home.mine.collect;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class MyCollect implements Serializable {
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("cover")
    private String cover;
    @SerializedName("id")
    private int id;
    @SerializedName("images")
    private List<String> images;
    @SerializedName("name")
    private String name;
    /**
     * The adapter compares this with zero: a value of zero or below blanks the original-price
     * label.
     */
    @SerializedName("original_price")
    private double originalPrice;
    @SerializedName("price")
    private double price;
    @SerializedName("sale_num")
    private int saleNum;
    @SerializedName("stock_num")
    private int stockNum;
    @SerializedName("type")
    private int type;

    /**
     * Converts the exact binary value of the double to BigDecimal, then rounds half-up to two
     * places, so the text always has two decimals: 12.5 gives "12.50", 3.456 gives "3.46" and 0
     * gives "0.00".
     */
    public String getOriginalPriceText() {
        return new BigDecimal(originalPrice).setScale(2, RoundingMode.HALF_UP).toString();
    }

    public String getPriceText() {
        return new BigDecimal(price).setScale(2, RoundingMode.HALF_UP).toString();
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
