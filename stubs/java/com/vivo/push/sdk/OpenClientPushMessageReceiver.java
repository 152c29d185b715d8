/*
 * Stand-in for vivo push's OpenClientPushMessageReceiver (not served): the receiver an app extends
 * for vivo push broadcasts. No vivo push service runs here, so it ignores what it receives.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
