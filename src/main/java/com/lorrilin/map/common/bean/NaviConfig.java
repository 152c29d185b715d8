/*
 * Display settings mapped by Gson: screen type, map style and map level, each stored under a JSON
 * key equal to its field name.
 */
package com.lorrilin.map.common.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NaviConfig {

    /**
     * A shared, non-final instance built with the defaults: screenType null, mapStyle 1, mapLevel
     * 0. A setter call on it is seen by every user of HORIZONTAL.
     */
    public static NaviConfig HORIZONTAL = new NaviConfig();

    @SerializedName("screenType")
    @Expose
    String screenType;

    @SerializedName("mapStyle")
    @Expose
    int mapStyle = 1;

    @SerializedName("mapLevel")
    @Expose
    int mapLevel;


    public NaviConfig() {
    }

    @Override
    public String toString() {
        return "NaviConfig{" +
                "screenType='" + screenType + '\'' +
                ", mapStyle=" + mapStyle +
                ", mapLevel=" + mapLevel +
                '}';
    }

    public int getMapLevel() {
        return mapLevel;
    }

    public int getMapStyle() {
        return mapStyle;
    }

    public String getScreenType() {
        return screenType;
    }

    public void setMapLevel(int mapLevel) {
        this.mapLevel = mapLevel;
    }

    public void setMapStyle(int mapStyle) {
        this.mapStyle = mapStyle;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }
}
