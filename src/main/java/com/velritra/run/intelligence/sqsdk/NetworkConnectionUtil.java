/*
 * Static helpers that check connectivity and choose which network the process uses. hasConnection
 * and isNetSystemUsable inspect the active network. bindNetwork requests a cellular network, and
 * its callback binds the process to that network and stores it in trafficDataNet for
 * tryBindNetWorkToData. tryBindNetworkToWifi binds to Wi-Fi instead. Because the binding is
 * process-wide, the last call made decides the default route.
 */
package com.velritra.run.intelligence.sqsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NetworkConnectionUtil {

    private static final String TAG="NetworkConnectionUtil";
    private static List<ScanResult> scanResults;
    private static int flagConnected;
    private static Timer time;
    private static TimerTask timerTask;

    /**
     * True only when an active network exists and reports connected; it does not test whether the
     * internet is reachable.
     */
    public static boolean hasConnection(@NonNull final Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Stricter than hasConnection: it requires NET_CAPABILITY_VALIDATED, which the system sets
     * once the network is confirmed to reach the internet. If no capabilities are reported, the
     * result is false.
     */
    public static boolean isNetSystemUsable(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if(networkCapabilities==null)
            return false;
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * Resets flagConnected and cancels both the Timer and the TimerTask, then nulls them so a
     * second call skips them.
     */
    public static void stopScanThread(){
        flagConnected = 0;
        if (time!= null){
            time.cancel();
            time = null;
        }
        if (timerTask!= null){
            timerTask.cancel();
            timerTask = null;
        }
    }

    private static int connectedWifiNetworkId = -1;

    /**
     * Blocks for the DNS lookup plus up to 2000 ms. Any Throwable, including a host that cannot be
     * resolved, leaves the result false.
     */
    public static boolean pingNet(){
        boolean ret=false;
        try {
            InetAddress inetAddress=InetAddress.getByName("www.baidu.com");//检测www.baidu.com
            if (inetAddress.isReachable(2000)) {
               ret=true;
            }
        }catch (Throwable err){
        }
        return ret;
    }

    /**
     * The cellular network last reported by bindNetwork's callback; it is null before onAvailable
     * runs and after the network is lost.
     */
    private static Network trafficDataNet;
    private static ConnectivityManager.NetworkCallback trafficDataCallback;

    /**
     * Rebinds the process to the stored cellular network; it does nothing until bindNetwork's
     * onAvailable has run.
     */
    public static void tryBindNetWorkToData(Context context){
        if(trafficDataNet!=null) {
            ConnectivityManager.setProcessDefaultNetwork(trafficDataNet);
        }
    }

    public static void tryBindNetworkToWifi(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] allNetworks = connectivityManager.getAllNetworks();
        // Each Wi-Fi network found is bound in turn, so when there are several, the last one in
        // the array stays the default.
        for (Network network : allNetworks) {
            NetworkCapabilities nw = connectivityManager.getNetworkCapabilities(network);
            if (nw!=null && nw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                ConnectivityManager.setProcessDefaultNetwork(network);
            }
        }
    }

    public static void bindNetwork(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        NetworkRequest build = builder.build();
        // The previous callback is unregistered first so at most one cellular request stays alive,
        // because requestNetwork keeps its request until its callback is unregistered.
        if (trafficDataCallback != null) {
            connMgr.unregisterNetworkCallback(trafficDataCallback);
        }
        trafficDataCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
                trafficDataNet = network;
                connMgr.bindProcessToNetwork(network);
            }

            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                // Only the network this class bound is cleared; losing any other network leaves
                // the binding in place.
                if (network.equals(trafficDataNet)) {
                    trafficDataNet = null;
                    connMgr.bindProcessToNetwork(null);
                }
            }

            @Override
            public void onUnavailable() {
                super.onUnavailable();
            }
        };
        connMgr.requestNetwork(build, trafficDataCallback);

    }

    public static String getDeviceIpAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            DhcpInfo info = wm.getDhcpInfo();
            // Returns the DHCP server address from WifiManager, not the device's own address; any
            // exception gives null.
            return int2ip(info.serverAddress);
        }catch(Exception e){
            return null;
        }
    }

    /**
     * Reads the bytes from low to high, so 0x0101A8C0 gives 192.168.1.1. Masking each shift with
     * 0xFF removes the sign bits that the arithmetic shift copies in.
     */
    public static String int2ip(int i) {
        StringBuilder sbu = new StringBuilder();
        sbu.append(i & 0xFF);
        sbu.append(".");
        sbu.append(i >> 8 & 0xFF);
        sbu.append(".");
        sbu.append(i >> 16 & 0xFF);
        sbu.append(".");
        sbu.append(i >> 24 & 0xFF);
        return sbu.toString();
    }

    /**
     * True while connectedWifiNetworkId still holds -1, its starting value.
     */
    public static boolean isOutOfControlledAp(){
        return connectedWifiNetworkId==-1;
    }

    public interface NetworkHandleCallback{
        void onSucceed(Context context);
        void onFailed(Context context,String addr);
    }

    public static ConnectivityManager.NetworkCallback networkCallback;
}
