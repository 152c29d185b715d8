/*
 * Gson model for a theme's device record, bound field by field to the JSON keys named in
 * @SerializedName. Only model, productName and version have getters; the other fields can be read
 * only through toString.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThemeDevice {

    @SerializedName("theme_id")
    @Expose
    private int themeId;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("product_only_code")
    @Expose
    private String productOnlyCode;
    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("version_int")
    @Expose
    private int versionInt;
    /**
     * Unlike the other keys, this one is camel case, and it must match the JSON exactly or the
     * field stays 0.
     */
    @SerializedName("highLight")
    @Expose
    private int highLight;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("model_code")
    @Expose
    private String modelCode;


    @Override
    public String toString() {
        // themeId is printed under the label id, and the fields appear in declaration order.
        return "ThemeDevice{" +
                "id=" + themeId +
                ", code=" + code +
                ", productOnlyCode=" + productOnlyCode +
                ", version=" + version +
                ", versionInt=" + versionInt +
                ", highLight=" + highLight+
                ", productName=" + productName+
                ", model=" + model+
                ", modelCode=" + modelCode+
                '}';
    }

    public String getModel() {
        return model;
    }

    public String getProductName() {
        return productName;
    }

    public String getVersion() {
        return version;
    }
}
