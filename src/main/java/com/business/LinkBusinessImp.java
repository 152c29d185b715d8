package com.business;

import android.content.Context;
import android.view.View;

/**
 * Hooks for the device connection screen. Only the layout is required; custom WiFi and Bluetooth
 * entries are off by default and the tutorial is on.
 */
public interface LinkBusinessImp {
    /**
     * 获取连接UI
     * */
    int getLayoutId();
    /**
     * 重写后则处理对应资源，请不要直接修改资源
     * */
    default void handleCustomWiFiLink(Context context,View linkCustomWiFiView,View.OnClickListener connectCustomWiFi){

    }
    /**
     * 重写后则处理对应资源，请不要直接修改资源
     * */
    default void handleCustomBleLink(Context context,View linkCustomBleView,View.OnClickListener connectCustomBle){

    }
    /**
     * 是否支持自定义WiFi连接
     * */
    default boolean hasCustomWiFiLink(){
        // When true, handleCustomWiFiLink receives the view and connect listener to wire up.
        return false;
    }
    /**
     * 是否支持自定义蓝牙连接
     * */
    default boolean hasCustomBleLink(){
        // When true, handleCustomBleLink receives the Bluetooth view and listener.
        return false;
    }
    /**
     * 是否显示连接教程页
     * */
    default boolean showLinkTutorial(){
        return true;
    }

}
