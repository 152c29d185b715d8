/*
 * Read-only view of one location fix: coordinates, altitude, speed, bearing, accuracy, error code,
 * address parts and fix time, with getCoord giving the position as a LatLng.
 */
package com.lorrilin.map.common.bean;

import com.lorrilin.map.common.info.LatLng;

public interface ISQLocation {
    /**
     * 经度
     */
    double getLongitude();

    /**
     * 纬度
     */
    double getLatitude();

    /**
     * 海拔
     */
    double getAltitude();

    /**
     * 速度
     */
    float getSpeed();

    /**
     * 角度
     */
    float getBearing();

    /**
     * 精度
     */
    float getAccuracy();

    /**
     * 错误代码
     */
    int getErrorCode();

    /**
     * 国家
     */
    String getCountry();

    /**
     * 省份
     */
    String getProvince();

    /**
     * 城市
     */
    String getCity();

    /**
     * 街道
     */
    String getStreet();

    /**
     * 街道号
     */
    String getStreetNum();

    /**
     * 定位时间
     */
    long getTime();

    String getAddress();

    /**
     * This is the only setter in the interface, so the address is the only value a caller can
     * change through it.
     */
    void setAddress(String address);

    LatLng getCoord();

}
