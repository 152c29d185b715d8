/*
 * Runs a BLE device scan for an activity. It checks Bluetooth and location permissions and GPS,
 * makes sure the Bluetooth adapter is on and the BLE service is started, and then shows a spinning
 * scanning dialog with a 20-second timeout. Results arrive in onLeScan, are filtered, and are
 * added to a LinkListAdapter. Once the list has a device, the spinner gives way to the
 * ScanPresenter list, and a tap hands the chosen ScanBean to the ScanResultListener. The scanning
 * flag gates onLeScan: it is set true only in beginScanning and cleared by dismissal, cancel or
 * selection.
 */
package unnamed;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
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

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQOnPermissionPageCallback;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.link.LinkListAdapter;
import com.cytefen.thinkride.ft.link.ScanBean;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.BleUtil;
import com.cytefen.thinkride.util.LocationUtils;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.List;

public class ScanHelper implements LeScanCallback {

    /**
     * Receives the device that the user taps in the result list.
     */
    public interface ScanResultListener {
        void onDeviceSelected(ScanBean bean);
    }

    public BaseActivity activity;
    public LinkListAdapter adapter;
    public Dialog dialog;
    public ImageView scanningIcon;
    public ScanPresenter scanPresenter;
    /**
     * onLeScan reads this flag before moving its UI work onto the UI thread with runOnUiThread,
     * while UI callbacks write it, so it is volatile.
     */
    public volatile boolean scanning = false;
    public ScanResultListener resultListener;
    public Handler timeoutHandler;
    /**
     * When true, a device reaches the adapter only if BleUtil reports type 5 and its address
     * matches ConnectHelper's data address. Other devices are not added, but they still trigger
     * the UI check in onLeScan.
     */
    public final boolean strictFilter;
    /**
     * Set each time the scanning dialog is shown. onLeScan measures elapsed time from it to fire
     * the timeout when the list is still empty.
     */
    public long scanStartTime = 0;

    /**
     * Both constructors call initHandler, because destroy, showScanningDialog and setupAdapter use
     * timeoutHandler without a null check. This one turns strict filtering off.
     */
    public ScanHelper(BaseActivity activity, ScanResultListener resultListener) {
        this.activity = activity;
        this.resultListener = resultListener;
        this.strictFilter = false;
        initHandler();
    }

    public ScanHelper(BaseActivity activity, ScanResultListener resultListener, boolean strictFilter) {
        this.activity = activity;
        this.resultListener = resultListener;
        this.strictFilter = strictFilter;
        initHandler();
    }

