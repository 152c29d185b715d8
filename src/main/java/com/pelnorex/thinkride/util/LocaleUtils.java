/*
 * Keeps the user's language choice as a short code in the default SharedPreferences and turns it
 * into a Locale, a backend locale string or localized Resources. Codes other than CN and EN, and
 * the empty code, fall back to systemLocale, the display locale captured by init or on first use.
 * init must run before setLanguage or updateLanguageToPage change the process default locale.
 * Otherwise a later lazy capture records the app's chosen locale instead of the system one.
 * setLanguage and updateLanguageToPage change live Resources, while getLocalizedResources builds a
 * separate context and leaves the caller's configuration alone.
 */
package com.pelnorex.thinkride.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 切换语言的封装工具类
 *
 */
public class LocaleUtils {

    private static final String TAG = "LocaleUtils";
    private static Context mContext;
    public static final String LOCAL_SIMPLE_CHINESE_LANGUAGE = "CN";
    public static final String LOCAL_ENGLISH_LANGUAGE = "EN";
    public static final String LOCAL_GERMAN_LANGUAGE = "DE";
    public static final String LOCAL_JAPANESE_LANGUAGE = "JA";
    public static final String LOCAL_TURKEY_LANGUAGE = "TR";
    /**
     * An empty code means no saved choice and is also what getLanguage returns when nothing is
     * stored, so the system locale decides.
     */
    public static final String LOCAL_NO_CACHE = "";
    public static final String LOCAL_DEFAULT_LANGUAGE = "LOCAL_DEFAULT_LANGUAGE";
    //系统本身的语言
    public static Locale systemLocale;

    public static void init(Context context) {
        LocaleUtils.mContext = context;
        systemLocale = getDefault();
    }

    private static void checkSystemLocale() {
        if (systemLocale == null) {
            systemLocale = getDefault();
        }
    }

    public static void setLanguage(Activity activity, Locale locale) {
        if (activity == null) {
            throw new NullPointerException("activity cannot be null");
        }
        // Sets the process-wide default LocaleList and writes locale into both the activity's
        // configuration object and its base context's resources.
        Configuration configuration = activity.getResources().getConfiguration();
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        activity.getBaseContext().getResources().updateConfiguration(configuration, activity.getBaseContext().getResources().getDisplayMetrics());
    }

    public static String getLanguage(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        //获取配置在SharedPreferences 中的语言
        String language = sharedPreferences.getString(LOCAL_DEFAULT_LANGUAGE, "");
        return language;
    }

    /**
     * 根据当前选择语言，获取后台需要传输的本地化字符串
     *
     * @param context
     * @return
     */
    public static String getLocalString(Context context) {

        String language = getLanguage(context);
        String local = "en-us";
        // Only CN and EN decide directly. Any other code checks just the system language, so a
        // zh_TW system gives "zh-cn" here while getLocale returns English for it.
        if (LOCAL_SIMPLE_CHINESE_LANGUAGE.equals(language)) {
            local = "zh-cn";
        } else if (LOCAL_ENGLISH_LANGUAGE.equals(language)) {
            local = "en-us";
        } else {
            checkSystemLocale();
            if (Locale.SIMPLIFIED_CHINESE.getLanguage().equals(systemLocale.getLanguage())) {
                local = "zh-cn";
            } else {
                local = "en-us";
            }
        }
        return local;

    }

    /**
     * getLocale only returns English or Simplified Chinese, so anything not Simplified Chinese
     * means English.
     */
    public static boolean isEnglishLocale(Context context) {
        Locale locale = getLocale(context);
        return !isSimplisiedChinese(locale);
    }

    /**
     * 根据当前选择语言,判断是否显示中文
     *
     * @param context
     * @return 是否使用简体中文
     */
    public static boolean isSimplisiedChinese(Context context) {
        Locale locale = getLocale(context);
        return isSimplisiedChinese(locale);
    }

    public static boolean isSimplisiedChinese(Locale locale) {
        if (locale == null) {
            return false;
        } else {
            // Requires both language zh and country CN, so zh_TW, or zh with no country, does not
            // count as Simplified Chinese.
            return locale.getLanguage().startsWith("zh") && locale.getCountry().startsWith("CN");
        }
    }

    /**
     * 获取当前选择语言
     *
     * @param context
     * @return
     */
    public static Locale getLocale(Context context) {
        String language = getLanguage(context);
        Locale locale = Locale.ENGLISH;
        // language is never null here, because getLanguage defaults to the empty string. For
        // example, a saved DE with a zh_CN system locale gives SIMPLIFIED_CHINESE.
        switch (language) {
            case LOCAL_ENGLISH_LANGUAGE:
                locale = Locale.ENGLISH;
                break;
            case LOCAL_SIMPLE_CHINESE_LANGUAGE:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            default:
                checkSystemLocale();
                if (isSimplisiedChinese(systemLocale)) {
                    locale = Locale.SIMPLIFIED_CHINESE;
                } else {
                    // 默认显示英文
                    locale = Locale.ENGLISH;
                }
                break;
        }
        return locale;
    }

