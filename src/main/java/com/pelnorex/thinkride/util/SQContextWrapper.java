package com.pelnorex.thinkride.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/**
 * 按所选语言包装 Context
 */
public class SQContextWrapper extends ContextWrapper {

    public SQContextWrapper(Context base) {
        super(base);
    }

    /**
     * 返回以 locale 显示的 Context，用于 attachBaseContext
     */
    public static ContextWrapper wrap(Context context, Locale locale) {
        if (locale == null) {
            return new SQContextWrapper(context);
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        configuration.setLayoutDirection(locale);
        return new SQContextWrapper(context.createConfigurationContext(configuration));
    }

    /**
     * 切换应用资源的语言
     */
    @SuppressWarnings("deprecation")
    public static void changeLanguage(Context context, Locale locale) {
        if (context == null || locale == null) {
            return;
        }
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
