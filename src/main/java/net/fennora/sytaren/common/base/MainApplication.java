package net.fennora.sytaren.common.base;

import android.app.Application;

/**
 * The projection module's view of the host's Application: the host app's Application descends
 * from it, and getInstance() gives the module that running Application (null before the host's
 * Application is created).
 */
public class MainApplication extends Application {

    private static MainApplication sInstance;

    public MainApplication() {
        sInstance = this;
    }

    public static MainApplication getInstance() {
        return sInstance;
    }
}
