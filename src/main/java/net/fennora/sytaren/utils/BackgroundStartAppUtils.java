package net.fennora.sytaren.utils;

import android.os.Build;

/**
 * Vendors whose systems keep apps from starting activities from the background.
 */
public class BackgroundStartAppUtils {

    /**
     * Huawei and Honor phones (EMUI).
     */
    public static boolean isEmui() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        return "huawei".equalsIgnoreCase(manufacturer) || "honor".equalsIgnoreCase(manufacturer);
    }
}
