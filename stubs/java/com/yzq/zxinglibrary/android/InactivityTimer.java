/*
 * Stand-in for the yzq zxing library (com.yzq.zxinglibrary), which no registry serves: closes the
 * scan screen after five minutes without a scan.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        this.finisher = activity::finish;
    }

    public void onActivity() {
        cancel();
        if (!activity.isFinishing()) {
            handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
        }
    }

    public void cancel() {
        handler.removeCallbacks(finisher);
    }
}
