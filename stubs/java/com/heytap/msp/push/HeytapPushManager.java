/*
 * Stand-in for OPPO/Heytap push's HeytapPushManager (not served): records that it was started.
 */
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    private static boolean initialized;

    public static void init(Context context, boolean needLog) {
        initialized = context != null;
    }
}
