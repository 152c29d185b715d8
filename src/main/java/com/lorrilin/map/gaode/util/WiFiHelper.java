package com.lorrilin.map.gaode.util;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WiFiHelper {

    /**
     * WiFi是否打开
     */
    public static boolean isWifiEnable(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }
}
