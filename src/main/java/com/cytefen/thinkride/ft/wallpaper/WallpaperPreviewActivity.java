/*
 * Shows a wallpaper preview and, when the user applies it, gets the device link ready before
 * opening WallpaperTransferActivity. The presenter loads the WallpaperInfo, and
 * onWallpaperInfoResult stores it for tryApplyWallpaper. Devices whose current function reports
 * isSmallSystem go over Bluetooth; the others go over the device's Wi-Fi. Bus events, ConnectEvent
 * callbacks and delayed handler messages move the flow on from connecting to the success dialog,
 * then a firmware-version request, then OTA polling, and finally the transfer page. The
 * connectPending and firmwareRequesting flags keep stale events from restarting steps that have
 * already finished or failed.
 */
package com.cytefen.thinkride.ft.wallpaper;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.link.SQCustomLinkActivity;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.theme.ui.ThemeDetailActivity;
import com.cytefen.thinkride.ft.theme.ui.ThemeEventManager;
import com.cytefen.thinkride.ft.wallpaper.entity.WallpaperInfo;
import com.cytefen.thinkride.ft.wallpaper.mvp.WallpaperPresenter;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.AppUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.PurchasePageView;
import unnamed.ThinkRideApp;
import unnamed.TransferCallback;
import unnamed.ConnectEvent;
import unnamed.PreviewPageView;
import unnamed.BleConnectHelper;
import unnamed.ConnectResultDialog;
import unnamed.WifiScanQRCodeHelper;
import unnamed.ProgressHelper;
import unnamed.WifiInfoDialog;
import unnamed.TireRideNotifier;
import unnamed.PackageValidator;
import unnamed.ConnectHelper;

public class WallpaperPreviewActivity extends BaseProActivity<WallpaperPresenter> implements TransferCallback {

    private static final String TAG = "WallpaperPreviewActivity";

