package com.lorrilin.tbox.centercontrol.authority;

/**
 * 当前位置回调
 */
public interface CurrentLocationListener {

    void onCurrentLocation(String address, double latitude, double longitude);
}
