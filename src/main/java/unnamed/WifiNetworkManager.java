/*
 * Static store for the current Wi-Fi IP address, Network handle, app context and network type,
 * shared between a monitor thread and a message center. refreshWifi records the new address and
 * network, then restarts server sockets through the message center. setNetworkHelper must
 * therefore be called before refreshWifi, clearNetwork or logNetwork.
 */
package unnamed;

import android.content.Context;
import android.net.Network;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;

public class WifiNetworkManager {
    public static WifiIpMonitorThread networkListener;
    /**
     * Stays -1 until setNetworkType is called. setNetworkListener hands the current value to a
     * newly registered listener, so either call order keeps the listener in step.
     */
    public static int networkType = -1;

    public static String ipAddress;
    public static Network network;
    public static Context appContext;
    public static WifiMsgCenter networkHelper;

    public static void refreshWifi(String ip, Network net) {
        LogWrapper.e("刷新WIFI网络：" + ip);
        networkHelper.logWifi("freshNetwork " + ip);
        ipAddress = ip;
        network = net;
        networkHelper.restartServerSockets();
    }

    public static boolean hasIpAddress() {
        if (TextUtils.isEmpty(ipAddress)) {
            return false;
        }

        return !"0.0.0.0".equals(ipAddress);
    }

    public static void setNetworkListener(WifiIpMonitorThread nl) {
        networkListener = nl;
        nl.setMainPid(networkType);
    }

    public static void setNetworkType(int type) {
        if (networkListener != null) {
            networkListener.setMainPid(type);
        }

        networkType = type;
    }

    public static void clearNetwork() {
        if (networkListener == null) {
            return;
        }

        networkHelper.logWifi("clearNetwork ");
        // Clearing goes through refreshWifi with nulls, which also restarts the server sockets,
        // before the monitor thread drops its IP. Without a registered listener, nothing happens.
        refreshWifi(null, null);
        networkListener.clearIp();
    }

    public static void logNetwork(String msg) {
        networkHelper.logWifi(msg);
    }

    public static void setAppContext(Context ctx) {
        appContext = ctx;
    }
    public static void setNetworkHelper(WifiMsgCenter helper) {
        networkHelper = helper;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getIpAddress() {
        return ipAddress;
    }
}
