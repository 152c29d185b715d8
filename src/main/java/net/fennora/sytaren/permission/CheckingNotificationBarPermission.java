package net.fennora.sytaren.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.SpUtil;

/**
 * The notification permission of Android 13 and later, which keeps the projection's notification
 * shown. It is asked for once.
 */
public class CheckingNotificationBarPermission extends CheckingPermission {
    public static final int TYPE = 18;
    private static final String KEY_REQUESTED = "notification_permission_requested_13";

    public CheckingNotificationBarPermission(Context context) {
        super(context, TYPE, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.POST_NOTIFICATIONS} : new String[0], "通知栏", "投屏时需要在通知栏显示");
    }

    @Override
    public PermissionState checkPermission() {
        SpUtil.put(mContext, KEY_REQUESTED, true);
        return super.checkPermission();
    }

    public static boolean isIsRequestedForAndroid13() {
        return SpUtil.getBoolean(MainApplication.getInstance(), KEY_REQUESTED, false);
    }
}
