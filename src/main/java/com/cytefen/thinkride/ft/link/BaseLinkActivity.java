/*
 * Runs an add-device screen with two routes. In the Bluetooth route, scanManager results go to
 * connectDevice and ConnectHelper. In the Wi-Fi hotspot route, a scanned QR code or a hidden
 * manual-input dialog is split into apInfoParts, and uiHandler message 1 dispatches it to
 * startWifiConnection. Event-bus callbacks from the connection layer are filtered against
 * deviceAddress, the device being connected, and become uiHandler messages that hide the loading
 * indicator, show toasts or finish the screen. A one-second Timer also hides the loading indicator
 * once Wi-Fi or a device reports connected.
 */
package com.cytefen.thinkride.ft.link;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import cn.cytefen.toast.Toasty;

import com.business.BusinessUtil;
import com.business.LinkBusinessImp;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.NumberUtil;
import com.qmuiteam.qmui.arch.SwipeBackLayout;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.constant.HttpEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.lorrilin.permission.SQPermissionUtil;
import com.lorrilin.tbox.ft.tbox.bean.ImeiInfo;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.privacy.ProtocolActivity;
import com.cytefen.thinkride.ft.wifiap.ScanQRCodeActivity;
import com.cytefen.thinkride.ft.wifiap.connecting.WIfiConnectingActivity;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.BleUtil;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscription;

import unnamed.ApiClient;
import unnamed.BleConnectWrapper;
import unnamed.BleRefusedEvent;
import unnamed.BleScanningEvent;
import unnamed.ConnectChangeEvent;
import unnamed.ConnectHelper;
import unnamed.IntValueHolder;
import unnamed.BluetoothSwitchEvent;
import unnamed.IntentHolder;
import unnamed.NamedValue;
import unnamed.ScanHelper;
import unnamed.BlePairFailedEvent;
import unnamed.TireData;
import unnamed.TucManager;
import unnamed.WifiBleCourseDialog;

public abstract class BaseLinkActivity extends BaseActivity {
    /**
     * Created in onCreate and released in onDestroy. Its scan callback hands each found device to
     * connectDevice.
     */
    public ScanHelper scanManager;

    /**
     * MAC of the device currently being connected. startDeviceConnect sets it, and uiHandler
     * messages 3, 4 and 5 clear it, so bus events that arrive while it is empty, or that carry
     * another address, are dropped.
     */
    public String deviceAddress;
    public int deviceType;
    /**
     * Created by initUiHandler. Message codes are 1 to start the hotspot connection, 3 for a
     * pairing failure, 4 for a connection result, 5 for a refusal and 6 to hide the loading
     * indicator.
     */
    public Handler uiHandler;

    /**
     * Tap counter on the root view. Once more than 10 consecutive taps each come within 1.5 s of
     * the previous one, the manual Wi-Fi input dialog opens.
     */
    public int clickCount = 0;//页面点击计数器

    public LinkBusinessImp linkBusiness;

    /**
     * Created by sendDialogMessage. stopSendShowDialog cancels it and sets it back to null.
     */
    public Timer refreshTimer;
    public TimerTask refreshTask;

    /**
     * Written by setWifiConnected, from Wi-Fi state broadcasts and from refreshWifiState.
     */
    public boolean wifiConnected;

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Each scan result goes straight to connectDevice, which applies the five-device limit
        // before connecting.
        scanManager = new ScanHelper(this, scanBean -> {
            connectDevice(scanBean);
        });

        linkBusiness = BusinessUtil.getLinkBusinessImp();

        // The root view is kept because handleCustomLinks and the hidden tap counter both attach
        // to it.
        View rootView = getLayoutView();
        setContentView(rootView);
        initCustomView();
        onApConfigCancel();

        if (checkWifiEnabled()) {
            handleApInfoGet(apInfoParts);
        }

        // The Timer task only calls hideLoading and stopSendShowDialog and never touches
        // uiHandler, so it can start before initUiHandler.
        sendDialogMessage();
        // The bus handlers, handleApInfoGet and startDeviceConnect all post to uiHandler, so it
        // has to exist before any of them runs.
        initUiHandler();

