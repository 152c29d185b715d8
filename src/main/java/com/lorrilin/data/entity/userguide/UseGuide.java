/*
 * Represents one user guide entry, either filled by Gson from JSON or built in code, and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move the
 * six fields in one fixed order, and CREATOR rebuilds instances from a Parcel.
 */
package com.lorrilin.data.entity.userguide;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户指南的javabean
 */
public class UseGuide implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("cid")
    private int cid;

    @Expose
    @SerializedName("cover")
    private String cover;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Kept as an int, which the isCollect accessor returns unchanged.
     */
    @Expose
    @SerializedName("is_collect")
    private int isCollect;



    /**
     * Leaves isCollect at its default of 0; call setCollect afterwards if it should be different.
     */
    public UseGuide(int id, int cid, String cover, String name, String url) {
        this.id = id;
        this.cid = cid;
        this.cover = cover;
        this.name = name;
        this.url = url;
    }

    /**
     * Reads id, cid, cover, name, url, then isCollect, the exact order writeToParcel writes them.
     * Adding or reordering a field means changing both places, or values will land in the wrong
     * fields.
     */
    protected UseGuide(Parcel in) {
        id = in.readInt();
        cid = in.readInt();
        cover = in.readString();
        name = in.readString();
        url = in.readString();
        isCollect = in.readInt();
    }

    @Override
    public String toString() {
        return "UseGuide{" +
                "id=" + id +
                ", cid=" + cid +
                ", cover='" + cover + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", isCollect='" + isCollect + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(cid);
        dest.writeString(cover);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeInt(isCollect);
    }

    @Override
    public int describeContents() {
        // Returning 0 means no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android looks up this static field to recreate UseGuide objects and arrays when
     * unparcelling.
     */
    public static final Creator<UseGuide> CREATOR = new Creator<UseGuide>() {
        @Override
        public UseGuide createFromParcel(Parcel in) {
            return new UseGuide(in);
        }

        @Override
        public UseGuide[] newArray(int size) {
            return new UseGuide[size];
        }
    };

    public int getCid() {
        return cid;
    }

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int isCollect() {
        return isCollect;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCollect(int collect) {
        isCollect = collect;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
