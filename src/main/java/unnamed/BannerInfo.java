/*
 * Gson model for one banner entry, filled only by deserialisation because it has getters and no
 * setters. Each field is bound to the JSON key named in @SerializedName, and @Expose matters when
 * Gson is set to exclude unexposed fields.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Banner数据
 */
public class BannerInfo {

    @SerializedName("update_time")
    @Expose
    private long updateTime;
    @SerializedName("cover")
    @Expose
    private String coverUrl;
    @SerializedName("target")
    @Expose
    private String target;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("type")
    @Expose
    private int type;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }
}
