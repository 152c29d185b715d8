package net.fennora.sytaren.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import net.fennora.sytaren.ActivityStackManager;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.L;

/** Which of the app's screens is in front, and bringing the app to the front. */
public final class CheckFrontAppUtils {
    private static final String TAG = "CheckFrontAppUtils";

    private CheckFrontAppUtils() {
    }

    /** The app's screen on top, or null when none is open. */
    public static Activity getCurrentActivity() {
        return ActivityStackManager.getInstance().getTopActivity();
    }

    /** Whether one of the app's screens is shown now. */
    public static boolean isAppOnForeground() {
        Context context = MainApplication.getInstance();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** Brings the app's task to the front; the reason is logged. */
    public static void moveToFrontNew(String reason) {
        L.d(TAG, "moveToFrontNew: " + reason);
        Context context = MainApplication.getInstance();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Activity top = getCurrentActivity();
        if (am != null && top != null) {
            am.moveTaskToFront(top.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launch);
        }
    }

    /** Brings the app to the front only when it is in the background. */
    public static void switchForegroundIfOnBackground() {
        if (!isAppOnForeground()) {
            moveToFrontNew("switchForegroundIfOnBackground");
        }
    }
}
