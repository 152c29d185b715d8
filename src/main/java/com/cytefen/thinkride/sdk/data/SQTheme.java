package com.cytefen.thinkride.sdk.data;

import java.io.Serializable;

/**
 * Theme list item delivered through SQRequestThemeDataCallback. Price is kept as the text the
 * server value converts to.
 */
public class SQTheme implements Serializable {
    private int id;
    private String name;
    private String price;
    private String url;
    private String deviceTuc;
    private String themeVersion;
    private boolean hasUpdate;
    private boolean isInstall;      //设备当前是否安装了该主题
    private boolean isPurchased;    //用于标记是否已购买
    private boolean isDefaultTheme;

    public SQTheme() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDeviceTuc(String deviceTuc) {
        this.deviceTuc = deviceTuc;
    }

    public String getThemeVersion() {
        return themeVersion;
    }

    public void setThemeVersion(String themeVersion) {
        this.themeVersion = themeVersion;
    }

    public boolean hasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public boolean isInstall() {
        return isInstall;
    }

    public void setInstall(boolean install) {
        isInstall = install;
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    public void setPurchased(boolean purchased) {
        isPurchased = purchased;
    }

    public boolean isDefaultTheme() {
        return isDefaultTheme;
    }

    public void setDefaultTheme(boolean defaultTheme) {
        isDefaultTheme = defaultTheme;
    }
}
