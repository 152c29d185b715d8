/*
 * Connects to a device Wi-Fi network. connectWifi drops the stored network configuration when no
 * saved entry exists or its password differs. After 1.5 s it checks the current connection and
 * either reports success to the callback or broadcasts the port intent and submits a connect task
 * to WifiHelper. clearOtaFlag clears the static connecting flag when the device wrapper reports an
 * OTA connection.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.projection.service.ProjectionService;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.port.BaseService;
import com.cytefen.thinkride.port.PortReceiver;

import java.util.List;

public class WifiConnectUtil {
    public static boolean connecting;

    /**
     * Clears connecting when an OTA connection exists; the return value is false either way.
     */
    public static boolean clearOtaFlag() {
        if (DeviceWrapper.INSTANCE.isOtaConnected()) {
            connecting = false;
        }

        return false;
    }

    public static void connectWifi(Context context, NetworkInfoHolder info, FileSendCallback callback) {
        WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        NetworkInfoHolder savedWifi = PreferencesManager.getWifiInfo(info.getSsid());
        if (savedWifi == null || !TextUtils.equals(info.getPassword(), savedWifi.getPassword())) {
            removeWifiConfig(wifiManager, info.getSsid());
        }

        // The check runs on the calling thread's looper, so the caller must be on a thread that
        // has one.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            public void run() {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // Because of operator precedence, COMPLETED is required only for the bare SSID
                // match. A match on the quoted SSID, the form getSSID reports for named networks,
                // passes on its own. clearOtaFlag is evaluated only after one of these matches
                // succeeds.
                if ((wifiManager.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED
                        && TextUtils.equals(wifiInfo.getSSID(), info.getSsid()) || TextUtils.equals(wifiInfo.getSSID(), "\"" + info.getSsid() + "\""))
                        && clearOtaFlag()) {
                    callback.onSuccessB(info);
                } else {
                    PortReceiver.sendPortBroadcast(ThinkRideApp.getApplication());
                    WifiHelper.getInstance().submitTask(info, callback);
                }
            }
        }, 1500L);
    }

    public static void removeWifiConfig(WifiManager wifiManager, String ssid) {
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks == null) {
            return;
        }
        for (WifiConfiguration config : configuredNetworks) {
            // Configured SSIDs are stored in quotes, so the name is wrapped before comparing;
            // every matching entry is removed, and the configuration is saved after each removal.
            if (config.SSID.equals("\"" + ssid + "\"")) {
                wifiManager.removeNetwork(config.networkId);
                wifiManager.saveConfiguration();
            }
        }
    }

    public static void disconnectProjection(Context context) {
        // Starts ProjectionService with the action_disconnect action through BaseService.
        BaseService.startWithAction(context, ProjectionService.class, "action_disconnect");
    }
}
