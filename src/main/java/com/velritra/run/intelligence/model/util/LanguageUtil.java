package com.velritra.run.intelligence.model.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/**
 * 应用语言：中文或英文，保存在本地
 */
public class LanguageUtil {

    private static final String PREFS = "LANGUAGE";
    private static final String KEY = "language";

    /**
     * 已选的语言；未选时跟随系统，系统为中文时用中文，否则用英文
     */
    public static Locale getLocale(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String language = prefs.getString(KEY, null);
        if (language == null) {
            language = Locale.getDefault().getLanguage();
        }
        return Locale.CHINESE.getLanguage().equals(language) ? Locale.CHINESE : Locale.ENGLISH;
    }

    /**
     * 保存并应用语言，语言有变化时返回 true
     */
    public static boolean updateLocale(Context context, Locale locale) {
        boolean changed = !getLocale(context).equals(locale);
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY, locale.getLanguage()).apply();
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return changed;
    }
}
