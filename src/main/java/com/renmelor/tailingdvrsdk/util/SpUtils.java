/*
 * Wraps one private SharedPreferences file named spName. Each put or remove writes one key and
 * commits it at once. Each get returns the stored value, or rv when the key is absent.
 */
package com.renmelor.tailingdvrsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    private SharedPreferences sp;
    /**
     * One Editor serves the object's whole life; commit writes synchronously, so each put blocks
     * until it is saved.
     */
    private SharedPreferences.Editor ed;

    public SpUtils(Context context,String spName) {
        sp=context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        ed=sp.edit();

    }

    public void putString(String key, String value) {
        ed.putString(key, value);
        ed.commit();
    }

    public void putInt(String key, int value) {
        ed.putInt(key, value);
        ed.commit();
    }

    public String getString(String key, String rv) {
        return sp.getString(key, rv);
    }

    /**
     * Throws ClassCastException if the key holds a value that is not an int.
     */
    public int getInt(String key, int rv) {
        return sp.getInt(key, rv);
    }

    public void remove(String key) {
        ed.remove(key);
        ed.commit();
    }
}
