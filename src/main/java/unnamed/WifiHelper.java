/*
 * Lazily created singleton that wraps the system WifiManager for status queries and owns a
 * WifiConnector worker that does the connection work. The constructor creates and starts the
 * worker. resumeWorker, pauseWorker, stopWorker and submitTask forward to it. Once release has
 * cleared the worker, these four do nothing until startWorker creates a new one.
 */
package unnamed;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

public class WifiHelper {

    public WifiManager wifiManager;
    public WifiConnector worker;

    private WifiHelper() {
        wifiManager = (WifiManager) ThinkRideApp.getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        startWorker();
    }

    public String getSsid() {
        // Strips the double quotes the platform puts around SSIDs; for example, "Home" becomes
        // Home.
        return wifiManager.getConnectionInfo().getSSID().replaceAll("\"", "");
    }

    /**
     * Reads the DHCP server address as a dotted IPv4 string and returns null when there is no DHCP
     * info.
     */
    public final String getServerAddress() {
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (dhcpInfo == null) {
            return null;
        }

        String serverAddress = DeviceWifiNetworkUtils.ipv4ToString(dhcpInfo.serverAddress);
        // 返回0.0.0.0，等同于空
        if ("0.0.0.0".equals(serverAddress)) {
            return null;
        }

        return serverAddress;
    }

    /**
     * Wi-Fi counts as having an address only when it is enabled and a DHCP server address was
     * reported.
     */
    public boolean hasIpAddress() {
        if (!isWifiEnabled()) {
            return false;
        }

        String serverAddress = getServerAddress();
        return !TextUtils.isEmpty(serverAddress);
    }

    public boolean isWifiEnabled() {
        return wifiManager != null && wifiManager.isWifiEnabled();
    }


    public boolean isWifiConnected() {
        if (isWifiEnabled()) {
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info == null) {
                return false;
            } else {
                // Connected means the supplicant has reached the COMPLETED state; every earlier
                // state returns false.
                return info.getSupplicantState() == SupplicantState.COMPLETED;
            }
        }

        return false;
    }

    public static volatile WifiHelper instance;

    public static WifiHelper getInstance() {
        if (instance == null) {
            synchronized (WifiHelper.class) {
                if (instance == null) {
                    instance = new WifiHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Stops the worker's Wi-Fi and drops the worker but keeps the singleton, so getInstance still
     * returns the same object afterwards.
     */
    public static void release() {
        if (instance != null && instance.worker != null) {
            instance.worker.stopWifi();
            instance.worker = null;
        }
    }

    public void resumeWorker() {
        if (worker == null) {
            return;
        }
        worker.refreshAutoWifi();
    }

    public void pauseWorker() {
        if (worker == null) {
            return;
        }
        worker.reset();
    }

    public void startWorker() {
        if (worker != null) {
            return;
        }
        worker = new WifiConnector();
        worker.start();
    }

    public void stopWorker() {
        if (worker == null) {
            return;
        }
        // Unlike release, this keeps the worker, so it can still take tasks or be resumed.
        worker.forgetCurrentWifi();
    }

    public void submitTask(NetworkInfoHolder infoHolder, FileSendCallback fileSendCallback) {
        if (worker == null) {
            return;
        }
        worker.startConnect(infoHolder, fileSendCallback);
    }
}
