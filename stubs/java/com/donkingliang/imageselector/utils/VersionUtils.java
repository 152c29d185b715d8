/*
 * Stand-in for ImageSelector's VersionUtils (com.donkingliang:ImageSelector, not served).
 */
package com.donkingliang.imageselector.utils;

import android.os.Build;

public class VersionUtils {

    /**
     * Android 7.0 (N) or later
     */
    public static boolean isAndroidN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Android 10 (Q) or later
     */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
