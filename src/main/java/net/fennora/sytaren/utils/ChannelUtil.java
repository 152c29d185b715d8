package net.fennora.sytaren.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The channel numbers the host app was built and linked for, read from the meta-data of its
 * manifest ("EC_BUILD_CHANNEL", "EC_LINK_CHANNEL"), and the audio rules some channels have
 * ("EC_FORCE_MUSIC_TO_BT", "EC_FORCE_TTS_TO_BT", "EC_APFU_CHANNEL", "EC_QQ_MUSIC_ENABLE").
 */
public class ChannelUtil {

    private static Bundle metaData(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (Exception e) {
            return null;
        }
    }

    private static String string(Context context, String key) {
        Bundle data = metaData(context);
        Object value = data != null ? data.get(key) : null;
        return value != null ? String.valueOf(value) : "";
    }

    private static boolean flag(Context context, String key, boolean defValue) {
        Bundle data = metaData(context);
        return data != null ? data.getBoolean(key, defValue) : defValue;
    }

    public static String getBuildChannel(Context context) {
        return string(context, "EC_BUILD_CHANNEL");
    }

    /**
     * The link channel; the build channel when none is set.
     */
    public static String getLinkChannel(Context context) {
        String link = string(context, "EC_LINK_CHANNEL");
        return TextUtils.isEmpty(link) ? getBuildChannel(context) : link;
    }

    public static boolean isLinked(Context context) {
        return !TextUtils.isEmpty(string(context, "EC_LINK_CHANNEL"));
    }

    public static boolean isForceMusicToBluetooth(Context context) {
        return flag(context, "EC_FORCE_MUSIC_TO_BT", false);
    }

    public static boolean isForceTTSToBluetooth(Context context) {
        return flag(context, "EC_FORCE_TTS_TO_BT", false);
    }

    public static boolean isAPFUChannel(Context context) {
        return flag(context, "EC_APFU_CHANNEL", false);
    }

    public static boolean isQQMusicEnable(Context context) {
        return flag(context, "EC_QQ_MUSIC_ENABLE", true);
    }
}
