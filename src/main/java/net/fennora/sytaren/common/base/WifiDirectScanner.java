/*
 * Runs Wi-Fi Direct peer discovery and turns the peers it finds into WifiDirectDevice entries for
 * display and auto-connect. A lazily built singleton holds the WifiP2pManager, its channel and a
 * weakly held context, and starts or stops discovery. Peer collections handed to handlePeersList
 * rebuild a map and a list, which are sorted newest-timestamp first; the listener and the
 * handler's callback are then told. A peer matching the saved MAC address, the helper's QR device
 * name or car details reported over Bluetooth triggers a delayed connect that a newer request or
 * stopScanner cancels. Other methods read connection and group state and write the static flags in
 * WifiDirectService.
 */
package net.fennora.sytaren.common.base;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceRequest;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.sdk_communication.SDP.BluetoothP2pDevice;
import net.fennora.sytaren.sdk_communication.SDP.SdpBluetoothUtil;
import net.fennora.sytaren.utils.ClientVerify;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.SpUtil;
import net.fennora.sytaren.utils.WifiUtls;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Do wifi direct scanning and connection
 */
public class WifiDirectScanner implements WifiP2pManager.PeerListListener {

    private static final String TAG = "WifiDirectScanner";

    private static WifiDirectScanner             mInstance;
    private        OnWifiDirectDeviceChangeListener mListener;
    /**
     * Stays null when the constructor skips or fails initialize. startScanner and stopScanner
     * create one lazily, while requestPeers, getWifiP2pConnectState and getGroupInfoAndConnect
     * just return when it is null.
     */
    private        WifiP2pManager.Channel        channel;
    private final WifiP2pManager                 mWifiManager;
    /**
     * At most one connect task is pending: autoConnect cancels the previous one before scheduling,
     * and stopScanner cancels it before stopping discovery.
     */
    private        Runnable                      mConnectToDeviceRunnable; // 自动连接CM时使用,用于在未取消时停止连接CM
    /**
     * Weak, so getContext returns null once the context is collected or destroy has run; most
     * public methods then log and return.
     */
    private        WeakReference<Context>        mContextReference;
    /**
     * Used only by stopScanner's removeServiceRequest, which runs only when mUseTxtRecord is true.
     */
    private WifiP2pDnsSdServiceRequest request = WifiP2pDnsSdServiceRequest.newInstance();
    /**
     * Bluetooth-reported car details; checkAutoConnect matches scanned peers against them, and
     * onConnected clears them after replying to the car once.
     */
    private        BluetoothP2pDevice            mBluetoothP2pDevice;
    /**
     * When true, peers are reconciled with updateDeviceList and stopScanner also removes the
     * service request; when false, each peer list rebuilds the device list from scratch.
     */
    private static boolean                       mUseTxtRecord = false;

    public interface OnWifiDirectDeviceChangeListener {
        void onWifiDirectDeviceChange();
    }

    /**
     * Filled and cleared together with mDeviceList in updatePeersList; clearDeviceList empties
     * both.
     */
    private final        Map<String, WifiDirectDevice> mDeviceMap  = new HashMap<>(); // key -> WifiP2pDevice.deviceAddress(mac)
    private final        List<WifiDirectDevice>        mDeviceList = new ArrayList<>();

    /**
     * Only the first call's context is used; later calls return the existing scanner until destroy
     * resets mInstance.
     */
    public static WifiDirectScanner getInstance(Context context) {
        if (mInstance == null) {
            synchronized (WifiDirectScanner.class) {
                if (mInstance == null) {
                    mInstance = new WifiDirectScanner(context);
                }
            }
        }
        return mInstance;
    }

    public void clearDeviceList() {
        mDeviceMap.clear();
        mDeviceList.clear();
    }

    /**
     * Returns a copy, so callers can't reorder or shrink the internal list, though the device
     * objects are shared.
     */
    public List<WifiDirectDevice> getDeviceList() {
        return new ArrayList<>(mDeviceList);
    }

    /**
     * Only the device whose id equals the saved pairing MAC gets the current time; the others keep
     * their time, so after sorting the paired device comes first.
     */
    private void setDeviceTimestamp(WifiDirectDevice device) {
        Context context = getContext();
        if (context == null) {
            L.w(TAG, "context is null");
            return;
        }

        String pairMac = SpUtil.getString(context, "wifi_direct_mac_address", null);
        if (TextUtils.equals(pairMac, device.getId())) {
            device.setTime(System.currentTimeMillis());
        }
    }

