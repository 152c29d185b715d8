/*
 * Serializable holder for one splash-screen ad: the image to show, a target url, a link type, a
 * cover, a title and an update time. BootAdActivity loads imgPath as the background and compares
 * link against fixed action names to pick the destination page. It passes url on as the extra, and
 * toString feeds its debug log.
 */
package com.cytefen.thinkride.ft.ad.boot;

import java.io.Serializable;

/**
 * 闪屏广告
 */
public class BootAd implements Serializable {

    private long updateTime;
    private String imgPath;
    /**
     * Target handed to the home screen; when it is empty the splash keeps the ad button hidden and
     * falls back to the default page.
     */
    private String url;
    private String cover;
    /**
     * Action type string; BootAdActivity recognises link, ecological and show_menus.
     */
    private String link;
    private String title;

    public BootAd(long updateTime, String imgPath, String url, String cover, String link, String title) {
        this.updateTime = updateTime;
        this.imgPath = imgPath;
        this.url = url;
        this.cover = cover;
        this.link = link;
        this.title = title;
    }

    @Override
    public String toString() {
        return "BootAd{" +
                "updateTime=" + updateTime +
                ", imgPath='" + imgPath + '\'' +
                ", url='" + url + '\'' +
                ", cover='" + cover + '\'' +
                ", link='" + link + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    public String getCover() {
        return cover;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
