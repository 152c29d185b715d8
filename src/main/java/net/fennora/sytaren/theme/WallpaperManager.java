/*
 * Keeps the app's current wallpaper choice in a process-wide singleton. init loads the preset
 * wallpapers from the shared config array into a key map, then restores the saved key, mode and
 * image path from the private "wallpaper" preferences file. A wallpaper is either a preset chosen
 * by key, stored in INTER mode with its horizontal drawable turned into an android.resource path,
 * or a mode and path set directly. Each change is written to preferences, mirrored in fields, and
 * then reported to the registered callbacks. init must run before any setter, because the setters
 * need the stored context.
 */
package net.fennora.sytaren.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class WallpaperManager {
    private static final String TAG = "WallpaperManager";

    /**
     * Only INTER is set by code here; other modes arrive through setCurrentWallpaper(int, String).
     */
    public static final int WALLPAPER_MODE_INTER = 1;
    public static final int WALLPAPER_MODE_COMMON = 2;
    public static final int WALLPAPER_MODE_IMAGE = 3;
    public static final String KEY_WALLPAPER_IS_BLUR = "KEY_WALLPAPER_IS_BLUR";
    /**
     * volatile lets the unsynchronized first check in get() see a fully built instance.
     */
    private static volatile WallpaperManager sInstance;
    private static final String KEY_WALLPAPER = "KEY_WALLPAPER_1";
    private static final String KEY_WALLPAPER_PATH = "key_wallpaper_path";
    private static final String FILE_NAME = "wallpaper";
    private static final String KEY_MODE = "key_wallpaper_mode";
    /**
     * Fallback key used when the custom config gives no usable default. It is not checked against
     * the loaded wallpapers.
     */
    private static final String KEY_WALLPAPER_DEFAULT = "xclt";
    private Wallpaper mCurrentWallpaper;
    private CustomWallpaperConfig mCustomWallpaperConfig;
    private Context mContext;
    private int mCurrentMode;
    private String mWallpaperPath;
    /**
     * Keyed by wallpaper key; a later config entry with a duplicate key replaces the earlier one.
     */
    private final ArrayMap<String, Wallpaper> mAllWallpaper = new ArrayMap<>();

    private WallpaperManager() {
    }

    public static WallpaperManager get() {
        if (sInstance == null) {
            synchronized (WallpaperManager.class) {
                if (sInstance == null) {
                    sInstance = new WallpaperManager();
                }
            }
        }
        return sInstance;
    }

    private final List<OnWallpaperChangedCallback> mCallbackContainer = new ArrayList<>();


    /**
     * Keeps the application context rather than the caller's, since the singleton lives for the
     * whole process. The map must be filled before getDefaultKey runs, because that method checks
     * keys against it. A saved key that is no longer in the config leaves mCurrentWallpaper null.
     * A missing mode reads as INTER.
     */
    void init(Context context, CustomWallpaperConfig customWallpaperConfig) {
        mContext = context.getApplicationContext();
        mCustomWallpaperConfig = customWallpaperConfig;
        mAllWallpaper.clear();
        JSONArray wallpaperConfigJsonArray = ThemeConfigKt.getWALLPAPER_CONFIG_JSON_ARRAY();
        for (int i = 0; i < wallpaperConfigJsonArray.length(); i++) {
            final Wallpaper wallpaper = Wallpaper.convert(wallpaperConfigJsonArray.optJSONObject(i));
            if (wallpaper != null) {
                mAllWallpaper.put(wallpaper.getKey(), wallpaper);
            }
        }
        SharedPreferences sp = getSharedPreferences(mContext);
        String wpKey = sp.getString(KEY_WALLPAPER, getDefaultKey());
        mCurrentWallpaper = mAllWallpaper.get(wpKey);
        mCurrentMode = sp.getInt(KEY_MODE, WALLPAPER_MODE_INTER);
        mWallpaperPath = sp.getString(KEY_WALLPAPER_PATH, null);
        ThemeLog.d(TAG, "init() mCurrentWallpaper: " + mCurrentWallpaper + ", path: " + mWallpaperPath);
    }

    /**
     * Returns the custom default key only when it is non-empty and present in the loaded map.
     * Otherwise it returns the fixed fallback, logging a warning if the custom key was unknown.
     */
    private String getDefaultKey() {
        if (mCustomWallpaperConfig != null) {
            final String defaultWallpaperKey = mCustomWallpaperConfig.getDefaultWallpaperKey();
            if (defaultWallpaperKey != null && defaultWallpaperKey.length() > 0) {
                if (mAllWallpaper.containsKey(defaultWallpaperKey)) {
                    return defaultWallpaperKey;
                } else {
                    ThemeLog.w(TAG, "defaultWallpaperKey error please watch WALLPAPER_CONFIG key");
                }
            }
        }
        return KEY_WALLPAPER_DEFAULT;
    }

    /**
     * Does nothing when no loaded wallpaper has the default key.
     */
    public void resetWallpaper() {
        final Wallpaper wallpaper = mAllWallpaper.get(getDefaultKey());
        if (wallpaper != null) {
            setCurrentWallpaper(wallpaper);
        }
    }

    public void setCurrentWallpaper(Wallpaper wallpaper) {
        final String path = getPathByName(mContext, wallpaper.getHorizontal());
        SharedPreferences sp = getSharedPreferences(mContext);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_WALLPAPER, wallpaper.getKey());
        editor.putInt(KEY_MODE, WALLPAPER_MODE_INTER);
        editor.putString(KEY_WALLPAPER_PATH, path);
        editor.apply();
        mCurrentMode = WALLPAPER_MODE_INTER;
        mWallpaperPath = path;
        this.mCurrentWallpaper = wallpaper;
        ThemeLog.d(TAG, "setCurrentWallpaper() mCurrentWallpaper: " + mCurrentWallpaper);
        callbackWallpaper();
    }

    /**
     * Leaves the stored key and mCurrentWallpaper untouched, so callbacks still receive the
     * previous preset wallpaper. Listeners that need the new image have to read getWallpaperMode
     * and getWallpaperPath.
     */
    public void setCurrentWallpaper(int mode, String path) {
        SharedPreferences sp = getSharedPreferences(mContext);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(KEY_MODE, mode);
        editor.putString(KEY_WALLPAPER_PATH, path);
        editor.apply();
        mCurrentMode = mode;
        mWallpaperPath = path;
        ThemeLog.d(TAG, "setCurrentWallpaper() path: " + path);
        callbackWallpaper();
    }

    public boolean showSettingWallpaperItem() {
        return ThemeManager.get().getThemeGroup() == ThemeGroup.DEFAULT;
    }

    /**
     * Returns a new list in the map's own iteration order, so callers can change it without
     * touching the map.
     */
    public List<Wallpaper> getAllWallpaper() {
        return new ArrayList<>(mAllWallpaper.values());
    }

    private void callbackWallpaper() {
        dispatchCallback(mCallbackContainer, callback -> callback.onWallpaperChanged(mCurrentWallpaper));
    }

    /**
     * Duplicates, compared with equals, are ignored, so each callback runs once per change.
     */
    public void addOnWallpaperChangedCallback(OnWallpaperChangedCallback callback) {
        if (!mCallbackContainer.contains(callback)) {
            boolean ret = mCallbackContainer.add(callback);
            ThemeLog.v(TAG, "addOnWallpaperChangedCallback() callback: " + callback + " add() ret: " + ret);
        }
    }

    public void removeWallpaperChangedCallback(OnWallpaperChangedCallback callback) {
        boolean ret = mCallbackContainer.remove(callback);
        ThemeLog.v(TAG, "removeWallpaperChangedCallback() callback: " + callback + " remove() ret: " + ret);
    }

    /**
     * Iterates over a copy, so a callback may add or remove callbacks during dispatch without
     * disturbing the loop.
     */
    private static <T> void dispatchCallback(List<T> callbackList, Dispatcher<T> callback) {
        if (callbackList.size() > 0) {
            final List<T> tmp = new ArrayList<>(callbackList);
            for (final T t : tmp) {
                callback.callback(t);
            }
        }
    }

    /**
     * Unlike the theme settings, a null context throws here; that happens when a setter is used
     * before init.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        if (context == null) {
            throw new RuntimeException("WallpaperManager getSharedPreferences() context is null");
        }
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }


    /**
     * getIdentifier returns 0 when no drawable has that name, giving a path that ends in "/0".
     */
    private static int getIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    private static String getDrawablePrefix(Context context) {
        return "android.resource://" + context.getPackageName() + "/";
    }

    public static String getPathByName(Context context, String name) {
        return getDrawablePrefix(context) + getIdByName(context, name);
    }

    public static String getPathById(Context context, int id) {
        return getDrawablePrefix(context) + id;
    }

    private interface Dispatcher<T> {
        void callback(T t);
    }

    public Wallpaper getCurrentWallpaper() {
        return mCurrentWallpaper;
    }

    public int getWallpaperMode() {
        return mCurrentMode;
    }

    public String getWallpaperPath() {
        return mWallpaperPath;
    }

    public interface OnWallpaperChangedCallback {
        void onWallpaperChanged(Wallpaper wallpaper);
    }

}
