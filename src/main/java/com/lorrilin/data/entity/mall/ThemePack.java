/*
 * Holds the download details of one theme package as Gson maps them from JSON: a theme file and an
 * ini file, each with URL, MD5 and size, plus pack and total sizes. It implements Parcelable so it
 * can be handed between Android components. The Parcel constructor and writeToParcel copy all
 * twelve fields in one shared order, and CREATOR rebuilds instances from that. There is no logic
 * beyond getters and setters, and nothing here downloads or verifies the files.
 */
package com.lorrilin.data.entity.mall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @Description: 主题包的下载地址，大小，md5等校验信息
 */

public class ThemePack implements Parcelable {

    @Expose @SerializedName("code")            private String code;
    @Expose @SerializedName("version")         private String version;
    @Expose @SerializedName("theme_file_name") private String fileName;
    @Expose @SerializedName("theme_file_url")  private String fileUrl;
    @Expose @SerializedName("theme_file_md5")  private String fileMd5;
    /**
     * The theme file size is a String, while the ini, pack and total sizes are ints. Callers must
     * parse this one themselves, and the others must fit the int range when Gson reads them.
     */
    @Expose @SerializedName("theme_file_size") private String fileSize;
    @Expose @SerializedName("ini_file_url")    private String iniFileUrl;
    @Expose @SerializedName("ini_file_md5")    private String iniFileMd5;
    @Expose @SerializedName("ini_file_size")   private int    iniFileSize;
    @Expose @SerializedName("ini_file_name")   private String iniFileName;
    @Expose @SerializedName("pack_file_size")  private int    packFileSize;
    @Expose @SerializedName("total_file_size") private int    totalFileSize;

    /**
     * Creates an empty pack for callers that fill it through setters.
     */
    public ThemePack() {
    }

    /**
     * Reads fields in the order writeToParcel writes them. iniFileSize and the two later sizes are
     * ints placed among strings, so changing the order or a type in only one method shifts every
     * later value.
     */
    protected ThemePack(Parcel in) {
        code = in.readString();
        version = in.readString();
        fileName = in.readString();
        fileUrl = in.readString();
        fileMd5 = in.readString();
        fileSize = in.readString();
        iniFileUrl = in.readString();
        iniFileMd5 = in.readString();
        iniFileSize = in.readInt();
        iniFileName = in.readString();
        packFileSize = in.readInt();
        totalFileSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match ThemePack(Parcel) field by field, so a new field goes at the same position in
        // both.
        dest.writeString(code);
        dest.writeString(version);
        dest.writeString(fileName);
        dest.writeString(fileUrl);
        dest.writeString(fileMd5);
        dest.writeString(fileSize);
        dest.writeString(iniFileUrl);
        dest.writeString(iniFileMd5);
        dest.writeInt(iniFileSize);
        dest.writeString(iniFileName);
        dest.writeInt(packFileSize);
        dest.writeInt(totalFileSize);
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this static CREATOR when unparcelling a ThemePack or an array of them.
     */
    public static final Creator<ThemePack> CREATOR = new Creator<ThemePack>() {
        @Override
        public ThemePack createFromParcel(Parcel in) {
            return new ThemePack(in);
        }

        @Override
        public ThemePack[] newArray(int size) {
            return new ThemePack[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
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

    public int getTotalFileSize() {
        return totalFileSize;
    }

    public String getVersion() {
        return version;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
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

    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
