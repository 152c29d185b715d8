package com.pelnorex.thinkride.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 应用包信息工具
 */
public class PackageUtil {

    /**
     * 获取应用名称
     *
     * @param packageName 包名，为空时取当前应用
     * @return 应用名称，找不到该包时返回空字符串
     */
    public static String getAppName(Context context, String packageName) {
        String name = TextUtils.isEmpty(packageName) ? context.getPackageName() : packageName;
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(name, 0);
            return packageManager.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
