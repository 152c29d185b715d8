package com.cytefen.thinkride.sdk.imp;

/**
 * 设备信息变化监听器
 */
public interface SQDeviceInfoListener {
    /**
     * 设备信息发生变化
     */
    void onDeviceInfoChanged();
}
