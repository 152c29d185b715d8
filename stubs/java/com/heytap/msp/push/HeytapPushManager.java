/*
 * Stand-in for OPPO/Heytap push's HeytapPushManager (not served): records that it was started.
 * There is no OPPO push service here, so a registration is answered with a failure code and no
 * register id.
 */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    private static boolean initialized;

    public static void init(Context context, boolean needLog) {
        initialized = context != null;
    }

    /** Answer code: no push service to register with. */
    public static final int CODE_NO_SERVICE = -1;

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        callback.onRegister(CODE_NO_SERVICE, null);
    }
}
