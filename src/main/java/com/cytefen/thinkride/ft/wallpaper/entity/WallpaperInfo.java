/*
 * Holds one wallpaper entry: descriptive fields mapped from JSON keys through Gson annotations,
 * plus an upgrade task and a file size that code attaches later. upgradeTask and
 * translatedFileSize carry no Gson annotations, so a Gson built to read only @Expose fields
 * neither reads nor writes them and they are filled through their setters. getStoragePath is the
 * one derived value and depends on wallpaperCode being set first.
 */
package com.cytefen.thinkride.ft.wallpaper.entity;

import android.content.Context;
import android.os.Environment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

import unnamed.StorageUtil;
import unnamed.WallpaperUpgradeTask;

/**
 * Java serialization covers every non-transient field, including the two without Gson annotations.
 */
public class WallpaperInfo implements Serializable {

    @Expose
    @SerializedName(value = "wallpaper_code")
    private String wallpaperCode;

    @Expose
    @SerializedName(value = "image")
    private String image;

    @Expose
    @SerializedName(value = "sample_image")
    private String sampleImage;

    @Expose
    @SerializedName(value = "name")
    private String name;

    @Expose
    @SerializedName(value = "tip_message")
    private String tipMessage;

    @Expose
    @SerializedName(value = "is_small_system")
    private boolean isSmallSystem;

    @Expose
    @SerializedName(value = "theme_id")
    private int themeId;

    @Expose
    @SerializedName(value = "describe")
    private String describe;

    /**
     * buyStatus and price stay as the raw strings from the response; nothing here parses them into
     * numbers or states, so comparisons must match the server's text exactly.
     */
    @Expose
    @SerializedName(value = "buy_status")
    private String buyStatus;

    @Expose
    @SerializedName(value = "price")
    private String price;


    /**
     * This field is not transient. Java serialization of a WallpaperInfo that holds a task
     * therefore needs WallpaperUpgradeTask to be Serializable too.
     */
    private WallpaperUpgradeTask upgradeTask;

    /**
     * Stays 0 until setTranslatedFileSize is called.
     */
    private int translatedFileSize;


    @Override
    public String toString() {
        // The nested upgradeTask is printed through its own toString, and null fields appear as
        // the text null.
        return "WallpaperInfo{" +
                "wallpaperCode='" + wallpaperCode + '\'' +
                ", image='" + image + '\'' +
                ", sampleImage='" + sampleImage + '\'' +
                ", name='" + name + '\'' +
                ", tipMessage='" + tipMessage + '\'' +
                ", isSmallSystem=" + isSmallSystem +
                ", themeId=" + themeId +
                ", describe='" + describe + '\'' +
                ", buyStatus='" + buyStatus + '\'' +
                ", price='" + price + '\'' +
                ", upgradeTask=" + upgradeTask +
                ", translatedFileSize=" + translatedFileSize +
                '}';
    }

    /**
     * Joins the storage root, the standard Download folder name, a fixed Wallpaper folder and
     * wallpaperCode with the platform separator. For example, a root of /storage/emulated/0 and
     * code A12 give /storage/emulated/0/Download/Wallpaper/A12. Nothing is created on disk, and a
     * null wallpaperCode yields a path ending in null.
     */
    public String getStoragePath(Context context) {
        return StorageUtil.getRootPath(context) + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + "Wallpaper" + File.separator + wallpaperCode;
    }

    public String getBuyStatus() {
        return buyStatus;
    }

    public String getDescribe() {
        return describe;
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

    public int getThemeId() {
        return themeId;
    }

    public String getTipMessage() {
        return tipMessage;
    }

    public int getTranslatedFileSize() {
        return translatedFileSize;
    }

    /**
     * Returns the held task object itself, so a change a caller makes to it is seen through this
     * entry too.
     */
    public WallpaperUpgradeTask getUpgradeTask() {
        return upgradeTask;
    }

    public String getWallpaperCode() {
        return wallpaperCode;
    }

    public boolean isSmallSystem() {
        return isSmallSystem;
    }

    public void setBuyStatus(String buyStatus) {
        this.buyStatus = buyStatus;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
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

    public void setSampleImage(String sampleImage) {
        this.sampleImage = sampleImage;
    }

    public void setSmallSystem(boolean isSmallSystem) {
        this.isSmallSystem = isSmallSystem;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    public void setTranslatedFileSize(int translatedFileSize) {
        this.translatedFileSize = translatedFileSize;
    }

    public void setUpgradeTask(WallpaperUpgradeTask upgradeTask) {
        this.upgradeTask = upgradeTask;
    }

    public void setWallpaperCode(String wallpaperCode) {
        this.wallpaperCode = wallpaperCode;
    }

}
