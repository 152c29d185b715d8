package net.fennora.sytaren.utils;

/**
 * The switch of the module's detailed IM and mDNS logs.
 */
public class LogUtil {

    private static volatile boolean sEnabled;

    public static void enableLog(boolean enable) {
        sEnabled = enable;
        L.d("LogUtil", "detailed log " + enable);
    }

    public static boolean isEnabled() {
        return sEnabled;
    }
}
