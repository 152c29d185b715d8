/*
 * Holds one upgrade task mapped from JSON by Gson. It has a theme package and an ini package, each
 * with its URL, file name, size and MD5, plus type, task, tuc and a total size. The fields are
 * plain data with getters and setters. The only derived value is the total size shown in
 * megabytes. A local success flag, not tied to any JSON key, can be set by whoever handles the
 * task.
 */
package com.lorrilin.data.entity.mall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpgradeTask {


    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("task")
    private String task;

    @Expose
    @SerializedName("tuc")
    private String tuc;

    @Expose
    @SerializedName("theme_code")
    private String themeCode;

    @Expose
    @SerializedName("theme_version")
    private String themeVersion;

    @Expose
    @SerializedName("theme_file_url")
    private String themeFileUrl;

    @Expose
    @SerializedName("theme_file_name")
    private String themeFileName;

    @Expose
    @SerializedName("theme_file_size")
    private int themeFileSize;

    /**
     * 主题包的md5
     */
    @Expose
    @SerializedName("theme_file_md5")
    private String themeFileMd5;

    /**
     * getTdFileSizeText reads this as a byte count. It is its own value and is not computed here
     * from the theme and ini sizes.
     */
    @Expose
    @SerializedName("total_file_size")
    private int totalFileSize;

    @Expose
    @SerializedName("ini_file_url")
    private String iniFileUrl;

    /**
     * ini包的md5
     */
    @Expose
    @SerializedName("ini_file_md5")
    private String iniFileMd5;

    @Expose
    @SerializedName("ini_file_size")
    private int iniFileSize;

    @Expose
    @SerializedName("ini_file_name")
    private String iniFileName;

    private boolean isSuccess = true;

    /**
     * 获取总文件大小，用MB表示
     */
    public String getTdFileSizeText() {
        // Divides as a float by 1024 * 1024 and keeps one decimal, so 1572864 gives 1.5MB and 0
        // gives 0.0MB. The decimal separator follows the default locale.
        return String.format("%.1fMB", totalFileSize / (1024f * 1024f));
    }

    @Override
    public String toString() {
        // Lists each JSON-mapped field; isSuccess is not included.
        return "UpgradeTask{" +
                "type=" + type +
                ", task='" + task + '\'' +
                ", tuc='" + tuc + '\'' +
                ", themeCode='" + themeCode + '\'' +
                ", themeVersion='" + themeVersion + '\'' +
                ", themeFileUrl='" + themeFileUrl + '\'' +
                ", themeFileName='" + themeFileName + '\'' +
                ", themeFileSize=" + themeFileSize +
                ", themeFileMd5='" + themeFileMd5 + '\'' +
                ", totalFileSize=" + totalFileSize +
                ", iniFileUrl='" + iniFileUrl + '\'' +
                ", iniFileMd5='" + iniFileMd5 + '\'' +
                ", iniFileSize=" + iniFileSize +
                ", iniFileName='" + iniFileName + '\'' +
                '}';
    }

    public String getIniFileMd5() {
        return iniFileMd5;
    }

    public String getIniFileName() {
        return iniFileName;
    }

    public int getIniFileSize() {
        return iniFileSize;
    }

    public String getIniFileUrl() {
        return iniFileUrl;
    }

    public String getTask() {
        return task;
    }

    public String getThemeCode() {
        return themeCode;
    }

    public String getThemeFileMd5() {
        return themeFileMd5;
    }

    public String getThemeFileName() {
        return themeFileName;
    }

    public int getThemeFileSize() {
        return themeFileSize;
    }

    public String getThemeFileUrl() {
        return themeFileUrl;
    }

    public String getThemeVersion() {
        return themeVersion;
    }

    public int getTotalFileSize() {
        return totalFileSize;
    }

    public String getTuc() {
        return tuc;
    }

    public int getType() {
        return type;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIniFileMd5(String iniFileMd5) {
        this.iniFileMd5 = iniFileMd5;
    }

    public void setIniFileName(String iniFileName) {
        this.iniFileName = iniFileName;
    }

    public void setIniFileSize(int iniFileSize) {
        this.iniFileSize = iniFileSize;
    }

    public void setIniFileUrl(String iniFileUrl) {
        this.iniFileUrl = iniFileUrl;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setThemeCode(String themeCode) {
        this.themeCode = themeCode;
    }

    public void setThemeFileMd5(String themeFileMd5) {
        this.themeFileMd5 = themeFileMd5;
    }

    public void setThemeFileName(String themeFileName) {
        this.themeFileName = themeFileName;
    }

    public void setThemeFileSize(int themeFileSize) {
        this.themeFileSize = themeFileSize;
    }

    public void setThemeFileUrl(String themeFileUrl) {
        this.themeFileUrl = themeFileUrl;
    }

    public void setThemeVersion(String themeVersion) {
        this.themeVersion = themeVersion;
    }

    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    public void setTuc(String tuc) {
        this.tuc = tuc;
    }

    public void setType(int type) {
        this.type = type;
    }
}
