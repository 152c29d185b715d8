package net.fennora.sytaren.utils;

import android.content.Context;
import android.content.SharedPreferences;

import net.fennora.sytaren.common.base.MainApplication;

/**
 * The projection module's settings, in one SharedPreferences file. put stores a String, Integer,
 * Long, Float or Boolean under its own type (anything else as its text); a getter of the other
 * type or an absent key gives the default.
 */
public class SpUtil {

    private static final String FILE = "sytaren_sp";
    private static final String KEY_CAR_HUID = "car_huid";
    private static final String KEY_SUPPORT_CONNECT = "support_connect";
    private static final String KEY_SUPPORT_FUNCTION = "support_function";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static String getString(Context context, String key, String defValue) {
        try {
            return sp(context).getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static int getInt(Context context, String key, int defValue) {
        try {
            return sp(context).getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static long getLong(Context context, String key, long defValue) {
        try {
            return sp(context).getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static float getFloat(Context context, String key, float defValue) {
        try {
            return sp(context).getFloat(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        try {
            return sp(context).getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * The id the connected car gave as its head unit's, or null before a car told one.
     */
    public static String getCarHuid(Context context) {
        return getString(context, KEY_CAR_HUID, null);
    }

    /**
     * The connection types the last car said it supports (a bit set).
     */
    public static void putSupportConnect(int supportConnect) {
        put(MainApplication.getInstance(), KEY_SUPPORT_CONNECT, supportConnect);
    }

    public static int getSupportConnect(int defValue) {
        return getInt(MainApplication.getInstance(), KEY_SUPPORT_CONNECT, defValue);
    }

    /**
     * The functions the last car said it supports (a bit set).
     */
    public static int getSupportFunction(int defValue) {
        return getInt(MainApplication.getInstance(), KEY_SUPPORT_FUNCTION, defValue);
    }
}
