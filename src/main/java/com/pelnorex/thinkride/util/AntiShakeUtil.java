/*
 * Process-wide click throttle kept in static fields. A click on a view id different from the last
 * one always passes. Repeated clicks on the same id pass only when more than interval ms (default
 * 1000) have passed since the last click that passed.
 */
package com.pelnorex.thinkride.util;

import android.os.SystemClock;

public class AntiShakeUtil {
    private static long lastClickTime;
    private static int lastViewId;
    private static long interval = 1000;

    public static boolean clickable(int viewId){
        if(lastViewId != viewId){
            lastViewId = viewId;
            // Switching ids restarts the timer, so clicks that alternate between two views are
            // never throttled.
            lastClickTime = SystemClock.elapsedRealtime();
            return true;
        }

        // elapsedRealtime is monotonic, so changing the wall clock does not affect the throttle.
        long current = SystemClock.elapsedRealtime();
        // The comparison is strict. With clicks on the same id at 0, 1000 and 1001 ms, the click
        // at 1000 is blocked (1000 is not > 1000) and the click at 1001 passes.
        if((current - lastClickTime) > interval){
            lastClickTime = current;
            return true;
        }

        return false;
    }

    /**
     * Changes the interval for every caller, because it is static.
     */
    public static void setInterval(long intervalMills){
        interval = intervalMills;
    }
}
