package net.fennora.sytaren.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import net.fennora.sytaren.common.base.MainApplication;

/**
 * Asks once for the background location that navigation on the car needs while the phone's screen
 * is off.
 */
public class LocationPermissionManager {
    private static final String KEY_REQUESTED = "background_location_requested";
    private static final LocationPermissionManager sInstance = new LocationPermissionManager();

    public static LocationPermissionManager getInstance() {
        return sInstance;
    }

    public boolean isHasRequestBackgroundLocationPermission() {
        return SpUtil.getBoolean(MainApplication.getInstance(), KEY_REQUESTED, false);
    }

    /**
     * Asks the system for background location (Android 10 and later) and tells the listener whether
     * it is granted; below Android 10 foreground location is enough.
     */
    public void requestBackgroundLocationPermission(Activity activity, PermissionCheck.RequestResultListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            listener.onResult(PermissionCheck.checkPermissionGrant(Manifest.permission.ACCESS_FINE_LOCATION));
            return;
        }
        if (PermissionCheck.checkPermissionGrant(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            listener.onResult(true);
            return;
        }
        SpUtil.put(MainApplication.getInstance(), KEY_REQUESTED, true);
        PermissionCheck.startCheckPermission(8, listener);
    }
}
