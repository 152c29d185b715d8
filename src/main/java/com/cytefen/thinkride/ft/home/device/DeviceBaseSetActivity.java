package com.cytefen.thinkride.ft.home.device;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQOnPermissionPageCallback;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.link.LinkListAdapter;
import com.cytefen.thinkride.ft.link.ScanBean;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.BleUtil;
import com.cytefen.thinkride.util.LocationUtils;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BleRefusedEvent;
import unnamed.ConnectHelper;
import unnamed.LeScanCallback;
import unnamed.ScanPresenter;
import unnamed.BlePairFailedEvent;
import unnamed.TireData;
import unnamed.ThinkRideApp;

public abstract class DeviceBaseSetActivity<P extends IBasePresenter> extends BaseProActivity<P> implements LeScanCallback {

    /**
     * Back presses are swallowed while the scanning dialog is showing, so the activity stays put
     * mid-search.
     */
    @Override
    public void doOnBackPressed() {
        if (scanDialog != null && scanDialog.isShowing()){
            return;
        }
        super.doOnBackPressed();
    }

    /**
     * A full grant moves on to checkLocation, while a partial grant or a plain denial ends in
     * notScan. A permanent denial ("never") opens the permission page and rechecks the same
     * permissions on return before choosing between checkLocation and notScan.
     */
    public void requestBlePermission() {
        PermissionHelper.checkBlePermission(this, new SQOnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    checkLocation();
                } else {
                    notScan();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    SQPermissionUtil.startPermissionActivity(DeviceBaseSetActivity.this, permissions, new SQOnPermissionPageCallback() {
                        @Override
                        public void onGranted() {
                            if (SQPermissionUtil.isGranted(DeviceBaseSetActivity.this, permissions)) {
                                checkLocation();
                            }else {
                                notScan();
                            }
                        }

                        @Override
                        public void onDenied() {
                            notScan();
                        }
                    });
                }else {
                    notScan();
                }
            }
        });
    }

    /**
     * Subclasses that override initView need to keep this call, because showScanDialog,
     * connectDevice and the event handlers use handler without a null check.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        initHandler();
    }

    public void notScan() {

    }

    /**
     * Only data whose code matches the device being connected counts; anything else, or anything
     * arriving with no connection pending, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnectResult(TireData data) {
        if (TextUtils.isEmpty(targetAddress)){
            return;
        }
        if (!targetAddress.equals(data.getCode())){
            return;
        }

        // check the connection state again after a short delay
        handler.removeMessages(4);
        Message message = handler.obtainMessage(4, data.getPosition(), 0, data.getCode());
        handler.sendMessageDelayed(message, 800L);
    }

    /**
     * Message 3 ends the pending connection without a toast, clearing only targetAddress and the
     * loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlePairFailed(BlePairFailedEvent data) {
        if (TextUtils.isEmpty(targetAddress)){
            return;
        }
        if (!targetAddress.equals(data.getText())){
            return;
        }

        handler.sendEmptyMessage(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleRefused(BleRefusedEvent data) {
        LogWrapper.e(TAG, "原因："+data.getReason());
        if (TextUtils.isEmpty(targetAddress)){
            return;
        }
        if (!targetAddress.equals(data.getMac())){
            return;
        }

        // The reason travels in arg1 so the handler can choose the toast: 1 for a repeated
        // connection, 2 for the count limit, and no toast for any other value.
        handler.sendMessage(handler.obtainMessage(5, data.getReason(), 0, data.getMac()));

        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping every pending message keeps the scan timeout or a delayed connection check from
        // firing against a destroyed activity.
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        ConnectHelper.getInstance().clearCallback();
        ConnectHelper.getInstance().addBleCallback(this);
        SQSdk.getSQBleOperator().stopBleScan(false);
        // Both the result list and the scanning dialog are dismissed and released so neither
        // outlives the activity.
        if (scanController != null) {
            scanController.dismiss();
            scanController = null;
        }
        if (scanDialog != null){
            scanDialog.dismiss();
            scanDialog = null;
        }
        if (deviceAdapter != null){
            deviceAdapter.clearDevices();
        }
    }

    /**
     * Without location permission a rationale dialog comes first. Its confirm action requests the
     * permission with a BlePermissionCallback, which resumes at openBluetoothAndScan or stops at
     * notScan.
     */
    public final void checkLocation() {
        if (PermissionHelper.hashLocationPermission(this)) {
            openBluetoothAndScan();
        }else {
            ShowDialogUtil.showLocationPermissionDialog(this, v -> {
                PermissionHelper.requestLocationPermission(DeviceBaseSetActivity.this, new BlePermissionCallback(DeviceBaseSetActivity.this));
            }, null);
        }
    }

    public void initHandler() {
        // Message codes: 1 hands off to the subclass, 2 is the scan timeout, 3 is a failed
        // pairing, 4 is the delayed connection check and 5 is a refused connection. Codes 3, 4 and
        // 5 each clear targetAddress, so later events for that device are ignored.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:
                        toDoConnectCurrentWifi();
                        break;
                    case 2: // scan timed out
                        // Dismissing here fires the dialog's dismiss listener, which stops the
                        // scan because no device was found.
                        if (scanDialog != null && scanDialog.isShowing()){
                            scanDialog.dismiss();
                            showToast(R.string.device_not_found);
                        }
                        break;
                    case 4: // delayed connection result
                        // arg1 carries the position taken from the TireData event, and the state
                        // is read 800 ms later rather than taken from the event.
                        int state = BleUtil.getConnectionState(DeviceBaseSetActivity.this, targetAddress, msg.arg1);
                        targetAddress = null;
                        hideLoading();
                        if (state == BluetoothProfile.STATE_CONNECTED) {
                            Toasty.thinkRideNormal(DeviceBaseSetActivity.this, getString(R.string.ble_tip_connect_success)).show();
                        } else {
                            Toasty.thinkRideNormal(DeviceBaseSetActivity.this, getString(R.string.ble_tip_connect_fail)).show();
                        }
                        break;
                    case 5: // connection refused
                        targetAddress = null;
                        hideLoading();
                        int errorCode = msg.arg1;
                        if (errorCode == 1) {
                            Toasty.thinkRideNormal(DeviceBaseSetActivity.this, getString(R.string.ble_tip_repeat_connect)).show();
                        }else if (errorCode == 2){
                            Toasty.thinkRideNormal(DeviceBaseSetActivity.this, getString(R.string.ble_tip_count_limit)).show();
                        }
                        break;
                    case 3: // pairing failed
                        targetAddress = null;
                        hideLoading();
                        break;
                }
            }
        };
    }

    public void showScanDialog() {
        // The dialog is built once and reused, so later calls only show it again.
        if (scanDialog == null) {
            View view = LayoutInflater.from(DeviceBaseSetActivity.this).inflate(R.layout.layout_dialog_ble_scanning, null);
            scanDialog = NormalDialog.Builder(DeviceBaseSetActivity.this)
                    .setCustomView(view)
                    .setHalfSize(true)
                    .build();
            scanDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                    if (handler != null){
                        handler.removeMessages(2);
                    }
                    // When onLeScan dismisses the dialog after finding a device, the adapter holds
                    // data and scanning continues. Only a dismissal with a missing or empty list,
                    // such as the timeout or a user cancel, stops the scan.
                    if (deviceAdapter == null || deviceAdapter.getData() == null
                            || (deviceAdapter.getData() != null && deviceAdapter.getData().size() == 0)) {
                        scanning = false;
                        onStopScan();
                    }
                }
            });
            scanIconView = view.findViewById(R.id.ble_scanning_iv);
            scanDialog.setContentView(view);
            scanDialog.setCanceledOnTouchOutside(false);
            scanDialog.setCancelable(true);
        }
        // Returning early also avoids queueing a second timeout, since openBluetoothAndScan and
        // startBleScan can both call this during one search.
        if (scanDialog.isShowing()){
            return;
        }

        // The timeout fires after 20000 ms unless the dialog's dismissal or connectDevice removes
        // it first.
        handler.sendEmptyMessageDelayed(2, 20000L);
        scanDialog.show();
        Animation animation = AnimationUtils.loadAnimation(DeviceBaseSetActivity.this, R.anim.rotate_ble_scanning);
        animation.setInterpolator(new LinearInterpolator());
        scanIconView.startAnimation(animation);
    }

    /**
     * Hook for subclasses, called when the scanning dialog closes with no results or when the
     * result list is cancelled or dismissed; empty by default.
     */
    public void onStopScan() {

    }

    public final void initScanController() {
        // The controller is nulled after a device is picked, so a later call builds a new one. The
        // adapter is therefore reattached to the controller's RecyclerView on every call.
        if (scanController == null) {
            scanController = new ScanPresenter(this, new ScanPresenter.ScanDialogListener() {
                @Override
                public void onCancel() {
                    if (deviceAdapter != null) {
                        deviceAdapter.clearDevices();
                    }
                    scanning = false;
                    onStopScan();
                }

                @Override
                public void onDismiss() {
                    scanning = false;
                    deviceAdapter.clearDevices();
                    onStopScan();
                }
            });
        }
        if (deviceAdapter == null) {
            hideLoading();
            deviceAdapter = new LinkListAdapter(this, R.layout.item_ble_scan_result);
            deviceAdapter.setOnItemClickListener((adapter, view1, position) -> {
                // Clearing scanning stops onLeScan from adding devices or showing the list again
                // while the connection starts.
                if (scanning) {
                    scanning = false;
                }
                showLoading(getString(R.string.ble_connecting));
                connectDevice((ScanBean) adapter.getItem(position));
                scanController.dismiss();
                scanController = null;
            });
        }
        scanController.getRecyclerView().setAdapter(deviceAdapter);
    }

    public final void connectDevice(ScanBean scanBean) {
        // Clearing every message cancels the scan timeout and any result check from an earlier
        // attempt, so only events for the new targetAddress can finish this one.
        handler.removeCallbacksAndMessages(null);
        BluetoothDevice device = scanBean.getDevice();
        targetAddress = device.getAddress();
        ConnectHelper.getInstance().connectScanBean(scanBean, true);
    }

    public void dismissScanDialog() {
        if (scanDialog == null){
            return;
        }

        if (scanDialog.isShowing()){
            scanDialog.dismiss();
        }
    }

    @Override
    public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord, List<ParcelUuid> parcelUuids) {
        // Results that arrive before startBleScan sets scanning, or after a device has been
        // picked, are dropped.
        if (!scanning){
            return;
        }
        // Devices with an empty name, and devices named TR_TP, are skipped.
        if (!TextUtils.isEmpty(bluetoothDevice.getName()) && !"TR_TP".equals(bluetoothDevice.getName())){
            boolean hasDevice = deviceAdapter.addOrUpdateDevice(bluetoothDevice, scanRecord, parcelUuids);     // 更新列表并刷新扫描dialog
            if (!hasDevice) {
                return;
            }

            // scanning is read again on the UI thread because it may have been cleared after the
            // post. The list is shown only when it exists, is hidden, holds data and the activity
            // is not finishing.
            runOnUiThread(() -> {
                dismissScanDialog();
                if (!scanning) {
                    return;
                }

                if (scanController == null) {
                    return;
                }
                if (scanController.isShowing()) {
                    return;
                }

                if (deviceAdapter.getData() == null || deviceAdapter.getData().size() <= 0) {
                    return;
                }

                if (isFinishing()) {
                    return;
                }
                scanController.show();
            });
        }
    }

    public final void openBluetoothAndScan() {
        // With GPS off the attempt ends quietly, without calling notScan.
        int sdk = Build.VERSION.SDK_INT;
        if (!LocationUtils.isOpenGPS(this)) {
            return;
        }
        BluetoothManager manager = (BluetoothManager)DeviceBaseSetActivity.this.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager.getAdapter();
        if (!adapter.isEnabled()) {
            notScan();
            // From API 33 the user is asked through the top activity to turn Bluetooth on; below
            // that the adapter is enabled directly. No scan starts on either path.
            if (sdk >= 33) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                ThinkRideApp.getInstance().getTopActivity().startActivityForResult(intent, 0);
            } else {
                adapter.enable();
            }
        } else {
            // With no BLE service running, the dialog shows at once and the scan starts after a
            // fixed 1000 ms. Otherwise startBleScan is passed to startBleService as its Runnable.
            if (ConnectHelper.getInstance().getBleService() == null) {
                LogWrapper.e(TAG, "启动蓝牙");
                ConnectHelper.getInstance().startBleService(true, null, true);
                showScanDialog();
                ExecutorDelegate.delayUIPerform(new Runnable() {
                    @Override
                    public void run() {
                        startBleScan();
                    }
                }, 1000L);
            } else {
                ConnectHelper.getInstance().startBleService(true, new Runnable(){
                    @Override
                    public void run() {
                        startBleScan();
                    }
                }, true);
            }
        }
    }

    public final void startBleScan() {
        // An existing scan is reused, so a second temporary scan thread is never started.
        if (!AppUtil.isBleScanning()) {
            AppUtil.startTempScanThread();
        }
        ConnectHelper.getInstance().addBleListener(DeviceBaseSetActivity.this);
        initScanController();
        showScanDialog();
        // Devices from an earlier search are cleared first. scanning is set last so onLeScan
        // accepts nothing until the listener, controller and adapter exist.
        deviceAdapter.clearDevices();
        scanning = true;
    }

    public abstract void toDoConnectCurrentWifi();

    public LinkListAdapter deviceAdapter;
    public Handler handler;

    public ImageView scanIconView;
    public Dialog scanDialog;
    /**
     * Read both by onLeScan and by the UI runnable it posts. It is true from startBleScan until a
     * pick, a cancel or an empty dismissal.
     */
    public volatile boolean scanning = false;
    public ScanPresenter scanController;
    /**
     * MAC address of the device being connected. Null or empty means no connection is pending, and
     * result events for any other address are ignored.
     */
    public String targetAddress;
}
