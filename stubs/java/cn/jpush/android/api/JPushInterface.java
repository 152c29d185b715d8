/*
 * Stand-in for JPush's JPushInterface (cn.jiguang.sdk:jpush, not served). No push service is
 * reached: it keeps the debug flag, whether it was started, the alias last set and the alias sequence
 * last deleted.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;
    private static int lastDeletedAliasSequence = -1;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = context != null;
    }

    /** No push service issues an id here, so the id is empty. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        lastDeletedAliasSequence = sequence;
        alias = null;
    }
}
