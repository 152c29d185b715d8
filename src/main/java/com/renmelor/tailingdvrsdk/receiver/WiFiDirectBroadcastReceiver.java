/*
 * Follows Wi-Fi Direct broadcasts and starts a P2P connection to the device whose address is in
 * StringUtil.targetAddress. State-changed broadcasts set isP2pEnabled. While no group is formed,
 * peer-list changes request the peers and call connect once the target is among them and
 * Utils.WIFI_CONNECT is false. Connection-changed broadcasts record whether a group exists, clear
 * isMatched when one forms and adopt the group owner's address as the target. connect returns
 * without acting unless P2P is enabled, a manager exists, no group is formed and a target address
 * is set.
 */
package com.renmelor.tailingdvrsdk.receiver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.WifiP2pManager.Channel;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.renmelor.tailingdvrsdk.util.StringUtil;
import com.renmelor.tailingdvrsdk.util.Utils;

public class WiFiDirectBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "WiFiDirectBroadcastRece";
    /**
     * The Wifi manager
     */
    private WifiP2pManager manager;
    /**
     * The Channel
     */
    private Channel channel;

    /**
     * Whether you have turned on Wi-Fi P2P 是否已开启Wi-Fi P2P
     */
    private boolean isP2pEnabled = false;
    /**
     * Whether the group is established: true for yes and false for no 是否组已建立：true 是，false 否
     */
    private boolean isP2pGroupFormed = false;
    /**
     * 附近的设备中是否有和目标一致的设备
     */
    private boolean isMatched = false;

    /**
     * Instantiates a new WiFi direct broadcast receiver.
     *
     * @param manager the manager
     * @param channel the channel
     */
    public WiFiDirectBroadcastReceiver(WifiP2pManager manager, Channel channel) {
        // Both are used for every requestPeers and connect call; a null manager disables both
        // paths.
        this.manager = manager;
        this.channel = channel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
            // Whether Wi-Fi P2P is enabled
            int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1);
            // A missing extra falls back to -1, which counts as not enabled, as does any state
            // other than WIFI_P2P_STATE_ENABLED.
            if (state == WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                Log.d(TAG, "onReceive: Wifi P2P is enabled");
                isP2pEnabled = true;
            } else {
                Log.d(TAG, "onReceive: Wifi P2P is not enabled");
                isP2pEnabled = false;
            }
        } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
            // The list of nearby devices has changed 附近设备列表已变化
            if (isP2pGroupFormed) {
                // Once a group exists, peer changes are ignored, so no second connect is
                // attempted.
                return;
            }
            if (manager != null) {
                // On API 33 and above the location permission check is skipped; below it, peers
                // are only requested when ACCESS_FINE_LOCATION is granted, and otherwise the
                // broadcast is dropped without notice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                        ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    manager.requestPeers(channel, new WifiP2pManager.PeerListListener() {
                        @Override
                        public void onPeersAvailable(WifiP2pDeviceList peers) {
                            // The scan stops at the first peer whose address equals the target.
                            for (WifiP2pDevice p : peers.getDeviceList()) {
                                if (p.deviceAddress.equals(StringUtil.targetAddress)) {
                                    // isMatched stays true across later broadcasts until a group
                                    // forms; it is not reset when a later list lacks the target.
                                    isMatched = true;
                                    break;
                                }
                            }
                            // A true Utils.WIFI_CONNECT holds back the connect; this receiver only
                            // ever sets it to false.
                            if (isMatched && !Utils.WIFI_CONNECT) {
                                connect(context);
                            }
                        }
                    });
                }
            }
        } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
            Log.d(TAG, "onReceive: WIFI_P2P_CONNECTION_CHANGED_ACTION");
            // The device connection status changes Wi-Fi 设备连接状态改变
            WifiP2pInfo p2pInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);
            WifiP2pGroup group = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_GROUP);
            // This is recorded on every connection change, so a group that breaks up lets the next
            // peer change try connect again.
            isP2pGroupFormed = p2pInfo.groupFormed;
            if (p2pInfo.groupFormed) {
                isMatched = false;
                WifiP2pDevice owner = group.getOwner();
                Log.d(TAG, "onReceive: " + owner.deviceAddress);
                // Adopting the owner's address means a group formed with another device makes that
                // device the target for later connects.
                if (!owner.deviceAddress.equals(StringUtil.targetAddress)) {
                    StringUtil.targetAddress = owner.deviceAddress;
                }
            }
            // Cleared on every connection change, whether or not a group formed, so the next peer
            // list may start connect again.
            Utils.WIFI_CONNECT = false;
        } else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
            // This device's details changed 设备信息改变
            Log.d(TAG, "onReceive: WIFI_P2P_THIS_DEVICE_CHANGED_ACTION");
        }
    }

    private void connect(Context context) {
        if (!isP2pEnabled) {
            // 请检查手机是否已经开启wifi
            return;
        }
        if (manager == null) {
            return;
        }
        if (isP2pGroupFormed) {
            return;
        }
        // A null or an empty target stops here; otherwise its value becomes the config address.
        if (StringUtil.targetAddress == null || StringUtil.targetAddress.equals("")) {
            return;
        }
        final WifiP2pConfig config = new WifiP2pConfig();
        config.deviceAddress = StringUtil.targetAddress;
        // The same permission rule as for requestPeers applies: it is checked only below API 33,
        // and if it is refused no connect is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            manager.connect(channel, config, new WifiP2pManager.ActionListener() {
                @Override
                public void onSuccess() {
                    // Success only means the request was accepted; the group itself is reported
                    // later through WIFI_P2P_CONNECTION_CHANGED_ACTION.
                    Log.d(TAG, "onSuccess: connect successfully");
                }

                @Override
                public void onFailure(int reason) {
                    Log.d(TAG, "onFailure: connect");
                }
            });
        }
    }
}
