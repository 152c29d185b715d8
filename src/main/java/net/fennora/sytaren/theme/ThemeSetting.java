/*
 * Stores the theme settings for several parts of the app in one private preferences file named
 * "theme": a general theme mode, a car mode, a map mode, a theme group and a saved location. Modes
 * and groups are kept as their int values and turned back into enums on read. When nothing is
 * stored, or no context is given, a read falls back to a default. The defaults for the general,
 * phone and map modes are static fields that setters can replace at runtime, so later reads with
 * no stored value see the new default. isNightTime decides day or night from sunrise and sunset
 * times, or from a fixed month-based table when those are missing.
 */
package net.fennora.sytaren.theme;

import android.content.Context;
import android.content.SharedPreferences;

import com.luckycatlabs.sunrisesunset.dto.Location;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeSetting {
    private static final String TAG = "ThemeSetting";
    private static final String FILE_NAME = "theme";
    private static final String KEY_THEME_LOCATION = "THEME_LOCATION";
    static final String KEY_CAR_MODE = "CAR_MODE";
    static final String KEY_MAP_MODE = "MAP_MODE";
    static final String KEY_THEME_GROUP = "THEME_GROUP";
    static final String KEY_THEME_MODE = "THEME_MODE_VERSION1";
    /**
     * Not final: setThemeDefaultMode replaces it, which changes both what getThemeMode returns for
     * an unset key and what resetDefault writes.
     */
    private static ThemeMode DEFAULT_MODE = ThemeMode.DARK;
    /**
     * No method here changes it, so the car default stays LIGHT, unlike the general and map
     * defaults.
     */
    private static ThemeMode DEFAULT_CAR_MODE = ThemeMode.LIGHT;
    /**
     * Read only by getPhoneThemeMode; no phone mode is ever stored in preferences.
     */
    private static ThemeMode DEFAULT_PHONE_MODE = ThemeMode.DARK;
    private static ThemeMode DEFAULT_MAP_MODE = ThemeMode.AUTO;
    private static final ThemeGroup DEFAULT_THEME_GROUP = ThemeGroup.DEFAULT;

    /**
     * Returns null rather than throwing on a null context. Every caller in this class checks for
     * null and then skips the write or returns its default.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        if (context == null) {
            ThemeLog.d(TAG, "getSharedPreferences() context is null");
            return null;
        }
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The listener hears changes to every key in the "theme" file, including location and group,
     * so it has to check which key changed.
     */
    static void registerThemeChangedListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener changeListener) {
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {
            sp.registerOnSharedPreferenceChangeListener(changeListener);
        }
    }

    static void removeThemeChangedListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener changeListener) {
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {
            sp.unregisterOnSharedPreferenceChangeListener(changeListener);
        }
    }

    /**
     * Writes whatever DEFAULT_MODE holds now, which is not DARK if setThemeDefaultMode ran
     * earlier.
     */
    public static void resetDefault(Context context) {
        setThemeMode(context, DEFAULT_MODE);
    }

    public static void resetMapDefault(Context context) {
        setMapMode(context, DEFAULT_MAP_MODE);
    }

    public static void setThemeMode(Context context, ThemeMode mode) {
        setThemeMode(context, KEY_THEME_MODE, mode);
    }

    public static void setMapMode(Context context, ThemeMode mode) {
        setThemeMode(context, KEY_MAP_MODE, mode);
    }

    public static void setCarMode(Context context, ThemeMode mode) {
        setThemeMode(context, KEY_CAR_MODE, mode);
    }

    /**
     * The null-context check only logs. The write is then skipped because getSharedPreferences
     * returns null. apply() saves to disk asynchronously, but reads in this process see the new
     * value at once.
     */
    private static void setThemeMode(Context context, String key, ThemeMode mode) {
        if (context == null) {
            ThemeLog.w(TAG, "setThemeMode() context is null");
        }
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {
            sp.edit().putInt(key, mode.value()).apply();
        }
    }

    public static ThemeMode getThemeMode(Context context) {
        return getThemeMode(context, KEY_THEME_MODE, DEFAULT_MODE);
    }

    public static ThemeMode getCarThemeMode(Context context) {
        return getThemeMode(context, KEY_CAR_MODE, DEFAULT_CAR_MODE);
    }

    public static ThemeMode getMapMode(Context context) {
        return getThemeMode(context, KEY_MAP_MODE, DEFAULT_MAP_MODE);
    }

    /**
     * With no stored value, sp.getInt returns def's int, which is passed through ThemeMode.convert
     * like any stored value.
     */
    private static ThemeMode getThemeMode(Context context, String key, ThemeMode def) {
        if (context == null) {
            ThemeLog.w(TAG, "getThemeMode() context is null");
        }
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {
            return ThemeMode.convert(sp.getInt(key, def.value()));
        }
        return def;
    }

    public static void setThemeGroup(Context context, ThemeGroup group) {
        if (context == null) {
            ThemeLog.w(TAG, "setThemeGroup() context is null");
        }
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {
            sp.edit().putInt(KEY_THEME_GROUP, group.value()).apply();
        }
    }

    /**
     * Same pattern as the mode reader: stored or default int is converted back through
     * ThemeGroup.convert.
     */
    public static ThemeGroup getThemeGroup(Context context) {
        if (context == null) {
            ThemeLog.w(TAG, "getThemeGroup() context is null");
        }
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {
            return ThemeGroup.convert(sp.getInt(KEY_THEME_GROUP, DEFAULT_THEME_GROUP.value()));
        }
        return DEFAULT_THEME_GROUP;
    }

    /**
     * An absent or empty string, malformed JSON, or a missing coordinate all give null; only
     * malformed JSON is logged.
     */
    public static Location getThemeLocation(Context context) {
        if (context == null) {
            ThemeLog.w(TAG, "getThemeLocation() context is null");
        }
        SharedPreferences sp = getSharedPreferences(context);
        Location loc = null;
        if (sp != null) {
            String json = sp.getString(KEY_THEME_LOCATION, null);
            if (json != null && json.length() > 0) {
                try {
                    JSONObject object = new JSONObject(json);
                    double lat = object.optDouble("latitude");
                    double lon = object.optDouble("longitude");
                    // optDouble gives NaN for a missing field, so a missing field yields null.
                    if (!Double.isNaN(lat) && !Double.isNaN(lon)) {
                        loc = new Location(lat, lon);
                    }
                } catch (JSONException e) {
                    ThemeLog.e(TAG, e);
                }
            }
        }
        return loc;
    }

    /**
     * A null location is saved as an empty string, which getThemeLocation reads back as null.
     * Example: latitude 31.2 and longitude 121.5 are saved as a JSON object holding those two
     * numbers. If put throws, as org.json does for NaN or infinite values, the empty string is
     * saved and the location is cleared.
     */
    public static void setThemeLocation(Context context, Location location) {
        if (context == null) {
            ThemeLog.w(TAG, "setThemeLocation() context is null");
        }
        SharedPreferences sp = getSharedPreferences(context);
        if (sp != null) {
            String json = "";
            if (location != null) {
                try {
                    json = new JSONObject()
                            .put("latitude", location.getLatitude())
                            .put("longitude", location.getLongitude())
                            .toString();
                } catch (JSONException e) {
                    ThemeLog.e(TAG, e);
                }
            }
            sp.edit().putString(KEY_THEME_LOCATION, json).apply();
        }
    }

    static boolean isThemeModeAuto(Context context) {
        return getThemeMode(context) == ThemeMode.AUTO;
    }

    static boolean isMapModeAuto(Context context) {
        return getMapMode(context) == ThemeMode.AUTO;
    }

    /**
     * Returns true when now is before today's sunrise or after today's sunset. The passed
     * calendars are changed in place. Example: sunrise 05:40 and sunset 18:50 from any earlier
     * day; at 19:10 the result is true, and at 12:00 it is false.
     */
    public static boolean isNightTime(Calendar sunriseTime, Calendar sunsetTime) {
        Calendar currentTime = Calendar.getInstance(Locale.getDefault());
        currentTime.setTime(new Date());
        ThemeLog.v(TAG, "isNightTime() currentTime: " + formatData(currentTime));
        if (sunriseTime != null && sunsetTime != null) {
            //对比当前时间和日出日落时间
            ThemeLog.v(TAG, String.format("isNightTime() sunriseTime: %s sunsetTime: %s", formatData(sunriseTime), formatData(sunsetTime)));
            int year = currentTime.get(Calendar.YEAR);
            int month = currentTime.get(Calendar.MONTH);
            int dayOfMonth = currentTime.get(Calendar.DAY_OF_MONTH);
            // This set call changes only year, month and day; hour, minute and second stay as
            // passed, so only clock times end up being compared.
            sunriseTime.set(year, month, dayOfMonth);
            sunsetTime.set(year, month, dayOfMonth);
            ThemeLog.v(TAG, String.format("isNightTime() setCurrent[YEAR,MONTH,DAY_OF_MONTH] sunriseTime: %s sunsetTime: %s",
                    formatData(sunriseTime),
                    formatData(sunsetTime)));
            // Exactly at sunrise or sunset neither before nor after holds, so those instants count
            // as day.
            if (currentTime.before(sunriseTime)) {
                return true;
            }
            if (currentTime.after(sunsetTime)) {
                return true;
            }
            return false;
        } else {
            //5-9月白天6:00到19:00,其他时间白天7:00到18:00
            int currentMonth = currentTime.get(Calendar.MONTH);
            int currentHour = currentTime.get(Calendar.HOUR_OF_DAY);
            // MONTH is zero-based, so 4 to 8 covers May to September. Example: July at 19:30 gives
            // month 6 and hour 19, so night; December at 06:59 gives month 11 and hour 6, which is
            // below 7, so night.
            if (currentMonth >= 4 && currentMonth <= 8) {
                return currentHour >= 19 || currentHour < 6;
            } else {
                return currentHour >= 18 || currentHour < 7;
            }
        }
    }

    /**
     * Builds text for log lines only; a new SimpleDateFormat is made on each call.
     */
    private static String formatData(Calendar time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(time.getTime());
    }

    /**
     * Returns the in-memory default only; nothing is read from preferences.
     */
    public static ThemeMode getPhoneThemeMode() {
        return DEFAULT_PHONE_MODE;
    }

    /**
     * Also changes what resetMapDefault writes and what getMapMode returns when no map mode is
     * stored.
     */
    public static void setMapThemeDefaultMode(ThemeMode mode) {
        DEFAULT_MAP_MODE = mode;
    }

    public static void setPhoneThemeDefaultMode(ThemeMode mode) {
        DEFAULT_PHONE_MODE = mode;
    }

    /**
     * Also changes what resetDefault writes and what getThemeMode returns when no mode is stored.
     */
    public static void setThemeDefaultMode(ThemeMode mode) {
        DEFAULT_MODE = mode;
    }
}
