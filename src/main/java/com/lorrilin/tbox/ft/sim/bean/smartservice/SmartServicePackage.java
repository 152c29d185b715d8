/*
 * Describes one purchasable package: an id, title, intro, current and original price, a product
 * id, a list of Item entries and an optional Detail. The SerializedName annotations map the
 * snake_case JSON keys onto the camelCase fields, so Gson can fill an instance straight from a
 * response. Nested Detail and DetailItem objects are Serializable too, so the whole tree can be
 * put into a Bundle or Intent extra.
 */
package com.lorrilin.tbox.ft.sim.bean.smartservice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SmartServicePackage implements Serializable {
    /**
     * Fields without an annotation are matched by their own names; if a key is missing, a number
     * stays 0 and a reference stays null.
     */
    private int id;
    private String title;
    private String intro;
    @SerializedName("price")
    private float price;
    /**
     * Needed because the JSON key original_price differs from the field name; without it Gson
     * would leave originalPrice at 0.
     */
    @SerializedName("original_price")
    private float originalPrice;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("items")
    private List<Item> items;
    @SerializedName("detail")
    private Detail detail;

    @Override
    public String toString() {
        // The float prices are printed inside quotes, so a price of 9.9f shows as price='9.9'.
        return "SmartServicePackage{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", intro='" + intro + '\'' +
                ", price='" + price + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", productId='" + productId + '\'' +
                ", items=" + items +
                ", detail=" + detail +
                '}';
    }

    public Detail getDetail() {
        return detail;
    }

    public List<Item> getItems() {
        return items;
    }

    public int getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public float getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public void setDetail(Detail detail) {
         this.detail = detail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Stores the list reference as given; the getter hands back that same list.
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
