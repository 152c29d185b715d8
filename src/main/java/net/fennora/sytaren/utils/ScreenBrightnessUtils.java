package net.fennora.sytaren.utils;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.common.base.MainApplication;

/**
 * Whether the phone's screen is off or locked, and who is told when it goes off or the user comes
 * back.
 */
public class ScreenBrightnessUtils {

    public interface OnScreenStateUpdateListener {
        void whenScreenOff();

        void whenScreenUserPresent();
    }

    private static final List<OnScreenStateUpdateListener> sListeners = new ArrayList<>();
    private static BroadcastReceiver sReceiver;

    public static boolean isScreenOffOrLocked() {
        Context context = MainApplication.getInstance();
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        boolean off = power != null && !power.isInteractive();
        boolean locked = keyguard != null && keyguard.isKeyguardLocked();
        return off || locked;
    }

    public static synchronized void addScreenListener(OnScreenStateUpdateListener listener) {
        if (!sListeners.contains(listener)) {
            sListeners.add(listener);
        }
        if (sReceiver == null) {
            sReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    List<OnScreenStateUpdateListener> listeners;
                    synchronized (ScreenBrightnessUtils.class) {
                        listeners = new ArrayList<>(sListeners);
                    }
                    for (OnScreenStateUpdateListener l : listeners) {
                        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                            l.whenScreenOff();
                        } else {
                            l.whenScreenUserPresent();
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            MainApplication.getInstance().registerReceiver(sReceiver, filter);
        }
    }

    public static synchronized void removeScreenListener(OnScreenStateUpdateListener listener) {
        sListeners.remove(listener);
        if (sListeners.isEmpty() && sReceiver != null) {
            MainApplication.getInstance().unregisterReceiver(sReceiver);
            sReceiver = null;
        }
    }
}
