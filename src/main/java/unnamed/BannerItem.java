/*
 * Gson model of one banner entry: each field is read from the JSON key in its SerializedName
 * annotation, while selected holds local selection state only.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerItem {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("btn_msg")
    private String btnMsg;

    @Expose
    @SerializedName("cover")
    private String cover;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("update_time")
    private String updateTime;

    @Expose
    @SerializedName("target")
    private String target;

    @Expose
    @SerializedName("need_login")
    private int needLogin;

    /**
     * transient keeps selected out of Gson and Java serialization, so every parsed item starts
     * with false.
     */
    public transient boolean selected;

    public String getBtnMsg() {
        return btnMsg;
    }

    public void setBtnMsg(String btnMsg) {
        this.btnMsg = btnMsg;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public String getTarget() {
        return target;
    }

    public String getUrl() {
        return url;
    }
}
