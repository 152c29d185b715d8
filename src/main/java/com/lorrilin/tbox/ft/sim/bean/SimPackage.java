/*
 * Gson-mapped SIM data package shown in the renew and superposition lists. It carries domestic
 * fields as well as overseas fields from a differently shaped response. getType and getProductId
 * choose between them on each call by DataComponent.isOverseas(), so one class serves both
 * response shapes. Titles are chosen by a language flag the caller supplies.
 */
package com.lorrilin.tbox.ft.sim.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrilin.data.component.DataComponent;

public class SimPackage {
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("num")
    private int num;
    @Expose
    @SerializedName("original_price")
    private String originalPrice;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("sku_name")
    private String skuName;
    @Expose
    @SerializedName("sku_name_en")
    private String skuNameEn;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("title_en")
    private String titleEn;
    /**
     * Domestic package type; getType returns it only when not overseas.
     */
    @Expose
    @SerializedName("type")
    private int type;

    //以下为海外版字段
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "cate")
    private int cate;
    @SerializedName(value = "intro")
    private String overseasIntro;
    /**
     * Overseas is_flow flag; isBuyLimit is true only for exactly 1, so 0, 2 or a missing field all
     * count as not limited.
     */
    @SerializedName(value = "is_flow")
    private int overseasIsFlow;   //1 表示限购

    /**
     * Reads the mode on every call, so cate=3 and type=1 give 3 overseas and 1 otherwise.
     */
    public int getType() {
        return DataComponent.isOverseas() ? cate : type;
    }

    public String getProductId() {
        return DataComponent.isOverseas() ? id : productId;
    }

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }

    public int getNum() {
        return num;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getOverseasIntro() {
        return overseasIntro;
    }

    public String getPrice() {
        return price;
    }

    public String getSkuName() {
        return skuName;
    }

    /**
     * True picks title_en and false picks title, with no fallback between them, so a missing
     * English title returns null.
     */
    public String getTitle(boolean isEnglish) {
        return isEnglish ? titleEn : title;
    }

    public boolean isBuyLimit() {
        return overseasIsFlow == 1;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOverseasIntro(String overseasIntro) {
        this.overseasIntro = overseasIntro;
    }

    public void setOverseasIsFlow(int overseasIsFlow) {
        this.overseasIsFlow = overseasIsFlow;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuNameEn(String skuNameEn) {
        this.skuNameEn = skuNameEn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    /**
     * Setting type has no effect on getType in overseas mode, where cate is read instead; setCate
     * sets the value used there.
     */
    public void setType(int type) {
        this.type = type;
    }
}
