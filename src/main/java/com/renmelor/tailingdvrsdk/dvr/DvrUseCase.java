/*
 * Holds process-wide access to Wi-Fi Direct and to a bound WifiDirectService. initialize must
 * store the Application before other methods run, because the getters and the service binding all
 * use it. The WifiP2pManager and its channel are created lazily and reused.
 * enableWifiDirectService binds the service, whose instance is available from getWifiDirectService
 * only after the connection callback fires; disableService unbinds and clears it.
 */
package com.renmelor.tailingdvrsdk.dvr;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.renmelor.tailingdvrsdk.service.WifiDirectService;

public class DvrUseCase {
    private static final String TAG = "Dvr";
    private static Application application;
    private WifiP2pManager wifiP2pManager;
    private WifiP2pManager.Channel channel;
    private WifiDirectService wifiDirectService;


    private DvrUseCase() {

    }

    private static DvrUseCase dvrUseCase;

    public static DvrUseCase getInstance() {
        if (dvrUseCase == null) {
            dvrUseCase = new DvrUseCase();
        }
        return dvrUseCase;
    }

    public WifiP2pManager getWifiP2pManager() {
        if (wifiP2pManager == null) {
            // Obtained once and cached; later calls return the same manager.
            wifiP2pManager = (WifiP2pManager) application.getSystemService(Context.WIFI_P2P_SERVICE);
        }
        return wifiP2pManager;
    }

    public WifiP2pManager.Channel getChannel() {
        if (channel == null) {
            // Channel callbacks run on the main looper, and no channel listener is registered, so
            // a lost channel is not reported here.
            channel = getWifiP2pManager().initialize(application, Looper.getMainLooper(), null);
        }
        return channel;
    }

    public void enableWifiDirectService() {
        Log.d(TAG, "enableWifiDirectService: ");
        Intent intent = new Intent(application, WifiDirectService.class);
        application.bindService(intent, sc, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection sc = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected: " + name);
            // Only a WifiDirectService.MyBinder yields a service reference; any other binder
            // leaves wifiDirectService unchanged.
            if (service instanceof WifiDirectService.MyBinder) {
                Log.d(TAG, "onServiceConnected: wdcMyBinder");
                wifiDirectService = ((WifiDirectService.MyBinder) service).getWifiDirectService();
            }
        }

        // Does nothing, so after the service disconnects on its own, getWifiDirectService keeps
        // returning the previous instance until disableService runs.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public void disableService() {
        try {
            Log.d(TAG, "disableService: " + sc);
            // Throws if the service is not bound; this is caught. The stored service reference is
            // cleared after unbinding.
            application.unbindService(sc);
            wifiDirectService = null;
            Log.d(TAG, "disableService: " + sc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WifiDirectService getWifiDirectService() {
        Log.d(TAG, "getWifiDirectService: " + wifiDirectService);
        return wifiDirectService;
    }

    public static void initialize(Application app) {
        application = app;
    }
}
