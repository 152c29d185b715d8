/*
 * Holds one device as Gson maps it from JSON, plus a timestamp and a list position that are set in
 * code. Devices sort newest first by that timestamp.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrilin.data.entity.mall.DeviceTheme;

import java.util.List;

public class DeviceInfo implements Comparable<DeviceInfo> {

    @Expose
    @SerializedName("uuid")
    private String uuid;
    public long datetime;
    @Expose
    @SerializedName("product_only_code")
    private String productOnlyCode;
    @Expose
    @SerializedName("model")
    private String model;
    @Expose
    @SerializedName("now_version_num")
    private String nowVersionNum;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("cover")
    private String cover;
    @Expose
    @SerializedName("version")
    private String version;
    @Expose
    @SerializedName("themeversion")
    private String themeVersion;
    @Expose
    @SerializedName("theme")
    private List<DeviceTheme> themeList;
    /**
     * Not read from JSON; it stays 0 until setPosition is called.
     */
    public int position = 0;

    public String getDisplayName() {
        // Joins name and model with no separator, so a null part shows up as the text "null" in
        // the result.
        return name + model;
    }

    @Override
    public String toString() {
        return "MyDevice{" +
                "uuid='" + uuid + '\'' +
                ", datetime=" + datetime +
                ", productOnlyCode='" + productOnlyCode + '\'' +
                ", model='" + model + '\'' +
                ", nowVersionNum='" + nowVersionNum + '\'' +
                ", name='" + name + '\'' +
                ", cover='" + cover + '\'' +
                ", version='" + version + '\'' +
                ", themeVersion='" + themeVersion + '\'' +
                ", themeList=" + themeList +
                '}';
    }

    // 按 datetime 降序排列
    @Override
    public int compareTo(DeviceInfo another) {
        // The subtraction is reversed to get newest-first order. For example, if this is 100 and
        // another is 200, gap is 100 and the method returns 1, so this sorts after the newer
        // device. The sign is only right while the difference fits in a long.
        long gap = another.datetime - this.datetime;
        if (gap > 0) {
            return 1;
        } else if (gap == 0) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Plain getters over the Gson-filled fields; they return null when the JSON lacked the key.
     */
    public String getCover() {
        return cover;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public List<DeviceTheme> getThemeList() {
        return themeList;
    }

    public String getThemeVersion() {
        return themeVersion;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersion() {
        return version;
    }
}
