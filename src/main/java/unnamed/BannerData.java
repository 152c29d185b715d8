/*
 * Holds one carousel banner entry. Gson fills it from the JSON keys title, cover, url and target,
 * and other code reads it through the IBannerItem getters.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrilin.data.entity.mall.IBannerItem;

/**
 * 轮播图条目数据
 */
public class BannerData implements IBannerItem {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("target")
    @Expose
    private String target;

    /**
     * url and target stay null here unless Gson fills them from the "url" and "target" keys.
     */
    public BannerData(String title, String cover) {
        this.title = title;
        this.cover = cover;
    }

    /**
     * The argument order here is cover, then title, which is the reverse of the two-argument
     * constructor, and target comes before url. Callers that swap arguments will silently put
     * values in the wrong fields.
     */
    public BannerData(String cover, String title, String target, String url) {
        this.cover = cover;
        this.title = title;
        this.target = target;
        this.url = url;
    }

    @Override
    public String toString() {
        return "BannerData{" +
                "title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", url='" + url + '\'' +
                ", target='" + target + '\'' +
                '}';
    }

    /**
     * The banner image address is the cover field, not url. The url field is a separate value
     * returned by getUrl.
     */
    @Override
    public String getBannerUrl() {
        return cover;
    }

    @Override
    public String getBannerTitle() {
        return title;
    }


    @Override
    public String getTarget() {
        return target;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
