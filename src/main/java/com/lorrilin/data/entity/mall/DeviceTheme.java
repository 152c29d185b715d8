/*
 * Describes one device theme sold in the mall. Gson fills it from server JSON, Android components
 * pass it between them as a Parcelable, and it serves as a banner entry through IBannerItem.
 * Several int flags from the server are read back as booleans that are true only for 1. Once an
 * UpgradeTask is attached, the path methods build locations under the app's external "theme"
 * directory, keyed by theme code. moveToFile renames the downloaded files to their final names
 * there, hasThemePackage checks that a package zip is present, and isInstalled compares the
 * package version with a version string the caller supplies.
 */
package com.lorrilin.data.entity.mall;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.FileUtil;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.List;

/**
 * 主题类
 */

public class DeviceTheme implements Parcelable, IBannerItem {

    private static final String TAG = "DeviceTheme";

    @SerializedName("theme_id")
    @Expose
    private int id;
    @SerializedName("cate_id")
    @Expose
    private int cateId;
    @SerializedName("theme_name")
    @Expose
    private String name;
    @SerializedName("theme_code")
    @Expose
    private String code;
    @SerializedName("cate_code")
    @Expose
    private String cateCode;
    @SerializedName("cate_name")
    @Expose
    private String cateName;
    @SerializedName("cover")
    @Expose
    private String cover;

    @SerializedName("recommend_cover")
    @Expose
    private String recommendCover;

    /**
     * Prices arrive as strings and are parsed only when getPrice or getOriginalPrice is called.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("original_price")
    @Expose
    private String originalPrice;

    @SerializedName("theme_desc")
    @Expose
    private String description;

    @SerializedName("video_name")
    @Expose
    private String videoName;
    @SerializedName("video_url")
    @Expose
    private String videoUrl;
    @SerializedName("video_img")
    @Expose
    private String videoImg;

    @SerializedName("theme_imgs_data")
    @Expose
    private List<String> imgsData;

    /**
     * 支持服务
     */
    @SerializedName("supported")
    @Expose
    private int supported;

    /**
     * The server sends these flags as ints. getSupported, getPurchased, getHasUpdate and
     * getIsUsing report true only for the value 1, while supportedBuy is true only when cantBuy is
     * 0.
     */
    @SerializedName("cant_buy")
    @Expose
    private int cantBuy;
    @SerializedName("bought")
    @Expose
    private int purchased;
    @SerializedName("installed")
    @Expose
    private int installed;
    @SerializedName("caninstall")
    @Expose
    private int caninstall;
    /**
     * 有可更新
     */
    @SerializedName("canupgrade")
    @Expose
    private int hasUpdate;
    @SerializedName("file_size")
    @Expose
    private int fileSize;
    @SerializedName("type")
    @Expose
    private int type;

    /**
     * 主题包对象
     */
    @SerializedName("packageInfo")
    @Expose
    private ThemePack packageInfo;

    /**
     * 正在使用标记
     */
    @SerializedName("is_using")
    @Expose
    private int isUsing;

    /**
     * 转换后的传送大小
     */
    private int translatedFileSize;

    /**
     * 主题版本（无主题包信息时使用）
     */
    @SerializedName("theme_version")
    @Expose
    private String themeVersion;

    /**
     * 默认主题标记
     */
    @SerializedName("is_default")
    @Expose
    private boolean defaultTheme;

    /**
     * 升级任务
     */
    private UpgradeTask upgradeTask;

    /**
     * Builds a sentinel theme whose id is -1, the value isEmpty tests for; every other field keeps
     * its default.
     */
    public static DeviceTheme emptyTheme(){
        DeviceTheme emptyTheme = new DeviceTheme();
        emptyTheme.setId(-1);
        return emptyTheme;
    }

    /**
     * Used by emptyTheme and by Gson; every field starts at its Java default.
     */
    public DeviceTheme() {
    }

