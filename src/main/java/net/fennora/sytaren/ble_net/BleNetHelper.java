/*
 * Coordinates building a network link between the phone and a car over the BLE channel, through a
 * lazily created singleton. In one path the phone hosts a hotspot (mStatus 1) and sends its
 * credentials to the car. In another it takes car-side device info and starts a Wi-Fi Direct scan
 * for mode 8 (mStatus 2). Once the car reports its IP, an MDNS client connects to it with delayed
 * retries. A Wi-Fi state receiver restarts the hotspot path after Wi-Fi is toggled, and saved AP
 * credentials in preferences mark the app as needing an AP rebuild at start.
 */
package net.fennora.sytaren.ble_net;

import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.ble.bean.BuildNetStatusInfo;
import net.fennora.sytaren.ble.bean.NotifyCarNetInfo;
import net.fennora.sytaren.bridge.BleBridge;
import net.fennora.sytaren.bridge.BleRespBridge;
import net.fennora.sytaren.bridge.BuildConfigBridge;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.base.WifiDirectConnectHelper;
import net.fennora.sytaren.common.base.WifiDirectScanner;
import net.fennora.sytaren.common.base.WifiDirectService;
import net.fennora.sytaren.sdk_communication.MDNSClient;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.utils.GsonUtils;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.SpUtil;
import net.fennora.sytaren.utils.WifiHotspotUtils;
import net.fennora.sytaren.utils.WifiUtls;

public class BleNetHelper {
    private static final String TAG = "BleNetHelper";
    private WifiStatusChangeReceiver receiver;
    /**
     * Set true by the constructor when saved AP info exists and cleared by clearPreApInfo;
     * otherwise it changes only through setBleNet.
     */
    private boolean isBleNet = false;
    private boolean isBleNetPhoneAP = false;
    /**
     * Preference key for the JSON object with "ssid" and "pwd" keys that savePreApInfo writes and
     * the constructor reads back.
     */
    private static final String BLE_NET_BUILD_AP_INFO = "sp_ble_net_build_ap_info";
    private boolean mDeviceConnected = false;
    private boolean bleNetNeedAutoConnect = true;
    private boolean isScanBle = true;
    private boolean needBuildApOnAppStart = false;
    private final List<OnEventListener> eventListeners = new ArrayList<>();
    /**
     * Counts delayed MDNS retries for one car IP report. notifyCarNetInfo caps it at 5, and
     * onReceiveEcBtpCarNetInfo and reset clear it.
     */
    private int reTryTimes = 0;
    /**
     * 1 while the phone-hotspot path is in use and 2 after buildNetNeedPhoneBuild. Only value 1,
     * together with a connected device, lets the Wi-Fi receiver restart the hotspot path.
     */
    private int mStatus;
    private String preApSsid;
    private String preApPwd;

    /**
     * Declared volatile so the double-checked locking in get never hands another thread a partly
     * built instance.
     */
    private static volatile BleNetHelper sInstance = null;

    /**
     * The flags are set before parsing, so any non-empty saved text marks the app as needing an AP
     * rebuild. If the parsed map lacks a key, the matching field stays null.
     */
    private BleNetHelper() {
        String preApInfo = SpUtil.getString(MainApplication.getInstance(), BLE_NET_BUILD_AP_INFO, "");
        if (TextUtils.isEmpty(preApInfo)) {
            L.e(TAG, "preApInfo is null");
            return;
        }
        needBuildApOnAppStart = true;
        isBleNet = true;
        Map map = GsonUtils.parseMap(preApInfo);
        preApSsid = (String) map.get("ssid");
        preApPwd = (String) map.get("pwd");
    }

