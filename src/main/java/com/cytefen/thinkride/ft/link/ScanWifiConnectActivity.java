/*
 * Connects the phone to a device's Wi-Fi hotspot from a scanned QR code. startScan opens the
 * scanner with request code 111 when Wi-Fi is on; otherwise it runs the permission, GPS and Wi-Fi
 * checks first. The scan comes back through onActivityResult to handleScanResult, which splits the
 * query part of the text into the shared apInfo array. Once Wi-Fi is on, postConnectCheck posts
 * connectScannedAp, which either opens the connecting screen or records that the panel hotspot is
 * unsupported and shows the SSID and password in a dialog. Subclasses supply the presenter and may
 * override shouldSkipConnecting.
 */
package com.cytefen.thinkride.ft.link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.process.service.MobileControlService;
import com.cytefen.thinkride.ft.wifiap.ScanQRCodeActivity;
import com.cytefen.thinkride.ft.wifiap.connecting.WIfiConnectingActivity;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.LocationUtils;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.List;

import unnamed.PermissionSettings;
import unnamed.WifiHelper;

public abstract class ScanWifiConnectActivity<P extends IBasePresenter> extends BaseProActivity<P> {

    /**
     * Pieces of the last accepted scan, read as SSID, password and an optional type; set only by
     * handleScanResult and read later by checkWifiEnabled and connectScannedAp, so it is null
     * until a scan passes validation.
     */
    public String[] apInfo;

