/*
 * Reports screen-on, screen-off and user-present events to one ScreenStateListener through a
 * BroadcastReceiver registered on the given Context. setListener stores the listener, registers
 * the receiver and then reports the current screen state from PowerManager right away, so the
 * listener knows the state without waiting for the next broadcast. unregisterReceiver removes the
 * receiver and swallows the exception Android throws when the receiver is not registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

public class ScreenStateMonitor {
    public ScreenStateListener listener;
    public Context context;
    public ScreenReceiver receiver;

    public ScreenStateMonitor(Context context) {
        this.context = context;
        receiver = new ScreenReceiver();
    }

    public final void registerReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, intentFilter);
    }

    public void unregisterReceiver(){
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception ignore){

        }

    }

    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
        registerReceiver();
        dispatchScreenState();
    }

    /**
     * Only screen-on or screen-off is reported here; onUserPresent comes only from broadcasts.
     */
    public final void dispatchScreenState() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager.isScreenOn()) {
            if (listener != null) {
                listener.onScreenOn();
            }
        } else {
            if (listener != null) {
                listener.onScreenOff();
            }
        }
    }

    public class ScreenReceiver extends BroadcastReceiver {
        /**
         * Holds the action of the most recently received broadcast.
         */
        public String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.onUserPresent();
            }
        }
    }

    public interface ScreenStateListener {
        void onScreenOn();
        void onScreenOff();
        void onUserPresent();
    }
}
