/*
 * Wraps one SharedPreferences file, named after the package and private to the app, behind static
 * getters and setters. init stores the application context. Each accessor calls createSP, which
 * opens the file lazily on first use, then reads or writes under the SPUtils class lock. One
 * listener registered on the file fans each change out to callers' listeners, which are held only
 * through weak references and dropped once collected. Until init has supplied a context, most
 * accessors return a fixed fallback or do nothing.
 */
package com.pelnorex.thinkride.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * SharedPreferences操作类
 */
public class SPUtils {
    /**
     * Key name exposed for callers; nothing in this class reads or writes it.
     */
    public static final String KEY_NEED_NOTIFY_LIST = "key_need_notify_list";
    private static Context mContext;
    private static SharedPreferences sharedPreferences;
    /**
     * Holds weak references, so registering here does not keep a listener alive. The list is
     * guarded by the SPUtils class lock.
     */
    private static final List<WeakReference<SharedPreferences.OnSharedPreferenceChangeListener>> onSharedPreferenceChangeListenerWeakList = new LinkedList<>();

    private SPUtils() {
        // Throwing here also stops instantiation through reflection, keeping the class
        // static-only.
        throw new AssertionError();
    }

    public static void init(Context context) {
        // Normalised to the application context so that an Activity passed in is not kept in a
        // static field.
        if (context instanceof Application) {
            mContext = context;
        } else {
            mContext = context.getApplicationContext();
        }
        createSP();
    }

    private static void createSP() {
        // Without a context (init never called), nothing is opened and callers get their fallback
        // values.
        if (mContext == null) {
            return;
        }
        // Double-checked under the class lock, so concurrent first calls open the file and
        // register the listener only once.
        if (sharedPreferences == null) {
            synchronized (SPUtils.class) {
                if (sharedPreferences == null) {
                    sharedPreferences =
                            mContext.getSharedPreferences(
                                    mContext.getPackageName(), Context.MODE_PRIVATE);

                    sharedPreferences.registerOnSharedPreferenceChangeListener(
                            (sps, key) -> {
                                synchronized (SPUtils.class) {
                                    Iterator<WeakReference<SharedPreferences.OnSharedPreferenceChangeListener>>
                                            iterator = onSharedPreferenceChangeListenerWeakList.iterator();
                                    while (iterator.hasNext()) {
                                        SharedPreferences.OnSharedPreferenceChangeListener listener =
                                                iterator.next().get();
                                        if (listener == null) {
                                            iterator.remove();
                                            continue;
                                        }

                                        listener.onSharedPreferenceChanged(sps, key);
                                    }
                                }
                            });

                    // Queues one getAll on AsyncTask's shared pool; its result is discarded.
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(SPUtils::getAll);
                }
            }
        }
    }

