/*
 * Gson model of one navigation icon entry: a hash string, an icon type and an icon version.
 */
package com.lorrilin.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NaviIconSampleData {
    /**
     * getHashCode returns this JSON string and is unrelated to Object.hashCode(), which this class
     * does not override.
     */
    @SerializedName("hash_code")
    @Expose
    private String hashCode;
    @SerializedName("icon_type")
    @Expose
    private int iconType;
    @SerializedName("icon_version")
    @Expose
    private int iconVersion;

    public String getHashCode() {
        return hashCode;
    }

    public int getIconType() {
        return iconType;
    }

    public int getIconVersion() {
        return iconVersion;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public void setIconVersion(int iconVersion) {
        this.iconVersion = iconVersion;
    }
}
