/*
 * Runs Bluetooth LE scanning and turns scan results into connection attempts. On Android 8 and up,
 * startScan delivers results through a PendingIntent broadcast to a receiver registered at
 * runtime; below that it uses a callback object. It keeps the last five start times for
 * isScanRateLimited. Each result goes through DeviceScanCallback, which passes it to TPMS or
 * general listeners, updates DeviceStateCache and, after enough sightings of a known or type-1
 * device, connects it. ScanResultDispatcher is stopped by stopScan, and AutoConnectThread is
 * stopped by shutdown.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.ParcelUuid;

import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.bluetooth.connect.scan.ScanResulReceiver;
import com.cytefen.thinkride.ft.link.ScanBean;
import com.cytefen.thinkride.ft.receiver.BleBroadcastReceiver;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.util.BleUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleScanManager {

    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothLeScanner leScanner;
    /**
     * Read by callbacks and other threads, hence volatile. It is set before a scan starts and
     * cleared on failure or stop.
     */
    public volatile boolean scanning;
    public Context context;
    /**
     * Filled once in the constructor and left empty when manual filtering is on. The system then
     * reports every device, and onScanResult does the UUID check.
     */
    public List<ScanFilter> scanFilters = new ArrayList<>();
    public ScanCallback scanCallback = null;
    public PendingIntent scanPendingIntent = null;
    public ScanResulReceiver scanResultReceiver = null;
    public ScanResultDispatcher scanReceiveThread;
    public AutoConnectThread periodicScanThread;
    /**
     * Sighting counts per address. An entry is removed once the threshold is passed, so counting
     * starts over.
     */
    public ConcurrentHashMap<String, Integer> connectAttempts = new ConcurrentHashMap<>();
    /**
     * Copy-on-write lists let listeners be added or removed while a result is being dispatched.
     */
    public List<LeScanCallback> generalScanListeners = new CopyOnWriteArrayList<>();
    public List<LeScanCallback> tpmsScanListeners = new CopyOnWriteArrayList<>();
    /**
     * Start times of up to five recent scans, oldest first. Access is guarded by synchronizing on
     * the list itself.
     */
    public List<Timestamp> scanRecords;

    public BleScanManager(Context context) {
        this.context = context;
        initBluetooth();
        scanRecords = new ArrayList<>();

        if (!SQSdk.getSQBleOperator().isManualFilteringScanResult()) {
            for (String uuid : SQSdk.getSQBleOperator().getScanFilterServiceUuids()) {
                scanFilters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(uuid)).build());
            }
        }

        // Periodic scanning starts from the constructor only for a logged-in user.
        if (LoginUtil.isLoggedIn()) {
            startPeriodicScan();
        }
    }

    /**
     * Rate limited means five scans started within the last 35 seconds, judged by the oldest kept
     * time. An oldest start 20 s ago gives true; one 40 s ago gives false. Fewer than five records
     * never limits.
     */
    public boolean isScanRateLimited() {
        synchronized (scanRecords) {
            if (scanRecords.size() < 5) {
                return false;
            }
            return System.currentTimeMillis() - scanRecords.get(0).getMillis() < 35 * 1000;
        }
    }

    /**
     * Returns 0 when Bluetooth is off, no scanner is available or starting throws. Returns -1 when
     * a scan is already marked running, and the start time in milliseconds on success.
     */
    public long startScan() {
        if (!isBluetoothEnabled()) {
            return 0;
        }

        if (isScanning()) {
            return -1;
        }

        // The scanner is fetched again here because it stays null until an earlier lookup
        // succeeds.
        initBluetooth();
        if (leScanner == null) {
            scanning = false;
            return 0;
        }

        // An earlier PendingIntent or callback scan is stopped first, so it does not keep
        // delivering alongside the new one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (scanPendingIntent != null) {
                leScanner.stopScan(scanPendingIntent);
            }
        }

        if (scanCallback != null) {
            leScanner.stopScan(scanCallback);
            scanCallback = null;
        }

        // scanning is set before the scanner starts, so a concurrent call sees a scan as running.
        // The catch below clears it again.
        scanning = true;
        ScanSettings settings = buildScanSettings();
        DeviceScanCallback callback = new DeviceScanCallback();
        scanCallback = callback;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A receiver left from a previous scan is released before a new one is registered
                // for the same action.
                releaseReceiver();
                scanResultReceiver = new ScanResulReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.thinkerrdie.ble.scan.result");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(scanResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    // Below 13 a receiver can't be registered as not exported; the app's own
                    // signature permission keeps other apps' broadcasts out, and the scan
                    // PendingIntent, sent as this app, still arrives.
                    context.registerReceiver(scanResultReceiver, intentFilter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
                }
                Intent backgroundIntent = new Intent("com.thinkerrdie.ble.scan.result");
                backgroundIntent.setPackage(context.getPackageName());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    backgroundIntent.addFlags(16777216);
                }
                // FLAG_MUTABLE lets the system add scan results to the broadcast intent it sends.
                int flags = PendingIntent.FLAG_MUTABLE;
                scanPendingIntent = PendingIntent.getBroadcast(context, 100, backgroundIntent, flags);

                leScanner.startScan(scanFilters, settings, scanPendingIntent);
            } else {
                leScanner.startScan(scanFilters, settings, callback);
            }
        } catch (Exception e) {
            resetScanState();
            return 0;
        }

        // The dispatcher thread is created once and reused until stopScan clears it. It receives
        // this scan's receiver and callback.
        if (scanReceiveThread == null) {
            scanReceiveThread = new ScanResultDispatcher(scanResultReceiver, scanCallback);
            scanReceiveThread.start();
        }

        LogWrapper.e("TireReceiver", "开始扫描");
        LogWrapper.e("蓝牙扫描", "开始扫描");
        // Records this start for isScanRateLimited.
        recordScanTime();
        return System.currentTimeMillis();
    }

    /**
     * Periodic mode passes silent=false and continuous mode passes true. restartScanThread does
     * nothing while a thread is still running.
     */
    public void startPeriodicScan() {
        restartScanThread(false);
    }

    public void startContinuousScan() {
        restartScanThread(true);
    }

    /**
     * Low-latency scanning with aggressive matching reports devices as quickly as possible, at a
     * higher power cost.
     */
    public final ScanSettings buildScanSettings() {
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
        return builder.build();
    }

    public final void resetScanState() {
        scanning = false;
        releaseReceiver();
    }

    /**
     * Starts a silent thread only when none exists. An existing thread, whether running or not, is
     * just switched to silent and not restarted.
     */
    public void ensureScanThread() {
        if (periodicScanThread == null) {
            restartScanThread(true);
        }
        if (periodicScanThread != null) {
            periodicScanThread.setSilent(true);
        }
    }

    /**
     * The dispatcher and receiver are released even when no scan is marked running. The scanner
     * itself is stopped only while scanning is true.
     */
    public void stopScan() {
        if (scanReceiveThread != null) {
            scanReceiveThread.setRunning(false);
            scanReceiveThread = null;
        }

        releaseReceiver();

        if (!isScanning()) {
            return;
        }

        scanning = false;

        try {
            if (leScanner == null) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (scanPendingIntent != null) {
                    leScanner.stopScan(scanPendingIntent);
                }
            }

            if (scanResultReceiver != null) {
                context.unregisterReceiver(scanResultReceiver);
                scanResultReceiver = null;
            }

            if (scanCallback != null) {
                leScanner.stopScan(scanCallback);
                // Delivers any results still batched for this callback before it is dropped.
                leScanner.flushPendingScanResults(scanCallback);
            }
            scanCallback = null;
            LogWrapper.e("蓝牙扫描", "结束扫描");
        } catch (Exception e) {
            // Errors are logged and swallowed, so scanning stays false even if stopping failed.
            LogWrapper.e("BleScanWrapper", "停止扫描：" + e.getMessage());
        }
    }

    public void shutdown() {
        if (periodicScanThread != null) {
            periodicScanThread.stopRunning();
        }
        stopScan();
    }

    /**
     * setDiscardResults(true) is applied before unregistering. A failing unregister is only
     * printed, and the field is cleared either way.
     */
    public final void releaseReceiver() {
        if (scanResultReceiver != null) {
            scanResultReceiver.setDiscardResults(true);
            if (context != null) {
                try {
                    context.unregisterReceiver(scanResultReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        scanResultReceiver = null;
    }

    /**
     * Returns if the current thread is still running. A stopped thread first releases its
     * controller, then a new AutoConnectThread holding this manager replaces it.
     */
    public final void restartScanThread(boolean silent) {
        if (periodicScanThread != null) {
            if (periodicScanThread.isRunning()) {
                return;
            }
            periodicScanThread.releaseController();
        }
        periodicScanThread = new AutoConnectThread(this, silent);
        periodicScanThread.start();
    }

    /**
     * Each handle is fetched only while it is null, in the order manager, adapter, scanner,
     * because each comes from the one before.
     */
    public void initBluetooth() {
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        }

        if (bluetoothAdapter == null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }

        if (leScanner == null) {
            leScanner = bluetoothAdapter.getBluetoothLeScanner();
        }
    }

    public boolean isBluetoothEnabled() {
        if (bluetoothAdapter == null) {
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    /**
     * On Android 13 and up the top activity shows the system enable request, and false is returned
     * at once. Below that, the adapter's enable result is returned.
     */
    public boolean enableBluetooth() {
        if (bluetoothAdapter == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            Activity activity = ThinkRideApp.getInstance().getTopActivity();
            activity.startActivityForResult(enableBtIntent, 0);
            return false;
        } else {
            return bluetoothAdapter.enable();
        }
    }

    /**
     * Removing a listener that is not registered does nothing.
     */
    public void removeTpmsListener(LeScanCallback listener) {
        if (tpmsScanListeners.contains(listener)) {
            tpmsScanListeners.remove(listener);
        }
    }

    /**
     * Duplicates are ignored, so each listener is called at most once per result. The same holds
     * for addScanListener.
     */
    public void addTpmsListener(LeScanCallback listener) {
        if (tpmsScanListeners.contains(listener)) {
            return;
        }
        tpmsScanListeners.add(listener);
    }

    /**
     * Keeps at most five times. At five the oldest is removed before the new one is added, so the
     * list stays ordered oldest first.
     */
    public void recordScanTime() {
        synchronized (scanRecords) {
            if (scanRecords.size() == 5) {
                scanRecords.remove(0);
            }
            scanRecords.add(new Timestamp(System.currentTimeMillis()));
        }
    }

    public void removeScanListener(LeScanCallback listener) {
        if (generalScanListeners.contains(listener)) {
            generalScanListeners.remove(listener);
        }
    }

    public void addScanListener(LeScanCallback listener) {
        if (generalScanListeners.contains(listener)) {
            return;
        }
        generalScanListeners.add(listener);
    }

    public boolean isScanning() {
        return scanning;
    }

    public class DeviceScanCallback extends ScanCallback {
        /**
         * Reset for each result that goes through manual filtering.
         */
        public boolean serviceMatched = false;

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // A failed start clears scanning and the receiver so startScan can run again, then
            // reports the error code to the SDK interface.
            resetScanState();
            ((SQInterfaceImpl) SQSdk.getSQInterfaceOperator()).notifyScanFailed(errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            SQSdk.log("ScanData:", "scan: " + result.getDevice().getName() + " " + result.getDevice().getAddress());
            ((SQInterfaceImpl) SQSdk.getSQInterfaceOperator()).notifyLeScan(callbackType, result);

            // With manual filtering the system filters are empty, so each result is checked here.
            // It passes only if one of its service UUIDs, as ParcelUuid.toString() text, is in the
            // SDK list. A result with no UUIDs is dropped.
            if (SQSdk.getSQBleOperator().isManualFilteringScanResult()) {
                List<ParcelUuid> uuids = result.getScanRecord().getServiceUuids();
                if (uuids == null) {
                    return;
                }
                serviceMatched = false;
                for (ParcelUuid uuid : uuids) {
                    if (SQSdk.getSQBleOperator().getScanFilterServiceUuids().contains(uuid.toString())) {
                        serviceMatched = true;
                        break;
                    }
                }
                if (!serviceMatched) {
                    return;
                }
            }

            // Results with the two TPMS names go only to the TPMS listeners and stop here, before
            // the enable check, the cache update and auto-connect. An exception from one listener
            // ends dispatch of that result.
            if ("TR_TP".equals(result.getDevice().getName()) || "TC.TPMS".equals(result.getDevice().getName())) {
                LogWrapper.v("BleScanWrapper", " result.getDevice().getAddress() = " + result.getDevice().getAddress());
                if (tpmsScanListeners == null || tpmsScanListeners.size() <= 0) {
                    return;
                }
                try {
                    for (LeScanCallback listener : tpmsScanListeners) {
                        listener.onLeScan(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes(), result.getScanRecord().getServiceUuids());
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            // The steps below run only when BleUtil.isEnabled() is true.
            if (!BleUtil.isEnabled()) {
                return;
            }

            DeviceStateCache.updatePairInfo(result.getDevice().getAddress(), result.getScanRecord().getBytes());
            DeviceStateCache.recordTime(result.getDevice().getName());

            if (tpmsScanListeners != null && generalScanListeners.size() > 0) {
                // Each general listener runs in its own try, so one failing listener does not stop
                // the others.
                for (LeScanCallback listener : generalScanListeners) {
                    try {
                        listener.onLeScan(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes(), result.getScanRecord().getServiceUuids());
                    } catch (Exception e) {
                        LogWrapper.e("BleScanWrapper", "扫描回调异常：" + e.getMessage());
                    }
                }
            }

            // A result counts toward connecting when ConnectHelper already knows its MAC or
            // getDeviceType gives 1.
            boolean center = 1 == BleUtil.getDeviceType(result.getDevice(), result.getScanRecord().getBytes(), result.getScanRecord().getServiceUuids());
            if (ConnectHelper.getInstance().getDeviceByMac(result.getDevice().getAddress()) != null || center) {
                String address = result.getDevice().getAddress();
                ScanBean scanBean = new ScanBean(result.getDevice(), BleUtil.isPairInfo(result.getScanRecord().getBytes()),
                        BleUtil.getDeviceType(result.getDevice(), result.getScanRecord().getBytes(), result.getScanRecord().getServiceUuids()));

                if (!connectAttempts.containsKey(address)) {
                    connectAttempts.put(address, 0);
                }

                // Counts sightings per address. With threshold 15, the 16th sighting triggers the
                // connect and removes the entry, so the next sighting counts 1 again.
                int count = connectAttempts.get(address) + 1;
                connectAttempts.put(address, count);

                int threshold;
                // Within 3 s after BleBroadcastReceiver.turnedOnTime the threshold is 0, so the
                // first sighting already triggers.
                if (System.currentTimeMillis() - BleBroadcastReceiver.turnedOnTime < 3000) {
                    LogWrapper.e("蓝牙扫描", "开启手机蓝牙3秒内不计数");
                    threshold = 0;
                } else {
                    threshold = 15;
                }
                if (count > threshold) {
                    LogWrapper.e("蓝牙扫描", "开始连接");
                    // Type-1 results go through AdasConnectHelper. Other results connect unless
                    // their type is 5 and BleUtil.isCenterControlBond is false for the address.
                    if (center) {
                        AdasConnectHelper.connectIfAllowed(result.getDevice().getAddress());
                    } else if (scanBean.getDeviceType() != 5 || BleUtil.isCenterControlBond(scanBean.getDevice().getAddress())) {
                        ConnectHelper.getInstance().connectScanBean(scanBean, false);
                    }

                    // The count is cleared whether or not a connect call was made.
                    connectAttempts.remove(address);
                }
            }
        }
    }

}
