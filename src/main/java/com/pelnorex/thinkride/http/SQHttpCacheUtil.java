/*
 * Wraps one private SharedPreferences file as a static key-value cache with typed getters and
 * setters. init stores an application context. Every accessor then calls createSP, which opens the
 * file once and installs a single Android change listener that passes each change on to weakly
 * held subscribers. Reads and writes run under the class lock and return fixed fallbacks (empty
 * string, false, 0 or null) while no context has been set. The prefix and tag helpers delete
 * groups of keys by scanning a snapshot of all entries.
 */
package com.pelnorex.thinkride.http;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * http缓存管理类
 * sp缓存
 */
public class SQHttpCacheUtil {

    /**
     * All state is static, so the class is used only through its static methods.
     */
    private SQHttpCacheUtil() {
    }

    /**
     * Set by init. While it is null, createSP does nothing and every accessor returns its
     * fallback.
     */
    private static Context mContext;
    /**
     * Opened once by createSP and reused after that. It stays null until init has run with a
     * context.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * 文件名
     */
    private static final String FILE_NAME = "sq_http_cache";

    /**
     * 保存 OnSharedPreferenceChangeListener 监听器弱引用，减少内存泄漏产生
     */
    private static final List<WeakReference<OnSharedPreferenceChangeListener>> onSharedPreferenceChangeListenerWeakList = new LinkedList<>();

    /**
     * 初始化设置 Context
     *
     * @param context
     */
    public static void init(Context context) {

        // Only an application context is kept in this static field, never an Activity. A null
        // context throws at getApplicationContext.
        if (context instanceof Application) {
            mContext = context;
        } else {
            mContext = context.getApplicationContext();
        }
        createSP();
    }

    /**
     * Opens the file at most once. The null check runs both outside and inside the class lock, so
     * two threads arriving together cannot both open it and register the dispatcher twice.
     */
    private static void createSP() {

        if (mContext == null) {
            return;
        }

        if (null == sharedPreferences) {

            synchronized (SQHttpCacheUtil.class) {

                if (null == sharedPreferences) {

                    sharedPreferences = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

                    // This single registered listener passes each change to every live subscriber
                    // in the weak list. It runs under the class lock, so registrations from other
                    // threads wait until it finishes. A subscriber must not register or unregister
                    // from inside its callback, because the list is being iterated at that moment.
                    sharedPreferences.registerOnSharedPreferenceChangeListener((sharedPreferences, key) -> {

                        synchronized (SQHttpCacheUtil.class) {

                            Iterator<WeakReference<OnSharedPreferenceChangeListener>> weakIterator =
                                    onSharedPreferenceChangeListenerWeakList.iterator();
                            while (weakIterator.hasNext()) {
                                WeakReference<OnSharedPreferenceChangeListener> weakReference = weakIterator.next();

                                OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = weakReference.get();
                                // A cleared reference means the subscriber was garbage collected,
                                // so it is pruned during dispatch and no separate sweep is needed.
                                if (onSharedPreferenceChangeListener == null) {
                                    weakIterator.remove();
                                    continue;
                                }
                                onSharedPreferenceChangeListener.onSharedPreferenceChanged(sharedPreferences, key);
                            }
                        }
                    });

                    // Calls getAll on a pool thread so the file's first load from disk is waited
                    // for there rather than by a later caller. The task blocks on the class lock
                    // until this block exits.
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(SQHttpCacheUtil::getAll);
                }
            }
        }
    }

    /**
     * 获得保存的String字符串
     *
     * @param key          键值
     * @param defaultValue 默认值
     */
    public static String getString(String key, String defaultValue) {

        // Each accessor opens the file lazily through createSP. The null check below covers the
        // case where init never ran.
        createSP();

        synchronized (SQHttpCacheUtil.class) {

            if (sharedPreferences == null) {
                // With no context set, this returns an empty string even if a different
                // defaultValue was passed.
                return "";
            }

            return sharedPreferences.getString(key, defaultValue);
        }
    }

    /**
     * 获得保存的String字符串
     *
     * @param key 键值
     */
    public static String getString(String key) {

        // A missing key yields an empty string, so an absent key and a stored empty string read
        // the same here.
        return getString(key, "");
    }

    /**
     * 设置String字符串
     *
     * @param key   键值
     * @param value 要存储的值
     */
    public static void putString(String key, String value) {

        createSP();

        synchronized (SQHttpCacheUtil.class) {

            if (sharedPreferences == null) {
                return;
            }

            // apply updates the in-memory map at once and writes to disk in the background, so a
            // read right after this call already sees the new value.
            sharedPreferences.edit().putString(key, value).apply();
        }
    }

