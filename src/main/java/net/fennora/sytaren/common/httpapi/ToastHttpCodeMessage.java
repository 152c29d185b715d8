package net.fennora.sytaren.common.httpapi;

import android.content.Context;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.SpUtil;

/**
 * The signed-in user's session for server calls, and what the user is told about an HTTP error:
 * an expired session (401) is cleared.
 */
public final class ToastHttpCodeMessage {
    public static final String KEY_TOKEN = "key_user_token";
    public static final String KEY_USER_INFO = "key_user_info";

    private ToastHttpCodeMessage() {
    }

    public static String getToken(Context context) {
        return context == null ? "" : SpUtil.getString(context, KEY_TOKEN, "");
    }

    public static void saveToken(Context context, String token) {
        SpUtil.put(context, KEY_TOKEN, token == null ? "" : token);
    }

    /** Forgets the signed-in user's session and cached details. */
    public static void clearUserInfo() {
        Context context = MainApplication.getInstance();
        if (context == null) return;
        SpUtil.remove(context, KEY_TOKEN);
        SpUtil.remove(context, KEY_USER_INFO);
    }

    static void onHttpCode(int code) {
        if (code == 401) {
            clearUserInfo();
        }
    }
}