    /**
     * Dismisses the presenter and the dialog and nulls them, so setupAdapter and
     * showScanningDialog build new ones on the next scan. It also clears the listed devices and
     * removes every pending handler message.
     */
    public void destroy(){
        ConnectHelper.getInstance().addBleCallback(this);
        if (scanPresenter!=null){
            scanPresenter.dismiss();
            scanPresenter = null;
        }
        if (dialog!=null){
            dialog.dismiss();
            dialog = null;
        }
        if (adapter!=null){
            adapter.clearDevices();
        }
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * When every BLE permission is granted, continues to the location check. When every one is
     * denied, it opens the permission page. If the permissions are granted there, it only resets
     * the BLE connection and does not start a scan.
     */
    public final void requestBlePermission(){
        PermissionHelper.checkBlePermission(activity, new SQOnPermissionCallback() {
            @Override
            public void onGranted(final List<String> granted, boolean isAll) {
                if (isAll){
                    ensureLocationPermission();
                }
            }

            @Override
            public void onDenied(final List<String> denied, final boolean isAll) {
                if (isAll){
                    SQPermissionUtil.startPermissionActivity(activity, denied, new SQOnPermissionPageCallback() {
                        @Override
                        public void onGranted() {
                            if (SQPermissionUtil.isGranted(activity,denied)){
                                resetBleConnection();

                            }
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });
    }

    public void startScan() {
        // If a BLE or location permission is missing, a dialog is shown whose action starts the
        // permission request chain. If GPS is off, the method returns without any message.
        if (!SQPermissionUtil.isGranted(activity, PermissionHelper.getBlePermissions()) || !PermissionHelper.hashLocationPermission(activity)) {
            ShowDialogUtil.showOpenBleDialog(activity, view -> requestBlePermission());
            return;
        }
        if (!LocationUtils.isOpenGPS(activity)) {
            return;
        }

        startBluetoothScan();
    }




    /**
     * The dialog and its dismiss listener are built once. The listener cancels the timeout message
     * and the spinner animation. It clears scanning only when no device is listed, so a dismiss
     * caused by swapping in the result list keeps the scan running.
     */
    public final void showScanningDialog(){
        if (dialog==null || !dialog.isShowing()){
            if (dialog==null){
                View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_ble_scanning, null);
                dialog = NormalDialog.Builder(activity).setCustomView(view).setHalfSize(true).build();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (timeoutHandler!=null){
                            timeoutHandler.removeMessages(2);
                        }
                        if (scanningIcon!=null && scanningIcon.getAnimation()!=null) {
                            scanningIcon.getAnimation().cancel();
                        }
                        if (adapter==null || adapter.getData()==null || adapter.getData().size()==0) {
                            scanning = false;
                        }
                    }
                });
                scanningIcon = view.findViewById(R.id.ble_scanning_iv);
            }
            if (dialog.isShowing()){
                return;
            }
            // 1000 * 20 = 20000 ms. When startBluetoothScan has already shown the dialog, the
            // later call from beginScanning returns at the check above, so this first timeout and
            // start time stay in force.
            timeoutHandler.sendEmptyMessageDelayed(2,1000 * 20);
            scanStartTime = System.currentTimeMillis();
            dialog.show();
            dialog.setCancelable(true);
            Animation rotateAnimation = AnimationUtils.loadAnimation(activity,R.anim.rotate_ble_scanning);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            rotateAnimation.setInterpolator(linearInterpolator);
            scanningIcon.startAnimation(rotateAnimation);

        }
    }

    /**
     * If location permission is held, the Bluetooth scan starts at once. Otherwise an explanation
     * dialog is shown, and its action requests the permission with LocationPermissionCallback.
     */
    public final void ensureLocationPermission() {
        if (PermissionHelper.hashLocationPermission(activity)) {
            startBluetoothScan();
        } else {
            ShowDialogUtil.showLocationPermissionDialog(activity, view -> {
                PermissionHelper.requestLocationPermission(activity,new LocationPermissionCallback(this));
            }, null);
        }
    }
    /**
     * setupAdapter must run before clearDevices, because it creates the adapter on first use.
     * scanning is set last, so onLeScan ignores results until the list has been cleared and the
     * dialog is showing.
     */
    public final void beginScanning() {
        resetBleConnection();
        setupAdapter();
        showScanningDialog();
        adapter.clearDevices();
        scanning = true;
    }

    public final void initHandler(){
        // A Handler built with no arguments binds to the looper of the current thread, so
        // ScanHelper must be constructed on a thread that has one, such as the main thread.
        timeoutHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 2 is the scan timeout. The not-found toast appears only if the dialog is
                // still open. The temporary scan thread is started only when no BLE scan is
                // already running.
                if (msg.what==2){
                    if (dialog!=null && dialog.isShowing()){
                        dialog.dismiss();
                        activity.showToast(R.string.device_not_found);
                    }
                    if (!AppUtil.isBleScanning()){
                        AppUtil.startTempScanThread();
                    }
                }
            }
        };
    }

