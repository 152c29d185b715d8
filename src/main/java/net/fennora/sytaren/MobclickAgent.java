package net.fennora.sytaren;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.L;

import java.util.HashMap;
import java.util.Map;

/**
 * The module's usage statistics, kept on the phone: how often each event happened with each
 * label, and how long each page was shown in total.
 */
public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final String FILE = "ec_statistics";
    private static final Map<String, Long> pageStarts = new HashMap<>();

    private MobclickAgent() {
    }

    private static SharedPreferences prefs() {
        Context context = MainApplication.getInstance();
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Counts one event with its label. */
    public static void onAction(String event, String label) {
        L.d(TAG, "onAction " + event + ": " + label);
        SharedPreferences prefs = prefs();
        if (prefs == null || event == null) return;
        String key = "event:" + event + "|" + (label == null ? "" : label);
        prefs.edit().putLong(key, prefs.getLong(key, 0) + 1).apply();
    }

    /** How often the event happened with the label. */
    public static long getCount(String event, String label) {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0 : prefs.getLong("event:" + event + "|" + (label == null ? "" : label), 0);
    }

    public static synchronized void onPageStart(String page) {
        pageStarts.put(page, SystemClock.elapsedRealtime());
    }

    /** Adds the time since the page's start to its total. */
    public static synchronized void onPageEnd(String page) {
        Long start = pageStarts.remove(page);
        SharedPreferences prefs = prefs();
        if (start == null || prefs == null) return;
        String key = "page:" + page;
        prefs.edit().putLong(key, prefs.getLong(key, 0) + SystemClock.elapsedRealtime() - start).apply();
    }

    /** Forgets the signed-in user the statistics were kept for. */
    public static void onProfileSignOff() {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().remove("profile").apply();
    }
}
