/*
 * Static helpers for Android runtime permissions: finding which of a list are not yet granted,
 * asking an Activity to request them, and judging the grant results that come back.
 * checkPermissions is built on findDeniedPermissions, and verifyPermissions reads the int array
 * handed to the Activity's permission-result callback.
 */
package com.lorrilin.speech.core.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    private static final String TAG = "PermissionUtil";

    /**
     * check if has given `permissions`
     */
    public static boolean checkPermissions(Context context, List<String> permissions) {
        // True only when no permission in the list is denied, so an empty list passes.
        return findDeniedPermissions(context, permissions).size() == 0;
    }

    public static void requestPermissions(Activity activity, List<String> permission, int requestCode) {
        // The list is turned into an array for the AndroidX call; the request code comes back with
        // the result so the Activity can match it.
        ActivityCompat.requestPermissions(activity, permission.toArray(new String[permission.size()]), requestCode);
    }

    /**
     * 找出所有的 denied 权限
     */
    public static List<String> findDeniedPermissions(Context context, List<String> permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String perm : permissions) {
            // Any status other than granted counts as denied; input order is kept and duplicates
            // stay in.
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(perm);
            }
        }
        return deniedPermissions;
    }

    /**
     * check if permissions grant result is permitted
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // An empty array (interrupted or cancelled request) returns false.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
