/*
 * Stand-in for Honor push's HonorMessageService (not served): the service an app extends to hear
 * its push token. No Honor push service runs here: the token a run hands HonorPushClient arrives
 * as the start of the app's declared service, which hands it to onNewToken.
 */
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class HonorMessageService extends Service {
    /** The action the app's service declares to hear Honor push. */
    public static final String ACTION_MESSAGING_EVENT = "com.hihonor.push.action.MESSAGING_EVENT";
    /** The extra a new push token arrives under. */
    static final String EXTRA_TOKEN = "push_token";

    public void onNewToken(String pushToken) {
    }

    public void onMessageReceived(HonorPushDataMsg msg) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String token = intent == null ? null : intent.getStringExtra(EXTRA_TOKEN);
        if (token != null) {
            onNewToken(token);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
