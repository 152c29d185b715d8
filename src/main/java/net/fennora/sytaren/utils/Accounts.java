package net.fennora.sytaren.utils;

import android.content.Context;

/**
 * The signed-in user of the projection module, as the host app stored it ("" when none).
 */
public class Accounts {
    public static final String KEY_USER_ID = "accounts_user_id";
    public static final String KEY_TOKEN = "accounts_token";

    public static String getUserId(Context context) {
        return SpUtil.getString(context, KEY_USER_ID, "");
    }

    public static String getToken(Context context) {
        return SpUtil.getString(context, KEY_TOKEN, "");
    }
}
