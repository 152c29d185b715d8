package com.renmelor.tailingdvrsdk.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.renmelor.tailingdvrsdk.dvr.DvrUseCase;
import com.renmelor.tailingdvrsdk.receiver.WiFiDirectBroadcastReceiver;
import com.renmelor.tailingdvrsdk.util.StringUtil;

/**
 * Bound by DvrUseCase. While bound it follows the Wi-Fi P2P broadcasts through
 * WiFiDirectBroadcastReceiver; toConnect joins the DVR at StringUtil.targetAddress.
 */
public class WifiDirectService extends Service {
    private static final String TAG = "WifiDirectService";
    private WifiP2pManager wifiP2pManager;
    private WifiP2pManager.Channel channel;
    private WiFiDirectBroadcastReceiver receiver;

    public class MyBinder extends Binder {
        public WifiDirectService getWifiDirectService() {
            return WifiDirectService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DvrUseCase dvrUseCase = DvrUseCase.getInstance();
        wifiP2pManager = dvrUseCase.getWifiP2pManager();
        channel = dvrUseCase.getChannel();
        receiver = new WiFiDirectBroadcastReceiver(wifiP2pManager, channel);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
        registerReceiver(receiver, intentFilter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder();
    }

    /**
     * Asks for a connection to the DVR at StringUtil.targetAddress; the outcome arrives as
     * WIFI_P2P_CONNECTION_CHANGED_ACTION.
     */
    public void toConnect() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        WifiP2pConfig config = new WifiP2pConfig();
        config.deviceAddress = StringUtil.targetAddress;
        wifiP2pManager.connect(channel, config, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "connect: onSuccess");
            }

            @Override
            public void onFailure(int reason) {
                Log.d(TAG, "connect: onFailure " + reason);
            }
        });
    }

    /**
     * Leaves the current group, so a new target can be joined.
     */
    public void cancelConnect() {
        wifiP2pManager.removeGroup(channel, null);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
