package net.fennora.sytaren.common.debug;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.MyUuid;

/** The app's own identity: package, version, and the phone's id as the module reports it. */
public final class AppUtil {
    private AppUtil() {
    }

    /**
     * The phone's id. Apps may no longer read the IMEI, so this is the installation's own id,
     * which stays the same until the app's data is cleared.
     */
    public static String getImei(Context context) {
        return MyUuid.getUuid(context);
    }

    public static String getPackageName() {
        Context context = MainApplication.getInstance();
        return context == null ? "" : context.getPackageName();
    }

    private static PackageInfo packageInfo() {
        Context context = MainApplication.getInstance();
        if (context == null) return null;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        if (info == null) return 0;
        return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
    }
}
