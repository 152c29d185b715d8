/*
 * Gson model for one province entry of an offline list: its name, codes, size, url, version
 * strings and the child cities under the children key. expanded has no @Expose or @SerializedName
 * annotation; it holds the expand state, which setExpanded changes.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrilin.data.bean.OfflineCity;

import java.util.List;

public class OfflineProvince {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("adcode")
    private String adcode;

    @Expose
    @SerializedName("size")
    private String size;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("version")
    private String version;

    @Expose
    @SerializedName("update_version")
    private String updateVersion;

    /**
     * Gson leaves this null when the children key is absent, so getCities can return null.
     */
    @Expose
    @SerializedName("children")
    private List<OfflineCity> cities;

    public boolean expanded;

    @Override
    public String toString() {
        // Cities print under the label cityList, and expanded prints under the label isExpand.
        return "OfflineProvince{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", adcode='" + adcode + '\'' +
                ", size='" + size + '\'' +
                ", url='" + url + '\'' +
                ", version='" + version + '\'' +
                ", updateVersion='" + updateVersion + '\'' +
                ", cityList=" + cities +
                ", isExpand=" + expanded +
                '}';
    }

    public List<OfflineCity> getCities() {
        return cities;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getName() {
        return name;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