    /**
     * 保存用户选择的语言
     *
     * @param language
     * @param context
     */
    public static void saveLanguage(String language, Context context) {
        LogWrapper.e(TAG, "saveLanguage:: " + language);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // language must not be null. An unrecognised code such as FR writes nothing, so apply()
        // keeps the previous choice.
        if (language.equals(LOCAL_SIMPLE_CHINESE_LANGUAGE)) {
            editor.putString(LOCAL_DEFAULT_LANGUAGE, LOCAL_SIMPLE_CHINESE_LANGUAGE);
        } else if (language.equals(LOCAL_ENGLISH_LANGUAGE)) {
            editor.putString(LOCAL_DEFAULT_LANGUAGE, LOCAL_ENGLISH_LANGUAGE);
        } else if (language.equals(LOCAL_JAPANESE_LANGUAGE)) {
            editor.putString(LOCAL_DEFAULT_LANGUAGE, LOCAL_JAPANESE_LANGUAGE);
        } else if (language.equals(LOCAL_GERMAN_LANGUAGE)) {
            editor.putString(LOCAL_DEFAULT_LANGUAGE, LOCAL_GERMAN_LANGUAGE);
        } else if (language.equals(LOCAL_TURKEY_LANGUAGE)) {
            editor.putString(LOCAL_DEFAULT_LANGUAGE, LOCAL_TURKEY_LANGUAGE);
        } else if (language.equals(LOCAL_NO_CACHE)) {
            editor.putString(LOCAL_DEFAULT_LANGUAGE, LOCAL_NO_CACHE);
        }
        editor.apply();
    }

    /**
     * 根据传入的locale对象返回相应的Resource
     *
     * @param context
     * @param desiredLocale
     * @return
     */
    public static Resources getLocalizedResources(Context context, Locale desiredLocale) {
        Configuration conf = context.getResources().getConfiguration();
        // Copies the configuration so that setting the locale does not change the context's live
        // configuration; the returned Resources come from a new configuration context.
        conf = new Configuration(conf);
        conf.setLocale(desiredLocale);
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources();
    }

    public static Resources getLocalizedResources(Context context) {
        return getLocalizedResources(context, getLocale(context));

    }

    /**
     * <pre>计算传入的Context的Locale,并根据Locale配置刷新Context
     *
     * @param context Context
     */
    public static void updateLanguageToPage(Context context) {
        String currentLang = getLanguage(context);// 读取SharedPreferences中的语言设置

        Locale targetLocale;
        // The empty setting uses systemLocale directly without checkSystemLocale, so init, or an
        // earlier getLocale or getLocalString call, must have set it first.
        if (TextUtils.isEmpty(currentLang)) {
            targetLocale = systemLocale;
        } else if (LOCAL_SIMPLE_CHINESE_LANGUAGE.equalsIgnoreCase(currentLang)) {
            targetLocale = Locale.SIMPLIFIED_CHINESE;
        } else {
            targetLocale = Locale.ENGLISH;
        }
        Locale.setDefault(targetLocale);

        Configuration targetLocaleConfig = new Configuration(context.getResources().getConfiguration());
        targetLocaleConfig.setLocale(targetLocale);
        targetLocaleConfig.setLayoutDirection(targetLocale);

        // Changes this context's Resources in place, and Locale.setDefault above also changes the
        // process default.
        context.getResources().updateConfiguration(targetLocaleConfig, context.getResources().getDisplayMetrics());
    }

    /**
     * 通过传入的Resources ID,来获取相应的Resource
     *
     * @param context
     * @param resId
     * @return
     */
    @Deprecated
    public static String getString(Context context, int resId) {
        return getLocalizedResources(context).getString(resId);
    }

    /**
     * 通过传入的Resources ID,来获取相应的Resource
     *
     * @param context
     * @param resId
     * @param args
     * @return
     */
    @Deprecated
    public static String getString(Context context, int resId, Object... args) {
        // A call with no extra arguments arrives as an empty array and takes the plain getString
        // path with no formatting.
        if (args == null || args.length == 0) {
            return getLocalizedResources(context).getString(resId);
        }
        return getLocalizedResources(context).getString(resId, args);
    }

    public static String[] getStringArray(Context context, int resId) {
        return getLocalizedResources(context).getStringArray(resId);
    }

    /**
     * 获取系统当前的语言
     *
     * @return
     */
    public static Locale getDefault() {
        // DISPLAY is the locale category used for user-interface text.
        return Locale.getDefault(Locale.Category.DISPLAY);
    }
}
