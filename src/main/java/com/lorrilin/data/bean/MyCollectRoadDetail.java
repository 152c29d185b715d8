package com.lorrilin.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 收藏路线详情：起止点坐标为字符串，file 为轨迹文件地址
 */
public class MyCollectRoadDetail implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("file")
    private String file;
    @SerializedName("start_lat")
    private String startLat;
    @SerializedName("start_lon")
    private String startLon;
    @SerializedName("start_address")
    private String startAddress;
    @SerializedName("end_lat")
    private String endLat;
    @SerializedName("end_lon")
    private String endLon;
    @SerializedName("end_address")
    private String endAddress;

    public int getId() {
        return id;
    }

    public String getFile() {
        return file;
    }

    public String getStartLat() {
        return startLat;
    }

    public String getStartLon() {
        return startLon;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndLat() {
        return endLat;
    }

    public String getEndLon() {
        return endLon;
    }

    public String getEndAddress() {
        return endAddress;
    }
}
