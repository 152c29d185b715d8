/*
 * Stand-in for JPush's JPushInterface (cn.jiguang.sdk:jpush, not served). No push service is
 * reached: it keeps the debug flag, whether it was started, the alias last set and the alias sequence
 * last deleted. The registration id JPush's server would issue is the one a run hands it.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;
    private static int lastDeletedAliasSequence = -1;
    private static String alias;
    private static String registrationId = "";

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = context != null;
    }

    /** The id handed in by issueRegistrationID once started; empty before. */
    public static String getRegistrationID(Context context) {
        return initialized ? registrationId : "";
    }

    /** A run hands in the id JPush's server issues to this install. */
    public static void issueRegistrationID(String id) {
        registrationId = id;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        lastDeletedAliasSequence = sequence;
        alias = null;
    }
}
