/*
 * Stand-in for Xiaomi push's MiPushClient (not served): keeps the app id it was registered with.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private static String registeredAppId;

    public static void registerPush(Context context, String appId, String appKey) {
        registeredAppId = appId;
    }
}
