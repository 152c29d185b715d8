/*
 * Background thread that keeps the phone's Wi-Fi joined to a target network. The target is either
 * an auto network stored for the current device or a manual one set by startConnect. run polls
 * about every 2 s. When logged out it idles. When online it checks whether an attempt in flight
 * reached its target. When offline it watches a running attempt or scans and starts a new one,
 * through requestNetwork on Android 10+ or a WifiConfiguration below that. Outcomes go through
 * handleConnected or handleFailure, which end the attempt, post EventBus MessageEvents for auto
 * attempts and report manual attempts to the listener on the main thread. The flags here are
 * shared by this thread, the network callback, the password receiver and callers of startConnect
 * and reset.
 */
package unnamed;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.MacAddress;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PatternMatcher;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.SPUtils;
import com.pelnorex.thinkride.util.TimeUtil;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.constant.MessageEvent;
import com.cytefen.thinkride.ft.wifiap.connect.PasswordErrorReceiver;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.util.AppUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WifiConnector extends Thread {
    /**
     * One-shot flags: the 410 and 413 events are each posted once and then suppressed until
     * logout, a confirmed online state or a new auto target sets the flags true again.
     */
    public static boolean showWifiTip = true;
    public static boolean showTimeoutTip = true;

    /**
     * Suppresses exactly one connect attempt: the next offline pass sleeps and clears it.
     */
    public static volatile boolean skipConnect = false;

    public WifiManager wifiManager;
    public Handler mainHandler;

    /**
     * Volatile so stopWifi from another thread ends the loop after the current pass.
     */
    public volatile boolean running = true;

    public NetworkStateCallback networkCallback;

    public PasswordErrorReceiver passwordErrorReceiver;

    /**
     * Reloaded from preferences on every idle offline pass, and set to null by the password
     * receiver when that network's password is rejected.
     */
    public NetworkInfoHolder autoWifi;
    /**
     * When non-null, it takes priority over autoWifi, with connect type 2 instead of 1.
     */
    public NetworkInfoHolder manualWifi;
    /**
     * The target of the attempt in flight, set by beginConnecting and cleared by endConnecting;
     * the network callback falls back to it when no info is supplied.
     */
    public NetworkInfoHolder pendingWifi;

    public ConnectivityManager connectivityManager;

    /**
     * Set by startConnect so an existing connection is not accepted as done; the next pass takes
     * the offline branch, clears it and runs a fresh scan and connect for the manual target.
     */
    public boolean handConnecting;
    /**
     * Start of the 50 s manual timeout checked in run.
     */
    public long handStartTime;
    /**
     * True while networkCallback is registered through requestNetwork, so each path unregisters
     * only a registered callback.
     */
    public boolean networkRequested = false;
    public FileSendCallback connectListener;
    public boolean connecting = false;

    /**
     * Start of the 120 s auto-failure window in handleFailure. It is reset on logout, when online,
     * on a new auto target and on success.
     */
    public long lastAttemptTime = 0;
    /**
     * First time an IP was seen since the last offline pass; on Android 10+ a result waits until
     * the connection has lasted 3 s.
     */
    public long firstOnlineTime = 0;

    public WifiConnector() {

    }

    public final boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    /**
     * Must run before any method that touches wifiManager, connectivityManager or mainHandler; run
     * calls it first.
     */
    public final void init() {
        mainHandler = new Handler(Looper.getMainLooper());
        Application app = ThinkRideApp.getApplication();
        Context applicationContext = app.getApplicationContext();
        connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiManager = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
        networkCallback = new NetworkStateCallback(new NetworkResultListener() {
            @Override
            public void onResultWithNetwork(int connectType, NetworkInfoHolder wifiInfo, Network network) {
                LogWrapper.e("回调连接成功");
                // On one manufacturer, the network's string form is parsed as an id and stored, so
                // connectModern can remove that saved network before the next request.
                if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
                    int networkId = Integer.parseInt(network.toString());
                    SPUtils.putInt("lastNetworkId", networkId);
                }
                AppLog.log("wifi onAvailable1 " + (manualWifi == null ? "自动 " : "手动 ") + TimeUtil.getLogTime());
                // Reports success with the callback's info, or with the pending target when that
                // is null.
                handleConnected(connectType, wifiInfo != null ? wifiInfo : pendingWifi);
            }

            @Override
            public void onFailure(int connectType, NetworkInfoHolder wifiInfo, Network network) {
                // Only unregisters; the polling loop notices the lost link on its next pass.
                AppLog.log("wifi onLost " + (manualWifi == null ? "自动 " : "手动 ") + TimeUtil.getLogTime());
                if (networkRequested) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                    networkRequested = false;
                }
            }

            @Override
            public void onResult(int connectType, NetworkInfoHolder wifiInfo) {
                AppLog.log("wifi onUnavailable " + (manualWifi == null ? "自动 " : "手动 ") + TimeUtil.getLogTime());
                if (networkRequested) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                    networkRequested = false;
                }
                // An unavailable network counts as reason 4, the same code used for Wi-Fi off and
                // timeouts.
                handleFailure(connectType, 4);
            }
        });
        // Acts only for the auto target. During an attempt on Android 10+ it forces the
        // unavailable path. It then deletes the stored credentials, drops autoWifi so no retry
        // uses the bad password, and posts 413 once.
        passwordErrorReceiver = new PasswordErrorReceiver(ssid -> {
            if (TextUtils.isEmpty(ssid)) return;
            if (autoWifi != null && ssid.equals(autoWifi.getSsid())) {
                if (connecting && (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)) {
                    networkCallback.onUnavailable();
                }
                PreferencesManager.cleanWifiInfo(ssid);
                autoWifi = null;
                if (showTimeoutTip) {
                    EventBus.getDefault().post(new MessageEvent(413));
                    showTimeoutTip = false;
                }
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        app.registerReceiver(passwordErrorReceiver, filter);
    }

    @Override
    public void run() {
        // init runs on this thread, so fields it sets are not ready until the thread has started.
        init();
        AppLog.log("wifi thread start");
        while (running) {
            SQSdk.log("wifi---", "wifi connect loop");

            // Logged out: the timers and tips are set again so the 120 s window counts from login.
            if (!LoginUtil.isLoggedIn()) {
                lastAttemptTime = System.currentTimeMillis();
                showWifiTip = true;
                showTimeoutTip = true;
                sleepMillis(2000);
                AppLog.log("login not online");
                continue;
            }
            AppLog.log("-- -- isConnected: " + isWifiConnected() + "  --  " +
                    "handConnect " + handConnecting + "  connecting:" + connecting + " ip:" + getIpAddress());
            if (isWifiConnected() && !handConnecting) {
                // Connected without an IP counts as still joining; the loop waits rather than
                // posting 103.
                if (TextUtils.isEmpty(getIpAddress())) {
                    sleepMillis(2000);
                    continue;
                }
                EventBus.getDefault().post(new MessageEvent(103));

                lastAttemptTime = System.currentTimeMillis();
                if (firstOnlineTime == 0) {
                    firstOnlineTime = System.currentTimeMillis();
                }

                showWifiTip = true;
                showTimeoutTip = true;

                if (connecting) {
                    // On Android 10+ a result is judged only after 3 s online. For example, first
                    // seen at t, the pass at t+2000 waits and the one at t+4000 decides.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
                            && System.currentTimeMillis() - firstOnlineTime < 3000) {
                        sleepMillis(2000);
                        continue;
                    }

                    // Online while an attempt is pending: the joined SSID decides success, or
                    // failure with reason 6, meaning a different network.
                    if (manualWifi != null) {
                        boolean isHandConnected = isConnectedTo(manualWifi);
                        if (isHandConnected) {
                            AppLog.log("hand 目标连接成功");
                            handleConnected(2, manualWifi);
                        } else {
                            AppLog.log("hand 目标连接失败");
                            handleFailure(2, 6);
                        }
                    } else {
                        boolean isConnected = isConnectedTo(autoWifi);
                        if (isConnected) {
                            AppLog.log("auto 目标连接成功");
                            handleConnected(1, autoWifi);
                        } else {
                            AppLog.log("auto 目标连接失败");
                            handleFailure(1, 6);
                        }
                    }
                    sleepMillis(2000);
                    continue;
                }
                sleepMillis(2000);
                continue;
            } else {
                handConnecting = false;

                EventBus.getDefault().post(new MessageEvent(104));

                firstOnlineTime = 0;

                if (connecting) {
                    // Wi-Fi switched off mid-attempt fails with reason 4. There is no continue, so
                    // the timeout checks below still run this pass.
                    if (!isWifiEnabled()) {
                        if (networkRequested) {
                            networkRequested = false;
                            connectivityManager.unregisterNetworkCallback(networkCallback);
                        }
                        AppLog.log((manualWifi == null ? "自动" : "手动") + "连接失败");
                        handleFailure(manualWifi == null ? 1 : 2, 4);

                    }

                    // Below Android 10, connectLegacy starts linkStartTime; 8 s without going
                    // online fails the attempt.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q
                            && System.currentTimeMillis() - linkStartTime > 8000) {
                        handleFailure(manualWifi != null ? 2 : 1, 4);
                        sleepMillis(2000);
                        continue;
                    }
                    // After 50 s a manual attempt ends. A matching SSID is success. A completed
                    // supplicant state means it is on some other network (reason 6); otherwise
                    // reason 4. It loops again at once without sleeping.
                    if ((manualWifi != null) && (System.currentTimeMillis() - this.handStartTime > 50000)) {
                        // 如果当前已经连接上手动连接的wifi
                        if (isConnectedTo(manualWifi)) {
                            handleConnected(2, manualWifi);
                        } else {
                            // 判断当前连接状态
                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                            boolean complet = wifiInfo.getSupplicantState() == SupplicantState.COMPLETED;
                            if (complet) {
                                handleFailure(2, 6);
                            } else {
                                handleFailure(2, 4);
                            }
                        }
                        continue;
                    }
                    LogWrapper.e("ConnectWifiThread", "wifi连接中");
                    sleepMillis(2000);
                    continue;
                } else {
                    // 更新记录的状态
                    refreshAutoWifi();
                    if (autoWifi == null && manualWifi == null) {
                        AppLog.log("没有需要连接的wifi");
                        sleepMillis(2000);
                        continue;
                    }
                    if (autoWifi != null) {
                        AppLog.log(autoWifi.toString());
                    }
                    if (manualWifi != null) {
                        AppLog.log(manualWifi.toString());
                    }

                    // Connect type 1 is auto and 2 is manual; the manual target wins when both
                    // exist.
                    NetworkInfoHolder pendingWifi =
                            manualWifi == null ? autoWifi : manualWifi;
                    int connectType =
                            manualWifi == null ? 1 : 2;
                    if (!isWifiEnabled()) {
                        // Only auto attempts post the open-Wi-Fi event 410, once until it is
                        // re-armed; both types still fail with reason 4.
                        if (connectType == 1 & showWifiTip) {
                            EventBus.getDefault().post(new MessageEvent(410));
                            LogWrapper.e("提示打开wifi");
                            showWifiTip = false;
                        }
                        handleFailure(connectType, 4);
                        sleepMillis(2000);
                        continue;
                    }

                    if (skipConnect) {
                        sleepMillis(2000);
                        skipConnect = false;
                        continue;
                    }
                    LogWrapper.e("进行连接");
                    // This pass blocks for about 1 s inside scanAndConnect, plus 2 s more when an
                    // auto target is not found.
                    scanAndConnect(connectType, pendingWifi);
                    sleepMillis(2000);
                }
            }
        }
        AppLog.log("-- -- wifi thread end");
    }

    /**
     * WifiInfo reports the SSID in double quotes, so quotes are removed from both sides. For
     * example, "\"Cam\"" and "Cam" match.
     */
    public final boolean isConnectedTo(NetworkInfoHolder wifiItem) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiItem == null || wifiInfo == null) return false;
        String connectSSID = wifiInfo.getSSID();
        return wifiItem.getSsid().replaceAll("\"", "").equals(connectSSID.replaceAll("\"", ""));
    }

    /**
     * A new SSID, compared against the previous autoWifi, restarts the 120 s window and re-arms
     * both tips. A null record leaves the tips alone but still clears autoWifi.
     */
    public void refreshAutoWifi() {
        SqDevice sn = ConnectHelper.getInstance().getCurrentDevice();
        NetworkInfoHolder recordedWifi = AppUtil.getAutoWifiInfo(sn);
        if (recordedWifi != null) {
            if (!isSameWifi(recordedWifi, autoWifi)) {
                lastAttemptTime = System.currentTimeMillis();
                showWifiTip = true;
                showTimeoutTip = true;
            }
        }
        this.autoWifi = recordedWifi;
    }

    public final String getIpAddress() {
        DhcpInfo connectionInfo = wifiManager.getDhcpInfo();
        if (connectionInfo == null) {
            return null;
        }
        String ip = DeviceWifiNetworkUtils.ipv4ToString(connectionInfo.ipAddress);
        if ("0.0.0.0".equals(ip)) {
            return null;
        }
        return ip;
    }

    /**
     * Only supplicant state COMPLETED counts, so associating or authenticating states are reported
     * as not connected.
     */
    public final boolean isWifiConnected() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return false;
        }
        return wifiInfo.getSupplicantState() == SupplicantState.COMPLETED;
    }


    /**
     * Exceptions are swallowed, since unregistering a callback that is not registered throws
     * IllegalArgumentException.
     */
    public void stopWifi() {
        this.running = false;
        try {
            if (passwordErrorReceiver != null)
                ThinkRideApp.getApplication().unregisterReceiver(passwordErrorReceiver);
            if (connectivityManager != null && networkCallback != null)
                connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception ignored) {

        }
    }

    /**
     * Interrupts are logged and ignored; only running stops the thread.
     */
    public final void sleepMillis(long m) {
        try {
            sleep(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void connectModern(Context context, int connectType, NetworkInfoHolder wifi) {
        if (wifi == null) return;
        String ssid = wifi.getSsid();
        String pwd = wifi.getPassword();
        String bssid = wifi.getBssid();
        SQSdk.log("wifi---", "linkWiFi--->> " + ssid + "    " + bssid);

        // Without fine location the manual listener gets reason 2.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            handleFailure(connectType, 2);
            AppLog.log("link not permission");
            return;
        }
        try {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            // Matches the SSID literally with a WPA2 passphrase. The BSSID is pinned only when
            // known, as after scanAndConnect copies it from the scan result.
            WifiNetworkSpecifier.Builder configBuilder = new WifiNetworkSpecifier.Builder().
                    setSsidPattern(new PatternMatcher(ssid, PatternMatcher.PATTERN_LITERAL))
                    .setWpa2Passphrase(pwd);
            if (!TextUtils.isEmpty(bssid)) {
                configBuilder.setBssid(MacAddress.fromString(bssid));
            }
            WifiNetworkSpecifier specifier = configBuilder.build();
            NetworkRequest request = new NetworkRequest.Builder().
                    addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .setNetworkSpecifier(specifier)
                    .build();
            // On that manufacturer, the stored id and ids 0 to 999 are removed and saved before
            // requesting, and the stored id is then set back to 0.
            if (android.os.Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
                int lastNetworkId = SPUtils.getInt("lastNetworkId", 0);
                wifiManager.removeNetwork(lastNetworkId);
                for (int i = 0; i < 1000; i++) {
                    wifiManager.removeNetwork(i);
                    wifiManager.saveConfiguration();
                }
                SPUtils.putInt("lastNetworkId", 0);
            }
            networkCallback.onResult(connectType, wifi);
            // A callback object can be registered only once, so an earlier request is dropped
            // first.
            if (networkRequested) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                networkRequested = false;
            }
            // The outcome arrives later through networkCallback; this method returns as soon as
            // the request is filed.
            connectivityManager.requestNetwork(request, networkCallback);
            networkRequested = true;
            AppLog.log("link high version exc success");
        } catch (Throwable error) {
            error.toString();
            AppLog.log("link high version exc fail " + error.toString());
            // Any throwable while building or filing the request is reported as reason 3.
            handleFailure(connectType, 3);
        }
    }

    public long linkStartTime = 0L;
    /**
     * Auto failures post 413 only after this much time, 120 s, since lastAttemptTime.
     */
    public long timeoutMillis = 120000L;

    public final void connectLegacy(Context context, final int connectType, final NetworkInfoHolder wifi) {
        if (wifi == null) return;
        final String ssid = wifi.getSsid();
        final String pwd = wifi.getPassword();
        final String bssid = wifi.getBssid();
        SQSdk.log("wifi---", "low connectWiFi--->> " + ssid + "    " + bssid);
        // WifiConfiguration needs SSID and preSharedKey wrapped in double quotes.
        String SSID = "\"" + ssid + "\"";
        String PWD = "\"" + pwd + "\"";
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            handleFailure(connectType, 2);
            AppLog.log("link low not permission");
            return;
        }

        // Ids 0 to 999 are removed before adding the target.
        for (int i = 0; i < 1000; ++i) {
            wifiManager.removeNetwork(i);
        }
        wifiManager.saveConfiguration();

        WifiConfiguration mWifiConfig = new WifiConfiguration();
        mWifiConfig.status = WifiConfiguration.Status.ENABLED;
        mWifiConfig.SSID = SSID;
        mWifiConfig.BSSID = bssid;
        mWifiConfig.preSharedKey = PWD;
        int wifiId = wifiManager.addNetwork(mWifiConfig);
        // The second argument disables other networks. If addNetwork failed, its -1 id makes
        // enableNetwork fail, which leads to reason 4.
        boolean isSuccess = wifiManager.enableNetwork(wifiId, true);
        SQSdk.log("wifi---", "low connectWiFi--->> " + isSuccess + "   " + wifiId);
        AppLog.log("low connectWiFi--->> " + isSuccess + "   " + wifiId);
        if (!isSuccess) {
            handleFailure(connectType, 4);
            wifiManager.removeNetwork(wifiId);
        } else {
            // Starts the 8 s window checked in run's offline branch below Android 10.
            this.linkStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Reason codes as used here: 2 no permission, 3 request error, 4 unavailable, off or timed
     * out, 5 not found in scan, 6 joined another network. Auto failures ignore the code and post
     * 413 at most once, only after 120 s without success. Manual failures pass the code to the
     * listener.
     */
    public final void handleFailure(int connectType, int reasonCode) {
        LogWrapper.e("连接失败：" + connectType);
        endConnecting();
        if (connectType == 1) {
            if (System.currentTimeMillis() - lastAttemptTime > timeoutMillis) {
                if (showTimeoutTip) {
                    EventBus.getDefault().post(new MessageEvent(413));
                    showTimeoutTip = false;
                }
            }
            return;
        }
        if (connectType == 2) {
            notifyFailure(reasonCode);
        }
    }

    /**
     * Drops the manual request and listener without notifying it, and leaves handConnecting as it
     * is.
     */
    public void reset() {
        this.manualWifi = null;
        this.connectListener = null;
        endConnecting();
    }

    /**
     * False when either is null, so a missing auto target always counts as a change in
     * refreshAutoWifi.
     */
    public final boolean isSameWifi(NetworkInfoHolder item1, NetworkInfoHolder item2) {
        if (item1 != null && item2 != null) {
            return item1.getSsid().equals(item2.getSsid());
        }
        return false;
    }

    public final void scanAndConnect(int connectType, NetworkInfoHolder wifi) {
        // Marks the attempt first so run treats the next passes as an attempt in progress.
        beginConnecting(wifi);
        Context applicationContext = ThinkRideApp.getApplication();
        wifiManager.startScan();
        sleepMillis(1000);
        List<ScanResult> scanResult = wifiManager.getScanResults();
        AppLog.log("scanResults:" + (scanResult == null ? " null " : scanResult.toString()));
        ScanResult foundWifi = null;
        boolean foundWifiResult = false;
        if (scanResult != null && scanResult.size() > 0) {
            for (ScanResult sr : scanResult) {
                // The first exact SSID match wins, and its BSSID is written into the caller's
                // object, which connectModern then uses.
                if (sr != null && sr.SSID.equals(wifi.getSsid())) {
                    foundWifi = sr;
                    break;
                }
            }
            if (foundWifi != null) {
                String bssid = foundWifi.BSSID;
                if (!TextUtils.isEmpty(bssid)) {
                    wifi.setBssid(bssid);
                }
                foundWifiResult = true;
            }
        }

        // 手动连接即使未扫描到目标wifi也继续尝试连接
        if (!foundWifiResult && connectType != 2) {
            LogWrapper.e("ConnectWifiThread", "未找到可用wifi:" + wifi);
            AppLog.log("not found wifi");
            handleFailure(connectType, 5);
            try {
                sleep(2000);
                return;
            } catch (InterruptedException e) {
                // Unlike sleepMillis, an interrupt here is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
        // Tells the password receiver which SSID and connect type the current attempt uses.
        passwordErrorReceiver.setSsid(wifi.getSsid());
        passwordErrorReceiver.setConnectType(connectType);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            connectModern(applicationContext, connectType, wifi);
        } else {
            connectLegacy(applicationContext, connectType, wifi);
        }
    }


    public final void beginConnecting(NetworkInfoHolder wifi) {
        connecting = true;
        pendingWifi = wifi;
    }

    public final void endConnecting() {
        connecting = false;
        pendingWifi = null;
    }

    public final void handleConnected(int connectType, NetworkInfoHolder wifi) {
        try {
            lastAttemptTime = System.currentTimeMillis();
            // Credentials are saved for every success, auto or manual.
            endConnecting();
            PreferencesManager.saveWifiInfo(wifi.getSsid(), wifi.getPassword(), wifi.getBssid());

            LogWrapper.e("ConnectWifiThread", "连接上网络");
            if (connectType == 1) {
                // An auto success while a manual request is waiting: the same SSID completes the
                // manual request, while a different one fails it with reason 6 and then counts as
                // an auto success.
                if (manualWifi != null) {
                    if (isSameWifi(wifi, manualWifi)) {
                        notifySuccess(wifi);
                        return;
                    }
                    // 自动连接上的不是手动指定的wifi，手动连接按连接错误处理
                    notifyFailure(6);
                }
                SQSdk.log("MSG_WIFI_AUTO_CONNECT_SUCCESS");
                // Posted for auto successes only, including after a manual request was failed
                // above.
                EventBus.getDefault().post(new MessageEvent(409));
            } else {
                notifySuccess(wifi);
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Only records the request; run picks it up on its next pass.
     */
    public void startConnect(NetworkInfoHolder wifiItem, FileSendCallback callback) {
        this.connectListener = callback;
        this.manualWifi = wifiItem;
        this.handConnecting = true;
        this.handStartTime = System.currentTimeMillis();
    }

    public final void notifySuccess(NetworkInfoHolder connectWifi) {
        // The listener runs on the main thread. manualWifi is cleared only if a listener was still
        // set then.
        mainHandler.post(() -> {
            if (connectListener != null) {
                connectListener.onSuccessA(connectWifi);
                manualWifi = null;
                connectListener = null;
            }
        });
    }

    public final void notifyFailure(int errorCode) {
        // manualWifi is cleared at once on the calling thread, so the loop stops targeting it
        // before the listener runs.
        manualWifi = null;
        mainHandler.post(() -> {
            if (connectListener != null) {
                connectListener.onFailed(errorCode);
                connectListener = null;
            }
        });
    }

    public void forgetCurrentWifi() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String connectSSID = null;
        if (wifiInfo != null) {
            connectSSID = wifiInfo.getSSID();
            if (!TextUtils.isEmpty(connectSSID)) {
                SQSdk.log("wifi---", "删除wifi 密码 ： " + connectSSID);
                // Keyed by getSSID's quoted form.
                PreferencesManager.cleanWifiInfo(connectSSID);
            }
        }

        refreshAutoWifi();
        // Zero puts the 120 s window in the past, so the next auto failure can post 413 straight
        // away.
        lastAttemptTime = 0;
    }
}
