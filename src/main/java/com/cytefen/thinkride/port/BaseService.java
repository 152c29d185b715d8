package com.cytefen.thinkride.port;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

/**
 * Service that is driven by the action of the intent that starts it. "action_disconnect" stops
 * the service; any other action goes to onAction(String).
 */
public abstract class BaseService extends Service {
    public static final String ACTION_DISCONNECT = "action_disconnect";

    public static void startWithAction(Context context, Class<? extends BaseService> cls, String action) {
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (ACTION_DISCONNECT.equals(action)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        onAction(action);
        return super.onStartCommand(intent, flags, startId);
    }

    public abstract void onAction(String action);
}
