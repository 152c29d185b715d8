/*
 * Reads the app's version name through AppUtil once the application object exists, and keeps it in
 * a static field for later calls.
 */
package unnamed;

import android.text.TextUtils;

import com.cytefen.thinkride.util.AppUtil;

/**
 * APP 版本号
 */
public class AppVersionHolder {

    public static String EMPTY_STRING = "";

    //版本号缓存
    public static String versionName;

    public static String getVersionName() {
        // An empty cached value is never returned, so an empty or missing lookup is tried again on
        // the next call.
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        if (ThinkRideApp.getApplication() == null) {
            return "";
        }
        versionName = AppUtil.getVersionName(ThinkRideApp.getApplication());
        return versionName;
    }
}
