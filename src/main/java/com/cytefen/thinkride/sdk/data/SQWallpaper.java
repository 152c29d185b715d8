/*
 * Serializable holder for one wallpaper entry. Its code, main image, sample image, name, price,
 * buy status and dimension ratio are all plain strings set and read through bean accessors. A
 * separate boolean marks whether the wallpaper is purchased. The no-argument constructor leaves
 * every string null and the flag false, so values arrive only through the setters.
 */
package com.cytefen.thinkride.sdk.data;

import java.io.Serializable;

public class SQWallpaper implements Serializable {
    private String wallpaperCode;
    private String image;
    private String sampleImage;
    private String name;
    /**
     * Price stays a String, and nothing in this class parses or formats it.
     */
    private String price;
    private String buyStatus;
    private String dimensionRatio;
    private boolean isPurchased;    //用于标记是否已购买

    public SQWallpaper() {
    }

    @Override
    public String toString() {
        // Prints every field, including the boolean, each wrapped in single quotes.
        return "SQWallpaper{" +
                "wallpaperCode='" + wallpaperCode + '\'' +
                ", image='" + image + '\'' +
                ", sampleImage='" + sampleImage + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", buyStatus='" + buyStatus + '\'' +
                ", dimensionRatio='" + dimensionRatio + '\'' +
                ", isPurchased='" + isPurchased + '\'' +
                '}';
    }

    public String getBuyStatus() {
        return buyStatus;
    }

    public String getDimensionRatio() {
        return dimensionRatio;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getSampleImage() {
        return sampleImage;
    }

    public String getWallpaperCode() {
        return wallpaperCode;
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    public void setBuyStatus(String buyStatus) {
        this.buyStatus = buyStatus;
    }

    public void setDimensionRatio(String dimensionRatio) {
        this.dimensionRatio = dimensionRatio;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Changes only the boolean flag. buyStatus keeps its own value, and neither setter updates the
     * other field.
     */
    public void setPurchased(boolean purchased) {
        isPurchased = purchased;
    }

    public void setSampleImage(String sampleImage) {
        this.sampleImage = sampleImage;
    }

    public void setWallpaperCode(String wallpaperCode) {
        this.wallpaperCode = wallpaperCode;
    }
}
