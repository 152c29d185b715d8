package com.lorrilin.data.oem.security.pioneer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for the last GPS location of a TBox. Latitude and longitude arrive as strings.
 */
public class TBoxLocationBean implements Serializable {

    @SerializedName("lat")
    private String lat;

    @SerializedName("long")
    private String longX;

    @SerializedName("gps_time")
    private long gpsTime;

    public String getLat() {
        return lat;
    }

    public String getLongX() {
        return longX;
    }

    public long getGpsTime() {
        return gpsTime;
    }
}
