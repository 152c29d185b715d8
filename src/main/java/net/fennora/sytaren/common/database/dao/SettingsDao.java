package net.fennora.sytaren.common.database.dao;

import android.content.Context;
import android.content.SharedPreferences;

import net.fennora.sytaren.common.database.model.NativeSetting;
import net.fennora.sytaren.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The module's on/off settings, kept in their own preferences file. A setting never written reads
 * as its default: on, unless the caller gives another.
 */
public class SettingsDao {
    private static final String FILE = "ec_native_settings";
    public static final String KEY_CURRENT_TRAFFIC = "key_current_traffic";
    public static final String KEY_CURRENT_NAVI_TRAFFIC = "key_current_navi_traffic";
    public static final String KEY_SPEECH_WAKEUP = "key_speech_weak";
    public static final String KEY_VOICE_BROADCAST = "key_voice_broadcast";
    public static final String KEY_MVW_KEYWORDS = "key_mwv_keywords";
    public static final String KEY_CAR_MVW_KEYWORDS = "key_car_mwv_keywords";

    private static volatile SettingsDao instance;
    private final SharedPreferences preferences;
    private final Context appContext;

    private SettingsDao(Context context) {
        appContext = context.getApplicationContext();
        preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static SettingsDao getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsDao.class) {
                if (instance == null) {
                    instance = new SettingsDao(context);
                }
            }
        }
        return instance;
    }

    public boolean querySettings(Context context, String key) {
        return querySettings(context, key, true);
    }

    public boolean querySettings(Context context, String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void update(Context context, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean queryCurrentTraffic(Context context) {
        return querySettings(context, KEY_CURRENT_TRAFFIC, true);
    }

    public boolean queryCurrentNaviTraffic(Context context) {
        return querySettings(context, KEY_CURRENT_NAVI_TRAFFIC, true);
    }

    public boolean querySpeechWakeUp(Context context) {
        return querySettings(context, KEY_SPEECH_WAKEUP, true);
    }

    /** The wake-up setting as stored on this phone. */
    public boolean querySpeechByLocal(Context context) {
        return querySpeechWakeUp(context);
    }

    public boolean queryVoiceBroadcast(Context context) {
        return querySettings(context, KEY_VOICE_BROADCAST, true);
    }

    /** Every on/off setting written so far, by key. */
    public Map<String, NativeSetting> queryAllSettings(Context context) {
        Map<String, NativeSetting> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Boolean) {
                all.put(entry.getKey(), new NativeSetting(entry.getKey(), (Boolean) entry.getValue()));
            }
        }
        return all;
    }

    /** The user's own wake-up word, or "" when none was saved. */
    public String getMvwKeywords() {
        return SpUtil.getString(appContext, KEY_MVW_KEYWORDS, "");
    }

    /** The wake-up word the car asked for, or "" when it gave none. */
    public String getCarMvwKeywords() {
        return SpUtil.getString(appContext, KEY_CAR_MVW_KEYWORDS, "");
    }

    public void setCarMvwKeywords(String keywords) {
        SpUtil.put(appContext, KEY_CAR_MVW_KEYWORDS, keywords == null ? "" : keywords);
    }
}
