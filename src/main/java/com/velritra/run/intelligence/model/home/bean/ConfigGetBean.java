/*
 * Holds ten string fields and copies them to and from a Parcel in one fixed order. The only
 * constructor reads from a Parcel, so in this code new instances come only through CREATOR. After
 * that, the setters can change individual fields. Values such as durationTime and isShow stay
 * strings, and banners and bannerOssIds are single strings rather than lists. Any multi-value
 * content must therefore be packed into one string by whoever fills the bean and split apart by
 * whoever reads it.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigGetBean implements Parcelable {

    private String homeOssId;

    private String homeResource;

    private String footOssId;

    private String footResource;

    /**
     * Kept as a string, so any timing use requires parsing it and handling null or malformed text.
     */
    private String durationTime;

    private String title;

    private String content;

    /**
     * This single string is paired with banners below. Both are parceled as plain strings with no
     * splitting or validation here.
     */
    private String bannerOssIds;

    private String banners;

    /**
     * This flag is a string, so callers must compare it by string value rather than as a boolean
     * or number.
     */
    private String isShow;

    /**
     * The read order must mirror writeToParcel exactly. A null field is written as null and reads
     * back as null.
     */
    protected ConfigGetBean(Parcel in) {
        homeOssId = in.readString();
        homeResource = in.readString();
        footOssId = in.readString();
        footResource = in.readString();
        durationTime = in.readString();
        title = in.readString();
        content = in.readString();
        bannerOssIds = in.readString();
        banners = in.readString();
        isShow = in.readString();
    }

    /**
     * Lets the Parcelable machinery rebuild a ConfigGetBean, or an array of them, from a Parcel.
     */
    public static final Creator<ConfigGetBean> CREATOR = new Creator<ConfigGetBean>() {
        @Override
        public ConfigGetBean createFromParcel(Parcel in) {
            return new ConfigGetBean(in);
        }

        @Override
        public ConfigGetBean[] newArray(int size) {
            return new ConfigGetBean[size];
        }
    };

    public String getBannerOssIds() {
        return bannerOssIds;
    }

    public void setBannerOssIds(String bannerOssIds) {
        this.bannerOssIds = bannerOssIds;
    }

    public String getBanners() {
        return banners;
    }

    public void setBanners(String banners) {
        this.banners = banners;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public String getFootOssId() {
        return footOssId;
    }

    public void setFootOssId(String footOssId) {
        this.footOssId = footOssId;
    }

    public String getFootResource() {
        return footResource;
    }

    public void setFootResource(String footResource) {
        this.footResource = footResource;
    }

    public String getHomeOssId() {
        return homeOssId;
    }

    public void setHomeOssId(String homeOssId) {
        this.homeOssId = homeOssId;
    }

    public String getHomeResource() {
        return homeResource;
    }

    public void setHomeResource(String homeResource) {
        this.homeResource = homeResource;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is homeOssId, homeResource, footOssId, footResource, durationTime,
        // title, content, bannerOssIds, banners, isShow. Adding a field means inserting it at the
        // same position in both this method and the constructor.
        dest.writeString(homeOssId);
        dest.writeString(homeResource);
        dest.writeString(footOssId);
        dest.writeString(footResource);
        dest.writeString(durationTime);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(bannerOssIds);
        dest.writeString(banners);
        dest.writeString(isShow);
    }
}
