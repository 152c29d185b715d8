/*
 * Static helpers for the video player: dp to pixel conversion, finding the Activity behind a
 * Context, hiding the navigation bar through the decor view's system UI flags, and simple checks
 * on network type and URI prefix.
 */
package com.lorrilin.videoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;

public class Utils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getApplicationContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 2 dp at density 2.75 is 5.5,
     * which gives 6.
     */
    public static int dpToPxInt(Context context, float dp) {
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    /**
     * Unwraps nested ContextThemeWrapper base contexts until an Activity is found; null input or
     * any other Context type, such as the application context, gives null.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return getActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Precondition for this and showNavKey: the context must lead to an Activity through
     * getActivity.
     */
    public static int getSystemUiVisibility(Context context) {
        final int flags = getActivity(context).getWindow().getDecorView().getSystemUiVisibility();
        return flags;
    }

    public static void showNavKey(Context context, final int visible) {
        getActivity(context).getWindow().getDecorView().setSystemUiVisibility(visible);
    }

    public static void hideNavKey(Context context) {
        if (getActivity(context) == null) {
            return;
        }
        // 隐藏虚拟导航键
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getActivity(context).getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
        } else {
            getActivity(context).getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * True only when an active network exists and its type is mobile or Wi-Fi; any other type
     * gives false.
     */
    public static boolean isCheckNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return false;
        } else {
            int type = info.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                return true;
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }

    /**
     * Treats any URI starting with http as live; an empty string gives false.
     */
    public static boolean isLive(String uri) {
        if (uri.isEmpty()) {
            return false;
        }
        return uri.startsWith("http") || uri.startsWith("https");
    }

    /**
     * Checks only that the Wi-Fi supplicant has completed association, not that Wi-Fi carries the
     * active network, which isActiveWifiConnected checks.
     */
    public static boolean isWifiConnected(Context context) {
        WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return  wifiInfo.getSupplicantState() == SupplicantState.COMPLETED;
    }

    public static boolean isActiveWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

}