    /**
     *检测是否获取了WIFI/位置 权限
     */
    public final void requestWifiPermissions() {
        // The checks are nested so location permission is asked only after every Wi-Fi permission
        // is granted; a partial grant ends the flow with no message.
        PermissionHelper.checkWifiPermission(this, new SQOnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (!allGranted) {
                    return;
                }
                PermissionHelper.checkConnectLocationPermission(ScanWifiConnectActivity.this, new SQOnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            return;
                        }
                        int versionCode = Build.VERSION.SDK_INT;
                        // Location services must be on; if not, the open-location dialog is shown
                        // and the user has to start the flow again.
                        if (!LocationUtils.checkOpenGps(ScanWifiConnectActivity.this)) {
                            LocationUtils.showOpenLocationDialog(ScanWifiConnectActivity.this, null, null, 0);
                            return;
                        }
                        // The mobile service starts only once both permission sets and location
                        // are in place.
                        MobileControlService.startMobileService(getApplicationContext());
                        if (!WifiHelper.getInstance().isWifiEnabled()) { //wifi未打开
                            // From API 29 an ordinary app cannot switch Wi-Fi on itself, so the
                            // user is sent to the system internet connectivity panel instead.
                            if (versionCode >= 29) {
                                ShowDialogUtil.showOpenWifiRefTipDialog(ScanWifiConnectActivity.this, view ->
                                        startActivity(new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)));
                            } else {
                                checkWifiEnabled();
                            }
                        }
                        else {
                            // Request code 111 must match the check in onActivityResult, or the
                            // scan result is dropped.
                            ScanQRCodeActivity.start(ScanWifiConnectActivity.this, 111);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // Only a permanent denial leads to the settings dialog, because the system
                        // prompt will not appear again.
                        if (doNotAskAgain) {
                            showPermissionCheckingDialog();
                        }
                    }
                });
            }
        });
    }

    /**
     * 权限检测弹窗
     */
    public final void showPermissionCheckingDialog() {
        // The first listener only turns off the transition animation; the second opens this app's
        // details page in system settings.
        ShowDialogUtil.showPermissionCheckingDialog(this, view -> {
            overridePendingTransition(0, 0);
        }, view -> {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null)));
        });
    }

    //扫码方式连接
    public void startScan() {
        // The permission flow is skipped entirely when Wi-Fi is already on.
        if (WifiHelper.getInstance().isWifiEnabled()) {
            ScanQRCodeActivity.start(this, 111);
        } else {
            requestWifiPermissions();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogWrapper.d(TAG, "onActivityResult: requestCode = " + requestCode);
        // Cancelled scans and other request codes are ignored.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            handleScanResult(data);
        }
    }

    public final void postConnectCheck(String[] ap) {
        // At least an SSID and a password are needed; posting to a Handler delays the connect
        // until the current callback has returned.
        if (ap != null && ap.length >= 2) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    connectScannedAp();
                }
            });
        }
    }

    /**
     * 查询参数
     */
    public final String[] parseQueryParams(String scanResult) {
        if (TextUtils.isEmpty(scanResult)) {
            return null;
        }
        // Takes the text after the last '?', e.g. "x?a&b&c" gives "a&b&c" and then ["a","b","c"];
        // with no '?' lastIndexOf is -1, so the whole string is used, and a trailing '?' leaves an
        // empty string and returns null.
        String queryStr = scanResult.substring(scanResult.lastIndexOf("?") + 1);
        if (TextUtils.isEmpty(queryStr)) {
            return null;
        }
        return queryStr.split("&");
    }

    /**
     * 检测手机系统是否打开了WIFI，如果版本不低于Q就使用标准WIFI连接弹窗来引导用户打开
     */
    public final void checkWifiEnabled() {
        // Reads Wi-Fi state from the system WifiManager rather than from WifiHelper.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            if (Build.VERSION.SDK_INT >= 29) {
                ShowDialogUtil.showOpenWifiRefTipDialog(this,
                        view -> startActivity(new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)));
            } else {
                Toasty.showLong(getContext(), getString(R.string.wifi_connect_open));
                // Below API 29 Wi-Fi is switched on directly after the toast; no connect is posted
                // on this path.
                wifiManager.setWifiEnabled(true);
            }
        } else {
            // WiFi enabled
            postConnectCheck(apInfo);
        }
    }

    public final void connectScannedAp() {
        // A third piece is read as the type: "type=1" gives 1 and opens the connecting screen,
        // while any other value, or only two pieces, falls back to the config dialog.
        if (apInfo.length >= 3) {
            int apType = parseIntParam(apInfo[2]);
            LogWrapper.e("ap_debug", "ap: " + apInfo[0]);
            if (apType == 1) {
                String ssid = apInfo[0];
                String password = apInfo[1];
                if (shouldSkipConnecting(ssid, password)) {
                    return;
                }
                WIfiConnectingActivity.start7(this, 2, ssid, password);
            } else {
                savePanelAndShowConfig(apInfo[0], apInfo[1]);
            }
        }
        else {
            savePanelAndShowConfig(apInfo[0], apInfo[1]);
        }
    }

    public final void showApConfigDialog(String ssid, String password) {
        ShowDialogUtil.showApConfigInfoDialog(this, ssid, password, null);
    }

    /**
     * The panel's hotspot support is stored as false before the SSID and password are shown.
     */
    public final void savePanelAndShowConfig(String ssid, String password) {
        //更新panel热点支持状态
        PreferencesManager.savePanelApSupport(false);
        showApConfigDialog(ssid, password);
    }

    /**
     * Returns -1 for empty input and 0 when there is no '=' or the value is not a number, e.g.
     * "type=1" gives 1, "type=x" gives 0 and "type" gives 0.
     */
    public int parseIntParam(String param) {
        if (TextUtils.isEmpty(param)) {
            return -1;
        }
        String[] split = param.split("=");
        if (split == null || split.length < 2) {
            return 0;
        }
        try {
            return Integer.parseInt(split[1]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public final void handleScanResult(Intent data) {
        if (data == null) {
            return;
        }
        Bundle extras = data.getExtras();
        if (extras == null) {
            return;
        }
        String res = extras.getString("SCAN_RESULT");
        // Needs a '&' after the first character, so text with fewer than two pieces, or text that
        // starts with '&', is rejected before parsing.
        if (res.lastIndexOf("&") <= 0) {
            Toasty.show(this, R.string.wifi_api_not_support);
            return;
        }
        apInfo = parseQueryParams(res);
        if (apInfo == null || apInfo.length < 2) {
            Toasty.show(this, R.string.wifi_api_not_support);
            return;
        }
        String ssid = apInfo[0];
        String password = apInfo[1];
        // Both the SSID and the password pieces must be non-empty; otherwise a message is shown
        // and nothing is stored for connecting.
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(password)) {
            Toasty.show(this, R.string.wifi_ap_info_invalid, 1);
            return;
        }
        // 检测wifi状态
        if (WifiHelper.getInstance().isWifiEnabled()) {
            //wifi正常
            postConnectCheck(apInfo);
        }
        else {
            // With Wi-Fi off, checkWifiEnabled chooses between the panel prompt and switching
            // Wi-Fi on directly.
            checkWifiEnabled();
        }
    }

    /**
     * true表示该wifi信息不回连，该方法在{@link #connectScannedAp()}连接wifi环节生效
     */
    public boolean shouldSkipConnecting(String ssid, String password) {
        // Defaults to false, so every scanned network is connected unless a subclass overrides
        // this.
        return false;
    }

}
