/*
 * A plain Gson data holder for one ride entry: a title, two cover images, a link URL and a target
 * string, each read from the JSON key named on its field. It is neither Parcelable nor
 * Serializable, so it has no parcel support.
 */
package com.lorrilin.data.entity.mall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RideItem {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("cover")
    @Expose
    private String cover;
    /**
     * Read from the list_cover key and kept separate from cover.
     */
    @SerializedName("list_cover")
    @Expose
    private String listCover;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Kept as a raw string; nothing here parses or checks it.
     */
    @SerializedName("target")
    @Expose
    private String target;

    @Override
    public String toString() {
        // Labels listCover by its JSON key, list_cover, in the output.
        return "RideItem{" +
                "title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", list_cover='" + listCover + '\'' +
                ", url='" + url + '\'' +
                ", target='" + target + '\'' +
                '}';
    }

    public String getCover() {
        return cover;
    }

    public String getListCover() {
        return listCover;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setListCover(String listCover) {
        this.listCover = listCover;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
