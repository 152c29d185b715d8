package net.fennora.sytaren.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import net.fennora.sytaren.common.base.MainApplication;

/**
 * The phone's own hotspot (a local-only hotspot) through which a car that can't reach another
 * network joins the phone: its name, password and authentication, as they are sent to the car.
 */
public class WifiHotspotUtils {
    private static final String TAG = "WifiHotspotUtils";

    public interface StatusCallback {
        /** A hotspot was started. */
        void createSuccess();

        /** The hotspot was already up. */
        void onlyCallBackSuccess();

        void createFailed();
    }

    private static WifiManager.LocalOnlyHotspotReservation sReservation;
    private static String sSsid;
    private static String sPwd;

    private static WifiManager wifiManager() {
        return (WifiManager) MainApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The local-only hotspot runs beside the Wi-Fi station, so Wi-Fi is left as it is.
     */
    public static void initCreateApType() {
        L.d(TAG, "ap type: local only hotspot");
    }

    public static boolean needOpenWifi() {
        return false;
    }

    /**
     * Starts the hotspot if it is not up, then runs onReady (also when the start failed; validSsid
     * tells).
     */
    public static void initCreateApInfo(Runnable onReady) {
        if (sReservation != null) {
            onReady.run();
            return;
        }
        start(new StatusCallback() {
            @Override
            public void createSuccess() {
                onReady.run();
            }

            @Override
            public void onlyCallBackSuccess() {
                onReady.run();
            }

            @Override
            public void createFailed() {
                onReady.run();
            }
        });
    }

    public static void createHotspot(StatusCallback callback) {
        if (sReservation != null) {
            callback.onlyCallBackSuccess();
            return;
        }
        start(callback);
    }

    @SuppressLint("MissingPermission")
    private static void start(StatusCallback callback) {
        WifiManager manager = wifiManager();
        if (manager == null) {
            callback.createFailed();
            return;
        }
        try {
            manager.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback() {
                @Override
                public void onStarted(WifiManager.LocalOnlyHotspotReservation reservation) {
                    sReservation = reservation;
                    readCredentials(reservation);
                    callback.createSuccess();
                }

                @Override
                public void onFailed(int reason) {
                    L.e(TAG, "hotspot failed: " + reason);
                    callback.createFailed();
                }
            }, new Handler(Looper.getMainLooper()));
        } catch (RuntimeException e) {
            L.e(TAG, e);
            callback.createFailed();
        }
    }

    @SuppressWarnings("deprecation")
    private static void readCredentials(WifiManager.LocalOnlyHotspotReservation reservation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SoftApConfiguration config = reservation.getSoftApConfiguration();
            sSsid = config.getSsid();
            sPwd = config.getPassphrase();
        } else {
            WifiConfiguration config = reservation.getWifiConfiguration();
            if (config != null) {
                sSsid = config.SSID;
                sPwd = config.preSharedKey;
            }
        }
    }

    public static String getWifiHotspotSsid() {
        return sSsid;
    }

    public static String getWifiHotspotPwd() {
        return sPwd;
    }

    public static String getAuth() {
        return sPwd == null || sPwd.isEmpty() ? "OPEN" : "WPA2_PSK";
    }

    public static boolean validSsid() {
        return sSsid != null && !sSsid.isEmpty();
    }

    @SuppressWarnings("deprecation")
    public static WifiConfiguration getWifiConfiguration() {
        return sReservation != null ? sReservation.getWifiConfiguration() : null;
    }

    public static WifiManager.LocalOnlyHotspotReservation getHotspotReservation() {
        return sReservation;
    }

    /**
     * Stops the hotspot and forgets its name and password.
     */
    public static void clearApInfo() {
        if (sReservation != null) {
            sReservation.close();
            sReservation = null;
        }
        sSsid = null;
        sPwd = null;
    }
}