    public static BleNetHelper get() {
        if (sInstance == null) {
            synchronized (BleNetHelper.class) {
                if (sInstance == null) {
                    sInstance = new BleNetHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Null is ignored. A listener added twice is called twice per event, and each
     * unRegisterEventListener call removes one occurrence.
     */
    public void registerEventListener(final OnEventListener listener) {
        if (listener != null) {
            synchronized (eventListeners) {
                eventListeners.add(listener);
            }
        }
    }

    public void unRegisterEventListener(final OnEventListener listener) {
        synchronized (eventListeners) {
            eventListeners.remove(listener);
        }
    }

    /**
     * Listeners are called synchronously, in registration order, while the list lock is held, so a
     * slow callback blocks registration from other threads; the other notify methods work the same
     * way.
     */
    private void notifyCreateAp(boolean isSuccess) {
        synchronized (eventListeners) {
            for (OnEventListener listener : eventListeners) {
                if (listener != null) {
                    listener.onCreateApp(isSuccess);
                }
            }
        }
    }

    private void notifyOpenWifi() {
        synchronized (eventListeners) {
            for (OnEventListener listener : eventListeners) {
                if (listener != null) {
                    listener.onOpenWifi();
                }
            }
        }
    }

    private void notifyCloseWifi() {
        synchronized (eventListeners) {
            for (OnEventListener listener : eventListeners) {
                if (listener != null) {
                    listener.onCloseWifi();
                }
            }
        }
    }

    private void notifyCarNetIpAddress(NotifyCarNetInfo.Data data) {
        synchronized (eventListeners) {
            for (OnEventListener listener : eventListeners) {
                if (listener != null) {
                    listener.notifyCarNetIpAddress(data);
                }
            }
        }
    }

    public void onDestroy() {
        unRegisterWifiStatusReceiver();
    }

    /**
     * Unlike sendBuildNetRequest, this skips the canSend check and sends whenever the peer
     * supports the request and the car link is not already connecting.
     */
    public void commandClientInfo(boolean isSupportGetInfoRequest) {
        L.d(TAG, "commandClientInfo: supportBuildNet = " + isSupportGetInfoRequest);
        if (isSupportGetInfoRequest && !PXCService.getInstance(MainApplication.getInstance()).getPXCForCar().isConnecting()) {
            BleRespBridge.getImpl().sendBuildNetRequest();
        }
    }

    /**
     * The counter is cleared after the first attempt, which may already have raised it to 1 and
     * queued a delayed retry, so new car info gets the full retry budget.
     */
    public void onReceiveEcBtpCarNetInfo(String btpCarNetInfo) {
        notifyCarNetInfo(btpCarNetInfo);
        reTryTimes = 0;
    }

    /**
     * The checks run in order: parse result, non-null list, declared count equal to list size,
     * then a non-empty list. A count of 0 with an empty list passes the third check but fails the
     * fourth. Only the first entry is used, and it is always contacted on port 10930.
     */
    public void notifyCarNetInfo(String btpCarNetInfo) {
        NotifyCarNetInfo carNetInfo = GsonUtils.fromJson(btpCarNetInfo, NotifyCarNetInfo.class);
        L.ps(TAG, "commandNotifyCarNetInfo()");
        if (carNetInfo == null) {
            L.e(TAG, "arNetInfo == null");
            return;
        } else if (carNetInfo.getData() == null) {
            L.e(TAG, "carNetInfo.getData() == null");
            return;
        } else if (carNetInfo.getCnt() != carNetInfo.getData().size()) {
            L.e(TAG, "carNetInfo.getCnt() != carNetInfo.getData().size()");
            return;
        } else if (carNetInfo.getData().size() <= 0) {
            L.e(TAG, "carNetInfo.getData().size() <= 0");
            return;
        } else {
            NotifyCarNetInfo.Data data = carNetInfo.getData().get(0);
            boolean isConnecting = PXCService.getInstance(MainApplication.getInstance()).getPXCForCar().isConnecting();
            // Returns without scheduling a retry, so info that arrives while the car link is
            // connecting is dropped.
            if (isConnecting) {
                L.e(TAG, "skip connect MDNS when pxc is connecting");
                return;
            }
            try {
                InetAddress carIpInetAddress = InetAddress.getByName(data.getIp());
                boolean result = MDNSClient.getInstance().tryConnectToServer(carIpInetAddress, 10930, null);
                if (!result) {
                    // Each failure re-parses the same JSON after a 500 delay and counts up; once
                    // reTryTimes reaches 5, further failures stop silently. Success does not clear
                    // the counter, so a later report not routed through onReceiveEcBtpCarNetInfo
                    // starts with fewer retries left.
                    if (reTryTimes < 5) {
                        reTryTimes++;
                        L.d(TAG, "reTryTimes " + reTryTimes);
                        CBThreadPoolExecutor.getThreadPoolExecutor().executeDelay(() -> notifyCarNetInfo(btpCarNetInfo), 500);
                    }
                } else {
                    notifyCarNetIpAddress(data);
                }
            } catch (UnknownHostException e) {
                // A host that cannot be resolved is logged and not retried.
                e.printStackTrace();
                L.e(TAG, e);
            }
        }
    }


    /**
     * Runs only while an AP rebuild at start is wanted. The trimmed arguments serve only as
     * fallbacks: a non-empty hotspot ssid or password from WifiHotspotUtils replaces them,
     * untrimmed. Both values must end non-empty, otherwise nothing is stored and the fields keep
     * their old values.
     */
    public void savePreApInfo(String preApSsid, String preApPwd) {
        if (!needBuildApOnAppStart) {
            L.w(TAG, "savePreApInfo not need save");
            return;
        }
        if (preApSsid != null) {
            preApSsid = preApSsid.trim();
        }
        if (preApPwd != null) {
            preApPwd = preApPwd.trim();
        }
        if (!TextUtils.isEmpty(WifiHotspotUtils.getWifiHotspotSsid())) {
            preApSsid = WifiHotspotUtils.getWifiHotspotSsid();
        }
        if (!TextUtils.isEmpty(WifiHotspotUtils.getWifiHotspotPwd())) {
            preApPwd = WifiHotspotUtils.getWifiHotspotPwd();
        }
        if (TextUtils.isEmpty(preApSsid) || TextUtils.isEmpty(preApPwd)) {
            L.ps(TAG, "error empty ssid or pwd " );
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("ssid", preApSsid);
        map.put("pwd", preApPwd);
        L.d(TAG, "savePreApInfo ssid = " + preApSsid);
        SpUtil.put(MainApplication.getInstance(), BLE_NET_BUILD_AP_INFO, GsonUtils.toJson(map));
        // The fields change only after the preference write, so memory and storage hold the same
        // pair.
        this.preApSsid = preApSsid;
        this.preApPwd = preApPwd;
    }

    public String getPreApSsid() {
        L.d(TAG, "getPreApSsid return " + preApSsid);
        return preApSsid;
    }

    public String getPreApPwd() {
        L.d(TAG, "getPreApPwd");
        return preApPwd;
    }

    /**
     * Undoes the constructor's restore: it drops the saved pair from memory and storage and clears
     * both flags, so the next start does not rebuild the AP.
     */
    public void clearPreApInfo() {
        preApSsid = null;
        preApPwd = null;
        SpUtil.remove(MainApplication.getInstance(), BLE_NET_BUILD_AP_INFO);
        needBuildApOnAppStart = false;
        isBleNet = false;
    }

    public void reBuildNet() {
        L.d(TAG, "reBuildNet");
        sendBuildNetRequest();
    }

    public boolean isBleNet() {
        L.d(TAG, "isBleNet = " + isBleNet);
        return isBleNet;
    }

    /**
     * The gate comes first, so mStatus and the flags stay unchanged when auto connect is off.
     * Wi-Fi must be on or off as needOpenWifi reports. On a mismatch a dialog is shown and the
     * method returns, and the Wi-Fi receiver calls this method again after Wi-Fi is toggled.
     */
    public void buildNetUsePhoneAp() {
        boolean isSupportAutoConnect = BuildConfigBridge.getImpl().isMotoOrEasyRide() || BleBridge.getImpl().isAutoConnectByBle();
        if (!isSupportAutoConnect) {
            L.d(TAG, "skip auto connect when is not ble connect!");
            return;
        }
        mStatus = 1;
        isBleNetPhoneAP = true;
        BleBridge.getImpl().setNeedScanWhenDisconnectEC(false);
        stopBuildNetResponse();
        WifiHotspotUtils.initCreateApType();
        if (WifiHotspotUtils.needOpenWifi() && !WifiUtls.isWifiTurnedOn(MainApplication.getInstance())) {
            L.e(TAG, "isWifiTurnedOff");
            notifyOpenWifi();
            BleBridge.getImpl().showOpenWifiDialog();
            return;
        }
        if (!WifiHotspotUtils.needOpenWifi() && WifiUtls.isWifiTurnedOn(MainApplication.getInstance())) {
            L.e(TAG, "isWifiTurnedOn");
            notifyCloseWifi();
            BleBridge.getImpl().showCloseWifiDialog();
            return;
        }

        // A valid existing hotspot is reused and sent straight to the car; otherwise a new one is
        // created. onlyCallBackSuccess reports success to listeners without sending credentials,
        // and a failure stops the AP connect wait timer.
        WifiHotspotUtils.initCreateApInfo(() -> {
            if (WifiHotspotUtils.validSsid()) {
                L.d(TAG, "WifiHotspotUtils.validSsid() == " + WifiHotspotUtils.validSsid() + "   WifiConfiguration  ： " + WifiHotspotUtils.getWifiConfiguration() + "   HotspotReservation ：" + WifiHotspotUtils.getHotspotReservation());

                notifyCreateAp(true);
                sendHotspot2Car(true);
            } else {
                WifiHotspotUtils.createHotspot(new WifiHotspotUtils.StatusCallback() {
                    @Override
                    public void createSuccess() {
                        notifyCreateAp(true);
                        sendHotspot2Car(true);
                    }

                    @Override
                    public void onlyCallBackSuccess() {
                        notifyCreateAp(true);
                    }

                    @Override
                    public void createFailed() {
                        notifyCreateAp(false);
                        BleBridge.getImpl().stopWaitApConnectTimer();
                    }
                });
            }
        });
    }

    /**
     * mStatus becomes 2 before the Wi-Fi check, so even when the method stops at the dialog, the
     * receiver's mStatus 1 condition no longer restarts the hotspot path.
     */
    public void buildNetNeedPhoneBuild(String carDataJson) {
        mStatus = 2;
        if (!WifiUtls.isWifiTurnedOn(MainApplication.getInstance())) {
            BleBridge.getImpl().showOpenWifiDialog();
            return;
        }
        BuildNetStatusInfo info = GsonUtils.fromJson(carDataJson, BuildNetStatusInfo.class);
        if (info == null) {
            L.e(TAG, "buildNetNeedPhoneBuild info == null");
            return;
        }
        stopBuildNetResponse();
        handlerReceiveCarECInfo(info.getCarNetDeviceInfo());
    }

    /**
     * Starts MDNS discovery to find the car once the car reports that the network is built.
     */
    public void buildNetSucceed() {
        stopBuildNetResponse();
        MDNSClient.getInstance().startDiscovery();
    }

    /**
     * Re-sends the build request, subject to the gates in sendBuildNetRequest.
     */
    public void buildNetAuthPending() {
        sendBuildNetRequest();
    }
    public void buildNetAuthFail() {
        stopBuildNetResponse();
    }

    public void stopBuildNetResponse() {

    }

    /**
     * Only mode 8 is acted on; other modes are logged and otherwise ignored.
     */
    private void handlerReceiveCarECInfo(BuildNetStatusInfo.CarNetDeviceInfo carNetDeviceInfo) {
        L.d(TAG, "handlerReceiveCarECInfo()");
        if (carNetDeviceInfo == null) {
            L.e(TAG, "has no car ec information");
            return;
        }

        L.d(TAG, "carNetDeviceInfo = " + carNetDeviceInfo.toString());
        // mode 8: P2P connection
        if (carNetDeviceInfo.getMode() == 8) {
            L.d(TAG, "p2p连接");
            WifiDirectScanner.getInstance(MainApplication.getInstance()).startScanner(false);
            WifiDirectService.saveMacAddress(carNetDeviceInfo.getMac());
        }
    }

    /**
     * When requested, the wait timer starts before the credentials go out. The MAC is always sent
     * empty, and the log masks a non-empty password.
     */
    public void sendHotspot2Car(boolean isNeedWaitTimer) {
        if (isNeedWaitTimer) {
            BleBridge.getImpl().startWaitApConnectTimer();
        }
        String ssid = WifiHotspotUtils.getWifiHotspotSsid();
        String pwd = WifiHotspotUtils.getWifiHotspotPwd();
        String auth = WifiHotspotUtils.getAuth();
        String mac = "";
        L.d(TAG, String.format("sendHotspot2Car ssid:%s、pwd:%s、auth:%s、mac:%s", ssid, TextUtils.isEmpty(pwd) ? "" : "***", auth, mac));
        BleRespBridge.getImpl().sendHotspot2Car(ssid, pwd, auth, mac);
    }

    /**
     * Sends only when the build config or the BLE side allows automatic build-net requests and the
     * car link is not already connecting. If either check fails, the method logs and returns.
     */
    public void sendBuildNetRequest() {
        L.d(TAG, "sendBuildNetRequest()");
        boolean canSend = BuildConfigBridge.getImpl().isMotoOrEasyRide() || BleBridge.getImpl().isAutoSendBuildNetByBle();
        if (!canSend) {
            L.e(TAG, "sdk skip send request when not scan");
            return;
        }
        boolean isConnecting = PXCService.getInstance(MainApplication.getInstance()).getPXCForCar().isConnecting();
        if (isConnecting) {
            L.e(TAG, "skip send request when pxc is connecting");
            return;
        }
        BleRespBridge.getImpl().sendBuildNetRequest();
    }

    /**
     * The receiver is created only when none exists, so repeat calls do nothing until
     * unRegisterWifiStatusReceiver clears it. Example: in the hotspot path with a connected device
     * and a hotspot type that needs Wi-Fi, turning Wi-Fi on hides the dialog. After the 3000 delay
     * given to runOnMainThread, the receiver stops the Wi-Fi Direct scan and calls
     * buildNetUsePhoneAp again. Turning Wi-Fi off instead clears the AP info.
     */
    public void registerWifiReceiver() {
        L.d(TAG, "registerWifiReceiver()");
        if (receiver == null) {
            receiver = new WifiStatusChangeReceiver(new WifiStatusChangeReceiver.WlanStateListener() {
                @Override
                public void onStatusChange(boolean isOpen) {
                    L.e(TAG, "onStatusChange（） isOpen " + isOpen);
                    if (WifiHotspotUtils.needOpenWifi()) {
                        if (!isOpen) {
                            WifiHotspotUtils.clearApInfo();
                        } else if ((mStatus == 1 && mDeviceConnected) || (isNeedBuildApOnAppStart() && BleBridge.getImpl().isAutoConnectByBle())) {
                            BleBridge.getImpl().hideDialog();
                            CBThreadPoolExecutor.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    WifiDirectConnectHelper.getInstance(MainApplication.getInstance()).resetExecutorState();
                                    WifiDirectScanner.getInstance(MainApplication.getInstance()).stopScanner(() -> BleNetHelper.this.buildNetUsePhoneAp());
                                }
                            }, 3000);
                        }
                    } else {
                        // Mirrors the branch above for hotspot types that need Wi-Fi off:
                        // switching Wi-Fi on clears the AP info, and switching it off restarts the
                        // hotspot path.
                        if (isOpen) {
                            WifiHotspotUtils.clearApInfo();
                        } else if ((mStatus == 1 && mDeviceConnected) || (isNeedBuildApOnAppStart() && BleBridge.getImpl().isAutoConnectByBle())) {
                            BleBridge.getImpl().hideDialog();
                            CBThreadPoolExecutor.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    WifiDirectConnectHelper.getInstance(MainApplication.getInstance()).resetExecutorState();
                                    WifiDirectScanner.getInstance(MainApplication.getInstance()).stopScanner(() -> BleNetHelper.this.buildNetUsePhoneAp());
                                }
                            }, 3000);
                        }
                    }
                }
            });
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            MainApplication.getInstance().registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Nulls the field so a later registerWifiReceiver call creates and registers a fresh receiver.
     */
    public void unRegisterWifiStatusReceiver() {
        if (receiver != null) {
            MainApplication.getInstance().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Clears the connection flag the Wi-Fi receiver checks, so toggling Wi-Fi no longer restarts
     * the hotspot path through the mStatus 1 condition.
     */
    public void onDeviceDisconnected() {
        L.d(TAG, "onDeviceDisconnected: " );
        mDeviceConnected = false;
        isBleNetPhoneAP = false;
    }

    public boolean isBleNetNeedAutoConnect() {
        return bleNetNeedAutoConnect;
    }

    public boolean isBleNetPhoneAP() {
        return isBleNetPhoneAP;
    }

    public boolean isIsScanBle() {
        return isScanBle;
    }

    public boolean isNeedBuildApOnAppStart() {
        return needBuildApOnAppStart;
    }

    public void onDeviceConnected() {
        mDeviceConnected = true;
    }

    /**
     * Clears only the MDNS retry counter; the flags and saved AP info are kept.
     */
    public void reset() {
        reTryTimes = 0;
    }

    /**
     * Changes only the in-memory flag; the saved AP info is untouched.
     */
    public void setBleNet(boolean bleNet) {
        isBleNet = bleNet;
    }

    public void setBleNetNeedAutoConnect(boolean bleNetNeedAutoConnect) {
        this.bleNetNeedAutoConnect = bleNetNeedAutoConnect;
    }

    public void setIsScanBle(boolean isScanBle) {
        this.isScanBle = isScanBle;
    }

    /**
     * This flag also decides whether savePreApInfo stores anything.
     */
    public void setNeedBuildApOnAppStart(boolean needBuildApOnAppStart) {
        this.needBuildApOnAppStart = needBuildApOnAppStart;
    }

    /**
     * Callbacks run on the thread that raised the event, while the listener list lock is held.
     */
    public interface OnEventListener {
        void onCreateApp(boolean isSuccess);
        void onOpenWifi();
        void onCloseWifi();
        void notifyCarNetIpAddress(NotifyCarNetInfo.Data data);
    }
}