    /**
     * What codes for the main-thread handler below; each one is used both to post a step and to
     * cancel it with removeMessages.
     */
    private static final int MSG_CONNECT_BLE_FAIL = 1;
    private static final int MSG_CONNECT_WIFI_FAIL = 2;
    private static final int MSG_DELAY_CHECK_OTA = 3;
    private static final int MSG_VERSION_TIMEOUT = 4;
    private static final int MSG_DELAY_OTA_STATE = 5;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Delayed messages can still arrive after the activity has closed, so they are dropped
            // here rather than showing dialogs or opening pages on a dead activity.
            if (isFinishing() || isDestroyed()) return;
            switch (msg.what) {

                case MSG_CONNECT_BLE_FAIL:
                    showConnectFailDialog(true);
                    break;
                case MSG_CONNECT_WIFI_FAIL:
                    showConnectFailDialog(false);
                    break;
                // The firmware reply has arrived: start polling the OTA-checking state at once.
                case MSG_DELAY_CHECK_OTA:
                    sendOtaState(false);
                    break;
                case MSG_VERSION_TIMEOUT:
                    hideLoading();
                    firmwareRequesting = false;
                    showToast(ResourcesUtil.getString(R.string.sq_request_version_timeout));
                    break;
                // Polling loop: while PackageValidator still reports OTA checking,
                // sendOtaState(true) posts this same message again 200 ms later. Once checking
                // ends, the loader is hidden and the transfer page opens.
                case MSG_DELAY_OTA_STATE:
                    LogWrapper.e(TAG, "是否处于OTA检测中::" + PackageValidator.isOtaChecking());
                    if (PackageValidator.isOtaChecking()) {
                        sendOtaState(true);
                    } else {
                        hideLoading();
                        openTransferPage();
                    }
                    break;
            }
        }
    };

    /**
     * True only while a firmware-version request is outstanding. It is cleared by the 10 s timeout
     * or by the first 467/468 event, so a late reply cannot start a second OTA check.
     */
    private volatile boolean firmwareRequesting;
    /**
     * Set when the user starts an apply and cleared on connect failure or when the transfer page
     * opens. While it is false, the connect and Wi-Fi events below are ignored.
     */
    private boolean connectPending = false;
    /**
     * Live 60 s poll for the device's Wi-Fi link; null when no poll is running.
     */
    private CountDownTimer wifiCountDownTimer;
    private WifiScanQRCodeHelper wifiScanQRCodeHelper;
    public PurchasePageView pageView;

    private String wallpaperCode;
    private String themeVersion;
    /**
     * Null until the presenter returns a result. Until then, tapping apply reloads the info
     * instead of connecting.
     */
    public WallpaperInfo wallpaperInfo;
    private DeviceTheme deviceTheme;

    /**
     * 启动
     */
    public static void launch(Context context, String code, String themeVersion, DeviceTheme deviceTheme) {
        // The extra keys here must match the ones initView reads back; deviceTheme must be
        // Parcelable for putExtra.
        Intent intent = new Intent(context, WallpaperPreviewActivity.class);
        intent.putExtra("wallpaper_code", code);
        intent.putExtra("theme_version", themeVersion);
        intent.putExtra("theme_extra", deviceTheme);
        context.startActivity(intent);
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The same helper instance is shared with ThemeEventManager, and onDestroy clears it from
        // there again.
        wifiScanQRCodeHelper = new WifiScanQRCodeHelper(this);
        ThemeEventManager.INSTANCE.setWifiScanQRCodeHelper(wifiScanQRCodeHelper);

        wallpaperCode = getExtraString("wallpaper_code");
        themeVersion = getExtraString("theme_version");
        deviceTheme = getIntent().getParcelableExtra("theme_extra");

        setTitle(ResourcesUtil.getString(R.string.sq_wallpaper_setting));
        // Starts loading right away; the result comes back through onWallpaperInfoResult.
        requestWallpaperInfo();
    }

    @Override
    public IPageBaseView getPageBaseView() {
        // The page view is created once and cached, so repeated calls return the same instance
        // that onWallpaperInfoResult later updates.
        if (pageView != null) {
            return pageView;
        }
        pageView = new PreviewPageView(this, new PreviewPageView.Callback() {
            @Override
            public void onApplyClick() {
                tryApplyWallpaper();
            }
        });
        return pageView;
    }

    private void requestWallpaperInfo() {
        // The chip type, firmware version and theme version all come from the current device; each
        // becomes "" when no device is connected.
        mPresenter.loadWallpaperInfo(wallpaperCode, getChipType2(), getVersion(), themeVersion, getThemeVersion());
    }

    /**
     * 尝试是否能自定义
     */
    public void tryApplyWallpaper() {
        // On Wi-Fi devices, apply is blocked while a theme install is running; small-system
        // devices skip this check.
        if (!ConnectHelper.getCurrentFunction().isSmallSystem() && ThemeEventManager.isThemeInstalling()) {
            TextDialogDelegate.show(this, "", ResourcesUtil.getString(R.string.sq_wallpaper_theme_installing),
                    ResourcesUtil.getString(R.string.known));
            return;
        }

        // Info has not loaded yet, or loading failed, so a tap retries the request instead of
        // connecting.
        if (wallpaperInfo == null) {
            requestWallpaperInfo();
            return;
        }

        if (ConnectHelper.getCurrentFunction().isSmallSystem()) {
            connectPending = true;
            connect();
        }
        else {
            // A non-empty tip message means the wallpaper cannot be set as things stand. The user
            // then gets a dialog instead of a connection.
            String tipMsg = wallpaperInfo.getTipMessage();
            if (TextUtils.isEmpty(tipMsg)) {
                connectPending = true;
                connect();
            } else {
                // With themeId 0 the button only acknowledges and closes this page. Any other id
                // offers to install the theme through ThemeDetailActivity, and needs the
                // deviceTheme passed to launch.
                String tipText = ResourcesUtil.getString(wallpaperInfo.getThemeId() == 0 ?
                        R.string.known : R.string.sq_to_install);
                TextDialogDelegate.show(this, ResourcesUtil.getString(R.string.sq_cannt_set_wallpaper),
                        tipMsg, tipText, new Runnable() {
                            @Override
                            public void run() {
                                if (wallpaperInfo.getThemeId() == 0) {
                                    finish();
                                } else {
                                    if (deviceTheme == null) {
                                        LogWrapper.e(TAG, "没有安装主题对象");
                                        return;
                                    }
                                    ThemeDetailActivity.launchWithTheme(WallpaperPreviewActivity.this,
                                            getTuc(), deviceTheme);
                                }
                            }
                        });
            }
        }
    }

    /**
     * 启动传输页面
     */
    private void openTransferPage() {
        // Clearing the flag first stops later connect events from restarting the flow while the
        // transfer page is open.
        connectPending = false;
        WallpaperTransferActivity.launch(this, wallpaperInfo, themeVersion);
    }

    /**
     * 连接
     */
    private void connect() {
        // Bluetooth path: if not yet connected, it waits up to 15 s for a ConnectEvent with code
        // 3. If already connected, it sends a theme message and waits for event 462.
        if (ConnectHelper.getCurrentFunction().isSmallSystem()) {
            // 蓝牙未连接
            if (!ConnectHelper.getInstance().isDataAddressConnected()) {
                if (!isBluetoothEnabled()) {
                    showConnectFailDialog(true);
                    return;
                }
                // The timeout is armed before the connect prompt, so a link that never comes up
                // ends in showConnectFailDialog(true).
                startBleTimeout();
                BleConnectHelper.show(this, ResourcesUtil.getString(R.string.sq_ble_connect_tip), () -> {
                });
            } else {
                // Applying is refused while road navigation is active; connectPending stays set.
                if (ThinkRideApp.getInstance().hasRoadNavi()) {
                    TextDialogDelegate.show(this, "", ResourcesUtil.getString(R.string.sq_wallpaper_close_roadnavi),
                            ResourcesUtil.getString(R.string.known));
                    return;
                }
                ConnectHelper.sendToCurrent(TireRideNotifier.buildThemeMessage(1, -1));
            }
        } else {
            // Wi-Fi path: with no saved Wi-Fi info for the device, the user is offered a QR scan.
            // Otherwise a 60 s failure timeout starts and the code waits for events 409/460. If
            // the link is already up, the firmware version is requested at once.
            if (!DeviceWrapper.INSTANCE.isOtaConnected()) {
                LogWrapper.e(TAG, "设备WiFi没有连接");
                if (!isWifiEnabled2()) {
                    showConnectFailDialog(false);
                    return;
                }
                SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
                if (device != null) {
                    if (PreferencesManager.getWifiInfo(device.getDeviceName()) == null) {
                        WifiInfoDialog.show(this, ResourcesUtil.getString(R.string.sq_unkown_wifi_info),
                                R.drawable.sq_ic_connect_question, ResourcesUtil.getString(R.string.sq_wifi_connect_scan_code),
                                new TaskResult<Integer>() {
                                    @Override
                                    public void result(Integer integer) {
                                        // 0 is taken as the user declining the dialog; any other
                                        // value starts the scanner.
                                        if (integer == 0) return;
                                        if (wifiScanQRCodeHelper != null)
                                            wifiScanQRCodeHelper.startScan();
                                    }
                                });
                    } else {
                        startWifiTimeout();
                        BleConnectHelper.show(this, ResourcesUtil.getString(R.string.sq_wifi_connect_tip), () -> {
                        });
                    }
                }
            } else {
                requestFirmwareOrTransfer(false);
            }
        }
    }

    /**
     * 请求一次固件版本或进入传输页面
     */
    private void requestFirmwareOrTransfer(boolean isDelay) {
        // isDelay is true on the Bluetooth path and on event 462, which skip the firmware check
        // and open the transfer page directly. False starts a firmware request, guarded by a 10 s
        // timeout.
        if (isDelay) {
            openTransferPage();
        } else {
            firmwareRequesting = true;
            showLoading("");
            DeviceWrapper.INSTANCE.requestFirmwareVersion();
            startVersionTimeout();
        }
    }

    @Override
    protected WallpaperPresenter setPresenter() {
        return new WallpaperPresenter();
    }

    @Override
    public void onWallpaperInfoResult(WallpaperInfo info, String errorMsg, boolean isRetry) {
        LogWrapper.e(TAG, "壁纸详情::" + info);
        // On failure, the error view is shown only for a retried load. The first failed load
        // leaves the page as it is, and wallpaperInfo stays null.
        if (info == null) {
            LogWrapper.e(TAG, "接口调用出错:" + errorMsg);
            if (isRetry)
                pageView.showLoadError();
        } else {
            wallpaperInfo = info;
            pageView.showWallpaperInfo(info);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops every pending timer and handler message so that none runs after destroy. It also
        // unhooks the scan helper from both event managers.
        cancelWifiCountdown();
        wifiScanQRCodeHelper = null;
        WallpaperEventManager.INSTANCE.setWifiScanQRCodeHelper(null);
        ThemeEventManager.INSTANCE.setWifiScanQRCodeHelper(null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 消息通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEvent event) {
        switch (event.getCode()) {
            // Both codes are handled the same way: if the device link is not up yet, start polling
            // it for up to 60 s; if it is up, show success.
            case 409:
            case 460:
                LogWrapper.e(TAG, "已连接上wifi");
                if (!connectPending) return;
                if (!DeviceWrapper.INSTANCE.isOtaConnected()) {
                    startWifiCountdown();
                } else {
                    showConnectSuccessDialog(false);
                }
                break;

            // Wi-Fi connect failure; it only matters while an apply is in progress.
            case 413:
                LogWrapper.e("WiFi连接失败::");
                if (!connectPending) return;
                showConnectFailDialog(false);
                break;

            // Goes straight to the transfer page; unlike the other cases, this one does not check
            // connectPending.
            case 462:
                requestFirmwareOrTransfer(true);
                break;

            // Only the first reply to a pending firmware request counts. Code 468 waits 1 s before
            // the OTA poll, and 467 starts it at once.
            case 467:
            case 468:
                if (firmwareRequesting) {
                    firmwareRequesting = false;
                    scheduleOtaCheck(event.getCode() == 468);
                }
                break;

            case 463:
                TextDialogDelegate.show(this, "", ResourcesUtil.getString(R.string.sq_wallpaper_cannt_install),
                        ResourcesUtil.getString(R.string.known));
                break;
        }
    }

    /**
     * 连接回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectCallback(ConnectEvent event) {
        // Only code 3 is handled, and success counts only if a small-system device now reports its
        // data address connected.
        if (event.getCode() == 3) {
            if (!connectPending) return;
            if (ConnectHelper.getCurrentFunction().isSmallSystem() && ConnectHelper.getInstance().isDataAddressConnected()) {
                showConnectSuccessDialog(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogWrapper.e(TAG, "onActivityResult::" + requestCode + " - " + resultCode + " - " + data);
        // Scan results go to the QR helper first. A requestCode 0 with RESULT_OK then also closes
        // this page.
        if (wifiScanQRCodeHelper != null)
            wifiScanQRCodeHelper.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    // ------------------------------------------ 超时倒计时---------------------------------------

    private void startBleTimeout() {
        handler.removeMessages(MSG_CONNECT_BLE_FAIL);
        // Bluetooth connect timeout: 15000 ms. Removing any earlier message first keeps only one
        // timeout pending.
        handler.sendEmptyMessageDelayed(MSG_CONNECT_BLE_FAIL, 15000);
    }

    // OTA wifi检测 - 倒计时超时
    private void startWifiCountdown() {
        // A countdown that is already running is cancelled first, so two timers never poll at
        // once.
        cancelWifiCountdown();
        // Checks once per second for 60 s. The first tick that sees the device connected stops the
        // timer and shows success. If it never connects, onFinish calls AppUtil.wifiRemoveBound.
        wifiCountDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (DeviceWrapper.INSTANCE.isOtaConnected()) {
                            cancelWifiCountdown();
                            showConnectSuccessDialog(false);
                        }
                    }
                });
            }

            @Override
            public void onFinish() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AppUtil.wifiRemoveBound();
                    }
                });
            }
        };
        wifiCountDownTimer.start();
    }

    private void startWifiTimeout() {
        // Wi-Fi connect timeout: 60000 ms; showConnectSuccessDialog(false) removes it.
        handler.removeMessages(MSG_CONNECT_WIFI_FAIL);
        handler.sendEmptyMessageDelayed(MSG_CONNECT_WIFI_FAIL, 60000);
    }

    private void startVersionTimeout() {
        // Firmware reply timeout: 10000 ms. scheduleOtaCheck removes it when a reply arrives.
        handler.removeMessages(MSG_VERSION_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_VERSION_TIMEOUT, 10000);
    }

    /**
     * Cancels the version timeout so it cannot fire after a reply. It then schedules the start of
     * OTA polling, 1000 ms later when delay is true.
     */
    private void scheduleOtaCheck(boolean delay) {
        handler.removeMessages(MSG_VERSION_TIMEOUT);
        handler.removeMessages(MSG_DELAY_CHECK_OTA);
        if (delay)
            handler.sendEmptyMessageDelayed(MSG_DELAY_CHECK_OTA, 1000);
        else
            handler.sendEmptyMessage(MSG_DELAY_CHECK_OTA);
    }

    /**
     * Only one poll message is kept pending; delay spaces the polls 200 ms apart.
     */
    private void sendOtaState(boolean delay) {
        handler.removeMessages(MSG_DELAY_OTA_STATE);
        if (delay)
            handler.sendEmptyMessageDelayed(MSG_DELAY_OTA_STATE, 200);
        else
            handler.sendEmptyMessage(MSG_DELAY_OTA_STATE);
    }

    private void cancelWifiCountdown() {
        if (wifiCountDownTimer == null) {
            return;
        }
        wifiCountDownTimer.cancel();
        wifiCountDownTimer = null;
    }

    /**
     * Ends the apply attempt and replaces the connect prompt with a failure dialog. Its action
     * opens the custom link screen for Bluetooth, or the QR scanner for Wi-Fi. Neither happens if
     * Bluetooth has connected in the meantime or if navigation is running.
     */
    private void showConnectFailDialog(final boolean ble) {
        connectPending = false;
        BleConnectHelper.dismiss();
        ProgressHelper.show(this, ResourcesUtil.getString(ble ? R.string.sq_ble_connect_fail : R.string.sq_wifi_connect_fail),
                ResourcesUtil.getString(ble ? R.string.sq_ble_connect_scan_code : R.string.sq_wifi_connect_scan_code),
                new Runnable() {
                    @Override
                    public void run() {
                        if (ble) {
                            if (ConnectHelper.getInstance().isDataAddressConnected()) return;
                            SQCustomLinkActivity.start(WallpaperPreviewActivity.this);
                        } else {
                            if (ThinkRideApp.getInstance().isInNavi()) return;
                            if (wifiScanQRCodeHelper != null)
                                wifiScanQRCodeHelper.startScan();
                        }
                    }
                });
    }

    /**
     * Cancels the matching failure timeout and closes the prompts. It shows a success dialog for 1
     * s, then continues with the Bluetooth direct-transfer path or the Wi-Fi firmware request.
     */
    private void showConnectSuccessDialog(final boolean ble) {
        handler.removeMessages(ble ? MSG_CONNECT_BLE_FAIL : MSG_CONNECT_WIFI_FAIL);
        BleConnectHelper.dismiss();
        ProgressHelper.dismiss();
        ConnectResultDialog.show(this,
                ResourcesUtil.getString(ble ? R.string.sq_ble_connect_success : R.string.sq_wifi_connect_success), null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ConnectResultDialog.dismiss();
                requestFirmwareOrTransfer(ble);
            }
        }, 1000);
    }

    /**
     * Small-system devices always report "F"; other devices report their stored theme version. It
     * is "" with no device.
     */
    private String getThemeVersion() {
        SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
        if (device == null) return "";
        return ConnectHelper.getCurrentFunction().isSmallSystem() ? "F" : device.getThemeversion();
    }

    private String getTuc() {
        SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
        if (device == null) return "";
        return device.getTuc();
    }

    public boolean isWifiEnabled2() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm.isWifiEnabled();
    }

    public String getVersion() {
        SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
        if (device == null) return "";
        return device.getVersion();
    }

    public String getChipType2() {
        SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
        if (device == null) return "";
        // The chip type comes from the device function looked up by MAC address, not from
        // ConnectHelper.getCurrentFunction().
        return ConnectHelper.getDeviceFunction(device.getMac()).getChipType();
    }

    /**
     * Reads the adapter from the system BluetoothManager and returns whether it is switched on.
     */
    private boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (!bluetoothAdapter.isEnabled()) return false;
        return true;
    }
}
