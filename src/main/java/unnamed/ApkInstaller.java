package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.manager.PreferencesManager;

import java.io.File;

/**
 * Installs the app update: the apk downloaded by the update dialog through the system installer,
 * or, where the store is not used, the download link opened in the browser.
 */
public class ApkInstaller {

    public static final int installRequestCode = 10086;

    /**
     * Does nothing when no downloaded apk is recorded or the file is gone.
     */
    public static void installApk(Activity activity) {
        String path = PreferencesManager.getUpgradeApkPath();
        if (activity == null || TextUtils.isEmpty(path) || !new File(path).exists()) {
            LogWrapper.e("ApkInstaller", "no apk to install: " + path);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(ImagePicker.getUriForPath(activity, path), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, installRequestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void installApkFromUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
