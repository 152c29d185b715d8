package com.renlatec.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 应用内语言：读取当前语言，切换语言
 */
public class LanguageUtil {

    /**
     * 当前使用的语言，中文返回 Locale.CHINESE，其余返回 Locale.ENGLISH
     */
    public static Locale getLocale(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        if (Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
            return Locale.CHINESE;
        }
        return Locale.ENGLISH;
    }

    /**
     * 切换语言，语言有变化时返回 true
     */
    public static boolean updateLocale(Context context, Locale locale) {
        if (getLocale(context).equals(locale)) {
            return false;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return true;
    }
}
