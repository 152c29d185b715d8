package net.fennora.sytaren.utils;

import net.fennora.sytaren.common.base.MainApplication;

/**
 * Whether the dangerous permissions were never asked for on this phone.
 */
public class DangerPermissionCheckHelper {
    private static final String KEY_REQUESTED = "danger_permission_requested";

    public static boolean isFirstRequest() {
        return !SpUtil.getBoolean(MainApplication.getInstance(), KEY_REQUESTED, false);
    }
}
