package net.fennora.sytaren.system.source_bean;

import android.content.Context;

/**
 * The offline map list's drawables, one instance for the application.
 */
public class DrawableBean {
    private static volatile DrawableBean sInstance;

    public static DrawableBean getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DrawableBean.class) {
                if (sInstance == null) {
                    sInstance = new DrawableBean();
                }
            }
        }
        return sInstance;
    }
}