    private void sortDeviceListData() {
        if (mDeviceList.isEmpty()) {
            return;
        }
        Collections.sort(mDeviceList,mComparator);
    }

    private Context getContext() {
        WeakReference<Context> reference = mContextReference;
        if (reference == null) return null;
        return reference.get();
    }

    /**
     * Initialization is skipped while the Wi-Fi hotspot is on, and any exception from initialize
     * is only logged, leaving channel null. Passing the main looper makes the framework deliver
     * P2P callbacks on the main thread.
     */
    private WifiDirectScanner(Context context) {
        mWifiManager = (WifiP2pManager) context.getSystemService(Context.WIFI_P2P_SERVICE);
        if (mWifiManager != null && !WifiUtls.isWifiApOpen(context)) {
            try {
                channel = mWifiManager.initialize(context.getApplicationContext(), context.getMainLooper(), new ChannelConnectListener());
            } catch (Exception e) {
                L.e(TAG, e.getMessage());
            }
        }
        mContextReference = new WeakReference<>(context);
    }

    /**
     * The flag is not used here; scanning is delegated to WifiDirectConnectHelper.
     */
    public void startScanner(boolean fromView) {
        WifiDirectConnectHelper.getInstance(MainApplication.getInstance()).startUIScan();
    }

    /**
     * Checks run in order and each one can end the call: Wi-Fi Direct off, no manager, hotspot on,
     * no context, a handler connection in progress (only when ignoreConnecting is true), and a
     * background scan (fromView false) while already connected.
     */
    public void startScanner(boolean fromView, boolean ignoreConnecting) {
        if (!WifiDirectUtil.isEnable()) {
            return;
        }
        if (mWifiManager == null) {
            L.w(TAG, "wifi manager is null");
            return;
        }
        if (WifiUtls.isWifiApOpen(MainApplication.getInstance())) {
            L.d(TAG, "wifi ap is open, not scan");
            return;
        }
        if (getContext() == null) {
            L.w(TAG, "context is null");
            return;
        }
        if (ignoreConnecting && WifiDirectHandler.getInstance(getContext()).isConnecting()) {
            L.d(TAG, "current is doing connecting, not scan");
            return;
        }

        if (!fromView && WifiDirectService.mWifiDirectConnected) {
            L.i(TAG, "background scanner, wifi direct is connected");
            return;
        }

        L.i(TAG, "start scanning from view:" + fromView);

        if (channel == null) {
            // A channel created here has no ChannelListener, unlike the ones made in the
            // constructor and in stopScanner.
            channel = mWifiManager.initialize(getContext(), getContext().getMainLooper(), null);
        }

        // The outcome arrives asynchronously. A BUSY failure leaves the previous result, so a
        // success followed by BUSY still reads true; any other failure sets it to false.
        checkDiscoverState(new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                L.i(TAG, "discoverPeers success");
                mDiscoverPeersResult = true;
            }

            @Override
            public void onFailure(int reasonCode) {
                L.w(TAG, "discoverPeers fail:" + reasonCode);
                if(reasonCode != WifiP2pManager.BUSY)
                    mDiscoverPeersResult = false;
            }
        });
    }

    /**
     * Last discoverPeers outcome as recorded by startScanner's listener; false until a callback
     * arrives.
     */
    private boolean mDiscoverPeersResult = false;
    private void checkDiscoverState(WifiP2pManager.ActionListener listener) {
        L.i(TAG, "discoverPeers, discover stop is: " + WifiDirectService.mDiscoverStateStopped + " mDiscoverPeersResult:" +  mDiscoverPeersResult);
        if (mWifiManager != null) {
            mWifiManager.discoverPeers(channel, listener);
        }
    }

    /**
     * The pending auto-connect is cancelled even if the method then returns early. The runnable
     * runs on both success and failure of stopPeerDiscovery, but never when the manager or context
     * is missing.
     */
    public void stopScanner(final Runnable runnable) {
        L.d(TAG, "stopPeerDiscovery");

        if (mConnectToDeviceRunnable != null) {
            L.d(TAG, "stopPeerDiscovery: removeExecuteDelay mConnectToDeviceRunnable=" + mConnectToDeviceRunnable);
            CBThreadPoolExecutor.getThreadPoolExecutor().removeExecuteDelay(mConnectToDeviceRunnable);
        }

        if (mWifiManager == null) {
            L.w(TAG, "wifi manager is null");
            return;
        }

        if (getContext() == null) {
            L.w(TAG, "context is null");
            return;
        }

        if (channel == null) {
            channel = mWifiManager.initialize(getContext(), getContext().getMainLooper(), new ChannelConnectListener());
            L.d(TAG, "channel is null, initialize new one");
        }

        final long start = System.currentTimeMillis();
        mWifiManager.stopPeerDiscovery(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                L.d(WifiDirectScanner.TAG, "stopPeerDiscovery success cost: " + (System.currentTimeMillis() - start));
                // This flag makes any connect task that is already scheduled skip its connection
                // when it runs.
                WifiDirectService.mDiscoverStateStopped = true;
                clearDeviceList();
                if (runnable != null) runnable.run();
            }

            @Override
            public void onFailure(int reasonCode) {
                L.w(WifiDirectScanner.TAG, "stopPeerDiscovery fail:" + reasonCode);
                if (runnable != null) runnable.run();
            }
        });
        if(mUseTxtRecord) {
            mWifiManager.removeServiceRequest(channel, request, new WifiP2pManager.ActionListener() {
                @Override
                public void onSuccess() {
                    L.i(WifiDirectScanner.TAG, "removeServiceRequest success");
                }

                @Override
                public void onFailure(int i) {
                    L.w(WifiDirectScanner.TAG, "removeServiceRequest fail:" + i);
                }
            });
        }
    }

    @Override
    public void onPeersAvailable(WifiP2pDeviceList peers) {

    }

    /**
     * A null collection is ignored, but an empty one still goes on, so the stored list is emptied
     * and listeners are told.
     */
    void handlePeersList(Collection<WifiP2pDevice> peersList) {
        if (peersList == null) {
            return;
        }

        if (peersList.isEmpty()) {
            L.i(TAG, "wifi direct device list is null");
        }

        if(mUseTxtRecord)
            updateDeviceList(peersList);
        else
            updatePeersList(peersList);
    }

    /**
     * Each guard returns without scheduling: auto-connect off, Wi-Fi Direct off, no context,
     * already connected, or a PXC car connection in progress.
     */
    private void autoConnect(WifiP2pDevice device) {
        if (!WifiDirectService.mAutoConnect) {
            L.i(TAG, "do not auto connect");
            return;
        }

        if (!WifiDirectUtil.isEnable()) return;

        if (getContext() == null) {
            L.w(TAG, "context is null");
            return;
        }

        if (WifiDirectService.mWifiDirectConnected) {
            return;
        }

        if (PXCService.getInstance(getContext()).getPXCForCar().isConnecting()) {
            // 正在通过原手机连接启车联网或车机扫码连接, 不需要走自动连接
            return;
        }

        // Replacing the task means that when several peers match in one scan, only the last
        // scheduled device is connected.
        if (mConnectToDeviceRunnable != null) {
            L.d(TAG, "autoConnect: removeExecuteDelay mConnectToDeviceRunnable=" + mConnectToDeviceRunnable);
            CBThreadPoolExecutor.getThreadPoolExecutor().removeExecuteDelay(mConnectToDeviceRunnable);
        }

        // 延迟执行连接, 执行前检查是否已经连接以及discover是否已停止
        mConnectToDeviceRunnable = () -> {
            L.d(TAG, "autoConnect: mConnectToDeviceRunnable run: " + WifiDirectScanner.this);
            // Checked again at run time because connection or discovery state may change during
            // the 600 ms delay.
            if (WifiDirectService.mWifiDirectConnected) {
                // 已经连接后不使用自动连接
                return;
            }

            if (WifiDirectService.mDiscoverStateStopped) {
                L.d(TAG, "skip autoConnect because discover state is stop");
                return;
            }

            WifiDirectHandler.getInstance(getContext()).connectToDevice(getContext(), device, false);
        };

        L.d(TAG, "autoConnect: executeDelay 600ms mConnectToDeviceRunnable=" + mConnectToDeviceRunnable);
        CBThreadPoolExecutor.getThreadPoolExecutor().executeDelay(mConnectToDeviceRunnable, 600);
    }

    /**
     * Reconciles rather than rebuilds. Entries whose address is still present get the fresh
     * WifiP2pDevice, missing ones are removed, and new peers are never added; mDeviceMap is not
     * touched. Example: list {A,B} and peers {B,C} give {B}, and the listener fires because A was
     * removed.
     */
    private void updateDeviceList(Collection<WifiP2pDevice> peersList) {
        Context context = getContext();
        if (context == null) {
            L.w(TAG, "context is null");
            return;
        }

        boolean updated = false;
        List<WifiDirectDevice> deviceList = mDeviceList;
        if (peersList == null || peersList.isEmpty()) {
            updated = true;
            deviceList.clear();
        } else {
            Iterator<WifiDirectDevice> devicesIterator = deviceList.iterator();

            while (devicesIterator.hasNext()) {
                WifiDirectDevice wifiDeviceDevice = devicesIterator.next();

                boolean found = false;
                for (WifiP2pDevice device : peersList) {
                    if (TextUtils.equals(device.deviceAddress, wifiDeviceDevice.getWifiP2pDevice().deviceAddress)) {
                        found = true;
                        wifiDeviceDevice.setWifiP2pDevice(device);
                        break;
                    }
                }

                if (!found) {
                    devicesIterator.remove();
                    updated = true;
                }
            }
        }

        // Refreshing an entry in place does not count as a change, so the listener fires only on
        // removals or a clear.
        if (!updated) {
            return;
        }

        if (mListener != null) {
            mListener.onWifiDirectDeviceChange();
        }
    }

    /**
     * Sends the car a single reply for a Bluetooth-initiated pairing, then forgets the device so
     * later connections don't reply again.
     */
    void onConnected(WifiP2pDevice device) {
        L.d(TAG, "onConnected:" + device + ", mBluetoothP2pDevice:" + mBluetoothP2pDevice);
        if (mBluetoothP2pDevice != null) {
            // 蓝牙配对连接上wifi, 回复车机已连上wifi
            SdpBluetoothUtil.sendBuildNetSucceedToCar(mBluetoothP2pDevice.getPhoneBtDevice());
            mBluetoothP2pDevice = null;
        }
    }

    private static class ChannelConnectListener implements WifiP2pManager.ChannelListener {
        public ChannelConnectListener() {

        }

        @Override
        public void onChannelDisconnected() {
            L.d(TAG, "wifiDirect channel disconnected !");
        }
    }

    /**
     * Rebuilds the map and list from the whole peer collection and runs the auto-connect and
     * handler checks for each peer, then sorts and notifies.
     */
    private void updatePeersList(Collection<WifiP2pDevice> peersList) {
        Context context = getContext();
        if (context == null) {
            L.w(TAG, "context is null");
            return;
        }

        // saveMACInfo starts as the stored pairing MAC. A peer named like the QR device replaces
        // it, with its own address or with null if already connected, and that value carries over
        // to every later peer in the loop.
        String saveMACInfo = SpUtil.getString(context, "wifi_direct_mac_address", null);
        String qrDeviceName = WifiDirectConnectHelper.getInstance(context).getQrDeviceName();
        L.d(TAG, "updatePeersList() saved mac address is:" + saveMACInfo +
                ", qrDeviceName:" +qrDeviceName + " peersList:\n" + formatPeerList(peersList));

        // The map is cleared outside the lock on mDeviceList, while the list is cleared and
        // refilled inside it.
        mDeviceMap.clear();
        synchronized (mDeviceList) {
            // 清空所有数据,并添加由wifiDevices中得到的WifiDevices对象
            mDeviceList.clear();
            for (WifiP2pDevice wifiDeviceDevice : peersList) {
                // Peers with empty names never reach the list, auto-connect or the handler's
                // device check.
                if (TextUtils.isEmpty(wifiDeviceDevice.deviceName)) {
                    L.w(TAG, "p2p name is empty, skip this device: " + wifiDeviceDevice.deviceAddress);
                    continue;
                }
                WifiDirectDevice device = new WifiDirectDevice();
                device.setId(wifiDeviceDevice.deviceAddress);
                device.setName(wifiDeviceDevice.deviceName);

                if (TextUtils.equals(wifiDeviceDevice.deviceName,qrDeviceName)) {
                    L.d(TAG, "find cloud connect device, name: " + wifiDeviceDevice.deviceName + ", address: " + wifiDeviceDevice.deviceAddress);
                    if (wifiDeviceDevice.status == WifiP2pDevice.CONNECTED) {
                        // device is connected, skip auto connection
                        L.d(TAG, "device is connected");
                        saveMACInfo = null;
                    } else {
                        saveMACInfo = wifiDeviceDevice.deviceAddress;
                    }
                }

                device.setWifiP2pDevice(wifiDeviceDevice);
                setDeviceTimestamp(device);
                mDeviceMap.put(wifiDeviceDevice.deviceAddress, device);
                mDeviceList.add(device);

                if (wifiDeviceDevice.status != WifiP2pDevice.AVAILABLE) {
                    L.d(TAG, "p2p device:" + wifiDeviceDevice.deviceName + ",mac:" + wifiDeviceDevice.deviceAddress + ",status:" + WifiDirectService.formatStatus(wifiDeviceDevice.status));
                }

                checkAutoConnect(wifiDeviceDevice, saveMACInfo);
                WifiDirectHandler.getInstance(context).checkWifiP2pDevice(wifiDeviceDevice);
            }
        }
        // Sorting after the loop lets a device timestamped by setDeviceTimestamp move to the
        // front.
        sortDeviceListData();
        if (mListener != null) {
            mListener.onWifiDirectDeviceChange();
        }

        WifiDirectCallBack callBack = WifiDirectHandler.getInstance(context).getCallBack();
        if (callBack != null) {
            callBack.postEventBusDeviceChange();
        }
    }

    /**
     * WifiDirectService.isPairing decides the saved-MAC case. Otherwise a peer whose name and MAC
     * equal, ignoring case, the Bluetooth-reported car details turns mAutoConnect on first, so
     * autoConnect's first guard passes.
     */
    private void checkAutoConnect(WifiP2pDevice device, String saveMACInfo) {
        boolean isPairing = WifiDirectService.isPairing(device.deviceAddress, saveMACInfo);
        if (isPairing) {
            autoConnect(device);
        } else if (mBluetoothP2pDevice != null) {
            // 判断蓝牙上报上来的信息与当前扫描上来的设备是否一致, 一致则自动连接wifi
            BluetoothP2pDevice.CarNetDeviceInfo netDevice = mBluetoothP2pDevice.getCarNetDeviceInfo();
            if (netDevice != null && device.deviceName.equalsIgnoreCase(netDevice.getName()) && device.deviceAddress.equalsIgnoreCase(netDevice.getMac())) {
                WifiDirectService.mAutoConnect = true;
                autoConnect(device);
            }
        }
    }

    /**
     * Without a manager or channel the listener is never called, only a warning is logged.
     */
    public void requestPeers(WifiP2pManager.PeerListListener peerListListener) {
        if (mWifiManager == null || channel == null) {
            L.w(TAG, "WifiP2pManager not initialized");
        } else {
            mWifiManager.requestPeers(channel, peerListListener);
        }
    }

    /**
     * If the connected flag is already set, the runnable runs at once. Otherwise it runs only when
     * the peer query finds a CONNECTED device, and before the flag is set to true; it never runs
     * when no peer is connected, the peer list is null or the manager or channel is missing.
     */
    public void getWifiP2pConnectState(final Runnable runnable) {
        if (WifiDirectService.mWifiDirectConnected) {
            L.i(TAG, "getWifiP2pConnectState wifi direct is connected");
            if (runnable != null)
                runnable.run();
            return;
        }

        if (mWifiManager == null || channel == null) {
            return;
        }

        final long start = System.currentTimeMillis();
        L.d(TAG, "getWifiP2pConnectState");

        mWifiManager.requestPeers(channel, new WifiP2pManager.PeerListListener() {
            @Override
            public void onPeersAvailable(WifiP2pDeviceList peers) {
                if (peers == null) {
                    L.w(TAG, "peers is null");
                    return;
                }

                if (peers.getDeviceList() == null) {
                    L.i(TAG, "peers.getDeviceList() is null");
                    return;
                }

                L.d(TAG, "onPeersAvailable " + "\n" + formatPeerList(peers.getDeviceList()));

                boolean connected = false;
                // Stops at the first CONNECTED peer, whose name and address become the shared
                // connected values.
                for (WifiP2pDevice device : peers.getDeviceList()) {
                    if (device.status == WifiP2pDevice.CONNECTED) {
                        WifiDirectService.mConnectedName = device.deviceName;
                        ClientVerify.mConnectedAddress = device.deviceAddress;
                        L.i(TAG, "wifi direct is connected : " + device.deviceName);
                        if (runnable != null)
                            runnable.run();
                        WifiDirectService.mWifiDirectConnected = true;
                        L.e(TAG, "setWifiDirectConnected true");
                        connected = true;

                        // Group details come back in a second asynchronous call and go to
                        // WiFiDirectReceiver after the runnable has already run.
                        mWifiManager.requestGroupInfo(channel, new WifiP2pManager.GroupInfoListener() {
                            @Override
                            public void onGroupInfoAvailable(WifiP2pGroup wifiP2pGroup) {
                                L.d(TAG, "requestGroupInfo() wifiP2pGroup\n " + wifiP2pGroup);
                                WiFiDirectReceiver.updateWifiP2pGroup(wifiP2pGroup);
                            }
                        });

                        break;
                    }
                }

                if (!connected) {
                    L.i(TAG, "getWifiP2pConnectState wifi direct not connected");
                }
                L.i(TAG, "getWifiP2pConnectState cost:" + (System.currentTimeMillis() - start));
            }
        });
    }

    /**
     * Only the context reference and singleton are dropped; the next getInstance builds a new
     * scanner with its own channel.
     */
    public void destroy() {
        if (mContextReference != null) {
            mContextReference.clear();
            mContextReference = null;
        }
        mInstance = null;
    }

    /**
     * Chains two asynchronous queries: connection info goes to handleConnectionInfo even when it
     * is null, and then group info is requested and saved through saveConnectInfo.
     */
    public void getGroupInfoAndConnect() {
        if (mWifiManager == null) {
            L.w(TAG, "wifi manager is null");
            return;
        }

        if (channel == null) {
            L.i(TAG, "channel is null");
            return;
        }

        WifiP2pManager.ConnectionInfoListener connectionInfoListener = new WifiP2pManager.ConnectionInfoListener() {
            @Override
            public void onConnectionInfoAvailable(final WifiP2pInfo info) {
                WiFiDirectReceiver.handleConnectionInfo(info, null);

                if (info != null) {
                    L.d(TAG, "getGroupInfoAndConnect:" + info.groupOwnerAddress);
                }

                mWifiManager.requestGroupInfo(channel, new WifiP2pManager.GroupInfoListener() {
                    @Override
                    public void onGroupInfoAvailable(WifiP2pGroup wifiP2pGroup) {
                        WiFiDirectReceiver.saveConnectInfo(wifiP2pGroup, false);
                    }
                });
            }
        };

        mWifiManager.requestConnectionInfo(channel, connectionInfoListener);
    }

    /**
     * Builds one "address, name, STATUS" string per device and pretty-prints the array with a
     * two-space indent; on JSONException it returns an empty string.
     */
    static String formatPeerList(Collection<WifiP2pDevice> peersList) {
        try {
            JSONArray jsonArray = new JSONArray();

            for (WifiP2pDevice device : peersList) {
                String item = device.deviceAddress + ", " + device.deviceName + ", " + formatStatus(device.status);
                jsonArray.put(item);
            }

            return jsonArray.toString(2);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Any code not listed, including UNAVAILABLE itself, maps to "UNAVAILABLE".
     */
    private static String formatStatus(int status) {
        switch (status) {
            case WifiP2pDevice.CONNECTED:
                return "CONNECTED";
            case WifiP2pDevice.INVITED:
                return "INVITED";
            case WifiP2pDevice.FAILED:
                return "FAILED";
            case WifiP2pDevice.AVAILABLE:
                return "AVAILABLE";
            default:
                break;
        }

        return "UNAVAILABLE";
    }

    /**
     * Sorts newest first: times 5 and 9 compare as Long.compare(9, 5) > 0 for (5, 9), so 9 goes
     * ahead. A null entry compares equal to anything.
     */
    private final Comparator<WifiDirectDevice> mComparator = new Comparator<WifiDirectDevice>() {
        @Override
        public int compare(WifiDirectDevice o1, WifiDirectDevice o2) {
            if (o1 == null || o2 == null) return 0;
            return Long.compare(o2.getTime(),o1.getTime());
        }
    };

    public WifiP2pManager.Channel getChannel() {
        return channel;
    }

    /**
     * Reflects only the latest discoverPeers callback, so it can be stale while a new request is
     * still pending.
     */
    public boolean getDiscoverPeersResult()
    {
        return mDiscoverPeersResult;
    }

    public OnWifiDirectDeviceChangeListener getListener() {
        return mListener;
    }

    public void setBluetoothP2pDevice(BluetoothP2pDevice bluetoothP2pDevice) {
        mBluetoothP2pDevice = bluetoothP2pDevice;
    }

    public void setListener(OnWifiDirectDeviceChangeListener listener) {
        this.mListener = listener;
    }

    WifiP2pManager getWifiP2pManager() {
        return mWifiManager;
    }
}