    /**
     * Sets only the server-side fields; isUsing, translatedFileSize, themeVersion, defaultTheme
     * and upgradeTask keep their defaults. The parameter list puts purchased before supported, but
     * the body assigns each field by name.
     */
    public DeviceTheme(int id, int cateId, String name, String code, String cateCode,
                       String cateName, String cover, String recommendCover, String price,
                       String originalPrice, String description, String videoName, String videoUrl,
                       String videoImg, List<String> imgsData, int purchased, int supported,
                       int cantBuy, int installed, int caninstall, int hasUpdate, int fileSize,
                       int type, ThemePack packageInfo) {
        this.id = id;
        this.cateId = cateId;
        this.name = name;
        this.code = code;
        this.cateCode = cateCode;
        this.cateName = cateName;
        this.cover = cover;
        this.recommendCover = recommendCover;
        this.price = price;
        this.originalPrice = originalPrice;
        this.description = description;
        this.videoName = videoName;
        this.videoUrl = videoUrl;
        this.videoImg = videoImg;
        this.imgsData = imgsData;
        this.supported = supported;
        this.cantBuy = cantBuy;
        this.purchased = purchased;
        this.installed = installed;
        this.caninstall = caninstall;
        this.hasUpdate = hasUpdate;
        this.fileSize = fileSize;
        this.type = type;
        this.packageInfo = packageInfo;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A field added, removed or
     * moved in one method must change the same way in the other, or every later value is read from
     * the wrong slot. upgradeTask is not in the parcel, so a theme rebuilt here has no task and
     * its pack and ini getters return empty strings.
     */
    protected DeviceTheme(Parcel in) {
        id = in.readInt();
        cateId = in.readInt();
        name = in.readString();
        code = in.readString();
        cateCode = in.readString();
        cateName = in.readString();
        cover = in.readString();
        recommendCover = in.readString();
        price = in.readString();
        originalPrice = in.readString();
        description = in.readString();
        videoName = in.readString();
        videoUrl = in.readString();
        videoImg = in.readString();
        imgsData = in.createStringArrayList();
        purchased = in.readInt();
        supported = in.readInt();
        cantBuy = in.readInt();
        installed = in.readInt();
        caninstall = in.readInt();
        hasUpdate = in.readInt();
        isUsing = in.readInt();
        fileSize = in.readInt();
        type = in.readInt();
        // ThemePack's class loader is passed so that its CREATOR can be found while the parcel is
        // read.
        packageInfo = in.readParcelable(ThemePack.class.getClassLoader());
        translatedFileSize = in.readInt();
        themeVersion = in.readString();
        // The boolean travels as 1 or 0; any other int reads back as false.
        defaultTheme = in.readInt() == 1;
    }

    /**
     * Android looks up this static field to rebuild themes from a Parcel and to create typed
     * arrays.
     */
    public static final Creator<DeviceTheme> CREATOR = new Creator<DeviceTheme>() {
        @Override
        public DeviceTheme createFromParcel(Parcel in) {
            return new DeviceTheme(in);
        }

        @Override
        public DeviceTheme[] newArray(int size) {
            return new DeviceTheme[size];
        }
    };

    /**
     * Parses the price string; a null or non-numeric value throws, is caught and gives 0. For
     * example "12.50" gives 12.5, but "" gives 0.
     */
    public float getPrice() {
        try{
            return Float.parseFloat(price);
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Puts a yuan sign in front of the raw string without parsing or reformatting it, so "9.9"
     * shows as "￥9.9".
     */
    public String getPriceText(){
        return "￥" + price;
    }

    public float getOriginalPrice() {
        try{
            return Float.parseFloat(originalPrice);
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    public String getOriginalPriceText(){
        return "￥" + originalPrice;
    }

    /**
     * The size comes from the package's total file size, not from the fileSize field. Bytes are
     * divided by 1024 twice and shown with one decimal in the default locale, so 1,572,864 gives
     * "1.5MB"; a missing package gives "0MB".
     */
    public String getFileSizeText() {

        if (packageInfo == null) {
            return "0MB";
        }

        float mb = (long) packageInfo.getTotalFileSize() / (float) 1024 / (float) 1024;
        String result = String.format("%.1fMB", mb);
        return result;
    }

    /**
     * 判断主题文件包在本地是否存在
     */
    public boolean hasThemePackage(Context context) {
        // Looks in the theme-code folder given by getThemeStoragePath. A missing folder, or one
        // whose listing returns null, counts as no package.
        String themePath = getThemeStoragePath(context);
        File dir = new File(themePath);
        if (!dir.exists()) {
            return false;
        }

        String[] nameList = dir.list();
        if (nameList == null) {
            return false;
        }

        String packName = "";
        String iniName = "";
        // Names are matched by suffix, and the last match wins. Only a package.zip file decides
        // the result; the config.ini name is only logged.
        for (String name : nameList) {
            if (name.endsWith("config.ini")) {
                iniName = name;
            } else if (name.endsWith("package.zip")) {
                packName = name;
            }
        }

        LogWrapper.e(TAG,"主题文件加载>>> " + iniName + "\n" + packName);
        return !TextUtils.isEmpty(packName);
    }

    /**
     * This write order is what the Parcel constructor reads back, so the two must stay in step.
     * upgradeTask is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(cateId);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(cateCode);
        dest.writeString(cateName);
        dest.writeString(cover);
        dest.writeString(recommendCover);
        dest.writeString(price);
        dest.writeString(originalPrice);
        dest.writeString(description);
        dest.writeString(videoName);
        dest.writeString(videoUrl);
        dest.writeString(videoImg);
        dest.writeStringList(imgsData);
        dest.writeInt(purchased);
        dest.writeInt(supported);
        dest.writeInt(cantBuy);
        dest.writeInt(installed);
        dest.writeInt(caninstall);
        dest.writeInt(hasUpdate);
        dest.writeInt(isUsing);
        dest.writeInt(fileSize);
        dest.writeInt(type);
        // The flags are passed on so that the nested ThemePack is written in the same context.
        dest.writeParcelable(packageInfo, flags);
        dest.writeInt(translatedFileSize);
        dest.writeString(themeVersion);
        dest.writeInt(defaultTheme ? 1 : 0);
    }

    /**
     * 主题包版本：有主题包信息时取主题包的版本
     */
    public String getPackThemeVersion() {
        // Falls back to themeVersion when there is no package or its version is empty;
        // themeVersion itself may be null.
        if (packageInfo != null && !TextUtils.isEmpty(packageInfo.getVersion())) {
            return packageInfo.getVersion();
        }
        return themeVersion;
    }

    public void setThemeVersion(String themeVersion) {
        this.themeVersion = themeVersion;
    }

    public boolean isDefaultTheme() {
        return defaultTheme;
    }

    public void setDefaultTheme(boolean defaultTheme) {
        this.defaultTheme = defaultTheme;
    }

    /**
     * 设备当前主题版本与主题包版本的前缀（第一个"_"之前）相同即为已安装
     */
    public boolean isInstalled(String deviceThemeVersion) {
        // Example: "V3_0101" and "V3_0420" both cut to "V3", so the result is true. A version with
        // no underscore is compared whole. If either side is null or empty, the result is false.
        String packVersion = getPackThemeVersion();
        if (TextUtils.isEmpty(packVersion) || TextUtils.isEmpty(deviceThemeVersion)) {
            return false;
        }
        return TextUtils.equals(packVersion.split("_")[0], deviceThemeVersion.split("_")[0]);
    }

    /**
     * The four pack and ini getters read from upgradeTask and return an empty string while no task
     * is set, as is the case after unparceling.
     */
    public String getPackUrl() {
        if (upgradeTask == null) {
            return "";
        }
        return upgradeTask.getThemeFileUrl();
    }

    public String getPackName() {
        if (upgradeTask == null) {
            return "";
        }
        return upgradeTask.getThemeFileName();
    }

    public String getIniUrl() {
        if (upgradeTask == null) {
            return "";
        }
        return upgradeTask.getIniFileUrl();
    }

    public String getIniName() {
        if (upgradeTask == null) {
            return "";
        }
        return upgradeTask.getIniFileName();
    }

    private String getThemeDirPath(Context context) {
        // Uses the app-specific external files directory named "theme"; every path method below
        // starts from it.
        File dir = context.getExternalFilesDir("theme");
        return dir.getAbsolutePath();
    }

    /**
     * 获取当前主题包在本地设备存储的路径
     */
    public String getThemeStoragePath(Context context) {
        // Each theme gets its own folder, <theme dir>/<code>, and every path below lives inside
        // it.
        return getThemeDirPath(context)
                + File.separator + code;
    }

    /**
     * 下载下来的配置文件初始路径
     */
    public String getInitOriginPath(Context context){
        // Where the downloaded config file lands, under a name FileUtil takes from the task's ini
        // URL. moveToFile renames this file to getInitPath.
        return getThemeDirPath(context)
                + File.separator + code + File.separator + FileUtil.getFilenameFromUrl(getIniUrl());
    }

    /**
     * 下载下来的主题文件初始路径
     */
    public String getThemeOriginPath(Context context){
        // Works like getInitOriginPath but for the theme package URL; moveToFile later renames
        // this file to getThemePath.
        return getThemeDirPath(context)

                + File.separator + code + File.separator + FileUtil.getFilenameFromUrl(getPackUrl());
    }
    /**
     * 获取初始化文件在本地存储的位置
     */
    public String getInitPath(Context context) {
        // The final config location, using the file name the upgrade task gives rather than the
        // name in the URL. Without a task the name part is empty.
        return getThemeDirPath(context)
                + File.separator + code + File.separator + getIniName();

    }

    /**
     * 获取主题包在本地存储的位置
     */
    public String getThemePath(Context context) {
        // The final package location in the same folder, named by the upgrade task.
        return getThemeDirPath(context) + File.separator + code + File.separator + getPackName();
    }

    /**
     * 将 多个文件存储到一个文件夹下
     */
    public void moveToFile(Context context){
        // Needs upgradeTask set and both downloads finished first, because every path here comes
        // from it. Nothing is returned; whether each rename succeeded shows only in the log.
        boolean config = FileUtil.renameTo(getInitOriginPath(context), getInitPath(context));
        boolean theme = FileUtil.renameTo(getThemeOriginPath(context), getThemePath(context));
        LogWrapper.e(TAG, "发送文件--->>> " + config + " - " + theme);
    }

    @Override
    public String toString() {
        // Prints every field except themeVersion and defaultTheme.
        return "DeviceTheme{" +
                "id=" + id +
                ", cateId=" + cateId +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", cateName='" + cateName + '\'' +
                ", cateCode='" + cateCode + '\'' +
                ", recommendCover='" + recommendCover + '\'' +
                ", cover='" + cover + '\'' +
                ", price='" + price + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", description='" + description + '\'' +
                ", videoName='" + videoName + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoImg='" + videoImg + '\'' +
                ", imgsData=" + imgsData +
                ", supported=" + supported +
                ", cantBuy=" + cantBuy +
                ", purchased=" + purchased +
                ", installed=" + installed +
                ", caninstall=" + caninstall +
                ", hasUpdate=" + hasUpdate +
                ", isUsing=" + isUsing +
                ", fileSize=" + fileSize +
                ", type=" + type +
                ", packageInfo=" + packageInfo +
                ", translatedFileSize=" + translatedFileSize +
                ", upgradeTask=" + upgradeTask +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public String getBannerTitle() {
        // As a banner, the theme shows its name over its recommend cover image.
        return name;
    }

    @Override
    public String getBannerUrl() {
        return this.recommendCover;
    }

    @Override
    public String getTarget() {
        // A theme banner has no target or link, so both of these getters return null.
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }

    public boolean isEmpty(){
        // True only for the sentinel built by emptyTheme, or for any theme whose id was set to -1.
        return id == -1;
    }
    public int getCaninstall() {
        return caninstall;
    }

    public boolean getSupported() {
        // Only 1 counts as supported; 0 or any other value reads as false.
        return supported == 1;
    }

    /**
     * 我是否可以购买该主题
     */
    public boolean supportedBuy(){
        // Buying is allowed only when cantBuy is 0; any non-zero value blocks it.
        return cantBuy == 0;
    }

    /**
     * 该主题是否能被购买
     */
    public int getCantBuy() {
        return cantBuy;
    }

    public String getCateCode() {
        return cateCode;
    }

    public int getCateId() {
        return cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public String getCode() {
        return code;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public int getFileSize() {
        return fileSize;
    }

    public boolean getHasUpdate() {
        return hasUpdate == 1;
    }

    public int getId() {
        return id;
    }

    public List<String> getImgsData() {
        return imgsData;
    }

    public int getInstalled() {
        return installed;
    }

    public boolean getIsUsing() {
        return isUsing == 1;
    }

    public String getName() {
        return name;
    }

    public ThemePack getPackageInfo() {
        return packageInfo;
    }

    public boolean getPurchased() {
        return purchased == 1;
    }

    public String getRecommendCover() {
        return recommendCover;
    }

    /**
     * This field has no JSON key mapping; it holds what setTranslatedFileSize stored and is
     * carried through the parcel.
     */
    public int getTranslatedFileSize() {
        return translatedFileSize;
    }

    public int getType() {
        return type;
    }

    /**
     * Set by setUpgradeTask, it supplies every pack and ini URL and file name.
     */
    public UpgradeTask getUpgradeTask() {
        return upgradeTask;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCaninstall(int caninstall) {
        this.caninstall = caninstall;
    }

    public void setCantBuy(int cantBuy) {
        this.cantBuy = cantBuy;
    }

    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setHasUpdate(int hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgsData(List<String> imgsData) {
        this.imgsData = imgsData;
    }

    public void setInstalled(int installed) {
        this.installed = installed;
    }

    public void setIsUsing(int isUsing) {
        this.isUsing = isUsing;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPackageInfo(ThemePack packageInfo) {
        this.packageInfo = packageInfo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPurchased(int purchased) {
        this.purchased = purchased;
    }

    public void setRecommendCover(String recommendCover) {
        this.recommendCover = recommendCover;
    }

    public void setSupported(int supported) {
        this.supported = supported;
    }

    public void setTranslatedFileSize(int translatedFileSize) {
        this.translatedFileSize = translatedFileSize;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Attach the task before calling moveToFile or any path method that needs file names.
     */
    public void setUpgradeTask(UpgradeTask upgradeTask) {
        this.upgradeTask = upgradeTask;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


}
