package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;

/**
 * The device's Wi-Fi gateway, and the choice between the Wi-Fi of a device and mobile data for the
 * app's own traffic.
 */
public class DeviceWifiNetworkUtils {

    private static ConnectivityManager.NetworkCallback mobileCallback;

    /**
     * Gateway of the joined Wi-Fi from DHCP, as a dotted address; "0.0.0.0" when there is none.
     */
    public static String getGatewayIp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return ipv4ToString(0);
        }
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        return ipv4ToString(dhcpInfo == null ? 0 : dhcpInfo.gateway);
    }

    /**
     * DHCP addresses are little-endian ints: the lowest byte is the first part.
     */
    public static String ipv4ToString(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    public static boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) ThinkRideApp.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * Asks for mobile data and binds the process to it once it is there, so that the app reaches
     * the internet while the phone is joined to a device's Wi-Fi.
     */
    public static void bindToMobileNetwork(Context context) {
        requestMobileNetwork(context);
    }

    public static void requestMobileNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        if (mobileCallback != null) {
            manager.unregisterNetworkCallback(mobileCallback);
        }
        mobileCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                manager.bindProcessToNetwork(network);
            }
        };
        manager.requestNetwork(request, mobileCallback);
    }

    /**
     * Lets the system choose the network again.
     */
    public static void resetWifiNetworks(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            if (mobileCallback != null) {
                manager.unregisterNetworkCallback(mobileCallback);
                mobileCallback = null;
            }
            manager.bindProcessToNetwork(null);
        }
    }
}
