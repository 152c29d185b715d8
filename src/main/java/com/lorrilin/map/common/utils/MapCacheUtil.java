/*
 * Caches app-wide key/value settings in a private SharedPreferences file named after the package.
 * init stores the application context and opens the file. Every accessor calls createSP first, so
 * the file still gets opened if it is not open yet, while calls made before any init fall back to
 * fixed defaults. Reads, writes and the listener list are guarded by the class lock. One internal
 * preference listener passes each change on to externally registered listeners, which are held
 * only through weak references. The screen-config pair goes to SPUtils, a separate store.
 */
package com.lorrilin.map.common.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.SPUtils;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapCacheUtil {
	public final static String KEY_NEED_NOTIFY_LIST = "sq_map_cache_context";
	/**
	 * Holds the application context, so this static field does not keep an Activity alive.
	 */
	private static Context mContext;
	private static SharedPreferences sharedPreferences;
	/**
	 * Listeners are held weakly, so a caller must keep its own strong reference or its entry is
	 * dropped on the next change notification.
	 */
	private static final List<WeakReference<OnSharedPreferenceChangeListener>> onSharedPreferenceChangeListenerWeakList = new LinkedList<>();

	private MapCacheUtil() {
		throw new AssertionError();
	}

	/**
	 * context must be non-null; an Activity or Service is reduced to its application context.
	 */
	public static void init(Context context) {
		if (context instanceof Application) {
			mContext = context;
		} else {
			mContext = context.getApplicationContext();
		}
		createSP();
	}

	/**
	 * Double-checked creation: the outer null test skips the lock on the common path, and the
	 * inner test stops two threads from both opening the file and both registering the internal
	 * listener. Without a context it does nothing.
	 */
	private static void createSP() {
		if (mContext == null) {
			return;
		}
		if (sharedPreferences == null) {
			synchronized (MapCacheUtil.class) {
				if (sharedPreferences == null) {
					sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
					// Dispatches under the class lock in registration order. Entries whose
					// referent has been collected are removed as they are met.
					sharedPreferences.registerOnSharedPreferenceChangeListener((sharedPreferences, key) -> {
						synchronized (MapCacheUtil.class) {
							Iterator<WeakReference<OnSharedPreferenceChangeListener>> iterator = onSharedPreferenceChangeListenerWeakList.iterator();
							while (iterator.hasNext()) {
								OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = iterator.next().get();
								if (onSharedPreferenceChangeListener == null) {
									iterator.remove();
									continue;
								}

								onSharedPreferenceChangeListener.onSharedPreferenceChanged(sharedPreferences, key);
							}
						}
					});
					// Reads the whole map once on a pool thread and discards the result.
					AsyncTask.THREAD_POOL_EXECUTOR.execute(MapCacheUtil::getAll);
				}
			}
		}
	}

	/**
	 * 获取保存的String数据
	 *
	 * @param key
	 * @param defValue
	 * @return
	 */
	public static String getString(String key, String defValue) {
		createSP();
		synchronized (MapCacheUtil.class) {
			// Before init there is no file, and the result is "" rather than defValue. The other
			// getters likewise return false, 0 or null instead of their default argument.
			if (sharedPreferences == null) {
				return "";
			}

			return sharedPreferences.getString(key, defValue);
		}
	}

	/**
	 * 获取保存的String数据
	 *
	 * @param key
	 * @return
	 */
	public static String getString(String key) {
		return getString(key, "");
	}

	//保存String类型
	public static void putString(String key, String obj) {
		createSP();
		synchronized (MapCacheUtil.class) {
			if (sharedPreferences == null) {
				return;
			}

			// apply updates the in-memory map at once and writes to disk asynchronously, so a read
			// right after the put already sees the new value.
			sharedPreferences.edit().putString(key, obj).apply();
		}
	}

	/**
	 * 获取Boolean数据
	 *
	 * @param key
	 * @param defValue
	 * @return
	 */
	public static boolean getBoolean(String key, boolean defValue) {
		createSP();
		synchronized (MapCacheUtil.class) {
			if (sharedPreferences == null) {
				return false;
			}

			return sharedPreferences.getBoolean(key, defValue);
		}
	}

	/**
	 * 是否包含此key
	 *
	 * @param key
	 * @return
	 */
	public static boolean hasKey(String key) {
		createSP();
		synchronized (MapCacheUtil.class) {
			if (sharedPreferences == null) {
				return false;
			}

			return sharedPreferences.contains(key);
		}
	}

	/**
	 * 获取Boolean数据
	 *
	 * @param key
	 * @return
	 */
	public static boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	/**
	 * 保存Boolean数据
	 *
	 * @param key
	 * @param flag
	 */
	public static void putBoolean(String key, boolean flag) {
		createSP();
		synchronized (MapCacheUtil.class) {
			if (sharedPreferences == null) {
				return;
			}

			sharedPreferences.edit().putBoolean(key, flag).apply();
		}
	}

	/**
	 * 获取Float数据
	 *
	 * @param key
	 * @param defValue
	 * @return
	 */
	public static float getFloat(String key, float defValue) {
		createSP();
		synchronized (MapCacheUtil.class) {
			if (sharedPreferences == null) {
				return 0;
			}

			return sharedPreferences.getFloat(key, defValue);
		}
	}

	/**
	 * 获取Float数据
	 *
	 * @param key
	 * @return
	 */
	public static float getFloat(String key) {
		return getFloat(key, 0);
	}

	/**
	 * 保存Float数据
	 *
	 * @param key
	 * @param flag
	 */
	public static void putFloat(String key, float flag) {
		createSP();
		synchronized (MapCacheUtil.class) {
			if (sharedPreferences == null) {
				return;
			}

			sharedPreferences.edit().putFloat(key, flag).apply();
		}
	}

	/**
	 * 获取Int数据
	 *
	 * @param key
	 * @param defValue
	 * @return
	 */
	public static int getInt(String key, int defValue) {
		createSP();
		synchronized (MapCacheUtil.class) {
			if (sharedPreferences == null) {
				return 0;
			}

			return sharedPreferences.getInt(key, defValue);
		}
	}

	/**
	 * 获取Int数据
	 *
	 * @param key
	 * @return
	 */
	public static int getInt(String key) {
		return getInt(key, 0);
	}

	/**
	 * 保存Int数据
	 *
	 * @param key
	 * @param flag
	 */
	public static void putInt(String key, int flag) {
		createSP();
		synchronized (MapCacheUtil.class) {
			if (sharedPreferences == null) {
				return;
			}

			sharedPreferences.edit().putInt(key, flag).apply();
		}
	}

	/**
	 * 获取Long数据
	 *
	 * @param key
	 * @param defValue
	 * @return
	 */
	public static long getLong(String key, long defValue) {
		createSP();
		synchronized (MapCacheUtil.class) {
			if (sharedPreferences == null) {
				return 0;
			}

			return sharedPreferences.getLong(key, defValue);
		}
	}

	/**
	 * 获取Long数据
	 *
	 * @param key
	 * @return
	 */
	public static long getLong(String key) {
		return getLong(key, 0);
	}

	/**
	 * 保存Long数据
	 *
	 * @param key
	 * @param flag
	 */
	public static void putLong(String key, long flag) {
		createSP();
		synchronized (MapCacheUtil.class) {
			if (sharedPreferences == null) {
				return;
			}

			sharedPreferences.edit().putLong(key, flag).apply();
		}
	}

	/**
	 * 获取保存的所有数据
	 *
	 * @return
	 */
	public static Map<String, ?> getAll() {
		createSP();
		synchronized (MapCacheUtil.class) {
			if (sharedPreferences == null) {
				return null;
			}

			return sharedPreferences.getAll();
		}
	}

	/**
	 * 获取保存的StringSet
	 *
	 * @return
	 */
	public static Set<String> getStringSet(String key) {
		createSP();
		synchronized (MapCacheUtil.class) {
			if (sharedPreferences == null) {
				return null;
			}

			Set<String> hashSet = new HashSet<>();
			// A missing key yields a fresh empty HashSet rather than null; null comes back only
			// before init.
			return sharedPreferences.getStringSet(key, hashSet);
		}
	}

	/**
	 * 保存Set<String>数据
	 *
	 * @param key
	 * @param stringSet
	 */
	public static void putStringSet(String key, Set<String> stringSet) {
		createSP();
		synchronized (MapCacheUtil.class) {
			if (sharedPreferences == null) {
				return;
			}

			sharedPreferences.edit().putStringSet(key, stringSet).apply();
		}
	}

	/**
	 * 移除数据
	 *
	 * @param key
	 */
	public static void remove(String key) {
		createSP();
		synchronized (MapCacheUtil.class) {
			if (sharedPreferences == null) {
				return;
			}

			sharedPreferences.edit().remove(key).apply();
		}
	}

	/**
	 * 注册配置监听器
	 *
	 * @param onSharedPreferenceChangeListener
	 */
	public static void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
		createSP();
		synchronized (MapCacheUtil.class) {
			// There is no duplicate check, so a listener added twice is called twice per change.
			// unregister removes both entries in one call.
			onSharedPreferenceChangeListenerWeakList.add(new WeakReference<>(onSharedPreferenceChangeListener));
		}
	}

	/**
	 * 取消注册监听器
	 *
	 * @param onSharedPreferenceChangeListener
	 */
	public static void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
		if (onSharedPreferenceChangeListener == null) {
			return;
		}

		// One pass removes every entry equal to the argument and also any entry whose referent was
		// already collected.
		synchronized (MapCacheUtil.class) {
			Iterator<WeakReference<OnSharedPreferenceChangeListener>> iterator = onSharedPreferenceChangeListenerWeakList.iterator();
			while (iterator.hasNext()) {
				WeakReference<OnSharedPreferenceChangeListener> weakReference = iterator.next();
				OnSharedPreferenceChangeListener listener = weakReference.get();
				if (listener == null || listener.equals(onSharedPreferenceChangeListener)) {
					iterator.remove();
				}
			}
		}
	}

	/**
	 * 判断缓存数据是否存在
	 *
	 * @param key
	 * @return
	 */
	public static boolean contains(String key) {
		createSP();
		synchronized (MapCacheUtil.class) {
			// Unlike hasKey, a null or empty key gives false without querying the file.
			return !TextUtils.isEmpty(key) && sharedPreferences != null && sharedPreferences.contains(key);
		}
	}

	/**
	 * Clears a different preferences file, the one named by path, not the file this class opened.
	 * It never calls createSP and does nothing before init.
	 */
	public static void clearString(String path) {
		if (mContext == null) {
			return;
		}
		synchronized (MapCacheUtil.class) {
			mContext.getSharedPreferences(path, Context.MODE_PRIVATE).edit().clear().apply();
		}
	}

	/**
	 * Stored through SPUtils, so this value is not in this class's file and does not reach
	 * listeners registered here.
	 */
	public static void saveScreenConfig(String value) {
		SPUtils.putString("sq_screen_config", value);
	}

	public static String getScreenConfig() {
		return SPUtils.getString("sq_screen_config");
	}
}
