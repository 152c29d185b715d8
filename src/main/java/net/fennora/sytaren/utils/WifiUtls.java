package net.fennora.sytaren.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiUtls {

    public static boolean isWifiTurnedOn(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm != null && wm.isWifiEnabled();
    }

    /**
     * The phone's hotspot is on (WifiManager's hidden isWifiApEnabled, read by reflection; false
     * where the system has none).
     */
    public static boolean isWifiApOpen(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return false;
        }
        try {
            return (Boolean) WifiManager.class.getMethod("isWifiApEnabled").invoke(wm);
        } catch (Exception e) {
            return false;
        }
    }
}
