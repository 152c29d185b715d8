/*
 * Stand-in for Honor push's HonorPushClient (not served). Honor push needs Honor's system service,
 * which no device here has, so support is reported from the device maker. The token Honor's
 * server would issue is the one a run hands it; an init that asks for the token delivers it to
 * the app's service declared for Honor push.
 */
package com.hihonor.push.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private static String issuedToken;
    private boolean initialized;

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    /** A run hands in the token Honor's push server issues to this install. */
    public static void issueToken(String pushToken) {
        issuedToken = pushToken;
    }

    public boolean checkSupportHonorPush(Context context) {
        return "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void init(Context context, boolean autoInitToken) {
        initialized = context != null;
        if (!initialized || !autoInitToken || issuedToken == null) {
            return;
        }
        Intent event = new Intent(HonorMessageService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        for (ResolveInfo service : context.getPackageManager().queryIntentServices(event, 0)) {
            context.startService(new Intent(event).setClassName(context, service.serviceInfo.name)
                    .putExtra(HonorMessageService.EXTRA_TOKEN, issuedToken));
        }
    }
}
