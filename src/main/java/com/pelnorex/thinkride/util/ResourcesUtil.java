/*
 * Resolves strings and resource ids. init stores the application context and, for a non-main app,
 * the app name plus a localized placeholder text. getString then replaces every occurrence of that
 * placeholder in each localized string with the app name. The id helpers look ids up by name,
 * either through reflection on a class or through Resources.getIdentifier.
 */
package com.pelnorex.thinkride.util;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Field;

public class ResourcesUtil {
    private static Context mContext;

    private static boolean mIsMainApp = true;
    private static String mAppName;
    private static String mDiscardName;

    /**
     * Must run before the getString overloads that take no context, because they use the stored
     * context. With isMainApp false, it also fixes the placeholder and the app name used by every
     * later call.
     */
    public static void init(Context context, boolean isMainApp, int discardNameResId) {
        mContext = context.getApplicationContext();
        mIsMainApp = isMainApp;
        if (!isMainApp) {
            mAppName = PackageUtil.getAppName(context, null);
            Resources resources = LocaleUtils.getLocalizedResources(context);
            mDiscardName = resources.getString(discardNameResId);
        }
    }

    public static String getString(int resId){
        return getString(mContext, resId);
    }

    public static String getString(int resId, Object... formatArgs){
        return getString(mContext, resId, formatArgs);
    }

    public static String getString(Context context, int resId, Object... formatArgs){
        String s = LocaleUtils.getString(context, resId, formatArgs);

        if (mIsMainApp) {
            return s;
        }
        // replaceAll treats mDiscardName as a regular expression and mAppName as a replacement
        // pattern, so characters such as '.' or '$' in them have special meaning.
        return s.replaceAll(mDiscardName, mAppName);
    }

    public static int getRId(Class<?> cls, String tagName) {
        try {
            Field field = cls.getDeclaredField(tagName);
            // Reads a static int field such as an id constant; the object argument is ignored for
            // static fields. Any failure, including a missing field, gives -1.
            return field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Same lookup as getRId, with the two parameters in the opposite order.
     */
    public static int getId(String tagName, Class<?> cls) {
        try {
            Field field = cls.getDeclaredField(tagName);
            return field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static int getDrawableId(Context context, String resName) {
        int result = 0;
        try {
            // getIdentifier returns 0 when no resource of that name and type exists in this
            // package, so 0 means not found.
            result = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getRawId(Context context, String resName) {
        int result = 0;
        try {
            result = context.getResources().getIdentifier(resName, "raw", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
