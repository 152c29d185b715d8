package net.fennora.sytaren.theme;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * The themes of the projection: the car's (mirror) theme, the map's and the phone's, each light or
 * dark by its mode (ThemeSetting): a fixed mode, or AUTO, dark between sunset and sunrise at the
 * theme location. The themes use the app's own resources.
 */
public class ThemeManager {
    private static final String TAG = "ThemeManager";
    private static final ThemeManager sInstance = new ThemeManager();

    public Context mAppContext;

    private final List<OnThemeChangedListener> mThemeListeners = new ArrayList<>();
    private final List<OnThemeChangedListener> mMapThemeListeners = new ArrayList<>();
    private Theme mLight;
    private Theme mDark;
    private Theme mTheme;
    private Theme mMapTheme;

    public static ThemeManager get() {
        return sInstance;
    }

    public synchronized void init(Context context, CustomWallpaperConfig wallpaperConfig) {
        mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ThemeGroup group = ThemeSetting.getThemeGroup(mAppContext);
        mLight = new Theme(group, ThemeType.LIGHT, null, null);
        mDark = new Theme(group, ThemeType.DARK, null, null);
        mTheme = byMode(ThemeSetting.getThemeMode(mAppContext));
        mMapTheme = byMode(ThemeSetting.getMapMode(mAppContext));
        WallpaperManager.get().init(mAppContext, wallpaperConfig);
        ThemeLog.d(TAG, "init theme:" + mTheme + " map:" + mMapTheme);
    }

    private Theme byMode(ThemeMode mode) {
        if (mode == ThemeMode.DARK) {
            return mDark;
        }
        if (mode == ThemeMode.LIGHT) {
            return mLight;
        }
        return isNightNow() ? mDark : mLight;
    }

    private boolean isNightNow() {
        com.luckycatlabs.sunrisesunset.dto.Location location = ThemeSetting.getThemeLocation(mAppContext);
        if (location == null) {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            return hour < 6 || hour >= 18;
        }
        SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(location, TimeZone.getDefault());
        Calendar today = Calendar.getInstance();
        return ThemeSetting.isNightTime(calculator.getOfficialSunriseCalendarForDate(today),
                calculator.getOfficialSunsetCalendarForDate(today));
    }

    private void ensureInit() {
        if (mTheme == null) {
            throw new IllegalStateException("ThemeManager not initialised");
        }
    }

    public synchronized Theme getTheme() {
        ensureInit();
        return mTheme;
    }

    public Theme getTheme(Context context) {
        return getTheme();
    }

    public synchronized Theme getMapTheme() {
        ensureInit();
        return mMapTheme;
    }

    public synchronized Theme getPhoneTheme() {
        ensureInit();
        return byMode(ThemeSetting.getPhoneThemeMode());
    }

    public synchronized Theme forceGetLightTheme() {
        ensureInit();
        return mLight;
    }

    public synchronized Theme forceGetDarkTheme() {
        ensureInit();
        return mDark;
    }

    public ThemeGroup getThemeGroup() {
        return ThemeSetting.getThemeGroup(mAppContext);
    }

    /**
     * The name of an app resource, by which a theme finds its own; null for an unknown id.
     */
    public String getResourceEntryName(int id) {
        if (mAppContext == null) {
            return null;
        }
        try {
            return mAppContext.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public synchronized void addThemeChangeListener(Context context, OnThemeChangedListener listener) {
        if (!mThemeListeners.contains(listener)) {
            mThemeListeners.add(listener);
        }
    }

    public synchronized void removeThemeChangeListener(OnThemeChangedListener listener) {
        mThemeListeners.remove(listener);
    }

    /** As removeThemeChangeListener(listener), for callers that added with their context. */
    public synchronized void removeThemeChangeListener(Context context, OnThemeChangedListener listener) {
        removeThemeChangeListener(listener);
    }

    public synchronized void addMapThemeChangeListener(OnThemeChangedListener listener) {
        if (!mMapThemeListeners.contains(listener)) {
            mMapThemeListeners.add(listener);
        }
    }

    public synchronized void removeMapThemeChangeListener(OnThemeChangedListener listener) {
        mMapThemeListeners.remove(listener);
    }
}
