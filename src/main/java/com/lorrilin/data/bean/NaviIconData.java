/*
 * Gson model of a navigation icon list: a data version plus an array of per-icon samples under the
 * JSON key "list".
 */
package com.lorrilin.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NaviIconData {
    @SerializedName("data_version")
    @Expose
    private int dataVersion;
    @SerializedName("list")
    @Expose
    private NaviIconSampleData[] sampleDataList;

    public int getDataVersion() {
        return dataVersion;
    }

    /**
     * Returns the array itself, which is null when the JSON had no "list".
     */
    public NaviIconSampleData[] getSampleDataList() {
        return sampleDataList;
    }

    public void setDataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    public void setSampleDataList(NaviIconSampleData[] sampleDataList) {
        this.sampleDataList = sampleDataList;
    }
}
