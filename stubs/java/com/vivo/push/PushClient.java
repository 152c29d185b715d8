/*
 * Stand-in for vivo push's PushClient (not served). Starting it without the privacy consent fails
 * as the SDK does, with VivoPushException. There is no vivo push server, so turning push on
 * succeeds only once initialized, and no register id is ever issued.
 */
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

public class PushClient {
    private static PushClient instance;
    private boolean initialized;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null || !config.isAgreePrivacyStatement()) {
            throw new VivoPushException("privacy statement not agreed");
        }
        initialized = true;
    }

    /** State code: push was turned on. */
    public static final int STATE_ON = 0;
    /** State code: the client was not initialized. */
    public static final int STATE_NOT_INITIALIZED = 101;
    /** Failure code: no register id was issued. */
    public static final int CODE_NO_REG_ID = 10000;

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(initialized ? STATE_ON : STATE_NOT_INITIALIZED);
    }

    public void getRegId(IPushQueryActionListener listener) {
        listener.onFail(CODE_NO_REG_ID);
    }
}
