package net.fennora.sytaren.thirdapp.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import net.fennora.sytaren.common.R;
import net.fennora.sytaren.common.base.MainApplication;

/**
 * Names of the phone's apps and of the app list's rows.
 */
public class AppCommonUtils {

    /** The app's label as the launcher shows it; null when the package is not installed. */
    public static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The title of the row above the apps not yet shown on the car. */
    public static String getMoreAppTitle() {
        return MainApplication.getInstance().getString(R.string.more_app_title);
    }
}
