/*
 * Static device and app-store helpers. checkMiWifi takes and releases a wake lock on two model
 * families while navigating over Wi-Fi. createLifecycleMonitor runs it once per screen-on cycle
 * when the user unlocks. The store helpers pick a store package, build a market intent for this
 * app, and start it, reporting through InstallCallback. Others check manufacturer strings, a
 * vendor OS brand, installed packages, PendingIntent flags and the heap limit.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.cytefen.thinkride.ft.ota.DeviceWrapper;

public class InstallHelper {

    /**
     * Only on Mi9 and Mi10 models: while navigating with Wi-Fi connected, runs the wake lock helper.
     */
    public static void checkMiWifi(final Context context) {
        // Spaces are removed from the model name first, so a model reported with spaces still
        // matches the substrings.
        String deviceModel = Build.MODEL.replaceAll(" ", "");
        if (!deviceModel.contains("Mi9") && !deviceModel.contains("Mi10")) {
            return;
        }

        if (ThinkRideApp.getInstance().isInNavi() && DeviceWrapper.INSTANCE.isWiFiConnected()) {
            // The lock is released straight after it is acquired.
            WakeLockUtils.releaseWakeLock(WakeLockUtils.acquireWakeLock(context, 1L));
        }
    }

    /**
     * A null context returns null, so callers must check the result.
     */
    public static ScreenStateMonitor createLifecycleMonitor(final Context context) {
        if (context == null) {
            return null;
        }

        final ScreenStateMonitor screenStateMonitor = new ScreenStateMonitor(context);
        screenStateMonitor.setListener(new ScreenStateMonitor.ScreenStateListener() {

            // Gates checkMiWifi to the first user-present event after each screen-on; later
            // unlocks do nothing until onScreenOn resets it.
            public boolean triggered = false;

            @Override
            public void onScreenOn() {
                triggered = false;
            }

            @Override
            public void onUserPresent() {
                if (!triggered) {
                    triggered = true;
                    checkMiWifi(context);
                }
            }

            @Override
            public void onScreenOff() {

            }
        });

        return screenStateMonitor;
    }

    public static String getMarketPackage(Context activityContext) {
        String manufacturer = Build.MANUFACTURER;
        String[] packageNames = {"com.tencent.android.qqdownloader",
                "com.qihoo.appstore",
                "com.baidu.appsearch",
                "com.xiaomi.market",
                "com.huawei.appmarket",
                "com.oppo.market",
                "com.bbk.appstore",
                "com.hihonor.appmarket"
        };
        // First pass returns the first package, in array order, that contains the lowercased
        // manufacturer.
        for (String name : packageNames) {
            if (name.contains(manufacturer.toLowerCase())) {
                return name;
            }
        }

        // Otherwise returns the first listed package that is installed, or null when none is.
        for (String name : packageNames) {
            if (isPackageInstalled(activityContext, name)) {
                return name;
            }
        }

        return null;
    }

    public static boolean isSamsungDevice() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Opens the market details page for this app's own package; NEW_TASK lets it start from a
     * non-activity context.
     */
    public static Intent buildMarketIntent(Context context) {
        String packageName = context.getPackageName();
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    public static boolean isGoogleDevice() {
        return "Google".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 适配android12以上版本
     */
    public static PendingIntent createPendingIntent(Context context, int requestCode, Intent intent) {
        // From API 31 a mutability flag is required, and FLAG_IMMUTABLE is used with
        // FLAG_UPDATE_CURRENT; below that, FLAG_UPDATE_CURRENT is used.
        int flags;
        if (Build.VERSION.SDK_INT >= 31) {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    public static void openMarket(Context context, String packageName,
                                  InstallCallback callback) {
        // 如果不能跳转市场，就提示
        if (TextUtils.isEmpty(packageName) && callback != null) {
            callback.onFailure();
            return;
        }

        // Reached with an empty packageName only when callback is null; no package is set then, so
        // the system resolves any handler for the market URI.
        try {
            Intent intent = buildMarketIntent(context);
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);

            }
            context.startActivity(intent);
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (Exception ex) {
            // startActivity failures, such as no matching activity, land here and are reported as
            // failure.
            ex.printStackTrace();
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    /**
     * Any reflection failure, including an absent class, leaves the result false.
     */
    public static boolean isHarmonyOS() {
        boolean result = false;
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(null);
            new StringBuilder("isHarmonyOS : ").append(osBrand);
            result = "Harmony".equalsIgnoreCase((String) osBrand);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean result = false;
        PackageManager packageManager = context.getPackageManager();
        try {
            // Only whether the lookup succeeds matters; NameNotFoundException keeps the result
            // false.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            result = true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return result;
    }

    public static float getMaxMemoryMb() {
        // Converts max heap bytes to mebibytes, e.g. 268435456 bytes gives 256.0.
        return (float) Runtime.getRuntime().maxMemory() / (1024.0f * 1024f);
    }

    public interface InstallCallback {

        void onSuccess();

        void onFailure();
    }
}
