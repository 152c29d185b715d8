/*
 * Looks up one string value in the app's own manifest meta-data by exact key match, and returns
 * null when the key is not there.
 */
package com.pelnorex.thinkride.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * manifest工具类
 */

public class ManifestUtil {
    public static String getMetaData(Context context, String key) {
        String value = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                // Scans the meta-data keys one by one; the first key that equals the argument wins
                // and ends the loop.
                for (String keySet : appInfo.metaData.keySet()) {
                    if (TextUtils.equals(key, keySet)) {
                        // Bundle.getString gives null when the entry holds a non-string value, for
                        // example meta-data declared as an integer.
                        value = appInfo.metaData.getString(keySet);
                        break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package becomes an unchecked exception, so callers
            // never see null from this path.
            throw new RuntimeException("Unable to find metadata to parse ConfigModule", e);
        }
        return value;
    }
}
