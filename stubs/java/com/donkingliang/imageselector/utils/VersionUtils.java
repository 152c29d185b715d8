/*
 * Stand-in for ImageSelector's VersionUtils (com.donkingliang:ImageSelector, not served).
 */
package com.donkingliang.imageselector.utils;

import android.os.Build;

public class VersionUtils {

    /**
     * Android 10 (Q) or later
     */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
