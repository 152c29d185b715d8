/*
 * Describes a downloadable wallpaper package as read from JSON: a version string, an ini file and
 * a package file each given by URL, name, size and MD5 text, and two further sizes. Every field is
 * Gson-mapped through @Expose and @SerializedName, so the JSON keys, not the Java names, must
 * match the server. Each field has a plain getter and setter, and nothing here validates,
 * downloads or checksums anything.
 */
package com.cytefen.thinkride.ft.wallpaper.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds only String and int fields, so Java serialization of an instance needs no other type to be
 * serializable.
 */
public class WallpaperPackageInfo implements Serializable {
    @Expose
    @SerializedName(value = "version")
    private String version;

    @Expose
    @SerializedName(value = "ini_file_url")
    private String iniFileUrl;

    @Expose
    @SerializedName(value = "ini_file_name")
    private String iniFileName;

    /**
     * The size fields are int. A key missing from the JSON leaves 0, so a zero size can't be told
     * apart from an absent one.
     */
    @Expose
    @SerializedName(value = "ini_file_size")
    private int iniFileSize;

    /**
     * The MD5 is kept as text exactly as sent, so any comparison with a computed digest must agree
     * with it on letter case and format.
     */
    @Expose
    @SerializedName(value = "ini_file_md5")
    private String iniFileMd5;

    @Expose
    @SerializedName(value = "package_file_url")
    private String packageFileUrl;

    @Expose
    @SerializedName(value = "package_file_name")
    private String packageFileName;

    @Expose
    @SerializedName(value = "package_file_size")
    private int packageFileSize;

    @Expose
    @SerializedName(value = "package_file_md5")
    private String packageFileMd5;

    /**
     * pack_file_size is a separate JSON key from package_file_size, and the two are not linked in
     * this class.
     */
    @Expose
    @SerializedName(value = "pack_file_size")
    private int packFileSize;

    /**
     * Taken as sent rather than summed here, so it can differ from iniFileSize plus
     * packageFileSize.
     */
    @Expose
    @SerializedName(value = "total_file_size")
    private int totalFileSize;

    @Override
    public String toString() {
        // Prints all eleven fields, with nulls shown as the text null.
        return "WallpaperPackageInfo{" +
                "version='" + version + '\'' +
                ", iniFileUrl='" + iniFileUrl + '\'' +
                ", iniFileName='" + iniFileName + '\'' +
                ", iniFileSize=" + iniFileSize +
                ", iniFileMd5='" + iniFileMd5 + '\'' +
                ", packageFileUrl='" + packageFileUrl + '\'' +
                ", packageFileName='" + packageFileName + '\'' +
                ", packageFileSize=" + packageFileSize +
                ", packageFileMd5='" + packageFileMd5 + '\'' +
                ", packFileSize=" + packFileSize +
                ", totalFileSize=" + totalFileSize +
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

    public int getPackFileSize() {
        return packFileSize;
    }

    public String getPackageFileMd5() {
        return packageFileMd5;
    }

    public String getPackageFileName() {
        return packageFileName;
    }

    public int getPackageFileSize() {
        return packageFileSize;
    }

    public String getPackageFileUrl() {
        return packageFileUrl;
    }

    public int getTotalFileSize() {
        return totalFileSize;
    }

    public String getVersion() {
        return version;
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

    public void setPackFileSize(int packFileSize) {
        this.packFileSize = packFileSize;
    }

    public void setPackageFileMd5(String packageFileMd5) {
        this.packageFileMd5 = packageFileMd5;
    }

    public void setPackageFileName(String packageFileName) {
        this.packageFileName = packageFileName;
    }

    public void setPackageFileSize(int packageFileSize) {
        this.packageFileSize = packageFileSize;
    }

    public void setPackageFileUrl(String packageFileUrl) {
        this.packageFileUrl = packageFileUrl;
    }

    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
