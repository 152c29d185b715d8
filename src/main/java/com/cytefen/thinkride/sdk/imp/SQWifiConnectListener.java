package com.cytefen.thinkride.sdk.imp;

/**
 * wifi链接监听器
 */
public interface SQWifiConnectListener {
    void onWifiConnected();

    void onWifiDisConnected();
}
