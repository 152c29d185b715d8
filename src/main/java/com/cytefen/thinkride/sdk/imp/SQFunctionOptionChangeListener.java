package com.cytefen.thinkride.sdk.imp;

/**
 * 切换对应部分功能可见性监听器
 */
public interface SQFunctionOptionChangeListener {
    void onModelIsShowDeviceListChange(boolean enable);

    void onModelIsShowMapChange(boolean enable);

    void onModelIsShowRideStartChange(boolean enable);

    void onModelIsShowTirePressureChange(boolean enable);

    void onModelIsShowDvr(boolean enable);

    void onModelIsScreenSaver(boolean enable);
}
