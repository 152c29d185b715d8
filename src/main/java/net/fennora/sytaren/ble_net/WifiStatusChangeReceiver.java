package net.fennora.sytaren.ble_net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

/**
 * Tells its listener when the phone's Wi-Fi is switched on or off.
 */
public class WifiStatusChangeReceiver extends BroadcastReceiver {
    private final WlanStateListener listener;

    public WifiStatusChangeReceiver(WlanStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
        if (state == WifiManager.WIFI_STATE_ENABLED) {
            listener.onStatusChange(true);
        } else if (state == WifiManager.WIFI_STATE_DISABLED) {
            listener.onStatusChange(false);
        }
    }

    public interface WlanStateListener {
        void onStatusChange(boolean isOpen);
    }
}
