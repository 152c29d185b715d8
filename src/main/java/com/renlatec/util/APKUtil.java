package com.renlatec.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用安装状态
 */
public class APKUtil {

    /**
     * 手机上是否安装了包名为 packageName 的应用
     */
    public static boolean isInstall(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
