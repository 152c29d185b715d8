package net.fennora.sytaren.common.debug;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.SpUtil;

/**
 * The debug switches of DebugManager, kept with the module's settings (SpUtil) under their own
 * names; a switch never set is off.
 */
public class PrefManager {

    public static void put(String key, Object value) {
        SpUtil.put(MainApplication.getInstance(), key, value);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return SpUtil.getBoolean(MainApplication.getInstance(), key, defValue);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return SpUtil.getInt(MainApplication.getInstance(), key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return SpUtil.getFloat(MainApplication.getInstance(), key, defValue);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return SpUtil.getString(MainApplication.getInstance(), key, defValue);
    }
}
