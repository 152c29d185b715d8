/*
 * Stand-in for Honor push's HonorMessageService (not served): the service an app extends to hear
 * its push token and messages. No Honor push service runs here, so neither ever arrives.
 */
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class HonorMessageService extends Service {

    public void onNewToken(String pushToken) {
    }

    public void onMessageReceived(HonorPushDataMsg msg) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
