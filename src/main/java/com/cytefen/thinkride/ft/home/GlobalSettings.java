/*
 * Gson-mapped global settings from the server, with a nested GifBean holding the six
 * permission-guide GIF addresses. Field initializers act as defaults: both classes have an
 * implicit no-argument constructor, so Gson keeps them for keys the JSON leaves out. For example,
 * a reply without ota_upgrade_min_battery still yields 40. HomePresenter reads these values once
 * per settings request and copies them into preferences.
 */
package com.cytefen.thinkride.ft.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GlobalSettings implements Serializable {

    /**
     * Each field starts with a built-in address. The presenter also builds a fresh GifBean just to
     * read those defaults when no GIFs have been saved yet. It must be Serializable because the
     * outer Serializable class holds one.
     */
    public static class GifBean implements Serializable {

        private String background = "http://oss1.support.vendor.example/static/images/gif/sdk/android/background.gif";
        private String battery = "http://oss1.support.vendor.example/static/images/gif/sdk/android/battery.gif";
        /**
         * The JSON key "float" is a Java keyword and cannot be a field name, so the annotation
         * maps it onto floatStr.
         */
        @SerializedName("float")
        private String floatStr = "http://oss1.support.vendor.example/static/images/gif/sdk/android/float.gif";
        private String location = "http://oss1.support.vendor.example/static/images/gif/sdk/android/location.gif";
        private String microphone = "http://oss1.support.vendor.example/static/images/gif/sdk/android/microphone.gif";
        private String storage = "http://oss1.support.vendor.example/static/images/gif/sdk/android/storage.gif";

        public String getBackground() {
            return background;
        }

        public String getBattery() {
            return battery;
        }

        public String getFloatStr() {
            return floatStr;
        }

        public String getLocation() {
            return location;
        }

        public String getMicrophone() {
            return microphone;
        }

        public String getStorage() {
            return storage;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setBattery(String battery) {
            this.battery = battery;
        }

        public void setFloatStr(String floatStr) {
            this.floatStr = floatStr;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setMicrophone(String microphone) {
            this.microphone = microphone;
        }

        public void setStorage(String storage) {
            this.storage = storage;
        }
    }

    @SerializedName("after_sales_mobile")
    private String afterSalesMobile;
    @SerializedName("after_sales_phone")
    private String afterSalesPhone;
    private GifBean gif_android;
    @SerializedName("map_share_text")
    private String mapShareText;
    @SerializedName("pre_sales_mobile")
    private String preSalesMobile;
    /**
     * Read and saved to preferences as a float. It is 0 when the key is missing, since no
     * initializer is set.
     */
    @SerializedName("sale_freight_price")
    private float saleFreightPrice;
    //默认值
    @SerializedName("ota_upgrade_min_battery")
    private int otaUpgradeMinBattery = 40;
    /**
     * The setter for this flag is named setSupportWallpaperCustomizeEntry, without the "is", while
     * the getter keeps it.
     */
    @SerializedName("is_support_wallpaper_customize_entry")
    private boolean isSupportWallpaperCustomizeEntry;
    @SerializedName("voice_assistant_name")
    private String voiceAssistantName;
    //是否启用埋点打点
    @SerializedName("has_burying_point")
    private int hasBuryingPoint;

    public String getAfterSalesMobile() {
        return afterSalesMobile;
    }

    public String getAfterSalesPhone() {
        return afterSalesPhone;
    }

    public GifBean getGif_android() {
        return gif_android;
    }

    /**
     * HomePresenter saves this value, reads it back, and turns event tracking off when it is 0.
     * Any non-zero value leaves tracking on.
     */
    public int getHasBuryingPoint() {
        return hasBuryingPoint;
    }

    public String getMapShareText() {
        return mapShareText;
    }

    /**
     * Returns 40 unless the server sent another value, because of the field initializer.
     */
    public int getOtaUpgradeMinBattery() {
        return otaUpgradeMinBattery;
    }

    public String getPreSalesMobile() {
        return preSalesMobile;
    }

    public float getSaleFreightPrice() {
        return saleFreightPrice;
    }

    public String getVoiceAssistantName() {
        return voiceAssistantName;
    }

    public boolean isSupportWallpaperCustomizeEntry() {
        return isSupportWallpaperCustomizeEntry;
    }

    public void setAfterSalesMobile(String afterSalesMobile) {
        this.afterSalesMobile = afterSalesMobile;
    }

    public void setAfterSalesPhone(String afterSalesPhone) {
        this.afterSalesPhone = afterSalesPhone;
    }

    public void setGif_android(GifBean gif_android) {
        this.gif_android = gif_android;
    }

    public void setHasBuryingPoint(int hasBuryingPoint) {
        this.hasBuryingPoint = hasBuryingPoint;
    }

    public void setMapShareText(String mapShareText) {
        this.mapShareText = mapShareText;
    }

    public void setOtaUpgradeMinBattery(int otaUpgradeMinBattery) {
        this.otaUpgradeMinBattery = otaUpgradeMinBattery;
    }

    public void setPreSalesMobile(String preSalesMobile) {
        this.preSalesMobile = preSalesMobile;
    }

    public void setSaleFreightPrice(float saleFreightPrice) {
        this.saleFreightPrice = saleFreightPrice;
    }

    public void setSupportWallpaperCustomizeEntry(boolean supportWallpaperCustomizeEntry) {
        isSupportWallpaperCustomizeEntry = supportWallpaperCustomizeEntry;
    }

    public void setVoiceAssistantName(String voiceAssistantName) {
        this.voiceAssistantName = voiceAssistantName;
    }
}
