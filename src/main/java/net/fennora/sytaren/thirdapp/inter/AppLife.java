package net.fennora.sytaren.thirdapp.inter;

/**
 * The life of an app list: made, brought up to date and dropped.
 */
public interface AppLife {
    void onCreate();

    void onUpdate();

    void onDestroy();
}