        handleCustomLinks(rootView);

        rootView.setOnClickListener(new View.OnClickListener() {
            // lastClickTime belongs to this listener and starts at 0, so the first tap always
            // resets clickCount to 0. Twelve taps each under 1.5 s apart raise it to 11, and the
            // twelfth tap opens the dialog.
            long lastClickTime = 0;

            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime < 1500) {
                    clickCount++;//上次点击的时间与当前的时差小于1.5s时累加
                } else {
                    clickCount = 0;
                }

                lastClickTime = System.currentTimeMillis();//最后点击时间赋值

                if (clickCount > 10) {//点击次数超过10次清空计数，弹出wifi输入框
                    clickCount = 0;
                    showWifiInputDialog();
                }
            }
        });
    }

    /**
     * Does nothing. It is also passed as the cancel callback of the AP config dialog in
     * showApConfigDialog.
     */
    public final void onApConfigCancel() {

    }

    public boolean checkWifiEnabled() {
        // Reports whether the Wi-Fi radio is switched on, not whether a network is joined.
        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager.isWifiEnabled();
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * Subclasses build their own views here, after setContentView has installed the root view from
     * getLayoutView.
     */
    public abstract void initCustomView();

    public abstract View getLayoutView();

    @Override
    public void doOnBackPressed() {
        super.doOnBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogWrapper.d(TAG, "onActivityResult: requestCode = " + requestCode + " resultCode = " + resultCode);
        // Request code 111 is the hotspot QR scan (startScan with type 1) and 112 is the IMEI QR
        // scan. 791 restarts the Bluetooth scan whatever the result code is. Code 1 with result 0
        // closes the screen. The early returns inside the 112 branch skip super.onActivityResult.
        if (requestCode == 1 && resultCode == 0) {
            finish();
        } else if (requestCode == 791) {
            scanManager.startScan();
        } else if (requestCode == 111 && resultCode == RESULT_OK) {
            handleScanIntent(data);
        } else if (requestCode == 112 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String scanResult = bundle.getString("SCAN_RESULT");
                    LogWrapper.e("scan result: " + scanResult);

                    if (TextUtils.isEmpty(scanResult)) {
                        Toasty.show(BaseLinkActivity.this, R.string.wifi_ap_info_invalid, 1);
                        return;
                    }

                    // The IMEI is the first ';'-separated field, and the remaining fields are
                    // ignored.
                    String[] parts = scanResult.split(";");

                    // A result made only of semicolons, such as ";;", splits to an empty array,
                    // and this length check catches that case.
                    if (parts.length <= 0 || TextUtils.isEmpty(parts[0])) {//IMEI地址信息
                        Toasty.show(BaseLinkActivity.this, R.string.wifi_ap_info_invalid, 1);
                        return;
                    }

                    String imei = parts[0];
                    // Accepts 15 to 17 characters that AppUtil.isNumeric approves. For example,
                    // "123456789012345;abc" passes with the 15-character first field.
                    if (imei.length() < 15 || imei.length() > 17 || !AppUtil.isNumeric(imei)) {
                        Toasty.show(BaseLinkActivity.this, R.string.wifi_ap_info_invalid, 1);
                        return;
                    }


                    queryImeiInfo(parts[0]);
                }
            }
        } else if (requestCode == 10101 && resultCode == 10102) {
            showApConnectedDialog();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Needs only name and password (two entries). It posts message 1 so that startWifiConnection
     * runs on the handler's thread.
     */
    public void handleApInfoGet(String[] apInfo) {
        if (apInfo != null && apInfo.length >= 2) {
            uiHandler.sendEmptyMessage(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnectResult(TireData data) {
        if (TextUtils.isEmpty(deviceAddress)) {
            return;
        }

        if (!deviceAddress.equals(data.getCode())) {
            return;
        }

        uiHandler.removeMessages(4);
        Message msg = uiHandler.obtainMessage(4, data.getStatus(), 0, data.getCode());
        uiHandler.sendMessageDelayed(msg, 800);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlePairFailed(BlePairFailedEvent info) {
        if (TextUtils.isEmpty(deviceAddress)) {
            return;
        }

        if (!deviceAddress.equals(info.getText())) {
            return;
        }

        uiHandler.sendEmptyMessage(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleRefused(BleRefusedEvent refusedEvent) {
        // The reason is logged before the address filter, so refusals for other devices are logged
        // too.
        LogWrapper.e(TAG, "原因：" + refusedEvent.getReason());

        if (TextUtils.isEmpty(deviceAddress)) {
            return;
        }

        if (!deviceAddress.equals(refusedEvent.getMac())) {
            return;
        }

        // The reason goes in arg1; in message 5, reasons 1 and 2 each pick a toast.
        uiHandler.sendMessage(uiHandler.obtainMessage(5, refusedEvent.getReason(), 0, refusedEvent.getMac()));
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleScanningEventReceived(BleScanningEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBtSwitch(BluetoothSwitchEvent holder) {
        // Only STATE_OFF is acted on: switching Bluetooth off drops the loading indicator, and
        // other states are ignored.
        if (holder.getValue() == BluetoothAdapter.STATE_OFF) {
            hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectFinished(ConnectChangeEvent event) {
        if (event == null) {
            return;
        }

        // For code 3, any pending message 6 is removed and a new one is posted after 2 s. Repeated
        // events therefore restart the delay instead of stacking.
        if (event.getCode() == 3) {
            uiHandler.removeMessages(6);
            Message msg = uiHandler.obtainMessage(6);
            uiHandler.sendMessageDelayed(msg, 2000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiStatus(IntentHolder holder) {
        Intent intent = holder.intent;
        if (intent == null) {
            return;
        }

        // 判断 Wi-Fi 状态是否发生变化
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(holder.intent.getAction())) {
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (parcelableExtra != null) {
                // 获取 Wi-Fi 状态信息
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                // All three conditions must hold: the broadcast says CONNECTED, the network type
                // is Wi-Fi, and DeviceWrapper agrees. Any other state change of this kind records
                // false.
                boolean isConnected = state == NetworkInfo.State.CONNECTED && networkInfo.getType() == ConnectivityManager.TYPE_WIFI && DeviceWrapper.INSTANCE.isWiFiConnected();
                // 判断是否连接到 Wi-Fi
                setWifiConnected(isConnected);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks DeviceWrapper for the current connection state each time the screen comes back to
        // the foreground.
        DeviceWrapper.INSTANCE.requestConnectState();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void refreshWifiState() {
        // DeviceWrapper is queried twice, once for the flag and once to decide whether to hide the
        // loading indicator.
        setWifiConnected(DeviceWrapper.INSTANCE.isWiFiConnected());
        if (DeviceWrapper.INSTANCE.isWiFiConnected()) {
            hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiConnectCallback(IntValueHolder holder) {
        // Any IntValueHolder event triggers a refresh; the held value is not read.
        refreshWifiState();
    }

    public final void setWifiConnected(boolean wifiConnected) {
        this.wifiConnected = wifiConnected;
    }

    public final void startBleConnect() {
        scanManager.startScan();
    }

    /**
     * Checks run in order: Wi-Fi on, location permission, camera permission. Each missing one
     * shows a dialog and stops here, and only when all three pass does the scanner open. Type 1
     * maps to request code 111 and any other type maps to 112.
     */
    public final void startScan(int type) {
        if (!checkWifiEnabled()) {
            ShowDialogUtil.showOpenWifiDialog(this, view -> {
                // On Android 10 and later, apps targeting that level cannot toggle Wi-Fi
                // themselves, so the system connectivity panel is opened instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startActivity(new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY));
                } else {
                    enableWifi();
                }
            });
            return;
        }

        if (!PermissionHelper.hashLocationPermission(this)) {
            ShowDialogUtil.showOpenWifiDialog(this, view -> {
                // The callback keeps the type, so a full grant re-enters startScan with the same
                // type.
                PermissionHelper.requestLocationPermission(this, new PermissionGrantCallback(this, type));
            });
            return;
        }

        if (!SQPermissionUtil.isGranted(this, Manifest.permission.CAMERA)) {
            // Confirming goes through scanQrCode, which asks PermissionHelper for permissions
            // before starting the scanner.
            ShowDialogUtil.showOpenCameraDialog(this, view -> scanQrCode(type == 1 ? 111 : 112));
            return;
        }
        ScanQRCodeActivity.start(this, type == 1 ? 111 : 112);
    }

    public final void disconnectWifi() {
        // From Android 10 the user is sent to the system panel. Older versions disconnect and
        // switch the radio off directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShowDialogUtil.showCloseWifiRefTipDialog(this, new NormalDialog.OnConfirmClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY));
                }
            });
            return;
        }

        WifiManager systemService = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        systemService.disconnect();
        systemService.setWifiEnabled(false);
    }

    public final void startWifiConnection() {
        // The optional third part is a "key=value" flag. For the manual input "home&pw&ap=1",
        // parseApInfo("ap=1") returns 1 and the connecting activity is opened with the name and
        // password.
        if (apInfoParts != null && apInfoParts.length >= 3) {
            int connType = parseApInfo(apInfoParts[2]);
            LogWrapper.e("fanwei", "ap: " + apInfoParts[0]);
            LogWrapper.e("fanwei", "pwd: " + apInfoParts[1]);
            if (connType == 1) {
                WIfiConnectingActivity.start7(this, connType, apInfoParts[0], apInfoParts[1]);
                return;
            }
        }
        // Reached when there are only two parts or the flag is not 1. The name and password are
        // then shown in the AP config dialog instead.
        prepareApConfig(apInfoParts[0], apInfoParts[1]);
    }

    public final void handleScanIntent(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String scanResult = bundle.getString("SCAN_RESULT");
                LogWrapper.d("wifi热点信息：", scanResult);
                // Rejects text with no '&' at all, and text whose last '&' sits at index 0.
                if (scanResult.lastIndexOf("&") <= 0) {
                    Toasty.show(BaseLinkActivity.this, R.string.wifi_api_not_support);
                    return;
                }
                // Stored on the activity, so enableWifi, startWifiConnection and uiHandler message
                // 1 later read these same parts.
                apInfoParts = parseValidUrlInfo(scanResult);
                if (apInfoParts == null || apInfoParts.length < 2) {
                    Toasty.show(BaseLinkActivity.this, R.string.wifi_api_not_support);
                    return;
                }
                String wifiName = apInfoParts[0];
                String wifiPass = apInfoParts[1];
                LogWrapper.d(TAG, "handleScanResult: " + wifiName + ", " + wifiPass);
                // With Wi-Fi off, enableWifi is called instead; before Android 10 it returns right
                // after switching the radio on, so this call starts no connection in that case.
                if (!TextUtils.isEmpty(wifiName) && !TextUtils.isEmpty(wifiPass)) {
                    if (checkWifiEnabled()) {
                        handleApInfoGet(apInfoParts);
                    } else {
                        enableWifi();
                    }
                } else {
                    Toasty.show(this, R.string.wifi_ap_info_invalid, 1);
                }
            }
        }
    }

    public void enableWifi() {
        WifiManager systemService = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // If Wi-Fi is already on, it goes straight on with the stored apInfoParts.
        if (!systemService.isWifiEnabled()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                ShowDialogUtil.showOpenWifiRefTipDialog(BaseLinkActivity.this, new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY));
                    }
                });
            } else {
                Toasty.showLong(getContext(), getString(R.string.wifi_connect_open));
                systemService.setWifiEnabled(true);
            }
            return;
        }

        handleApInfoGet(apInfoParts);
    }

    public void sendDialogMessage() {
        // The task runs every 1000 ms on the Timer's own thread, not the main thread. Once Wi-Fi
        // or a device reports connected, it hides the loading indicator and cancels itself, so it
        // does that at most once.
        refreshTimer = new Timer();//每隔1000ms执行1次
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                if (!DeviceWrapper.INSTANCE.isWiFiConnected() && !DeviceWrapper.INSTANCE.checkDeviceConnected()) {
                    return;
                }
                hideLoading();
                stopSendShowDialog();
            }
        };
        refreshTimer.schedule(refreshTask, 0, 1000);
    }

    // 关闭定时器
    public void stopSendShowDialog() {
        // Fields are set to null after cancelling, so later calls, such as the one in onDestroy
        // after the task has stopped itself, do nothing.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    public final void showLearningCourse(final boolean isBle) {
        // isBle selects the two-page Bluetooth guide; otherwise the two-page Wi-Fi guide is shown.
        ShowDialogUtil.showLearningCourse(this, isBle ?
                new int[]{R.drawable.ble_guide_first_page, R.drawable.ble_guide_second_page} :
                new int[]{R.drawable.wifi_guide_first_page, R.drawable.wifi_guide_second_page},
                null);
    }

    private void showWifiBleSelectingDialog() {
        ShowDialogUtil.showWifiBleSelectingDialog(this,
                new WifiBleCourseDialog.OnCourseSelectedListener() {
                    @Override
                    public void onWifiCourseSelected(Context context) {
                        showLearningCourse(false);
                    }

                    @Override
                    public void onBleCourseSelected(Context context) {
                        showLearningCourse(true);
                    }
                });
    }

    public final void showApConnectedDialog() {
        // The first listener opens the networking course dialog; the second does nothing when
        // chosen.
        ShowDialogUtil.showKeepNetworkingWithApConnectedDialog(this, v -> {
            ShowDialogUtil.showKeepNetworkingCourseDialog(this);
        }, v -> {
        });
    }

    public final void prepareApConfig(String apName, String password) {
        // Stores false through PreferencesManager.savePanelApSupport before showing the dialog
        // with the name and password.
        PreferencesManager.savePanelApSupport(false);
        showApConfigDialog(apName, password);
    }

    public final void connectDevice(ScanBean scanBean) {
        // Limit check: saved valid devices plus ecology devices. For example, 4 + 1 = 5 reaches
        // the limit. At the limit, only a MAC already in the valid list may reconnect, and any new
        // device gets a dialog whose button closes the screen.
        List<SqDevice> validDeviceList = ConnectHelper.getInstance().getValidDeviceList();
        if (validDeviceList.size() + EcologyConnectManager.getListDeviceSize() >= 5) {
            for (SqDevice device : validDeviceList) {
                if (Objects.equals(device.getMac(), scanBean.getDevice().getAddress())) {
                    showLoading(getString(R.string.ble_connecting));
                    startDeviceConnect(scanBean);
                    return;
                }
            }

            TextDialogDelegate.show(this,
                    getString(R.string.cannot_add_new_device),
                    getString(R.string.cannot_add_new_device_content),
                    getString(R.string.back_to_home),
                    BaseLinkActivity.this::finish);
            return;
        }

        showLoading(getString(R.string.ble_connecting));
        startDeviceConnect(scanBean);
    }

    public final void startDeviceConnect(ScanBean scanBean) {
        // Dropping every pending message first stops a delayed result for the previous device from
        // being applied to this one.
        uiHandler.removeCallbacksAndMessages(null);
        deviceAddress = scanBean.getDevice().getAddress();
        deviceType = scanBean.getDeviceType();
        showLoading();
        // An already-connected device is disconnected and reconnected 1 s later. If no wrapper
        // comes back for it, no connect is issued here.
        if (ConnectHelper.getInstance().isBleConnected(deviceAddress)) {
            BleConnectWrapper connectedDevice = ConnectHelper.getInstance().getConnectedDevice(deviceAddress);
            if (connectedDevice != null) {
                connectedDevice.disconnect();
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ConnectHelper.getInstance().connectScanBean(scanBean, true);
                    }
                }, 1000);
            }
        } else {
            // A device that is not connected has any stale entry for its address removed before a
            // fresh connect.
            ConnectHelper.getInstance().removeConnectedDevice(deviceAddress);
            ConnectHelper.getInstance().connectScanBean(scanBean, true);
        }
    }

    public final void handleCustomLinks(View view) {
        // Each custom entry is wired only when linkBusiness reports it. The Bluetooth one starts
        // scanning, and the Wi-Fi one calls startScan(1), which leads to request code 111.
        if (linkBusiness.hasCustomBleLink()) {
            linkBusiness.handleCustomBleLink(this, view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startBleConnect();
                }
            });
        }
        if (linkBusiness.hasCustomWiFiLink()) {
            linkBusiness.handleCustomWiFiLink(this, view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startScan(1);
                }
            });
        }
    }

    public final void showApConfigDialog(String apName, String password) {
        ShowDialogUtil.showApConfigInfoDialog(this, apName, password, this::onApConfigCancel);
    }

    public final void initUiHandler() {
        // The no-argument Handler binds to the Looper of the creating thread, here the main thread
        // from onCreate.
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1: {
                        startWifiConnection();
                    }
                    break;
                    case 3: {
                        deviceAddress = null;
                        hideLoading();
                    }
                    break;
                    case 4: {
                        // deviceAddress is still set here; this case copies it before clearing it,
                        // because the ecology check below needs it.
                        int state = BleUtil.getConnectionState(BaseLinkActivity.this, deviceAddress, msg.arg1);
                        String localDeviceAddress = deviceAddress;
                        deviceAddress = null;

                        hideLoading();
                        // Only state 2 counts as success. On success the screen closes when
                        // deviceType is 0x4 or when EcologyConnectManager reports the address
                        // connected; otherwise it stays open.
                        if (state == 2) {
                            SQSdk.getSQPagesOperator().startLocationService(BaseLinkActivity.this.getContext());
                            Toasty.thinkRideNormal(BaseLinkActivity.this,
                                    getString(R.string.ble_tip_connect_success)).show();
                            if (deviceType == 0x4) {
                                finish();
                                return;
                            }

                            if (EcologyConnectManager.isConnectedEcology(localDeviceAddress, 0)) {
                                finish();
                            }
                        } else {
                            Toasty.thinkRideNormal(BaseLinkActivity.this,
                                    getString(R.string.ble_tip_connect_fail)).show();
                        }
                    }
                    break;
                    case 5: {
                        deviceAddress = null;
                        hideLoading();

                        // Reasons 1 and 2 show their own toasts; any other reason only clears the
                        // address and hides the loading indicator.
                        int errorCode = msg.arg1;
                        if (errorCode == 1) {
                            Toasty.thinkRideNormal(BaseLinkActivity.this,
                                    getString(R.string.ble_tip_repeat_connect)).show();

                        } else if (errorCode == 2) {
                            Toasty.thinkRideNormal(BaseLinkActivity.this,
                                    getString(R.string.ble_tip_count_limit)).show();
                        }

                    }
                    break;
                    case 6: {
                        hideLoading();
                    }
                    break;
                }
            }
        };
    }

    public void onClicked(View clickView) {
        clickView.getId();
        // Views are matched by identity against the subclass getters, so a getter returning null
        // never matches a real click.
        if (clickView == getBleConnectView()) {
            EventtrackingHelper.addClickEvent("add_device_ble");
            startBleConnect();
        } else if (clickView == getWifiConnectView()) {
            // When AppUtil reports a Wi-Fi hardware connection, the tap disconnects Wi-Fi instead
            // of opening the scanner.
            if (AppUtil.isWifiHardwareConnection(this)) {
                disconnectWifi();
                return;
            }

            EventtrackingHelper.addClickEvent("add_device_wifi");
            startScan(1);
        } else if (clickView == getNetworkManualView()) {
            ShowDialogUtil.showKeepNetworkingCourseDialog(this);
        } else if (clickView == getConnectTipView1() || clickView == getConnectTipView2()) {
            showWifiBleSelectingDialog();
        } else if (clickView == getBleConnectHelpView()) {
            ProtocolActivity.start(this, 6);
        } else if (clickView == getTboxConnectView()) {
            // Confirming the reminder opens the IMEI scanner with request code 112, after the
            // camera permission check.
            NormalDialog.Builder(getContext())
                    .setTitle(com.lorrilin.tbox.R.string.kind_reminder)
                    .setMessage(com.lorrilin.tbox.R.string.flashing_rapidly_before_continuing)
                    .setOnConfirmClickListener(getString(R.string.confirm),
                            new NormalDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!SQPermissionUtil.isGranted(BaseLinkActivity.this, Manifest.permission.CAMERA)) {
                                        ShowDialogUtil.showOpenCameraDialog(BaseLinkActivity.this,
                                                new NormalDialog.OnConfirmClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        scanQrCode(112);
                                                    }
                                                });
                                        return;
                                    }

                                    ScanQRCodeActivity.start(BaseLinkActivity.this, 112);
                                }
                            }).setCancelText(R.string.get_it)
                    .build().shown();
        }
    }

    public abstract View getBleConnectView();

    public abstract View getWifiConnectView();

    public abstract View getNetworkManualView();

    public abstract View getConnectTipView1();

    public abstract View getConnectTipView2();

    public abstract View getTboxConnectView();

    public abstract View getBleConnectHelpView();

    @Override
    public void onClick(View v) {
        onClicked(v);
    }

    @Override
    public void onDestroy() {
        // Pending messages are removed first, so no delayed message runs against a destroyed
        // screen. The poll timer and the Bluetooth scan are stopped afterwards.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }

        ConnectHelper.getInstance().clearCallback();

        scanManager.destroy();

        // 移除定时器
        stopSendShowDialog();

        SQSdk.getSQBleOperator().stopBleScan(false);

        super.onDestroy();
    }

    @Override
    public int getDragDirection(SwipeBackLayout layout, SwipeBackLayout.ViewMoveAction viewMoveAction, float fractionAnchor, float fractionScreen, float orientationXVel, float orientationYVel, float xCurrentMove) {
        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpEventReceived(HttpEvent event) {
        // Only tag 1 closes the screen; other HTTP events are ignored.
        if (event.getTag() == 1) {
            closeActivity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionCodeReceived(NamedValue value) {
        // Any non-null NamedValue closes the screen, whatever it holds.
        if (value != null) {
            closeActivity();
        }
    }

    public final void closeActivity() {
        finish();
    }

    /**
     * Parts from the last hotspot QR code or manual input: index 0 is the name, 1 the password,
     * and an optional 2 holds the "ap=" flag.
     */
    public String[] apInfoParts;

    /**
     * 解析二维码url地址信息
     */
    public String[] parseValidUrlInfo(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Text after the last '?' is kept. Without a '?', lastIndexOf gives -1 and the whole
        // string is kept, so "a?b&c" and "b&c" both yield ["b","c"]. A trailing '?' leaves nothing
        // and returns null.
        String token = url.substring(url.lastIndexOf("?") + 1);

        if (TextUtils.isEmpty(token)) {
            return null;
        }

        return token.split("&");
    }

    /**
     * 判断是否支持热点连接
     *
     * @return -1:信息为空，0:不支持，1：支持
     */
    public int parseApInfo(String source) {
        if (TextUtils.isEmpty(source)) {
            return -1;
        }

        // For example, "ap=1" gives 1 and "ap" gives 0. For "a=b=c" only the second field, "b", is
        // converted.
        String[] infoParts = source.split("=");
        if (infoParts != null && infoParts.length >= 2) {
            return NumberUtil.strToInt(infoParts[1]);
        }
        return 0;
    }

    //弹窗输入wifi信息
    public final void showWifiInputDialog() {
        // Built in code as two text fields and a button in a vertical layout. The button hands
        // both texts to connectWifi and then dismisses passwordDialog, which is assigned below
        // before the button can be clicked.
        LinearLayout linearLayout = new LinearLayout(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        //设置WiFi名称输入框
        EditText editText = new EditText(this);
        editText.setHint("请输入wifi名称");
        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //设置WiFi密码输入框
        EditText editText1 = new EditText(this);
        editText1.setHint("请输入wifi密码");
        editText1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        linearLayout.addView(editText);
        linearLayout.addView(editText1);

        //连接按钮
        Button button = new Button(this);
        button.setText("连接");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String wifiName = editText.getText().toString();
                String wifiPassword = editText1.getText().toString();
                connectWifi(wifiName, wifiPassword);
                passwordDialog.dismiss();
            }
        });

        linearLayout.addView(button);

        //显示对话框
        passwordDialog = NormalDialog.Builder(this)
                .setCustomView(linearLayout)
                .build().shown();
    }

    /**
     * Reassigned each time the manual input dialog is shown.
     */
    public Dialog passwordDialog;//手动输入wifi信息的弹窗

    //wifi连接
    public final void connectWifi(String wifiName, String wifiPassword) {
        // Name, password and fine-location permission are each checked in turn, and a toast ends
        // the call at the first one missing.
        if (TextUtils.isEmpty(wifiName)) {
            showToast("请输入wifi名称");
            return;
        }
        if (TextUtils.isEmpty(wifiPassword)) {
            showToast("请输入wifi密码");
            return;
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showToast("请给定位权限");
            return;
        }

        // The input is rewritten in the same format as a hotspot QR code, with "ap=1" appended, so
        // it follows the same parsing and startWifiConnection path.
        String scanResult = "http://link.example?" + wifiName + "&" + wifiPassword + "&ap=1";
        apInfoParts = parseValidUrlInfo(scanResult);

        if (apInfoParts == null || apInfoParts.length < 2) {
            Toasty.show(getContext(), R.string.wifi_api_not_support);
            return;
        }
        String wifiName1 = apInfoParts[0];
        String wifiPass = apInfoParts[1];
        LogWrapper.d(TAG, "handleScanResult: " + wifiName1 + ", " + wifiPass);
        if (!TextUtils.isEmpty(wifiName1) && !TextUtils.isEmpty(wifiPass)) {
            if (checkWifiEnabled()) {
                handleApInfoGet(apInfoParts);
            } else {
                enableWifi();
            }
        } else {
            Toasty.show(this, R.string.wifi_ap_info_invalid, 1);
        }

        int startIndex = scanResult.indexOf("?");
        // Shows up to 14 characters after the '?', even when the invalid-info toast above was
        // already shown. For name "home" and password "pw12", that is exactly "home&pw12&ap=1".
        Toasty.show(getContext(), scanResult.substring(startIndex + 1, Math.min(startIndex + 15, scanResult.length())));
    }

    //imei号查询
    public final void queryImeiInfo(final String imeiAddress) {
        // The request runs on a new thread and results are handled on the main thread. Both
        // callbacks skip UI work once the screen is finishing or destroyed.
        showLoadingDialog();
        ApiClient.getInstance().createItboxApi().queryProductInfo(DataComponent.getIUser().getToken(), imeiAddress)
                .doOnSubscribe(new io.reactivex.functions.Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                })
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConvertConsumer<BaseBean<ImeiInfo>>() {
                    @Override
                    public void onResponse(BaseBean<ImeiInfo> baseBean) {
                        if (!isFinishing() && !isDestroyed()) {
                            hideLoadingDialog();

                            // A success flag with data binds the device through TucManager;
                            // anything else shows the server's message.
                            if (baseBean.isSuccess() && baseBean.getData() != null) {
                                TucManager.bindDevice(BaseLinkActivity.this, imeiAddress, baseBean.getData());
                            } else {
                                Toasty.show(getContext(), baseBean.getMsg());
                            }
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isFinishing() && !isDestroyed()) {
                            hideLoadingDialog();
                            Toasty.show(BaseLinkActivity.this, R.string.network_error);
                        }
                    }
                });
    }

    public final void scanQrCode(int requestCode) {
        // The scanner starts with the given request code only when PermissionHelper reports every
        // requested permission granted.
        PermissionHelper.checkWifiPermission(this, (permissions, all) -> {
            if (!all)
                return;

            ScanQRCodeActivity.start(BaseLinkActivity.this, requestCode);
        });
    }


}
