package net.fennora.sytaren.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.permission.CheckingCastScreenPermission;
import net.fennora.sytaren.permission.CheckingNotificationBarPermission;
import net.fennora.sytaren.permission.CheckingPermission;
import net.fennora.sytaren.permission.CheckingPermissionEntityUtils;

/**
 * The module's permission requests by type: a type names the Android permissions one function
 * needs (getRequestPermissions). A request whose permissions are all granted answers at once;
 * otherwise it goes to PermissionRequestManager, which shows it on the phone or the car.
 */
public class PermissionCheck {
    private static final String TAG = "PermissionCheck";

    public static final int TYPE_STORAGE = 1;
    public static final int TYPE_RECORD_AUDIO = 2;
    public static final int TYPE_BACKGROUND_LOCATION = 8;
    public static final int TYPE_VOICE = 11;
    public static final int TYPE_NEARBY_DEVICES = 12;
    public static final int TYPE_LOCATION = 13;

    public interface RequestResultListener {
        void onResult(boolean granted);
    }

    public static String[] getRequestPermissions(int type) {
        switch (type) {
            case TYPE_STORAGE:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case TYPE_RECORD_AUDIO:
                return new String[]{Manifest.permission.RECORD_AUDIO};
            case TYPE_BACKGROUND_LOCATION:
                return new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION};
            case TYPE_VOICE:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT}
                        : new String[]{Manifest.permission.RECORD_AUDIO};
            case TYPE_NEARBY_DEVICES:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? new String[]{Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.ACCESS_FINE_LOCATION}
                        : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            case TYPE_LOCATION:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case CheckingNotificationBarPermission.TYPE:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? new String[]{Manifest.permission.POST_NOTIFICATIONS} : new String[0];
            default:
                return new String[0];
        }
    }

    public static boolean checkPermissionGrant(String permission) {
        return checkPermissionGrant(new String[]{permission});
    }

    public static boolean checkPermissionGrant(String[] permissions) {
        return checkPermissionGrant(MainApplication.getInstance(), permissions);
    }

    public static boolean checkPermissionGrant(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkPermissionGrant(Activity activity, String[] permissions) {
        return checkPermissionGrant((Context) activity, permissions);
    }

    public static void startCheckPermission(int type, RequestResultListener listener) {
        List<CheckingPermission> permissions = new ArrayList<>();
        permissions.add(CheckingPermissionEntityUtils.getCheckingPermissionFromType(MainApplication.getInstance(), type));
        request(permissions, listener);
    }

    public static void checkFennoRaPermissions(CheckingPermission permission, RequestResultListener listener) {
        List<CheckingPermission> permissions = new ArrayList<>();
        permissions.add(permission);
        request(permissions, listener);
    }

    /**
     * The permissions the hints of the tips ask for: the screen capture (to mirror), the
     * notification bar and the one of the "operate on the phone" type.
     */
    public static void checkFennoRaPermissions(DialogTips tips, RequestResultListener listener) {
        Context context = MainApplication.getInstance();
        List<CheckingPermission> permissions = new ArrayList<>();
        if (tips.getShowOperateOnPhone() > 0) {
            permissions.add(CheckingPermissionEntityUtils.getCheckingPermissionFromType(context, tips.getShowOperateOnPhone()));
        }
        if (tips.isShowNotificationBar()) {
            permissions.add(CheckingPermissionEntityUtils.getCheckingPermissionFromType(context, CheckingNotificationBarPermission.TYPE));
        }
        if (tips.isShowToMirror()) {
            permissions.add(CheckingPermissionEntityUtils.getCheckingPermissionFromType(context, CheckingCastScreenPermission.TYPE));
        }
        request(permissions, listener);
    }

    public static boolean isAllPermissionOk(List<CheckingPermission> permissions) {
        for (CheckingPermission permission : permissions) {
            if (permission.checkPermission() != CheckingPermission.PermissionState.STATE_GRANT) {
                return false;
            }
        }
        return true;
    }

    private static void request(List<CheckingPermission> permissions, RequestResultListener listener) {
        if (isAllPermissionOk(permissions)) {
            listener.onResult(true);
            return;
        }
        L.d(TAG, "request " + permissions);
        PermissionRequestManager.getManager().requestPermission(permissions, listener);
    }
}
