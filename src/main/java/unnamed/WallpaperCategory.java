package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data of several server replies that share one shape: product info (functions, brand, model and
 * codes), OTA function flags, an upgrade task with its package and ini files, order flags, a
 * created order number and a wallpaper category code. Each reply fills only its own fields.
 */
public class WallpaperCategory {
    @Expose
    @SerializedName("function")
    private String functionJson;

    @Expose
    @SerializedName("brand")
    private String brand;

    @Expose
    @SerializedName("version")
    private String version;

    @Expose
    @SerializedName("model")
    private String model;

    @Expose
    @SerializedName("factory_code")
    private String factoryCode;

    @Expose
    @SerializedName("ant")
    private String ant;

    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("is_gb2312")
    private int isGB2312;

    @Expose
    @SerializedName("sap_product_code")
    private String sapProductCode;

    @Expose
    @SerializedName("region_code")
    private String regionCode;

    @Expose
    @SerializedName("ota_func")
    private int otaFunc;

    @Expose
    @SerializedName("local_ota")
    private int localOta;

    @Expose
    @SerializedName("theme_func")
    private int themeFunc;

    @Expose
    @SerializedName("wallpaper_func")
    private int wallpaperFunc;

    @Expose
    @SerializedName("flex_func")
    private int flexFunc;

    @Expose
    @SerializedName("new_ota")
    private int newOta;

    // 升级任务：类型、任务号、升级包与ini文件
    @Expose
    @SerializedName("type")
    private int upgradeType;

    @Expose
    @SerializedName("task")
    private String task;

    @Expose
    @SerializedName("td_file")
    private String tdFile;

    @Expose
    @SerializedName("td_file_name")
    private String tdFileName;

    @Expose
    @SerializedName("td_filesize")
    private long tdFileSize;

    @Expose
    @SerializedName("td_md5")
    private String tdMd5;

    @Expose
    @SerializedName("ini_file")
    private String iniFile;

    @Expose
    @SerializedName("ini_file_name")
    private String iniFileName;

    @Expose
    @SerializedName("ini_filesize")
    private long iniFileSize;

    @Expose
    @SerializedName("ini_md5")
    private String iniMd5;

    @Expose
    @SerializedName("used_state")
    private int usedState;

    @Expose
    @SerializedName("paid_state")
    private int paidState;

    @Expose
    @SerializedName("order_no")
    private String orderNo;

    @Expose
    @SerializedName("category_code")
    private String categoryCode;

    public String getFunctionJson() {
        return functionJson;
    }

    public String getBrand() {
        return brand;
    }

    public String getVersion() {
        return version;
    }

    public String getModel() {
        return model;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public String getAnt() {
        return ant;
    }

    public int getCode() {
        return code;
    }

    public int getIsGB2312() {
        return isGB2312;
    }

    public String getSapProductCode() {
        return sapProductCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public int getOtaFunc() {
        return otaFunc;
    }

    public int getLocalOta() {
        return localOta;
    }

    public int getThemeFunc() {
        return themeFunc;
    }

    public int getWallpaperFunc() {
        return wallpaperFunc;
    }

    public int getFlexFunc() {
        return flexFunc;
    }

    public boolean isNewOta() {
        return newOta == 1;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    // 任务号，为空时没有可用的升级
    public String getDownloadUrl() {
        return task;
    }

    public String getFileMd5() {
        return tdFile;
    }

    public String getFileSize() {
        return tdFileName;
    }

    public long getTargetVersion() {
        return tdFileSize;
    }

    public String getUpgradeDesc() {
        return tdMd5;
    }

    public String getTaskId() {
        return iniFile;
    }

    public String getPackageName() {
        return iniFileName;
    }

    public long getForceUpgrade() {
        return iniFileSize;
    }

    public String getPriority() {
        return iniMd5;
    }

    public int getUsedState() {
        return usedState;
    }

    public int getPaidState() {
        return paidState;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCategoryCode() {
        return categoryCode;
    }
}