    public final void startBluetoothScan(){
        BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager.getAdapter();
        // If Bluetooth is off, Android 13 and later ask the user from the top activity with
        // ACTION_REQUEST_ENABLE, and older versions call enable directly. In both cases the method
        // returns without scanning, so the caller has to call startScan again.
        if (!adapter.isEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                ThinkRideApp.getInstance().getTopActivity().startActivityForResult(intent, 0);
            } else {
                adapter.enable();
            }
            return;
        }
        // If the BLE service is not up yet, the spinner is shown right away so the user sees
        // progress while startBleService brings it up. beginScanning runs from that service
        // callback.
        if (ConnectHelper.getInstance().getBleService()==null){
            showScanningDialog();
        }
        ConnectHelper.getInstance().startBleService(true, new Runnable() {
            @Override
            public void run() {
                beginScanning();
            }
        },true);
    }


    /**
     * Creates the presenter and the adapter only when they are missing. The presenter's dismiss
     * and cancel callbacks both stop scanning and clear the list.
     */
    public final void setupAdapter() {
        if (scanPresenter == null) {
            scanPresenter = new ScanPresenter(activity, new ScanPresenter.ScanDialogListener() {
                @Override
                public void onDismiss() {
                    if (adapter != null) {
                        adapter.clearDevices();
                    }
                    scanning = false;
                }

                @Override
                public void onCancel() {
                    scanning = false;
                    adapter.clearDevices();
                }
            });
        }

        if (adapter == null) {
            activity.hideLoading();
            adapter = new LinkListAdapter(activity, R.layout.item_ble_scan_result);
            // A tap stops scanning and dismisses the presenter, then drops it so the next
            // setupAdapter builds a new one. It removes every pending handler message, including
            // the timeout, and then reports the tapped ScanBean.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                if (scanning) {
                    scanning = false;
                }
                scanPresenter.dismiss();
                scanPresenter = null;
                timeoutHandler.removeCallbacksAndMessages(null);
                resultListener.onDeviceSelected((ScanBean) adapter.getItem(position));
            });
        }

        // This line runs on every call, so a newly created presenter also gets the existing
        // adapter.
        scanPresenter.getRecyclerView().setAdapter(adapter);
    }

    /**
     * If a BLE connection exists, its scan state is reset and any running scan is stopped. Then
     * this helper is registered as a BLE listener with ConnectHelper.
     */
    public void resetBleConnection() {
        if (ConnectHelper.getInstance().getBleConnection() != null) {
            ConnectHelper.getInstance().getBleConnection().resetScanState();
            if (ConnectHelper.getInstance().getBleConnection().isScanning()) {
                ConnectHelper.getInstance().getBleConnection().stopScan();
            }

        }
        ConnectHelper.getInstance().addBleListener(this);
    }

    @Override
    public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord, List<ParcelUuid> serviceUuids) {
        // Results are dropped while not scanning. Devices with an empty name, or named "TR_TP",
        // are dropped as well.
        if (!scanning) return;
        if (TextUtils.isEmpty(device.getName()) || "TR_TP".equals(device.getName())) {
            return;
        }

        // 强过滤设备
        if (strictFilter){
            if (BleUtil.getDeviceType(device,scanRecord,serviceUuids)==5){
                if (ConnectHelper.getInstance().getDataAddress().equalsIgnoreCase(device.getAddress())){
                    // When addOrUpdateDevice returns false, the callback ends without touching the
                    // UI.
                    if (!adapter.addOrUpdateDevice(device,scanRecord,serviceUuids)){
                        return;
                    }
                }
            }
        }else {
            if (!adapter.addOrUpdateDevice(device,scanRecord,serviceUuids)){
                return;
            }
        }
        activity.runOnUiThread(() -> {
            // On the UI thread, nothing happens if scanning has stopped, the presenter is missing
            // or already showing, or the activity is finishing. If at least one device is listed,
            // the spinner closes and the list is shown. The spinner's dismiss listener then sees a
            // non-empty list and keeps scanning on.
            if (!scanning || scanPresenter==null || scanPresenter.isShowing() || activity.isFinishing()) {
                return;
            }
            if (adapter.getData()!=null && adapter.getData().size()>0){
                dismissScanningDialog();
                scanPresenter.show();
            }else {
                // With an empty list and more than 20000 ms elapsed, for example 21000, the
                // timeout message is sent at once instead of waiting for the delayed one.
                long duration = System.currentTimeMillis() - scanStartTime;
                if (duration>1000 * 20){
                    timeoutHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Does nothing when the dialog was never built or is already hidden.
     */
    public final void dismissScanningDialog(){
        if (dialog==null){
            return;
        }
        if (dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
