package com.lorrilin.speech.adapter.baidu.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * System Utility
 *
 */
public class SystemUtil {

    /**
     * 获取 AndroidManifest.xml 中 application/meta-data 的值
     *
     * @param context 上下文
     * @param name    标签名称
     * @return meta 标签值
     */
    public static String applicationMetadata(Context context, String name) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString gives null for a missing key; the empty string below only means the
            // package lookup failed.
            return applicationInfo.metaData != null ? applicationInfo.metaData.getString(name) : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取 AndroidManifest.xml 中 application/meta-data 的值
     *
     * @param context 上下文
     * @param name    标签名称
     * @return meta 标签值
     */
    public static int applicationMetadataInt(Context context, String name) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt gives 0 for a missing key, so -1 below only signals a failed package
            // lookup.
            return applicationInfo.metaData != null ? applicationInfo.metaData.getInt(name) : 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
