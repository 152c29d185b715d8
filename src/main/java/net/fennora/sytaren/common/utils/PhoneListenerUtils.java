package net.fennora.sytaren.common.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import net.fennora.sytaren.music.MusicPlayerStatusManager;

/**
 * Follows the phone's calls: ringing (incoming) or in a call (outgoing or answered). Music and
 * voice keep quiet while either holds.
 */
public class PhoneListenerUtils {
    private static volatile PhoneListenerUtils instance;
    private volatile int callState = TelephonyManager.CALL_STATE_IDLE;
    private final TelephonyManager telephonyManager;

    @SuppressWarnings("deprecation")
    private PhoneListenerUtils(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                telephonyManager.listen(new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String phoneNumber) {
                        callState = state;
                        // A call holds the music paused; it goes on once the phone is idle again.
                        if (state == TelephonyManager.CALL_STATE_IDLE) {
                            MusicPlayerStatusManager.getInstance(context).resumePlayByPHONE();
                        } else {
                            MusicPlayerStatusManager.getInstance(context).pausePlayByPHONE();
                        }
                    }
                }, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (SecurityException ignored) {
                // Without the phone permission the state stays idle.
            }
        }
    }

    public static PhoneListenerUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (PhoneListenerUtils.class) {
                if (instance == null) {
                    instance = new PhoneListenerUtils(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean isIncoming() {
        return callState == TelephonyManager.CALL_STATE_RINGING;
    }

    public boolean isOutcoming() {
        return callState == TelephonyManager.CALL_STATE_OFFHOOK;
    }
}
