/*
 * Carries one navigation voice pack product as the server sends it: type, title, sku, a time
 * value, float prices, product id, description, category, goods type and image. Gson fills it
 * through the field mappings, and it moves between Android components as a Parcelable. The parcel
 * read and write orders match field for field. The only declared constructor reads from a Parcel.
 */
package com.lorrilin.data.entity.mall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 导航语音包信息
 *
 */

public class MotorNavGoods implements Parcelable {

    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("sku_name")
    @Expose
    private String skuName;
    @SerializedName("time")
    @Expose
    private int time;
    /**
     * Prices arrive as JSON numbers and are stored as float. They keep float precision and are
     * returned without formatting.
     */
    @SerializedName("price")
    @Expose
    private float price;
    @SerializedName("original_price")
    @Expose
    private float originalPrice;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("cate")
    private int cate;
    @SerializedName("goods_type")
    private int goodsType;
    @SerializedName("img")
    private String img;

    /**
     * Reads in the same order that writeToParcel writes. Changing one without the other shifts
     * every later field.
     */
    protected MotorNavGoods(Parcel in) {
        type = in.readInt();
        title = in.readString();
        skuName = in.readString();
        time = in.readInt();
        price = in.readFloat();
        originalPrice = in.readFloat();
        productId = in.readString();
        description = in.readString();
        cate = in.readInt();
        goodsType = in.readInt();
        img = in.readString();
    }

    @Override
    public String toString() {
        // Leaves out cate and goodsType, and prints the type number inside quotes.
        return "MotorNavGood{" +
                "type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", skuName='" + skuName + '\'' +
                ", time=" + time +
                ", price=" + price +
                ", originalPrice=" + originalPrice +
                ", productId='" + productId + '\'' +
                ", description='" + description + '\'' +
                ", img='" + img + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor: type, title, sku, time, both prices,
        // product id, description, cate, goodsType, img.
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(skuName);
        dest.writeInt(time);
        dest.writeFloat(price);
        dest.writeFloat(originalPrice);
        dest.writeString(productId);
        dest.writeString(description);
        dest.writeInt(cate);
        dest.writeInt(goodsType);
        dest.writeString(img);
    }

    /**
     * Android uses this to rebuild goods from a Parcel and to create typed arrays.
     */
    public static final Creator<MotorNavGoods> CREATOR = new Creator<MotorNavGoods>() {
        @Override
        public MotorNavGoods createFromParcel(Parcel in) {
            return new MotorNavGoods(in);
        }

        @Override
        public MotorNavGoods[] newArray(int size) {
            return new MotorNavGoods[size];
        }
    };

    public int getCate() {
        return cate;
    }

    public String getDescription() {
        return description;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getImg() {
        return img;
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

    public String getSkuName() {
        return skuName;
    }

    public int getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setImg(String img) {
        this.img = img;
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

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