    /**
     * 获得保存的boolean對象
     *
     * @param key          键值
     * @param defaultValue 默认值
     */
    public static boolean getBoolean(String key, boolean defaultValue) {

        createSP();

        synchronized (SQHttpCacheUtil.class) {

            if (sharedPreferences == null) {
                // Falls back to false even when defaultValue is true.
                return false;
            }

            return sharedPreferences.getBoolean(key, defaultValue);
        }
    }

    /**
     * 判断是否存在key键值
     *
     * @param key
     */
    public static boolean hasKey(String key) {

        createSP();

        synchronized (SQHttpCacheUtil.class) {

            if (sharedPreferences == null) {
                return false;
            }

            // Unlike contains, the key is passed straight through with no empty check.
            return sharedPreferences.contains(key);
        }
    }

    /**
     * 获得保存的boolean對象
     *
     * @param key 键值
     */
    public static boolean getBoolean(String key) {

        return getBoolean(key, false);
    }

    /**
     * 设置boolean對象
     *
     * @param key   键值
     * @param value 要存储的值
     */
    public static void putBoolean(String key, boolean value) {

        createSP();

        synchronized (SQHttpCacheUtil.class) {

            if (sharedPreferences == null) {
                return;
            }

            sharedPreferences.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * 获得保存的float型数據
     *
     * @param key          键值
     * @param defaultValue 默认值
     * @return float 型
     */
    public static float getFloat(String key, float defaultValue) {

        createSP();

        synchronized (SQHttpCacheUtil.class) {

            if (sharedPreferences == null) {
                // Returns 0 rather than defaultValue when no file is open. getInt and getLong
                // follow the same pattern.
                return 0;
            }

            return sharedPreferences.getFloat(key, defaultValue);
        }
    }

    /**
     * 获得保存的float型数據
     *
     * @param key 键值
     * @return float 型
     */
    public static float getFloat(String key) {

        return getFloat(key, 0);
    }

    /**
     * 保存float型數據
     *
     * @param key   键值
     * @param value 要存储的值
     */
    public static void putFloat(String key, float value) {

        createSP();

        synchronized (SQHttpCacheUtil.class) {

            if (sharedPreferences == null) {
                return;
            }

            sharedPreferences.edit().putFloat(key, value).apply();
        }
    }

    /**
     * 获得保存的int型数据
     *
     * @param key          键值
     * @param defaultValue 默认值
     * @return int型
     */
    public static int getInt(String key, int defaultValue) {

        createSP();

        synchronized (SQHttpCacheUtil.class) {

            if (sharedPreferences == null) {
                return 0;
            }

            return sharedPreferences.getInt(key, defaultValue);
        }
    }

    /**
     * 获得保存的int型数据
     *
     * @param key 键值
     * @return int型
     */
    public static int getInt(String key) {

        return getInt(key, 0);
    }

    /**
     * 设置int型数據
     *
     * @param key   键值
     * @param value 要存储的值
     */
    public static void putInt(String key, int value) {

        createSP();

        synchronized (SQHttpCacheUtil.class) {

            if (sharedPreferences == null) {
                return;
            }

            sharedPreferences.edit().putInt(key, value).apply();
        }
    }

    /**
     * 获得保存的long型数据
     *
     * @param key          键值
     * @param defaultValue 默认值
     */
    public static long getLong(String key, long defaultValue) {

        createSP();

        synchronized (SQHttpCacheUtil.class) {

            if (sharedPreferences == null) {
                return 0;
            }

            return sharedPreferences.getLong(key, defaultValue);
        }
    }

    /**
     * 获得保存的long型数据
     *
     * @param key 键值
     */
    public static long getLong(String key) {

        return getLong(key, 0);
    }

    /**
     * 设置long對象
     *
     * @param key   键值
     * @param value 要存储的值
     */
    public static void putLong(String key, long value) {

        createSP();

        synchronized (SQHttpCacheUtil.class) {

            if (sharedPreferences == null) {
                return;
            }

            sharedPreferences.edit().putLong(key, value).apply();
        }
    }

    /**
     * 获得所有保存的数据
     */
    public static Map<String, ?> getAll() {

        createSP();

        synchronized (SQHttpCacheUtil.class) {

            if (sharedPreferences == null) {
                // Returns null, not an empty map, before init, so callers must check for null.
                return null;
            }
            return sharedPreferences.getAll();
        }
    }

    /**
     * 获得保存的String set集合
     *
     * @param key
     */
    public static Set<String> getStringSet(String key) {

        createSP();

        synchronized (SQHttpCacheUtil.class) {

            if (sharedPreferences == null) {
                return null;
            }

            // An absent key returns this fresh empty set. A null result only means no context has
            // been set.
            Set<String> empty = new HashSet<String>();
            return sharedPreferences.getStringSet(key, empty);
        }
    }

    /**
     * 设置String set集合
     *
     * @param key  键值
     * @param vals 要存储的值
     */
    public static void putStringSet(String key, Set<String> vals) {

        createSP();

        synchronized (SQHttpCacheUtil.class) {

            if (sharedPreferences == null) {
                return;
            }

            sharedPreferences.edit().putStringSet(key, vals).apply();
        }
    }

    /**
     * 根据key值移除
     *
     * @param key 键值
     */
    public static void remove(String key) {

        createSP();

        synchronized (SQHttpCacheUtil.class) {

            if (sharedPreferences == null) {
                return;
            }
            sharedPreferences.edit().remove(key).apply();
        }
    }

    /**
     * 对key的值改变时监听。注意，您必须将监听器引用保留给您自己;他们存储在弱引用。
     */
    public static void registerOnSharedPreferenceChangeListener(
            OnSharedPreferenceChangeListener listener) {

        createSP();

        synchronized (SQHttpCacheUtil.class) {
            // There is no duplicate check, so registering the same listener twice makes it fire
            // twice per change. A null listener becomes an empty reference that the next dispatch
            // prunes.
            onSharedPreferenceChangeListenerWeakList.add(new WeakReference<>(listener));
        }
    }

    /**
     * 取消注册Listener
     *
     * @param listener
     */
    public static void unregisterOnSharedPreferenceChangeListener(
            OnSharedPreferenceChangeListener listener) {

        if (null != listener) {

            synchronized (SQHttpCacheUtil.class) {

                Iterator<WeakReference<OnSharedPreferenceChangeListener>> weakIterator =
                        onSharedPreferenceChangeListenerWeakList.iterator();

                while (weakIterator.hasNext()) {

                    WeakReference<OnSharedPreferenceChangeListener> weakReference = weakIterator.next();

                    OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = weakReference.get();

                    // Matching uses equals and removes every matching entry, so repeated
                    // registrations all go in one call. Cleared references are pruned in the same
                    // pass.
                    if (null == onSharedPreferenceChangeListener || onSharedPreferenceChangeListener.equals(listener)) {
                        weakIterator.remove();
                    }
                }
            }

        }
    }

    /**
     * 判断是否包含该key值
     *
     * @param key
     */
    public static boolean contains(String key) {

        createSP();

        synchronized (SQHttpCacheUtil.class) {

            // A null or empty key returns false before the file is consulted, unlike hasKey.
            return !TextUtils.isEmpty(key) && sharedPreferences != null && sharedPreferences.contains(key);
        }
    }

    /**
     * 清除String 值
     */
    public static void clearString() {

        // Clears every entry in the file, whatever its type, using apply.
        if (sharedPreferences != null) {
            sharedPreferences.edit().clear().apply();
            return;
        }

        // sharedPreferences为空时直接按文件名清除
        if (mContext == null) {
            return;
        }
        // Opens the file by name directly instead of going through createSP, so no change
        // dispatcher is installed on this path.
        SharedPreferences emergencySharedPreferences = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        emergencySharedPreferences.edit().clear().apply();
    }

    /**
     * 删除所有以dEVICE_APPKEY开头的key
     */
    public static void removes(String dEVICE_APPKEY) {
        if (null == sharedPreferences) {
            createSP();
        }
        if (null == sharedPreferences) {
            return;
        }
        // Works on the getAll snapshot and deletes each matching key with its own remove call.
        // Each deletion is therefore a separate apply.
        Map<String, ?> keyAll = sharedPreferences.getAll();
        // 判断是否为空
        if (null == keyAll || keyAll.size() == 0) {
            return;
        }
        // Example: prefix "dev_" removes "dev_1" and "dev_token" but keeps "a_dev_1". An empty
        // prefix matches every key, and a null prefix throws as soon as any key exists.
        for (String key : keyAll.keySet()) {
            // 根据key去除
            if (key.startsWith(dEVICE_APPKEY)) {
                remove(key);
            }
        }
    }

    /**
     * 根据参数tag进行分割并且获得tempTag，后移除缓存中含有tempTag键的数据
     *
     * @param tag
     */
    public static void removeByTempTag(String tag) {
        // Example: tag "user:k1" splits into ["user","k1"], and the value stored under "k1", say
        // "dev_", becomes the prefix passed to removes. A tag with no colon, a null tag, or a
        // failure inside removes throws inside this try and is ignored.
        try {
            // 获得tempTag
            String tempTag = getString(tag.split(":")[1]);
            // 若为空则退出
            if (TextUtils.isEmpty(tempTag)) {
                // An empty value would act as a prefix that matches every key, so the method stops
                // here.
                return;
            }
            removes(tempTag);
        } catch (Exception e) {
            // 异常退出
            return;
        }
    }

}