    public static String getString(String key, String defaultObject) {
        createSP();
        synchronized (SPUtils.class) {
            // Before init this returns "" rather than defaultObject.
            if (sharedPreferences == null) {
                return "";
            }
            return sharedPreferences.getString(key, defaultObject);
        }
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static void putString(String key, String value) {
        createSP();
        synchronized (SPUtils.class) {
            if (sharedPreferences == null) {
                return;
            }
            // apply updates the in-memory value at once and writes to disk asynchronously, so a
            // following read in this process sees the new value.
            sharedPreferences.edit().putString(key, value).apply();
        }
    }

    public static boolean getBoolean(String key, boolean defaultObject) {
        createSP();
        synchronized (SPUtils.class) {
            if (sharedPreferences == null) {
                // Before init this returns false whatever defaultObject is. In the same case
                // getFloat and getLong return 0, and getAll and getStringSet return null.
                return false;
            }
            return sharedPreferences.getBoolean(key, defaultObject);
        }
    }

    public static boolean hasKey(String key) {
        createSP();
        synchronized (SPUtils.class) {
            if (sharedPreferences == null) {
                return false;
            }
            return sharedPreferences.contains(key);
        }
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        createSP();
        synchronized (SPUtils.class) {
            if (sharedPreferences == null) {
                return;
            }
            sharedPreferences.edit().putBoolean(key, value).apply();
        }
    }

    public static float getFloat(String key, float defaultObject) {
        createSP();
        synchronized (SPUtils.class) {
            if (sharedPreferences == null) {
                return 0;
            }
            return sharedPreferences.getFloat(key, defaultObject);
        }
    }

    public static float getFloat(String key) {
        return getFloat(key, 0);
    }

    public static void putFloat(String key, float value) {
        createSP();
        synchronized (SPUtils.class) {
            sharedPreferences.edit().putFloat(key, value).apply();
        }
    }

    public static int getInt(String key, int defaultObject) {
        createSP();
        synchronized (SPUtils.class) {
            return sharedPreferences.getInt(key, defaultObject);
        }
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        createSP();
        synchronized (SPUtils.class) {
            if (sharedPreferences == null) {
                return;
            }
            sharedPreferences.edit().putInt(key, value).apply();
        }
    }

    public static long getLong(String key, long defaultObject) {
        createSP();
        synchronized (SPUtils.class) {
            if (sharedPreferences == null) {
                return 0;
            }
            return sharedPreferences.getLong(key, defaultObject);
        }
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        createSP();
        synchronized (SPUtils.class) {
            if (sharedPreferences == null) {
                return;
            }
            sharedPreferences.edit().putLong(key, value).apply();
        }
    }

    public static Map<String, ?> getAll() {
        createSP();
        synchronized (SPUtils.class) {
            if (sharedPreferences == null) {
                return null;
            }
            return sharedPreferences.getAll();
        }
    }

    public static Set<String> getStringSet(String key) {
        createSP();
        synchronized (SPUtils.class) {
            if (sharedPreferences == null) {
                return null;
            }
            Set<String> stringSet = new HashSet<>();
            // Once the file is open, a missing key returns a new empty set rather than null.
            return sharedPreferences.getStringSet(key, stringSet);
        }
    }

    public static void putStringSet(String key, Set<String> value) {
        createSP();
        synchronized (SPUtils.class) {
            if (sharedPreferences == null) {
                return;
            }
            sharedPreferences.edit().putStringSet(key, value).apply();
        }
    }

    public static void remove(String key) {
        createSP();
        synchronized (SPUtils.class) {
            if (sharedPreferences == null) {
                return;
            }
            sharedPreferences.edit().remove(key).apply();
        }
    }

    /**
     * Only a weak reference is kept, so the caller must hold the listener strongly, for example in
     * a field, or it may be collected and stop receiving changes. Registering the same listener
     * twice makes it fire twice per change.
     */
    public static void registerOnSharedPreferenceChangeListener(
            SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        createSP();
        synchronized (SPUtils.class) {
            onSharedPreferenceChangeListenerWeakList.add(
                    new WeakReference<>(onSharedPreferenceChangeListener));
        }
    }

    public static void unregisterOnSharedPreferenceChangeListener(
            SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        if (onSharedPreferenceChangeListener == null) {
            return;
        }

        // Removes every entry equal to the listener, so duplicates all go, and also drops
        // collected entries along the way.
        synchronized (SPUtils.class) {
            Iterator<WeakReference<SharedPreferences.OnSharedPreferenceChangeListener>> iterator =
                    onSharedPreferenceChangeListenerWeakList.iterator();
            while (iterator.hasNext()) {
                SharedPreferences.OnSharedPreferenceChangeListener listener = iterator.next().get();
                if (listener == null || listener.equals(onSharedPreferenceChangeListener)) {
                    iterator.remove();
                }
            }
        }
    }

    /** 查询某个key是否存在 */
    public static boolean contains(String key) {
        createSP();
        synchronized (SPUtils.class) {
            // A null or empty key gives false without asking the file.
            return !TextUtils.isEmpty(key) && sharedPreferences.contains(key);
        }
    }

    /**
     * Clears the preferences file with the given name, which is the file used by the other methods
     * only when name equals the package name. Does nothing before init.
     */
    public static void clearString(String name) {
        if (mContext == null) {
            return;
        }
        synchronized (SPUtils.class) {
            // apply makes the clear visible in memory at once and writes it to disk later.
            mContext.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }
}
