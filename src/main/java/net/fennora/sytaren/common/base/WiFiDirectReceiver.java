package net.fennora.sytaren.common.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import net.fennora.sytaren.utils.L;

/**
 * Follows the phone's Wi-Fi Direct state: a formed group makes the link up (the car then joins the
 * phone's PXC listener), a lost one down; the peers found go to the scanner.
 */
public class WiFiDirectReceiver extends BroadcastReceiver {
    private static final String TAG = "WiFiDirectReceiver";

    private static volatile WifiP2pGroup sGroup;
    private static volatile WifiP2pInfo sInfo;

    public static IntentFilter intentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
            WifiDirectScanner scanner = WifiDirectScanner.getInstance(context);
            scanner.requestPeers(peers -> scanner.handlePeersList(peers.getDeviceList()));
        } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
            NetworkInfo networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
            WifiP2pInfo info = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);
            WifiP2pGroup group = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_GROUP);
            if (networkInfo != null && networkInfo.isConnected()) {
                handleConnectionInfo(info, group);
                saveConnectInfo(group, true);
            } else {
                L.d(TAG, "wifi direct disconnected");
                WifiDirectService.mWifiDirectConnected = false;
                WifiDirectService.mConnectedName = null;
                sGroup = null;
                sInfo = null;
            }
        } else if (WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION.equals(action)) {
            int state = intent.getIntExtra(WifiP2pManager.EXTRA_DISCOVERY_STATE, WifiP2pManager.WIFI_P2P_DISCOVERY_STOPPED);
            WifiDirectService.mDiscoverStateStopped = state == WifiP2pManager.WIFI_P2P_DISCOVERY_STOPPED;
        }
    }

    /**
     * A formed group means the link is up.
     */
    public static void handleConnectionInfo(WifiP2pInfo info, WifiP2pGroup group) {
        sInfo = info;
        if (info != null && info.groupFormed) {
            WifiDirectService.mWifiDirectConnected = true;
            L.d(TAG, "group formed, owner:" + info.isGroupOwner + " " + info.groupOwnerAddress);
        }
        if (group != null) {
            updateWifiP2pGroup(group);
        }
    }

    /**
     * Keeps the group and the name and address of the car in it; the address is saved as the paired
     * car's when save.
     */
    public static void saveConnectInfo(WifiP2pGroup group, boolean save) {
        if (group == null) {
            return;
        }
        updateWifiP2pGroup(group);
        WifiP2pDevice car = group.isGroupOwner()
                ? (group.getClientList().isEmpty() ? null : group.getClientList().iterator().next())
                : group.getOwner();
        if (car != null) {
            WifiDirectService.mConnectedName = car.deviceName;
            if (save) {
                WifiDirectService.saveMacAddress(car.deviceAddress);
            }
        }
    }

    public static void updateWifiP2pGroup(WifiP2pGroup group) {
        sGroup = group;
    }

    public static WifiP2pGroup getGroup() {
        return sGroup;
    }
}
