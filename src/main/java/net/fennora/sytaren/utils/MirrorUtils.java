package net.fennora.sytaren.utils;

import net.fennora.sytaren.common.base.MainApplication;

public class MirrorUtils {
    public static final String KEY_DENY_PROJECTION_PERMISSION = "deny_projection_permission";

    /**
     * True once the user refused the screen capture that the true mirror needs.
     */
    public static boolean denyProjectionPermission() {
        return SpUtil.getBoolean(MainApplication.getInstance(), KEY_DENY_PROJECTION_PERMISSION, false);
    }
}
