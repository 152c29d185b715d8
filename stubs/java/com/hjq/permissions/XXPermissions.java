/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry serves. Permissions are
 * checked against the system's grants; a request asks the system for the missing ones (special
 * permissions through their settings page) and reports through the interceptor and the callback.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {

    private static final List<String> SPECIAL = Arrays.asList(
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
            Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE);

    private static boolean sCheckMode;
    private static IPermissionInterceptor sInterceptor;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;
    private boolean checkMode = sCheckMode;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static void setCheckMode(boolean checkMode) {
        sCheckMode = checkMode;
    }

    public static void setInterceptor(IPermissionInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (permission != null && !this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public XXPermissions permission(String[]... permissionsArray) {
        for (String[] group : permissionsArray) {
            permission(group);
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public XXPermissions unchecked() {
        checkMode = false;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (checkMode) {
            checkDeclared(context, permissions);
        }
        IPermissionInterceptor target = interceptor != null ? interceptor
                : sInterceptor != null ? sInterceptor : new IPermissionInterceptor() {};
        Activity activity = findActivity(context);
        List<String> all = new ArrayList<>(permissions);
        if (isGranted(context, all)) {
            target.grantedPermissionRequest(activity, all, all, true, callback);
            target.finishPermissionRequest(activity, all, true, callback);
            return;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        target.launchPermissionRequest(activity, all, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, String[]... permissionsArray) {
        return isGranted(context, flatten(permissionsArray));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    public static List<String> getDenied(Context context, String... permissions) {
        return getDenied(context, Arrays.asList(permissions));
    }

    public static List<String> getDenied(Context context, String[]... permissionsArray) {
        return getDenied(context, flatten(permissionsArray));
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        if (permissions == null) {
            return denied;
        }
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static boolean isSpecial(String permission) {
        return SPECIAL.contains(permission);
    }

    public static boolean containsSpecial(String... permissions) {
        return containsSpecial(Arrays.asList(permissions));
    }

    public static boolean containsSpecial(List<String> permissions) {
        if (permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (isSpecial(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A permission is denied for good when it is not granted and the system no longer shows its
     * rationale, that is the user chose "don't ask again".
     */
    public static boolean isDoNotAskAgainPermissions(Activity activity, String... permissions) {
        return isDoNotAskAgainPermissions(activity, Arrays.asList(permissions));
    }

    public static boolean isDoNotAskAgainPermissions(Activity activity, String[]... permissionsArray) {
        return isDoNotAskAgainPermissions(activity, flatten(permissionsArray));
    }

    public static boolean isDoNotAskAgainPermissions(Activity activity, List<String> permissions) {
        for (String permission : getDenied(activity, permissions)) {
            if (!isSpecial(permission) && !activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static void startPermissionActivity(Context context) {
        startPermissionActivity(context, Collections.<String>emptyList());
    }

    public static void startPermissionActivity(Context context, String... permissions) {
        startPermissionActivity(context, Arrays.asList(permissions));
    }

    public static void startPermissionActivity(Context context, String[]... permissionsArray) {
        startPermissionActivity(context, flatten(permissionsArray));
    }

    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = settingsIntent(context, permissions);
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Activity activity) {
        startPermissionActivity((Context) activity);
    }

    public static void startPermissionActivity(Activity activity, String... permissions) {
        startPermissionActivity((Context) activity, permissions);
    }

    public static void startPermissionActivity(Activity activity, String[]... permissionsArray) {
        startPermissionActivity((Context) activity, permissionsArray);
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        startPermissionActivity((Context) activity, permissions);
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions, int requestCode) {
        activity.startActivityForResult(settingsIntent(activity, permissions), requestCode);
    }

    public static void startPermissionActivity(Activity activity, String permission, OnPermissionPageCallback callback) {
        startPermissionActivity(activity, new String[]{permission}, callback);
    }

    public static void startPermissionActivity(Activity activity, String[] permissions, OnPermissionPageCallback callback) {
        PermissionPageFragment.beginRequest(activity, new ArrayList<>(Arrays.asList(permissions)), callback);
    }

    public static void startPermissionActivity(Fragment fragment, String... permissions) {
        startPermissionActivity(fragment, Arrays.asList(permissions));
    }

    public static void startPermissionActivity(Fragment fragment, String[]... permissionsArray) {
        startPermissionActivity(fragment, flatten(permissionsArray));
    }

    public static void startPermissionActivity(Fragment fragment, List<String> permissions) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            startPermissionActivity(activity, permissions);
        }
    }

    public static void startPermissionActivity(Fragment fragment, List<String> permissions, int requestCode) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            fragment.startActivityForResult(settingsIntent(activity, permissions), requestCode);
        }
    }

    public static void startPermissionActivity(Fragment fragment, String permission, OnPermissionPageCallback callback) {
        startPermissionActivity(fragment, new String[]{permission}, callback);
    }

    public static void startPermissionActivity(Fragment fragment, String[] permissions, OnPermissionPageCallback callback) {
        startPermissionActivity(fragment, Arrays.asList(permissions), callback);
    }

    public static void startPermissionActivity(Fragment fragment, List<String> permissions, OnPermissionPageCallback callback) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            PermissionPageFragment.beginRequest(activity, permissions == null ? null : new ArrayList<>(permissions), callback);
        }
    }

    public static void startPermissionActivity(androidx.fragment.app.Fragment fragment) {
        startPermissionActivity(fragment, Collections.<String>emptyList());
    }

    public static void startPermissionActivity(androidx.fragment.app.Fragment fragment, String[]... permissionsArray) {
        startPermissionActivity(fragment, flatten(permissionsArray));
    }

    public static void startPermissionActivity(androidx.fragment.app.Fragment fragment, List<String> permissions) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            startPermissionActivity(activity, permissions);
        }
    }

    public static void startPermissionActivity(androidx.fragment.app.Fragment fragment, List<String> permissions, int requestCode) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            fragment.startActivityForResult(settingsIntent(activity, permissions), requestCode);
        }
    }

    public static void startPermissionActivity(androidx.fragment.app.Fragment fragment, String permission,
                                               OnPermissionPageCallback callback) {
        startPermissionActivity(fragment, new String[]{permission}, callback);
    }

    public static void startPermissionActivity(androidx.fragment.app.Fragment fragment, String[] permissions,
                                               OnPermissionPageCallback callback) {
        startPermissionActivity(fragment, Arrays.asList(permissions), callback);
    }

    public static void startPermissionActivity(androidx.fragment.app.Fragment fragment, List<String> permissions,
                                               OnPermissionPageCallback callback) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            PermissionPageFragment.beginRequest(activity, permissions == null ? null : new ArrayList<>(permissions), callback);
        }
    }

    static Intent settingsIntent(Context context, String permission) {
        return settingsIntent(context, Collections.singletonList(permission));
    }

    /**
     * The page of the first special permission still denied, else the app's details page.
     */
    static Intent settingsIntent(Context context, List<String> permissions) {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        for (String permission : getDenied(context, permissions)) {
            if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
            } else if (Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(permission)) {
                return new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri);
            } else if (Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE.equals(permission)) {
                return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            } else if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
            }
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
    }

    private static boolean isGranted(Context context, String permission) {
        switch (permission) {
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return Settings.canDrawOverlays(context);
            case Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS:
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
            case Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager();
            default:
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    private static void checkDeclared(Context context, List<String> permissions) {
        List<String> declared = Collections.emptyList();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                declared = Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        for (String permission : permissions) {
            if (!isSpecial(permission) && !declared.contains(permission)) {
                throw new IllegalStateException("Please register permissions in the AndroidManifest.xml file "
                        + "<uses-permission android:name=\"" + permission + "\" />");
            }
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static List<String> flatten(String[]... permissionsArray) {
        List<String> list = new ArrayList<>();
        for (String[] group : permissionsArray) {
            list.addAll(Arrays.asList(group));
        }
        return list;
    }
}
