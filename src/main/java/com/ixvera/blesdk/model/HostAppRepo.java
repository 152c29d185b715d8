/*
 * Process-wide holder for the Activity class the host app launches, reached through getInstance.
 */
package com.ixvera.blesdk.model;

import android.app.Activity;

public class HostAppRepo {
    /**
     * The holder class defers creating the instance until getInstance first loads it, and the JVM
     * makes that initialization thread-safe.
     */
    public static class HOLDER {
        public static final HostAppRepo instance = new HostAppRepo();
    }

    public static HostAppRepo getInstance() {
        return HOLDER.instance;
    }

    public Class launchActivity;

    public void setLaunchActivity(Class<? extends Activity> launchActivity) {
        this.launchActivity = launchActivity;
    }

    public Class<? extends Activity> getLaunchActivity() {
        return launchActivity;
    }
}
