/*
 * Stand-in for the yzq zxing library (com.yzq.zxinglibrary), which no registry serves: closes the scan screen after
 * a spell without activity, through the served zxing-android-embedded InactivityTimer.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;

public final class InactivityTimer {

    private final com.google.zxing.client.android.InactivityTimer timer;

    public InactivityTimer(Activity activity) {
        timer = new com.google.zxing.client.android.InactivityTimer(activity, activity::finish);
    }

    public void onActivity() {
        timer.activity();
    }

    void onResume() {
        timer.start();
    }

    void onPause() {
        timer.cancel();
    }
}
