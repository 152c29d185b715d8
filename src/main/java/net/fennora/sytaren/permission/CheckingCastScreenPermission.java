package net.fennora.sytaren.permission;

import android.content.Context;

import net.fennora.sytaren.common.base.MediaProjectService;

/**
 * The screen capture the true mirror needs. It is granted on the system's capture dialog, once per
 * projection.
 */
public class CheckingCastScreenPermission extends CheckingPermission {
    public static final int TYPE = 20;

    public CheckingCastScreenPermission(Context context) {
        super(context, TYPE, new String[0], "屏幕投射", "投屏需要录制手机屏幕");
    }

    public boolean hasProjectionPermission() {
        return MediaProjectService.getInstance().hasProjectionPermission();
    }

    @Override
    public PermissionState checkPermission() {
        return hasProjectionPermission() ? PermissionState.STATE_GRANT : PermissionState.STATE_DENIED;
    }
}
