/*
 * Stand-in for OPPO/Heytap push's DataMessageCallbackService (not served): the
 * service an app extends to hear pushed messages. No OPPO push service runs here, so none arrives.
 */
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {

    public void processMessage(Context context, DataMessage dataMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
