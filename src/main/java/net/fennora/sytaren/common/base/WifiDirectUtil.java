package net.fennora.sytaren.common.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;

/**
 * Whether Wi-Fi Direct can be used: the phone has it and Wi-Fi is on.
 */
public class WifiDirectUtil {

    public static boolean isEnable() {
        Context context = MainApplication.getInstance();
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT)) {
            return false;
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled();
    }
}
