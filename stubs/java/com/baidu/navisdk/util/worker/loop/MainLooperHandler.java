/*
 * Stand-in for the Baidu navigation SDK (com.baidu.navisdk), a vendor AAR that no registry serves.
 * A handler on the main looper that hands each message to onMessage.
 */
package com.baidu.navisdk.util.worker.loop;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainLooperHandler extends Handler {

    public MainLooperHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public final void handleMessage(Message msg) {
        onMessage(msg);
    }

    public void onMessage(Message msg) {
    }
}
