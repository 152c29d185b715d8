package net.fennora.sytaren.speech.txz.tmp;

import android.content.Context;
import android.content.res.Configuration;

public interface ITmpApplicationAdapter {

    void attachBaseContext(Context base);

    void onConfigurationChanged(Configuration newConfig);

    void onCreate();

    void onLowMemory();

    void onTerminate();

    void onTrimMemory(int level);

}
