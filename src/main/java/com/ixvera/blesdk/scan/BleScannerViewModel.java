/*
 * Runs a BLE scan through the scanner compat library and publishes the devices and the scanner
 * state as LiveData. Scan callbacks hand each result to DevicesLiveData, which adds or updates the
 * device and reports whether it is relevant to the filtered list. The filtered list is rebuilt
 * when needed, and whether it is non-empty goes to ScannerStateLiveData as recordsFound. Two
 * receivers on the application context keep the Bluetooth and location flags current and stop the
 * scan when the adapter turns off. Start, stop and the failure path all synchronize on this model.
 */
package com.ixvera.blesdk.scan;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvera.blesdk.utils.BleUtils;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.blesdk.utils.Utils;

import java.util.List;
import java.util.Set;


import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class BleScannerViewModel extends AndroidViewModel {
    /**
     * Passed to scanningStopped when the scanner throws IllegalStateException on start, so
     * observers see a failure code rather than the 0 used for a normal stop.
     */
    public static int SCAN_FAILED_START_ILLEGAL_STATE = 10;

    public final ScannerStateLiveData scannerState;
    public final DevicesLiveData devices;
    /**
     * One callback instance is used for the start and for every stop, because the scanner
     * identifies the scan to stop by its callback.
     */
    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(final List<ScanResult> results) {
            boolean bondedListChanged = false;
            LogUtils.v("BleScannerViewModel", "onBatchScanResults, results count: " + results.size());
            boolean triggerUpdate = false;

            // triggerUpdate becomes true once any result is already in the filtered list or passes
            // the current filter.
            for (final ScanResult result : results) {
                final boolean exists = devices.handleScanResult(result);
                triggerUpdate = triggerUpdate || exists;
            }

            // Merge bonded list.
            if (devices.bondedDevices != null && !devices.bondedDevices.isEmpty()) {
                for (final ScannedDevice d : devices.bondedDevices) {
                    if (!devices.scannedDevices.contains(d)) {
                        devices.scannedDevices.add(d);
                    }
                }
                bondedListChanged = true;
            }
            if (!triggerUpdate) {
                // No updates till now, refresh if the bonded list was merged or one of
                // the filtered devices no longer matches the filter.
                boolean filteredListMatches = true;
                // If any device already in the filtered list no longer passes the filter, the list
                // is rebuilt so that the device drops out.
                if (devices.filter != null &&
                        devices.filteredDevices != null &&
                        !devices.filteredDevices.isEmpty()) {
                    for (final ScannedDevice d : devices.filteredDevices) {
                        if (!devices.filter.match(d)) {
                            filteredListMatches = false;
                            break;
                        }
                    }
                }
                if (bondedListChanged || !filteredListMatches) {
                    scannerState.setRecordsFound(devices.refreshFilteredDevices());
                }

                return;
            }

            scannerState.setRecordsFound(devices.refreshFilteredDevices());
        }

        @Override
        public void onScanFailed(final int errorCode) {
            LogUtils.e("BleScannerViewModel", "onScanFailed: " + errorCode);

            // Synchronized like stopScan so a failure cannot interleave with a start or stop. It
            // only stops while scanning and forwards the scanner's error code instead of 0.
            synchronized (BleScannerViewModel.this) {
                LogUtils.i("BleScannerViewModel", "stopScan, isScanning:" + scannerState.isScanning());
                if (scannerState.isScanning()) {
                    BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
                    devices.clear();
                    scannerState.scanningStopped(errorCode);
                }
            }
        }

        @Override
        public void onScanResult(final int callbackType, final ScanResult result) {
            LogUtils.v("BleScannerViewModel", "onScanResult, callbackType: " + callbackType + " result: " + result);
            boolean bondedListChanged = false;
            // Merge bonded list.
            if (devices.bondedDevices != null && !devices.bondedDevices.isEmpty()) {
                for (final ScannedDevice d : devices.bondedDevices) {
                    if (!devices.scannedDevices.contains(d)) {
                        devices.scannedDevices.add(d);
                    }
                }
                bondedListChanged = true;
            }

            // False also covers an unseen result with no device name, which is dropped.
            final boolean exists = devices.handleScanResult(result);
            if (!exists) {
                // No updates till now, refresh if the bonded list was merged or one of
                // the filtered devices no longer matches the filter.
                boolean filteredListMatches = true;
                if (devices.filter != null &&
                        devices.filteredDevices != null &&
                        !devices.filteredDevices.isEmpty()) {
                    for (final ScannedDevice d : devices.filteredDevices) {
                        if (!devices.filter.match(d)) {
                            filteredListMatches = false;
                            break;
                        }
                    }
                }
                if (bondedListChanged || !filteredListMatches) {
                    scannerState.setRecordsFound(devices.refreshFilteredDevices());
                }
                return;
            }
            scannerState.setRecordsFound(devices.refreshFilteredDevices());
        }
    };
    public final BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final boolean enabled = BleUtils.isLocationEnabled(context);
            scannerState.setLocationEnabled(enabled);
        }
    };

    public final BroadcastReceiver adapterStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Missing extras default to STATE_OFF, so such an intent looks like off with no
            // transition and does nothing below.
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
            final int prevState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF);

            switch (state) {
                // STATE_TURNING_ON and other states are ignored.
                case BluetoothAdapter.STATE_ON:
                    scannerState.bluetoothEnabled();
                    break;
                case BluetoothAdapter.STATE_OFF:
                case BluetoothAdapter.STATE_TURNING_OFF:
                    LogUtils.i("BleScannerViewModel", "receive adapter state change, prev=" + prevState + " current=" + state);
                    // A shutdown can deliver TURNING_OFF and then OFF, each with a different
                    // previous state, so this block can run twice. The second stopScan does
                    // nothing because scanning has already stopped.
                    if (prevState != state) {
                        try {
                            stopScan();
                        } catch (Exception e) {
                            LogUtils.e("BleScannerViewModel", "stop scan exception:" + e);
                        }
                        scannerState.bluetoothDisabled();
                    }
                    break;
            }
        }
    };
    public BleScanner.Type scanType;


    /**
     * ViewModelProvider returns the same instance for the same owner, so callers that share an
     * owner share one scan.
     */
    public static BleScannerViewModel getViewModel(ViewModelStoreOwner viewModelStoreOwner) {
        return new ViewModelProvider(viewModelStoreOwner).get(BleScannerViewModel.class);
    }

    /**
     * Starting the type that is already running is a no-op, and its filters and settings are
     * ignored. A different type stops the scan first, which also clears the device list. If the
     * scanner throws, code 10 is reported and scanningStarted is skipped, but scanType already
     * holds the new type.
     */
    public final synchronized void startScanInternal(BleScanner.Type scanType, List<ScanFilter> filters, ScanSettings settings, ScannedDeviceFilter deviceFilter) {
        LogUtils.i("BleScannerViewModel", "startScan isScanning:" + scannerState.isScanning() + ", requestType:" + scanType + " currentType:" + this.scanType);
        if (this.scannerState.isScanning()) {
            if (this.scanType == scanType) {
                return;
            }
            stopScan();
        }
        this.scanType = scanType;
        updateDeviceFilter(deviceFilter);


        try{
            BluetoothLeScannerCompat.getScanner().startScan(filters, settings, scanCallback);
        }catch (IllegalStateException e){
            LogUtils.e("BleScannerViewModel", "startScan fail:" + e);
            BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
            scannerState.scanningStopped(SCAN_FAILED_START_ILLEGAL_STATE);
            return;
        }
        scannerState.scanningStarted();
    }

    public BleScannerViewModel(final Application application) {
        super(application);

        final boolean bluetoothEnabled = BleUtils.isBleEnabled();
        final boolean locationEnabled = BleUtils.isLocationEnabled(getApplication());
        scannerState = new ScannerStateLiveData(bluetoothEnabled, locationEnabled);
        devices = new DevicesLiveData();

        // Receivers use the application context, so onCleared must unregister them.
        registerNotExported(adapterStateReceiver,
                new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

        // onCleared checks the same Utils.isMorAbove() condition before unregistering, so the two
        // checks must stay in step.
        if (Utils.isMorAbove()) {
            registerNotExported(locationReceiver,
                    new IntentFilter(LocationManager.MODE_CHANGED_ACTION));
        }
    }

    private void registerNotExported(final BroadcastReceiver receiver, final IntentFilter filter) {
        // From O on, the overload with flags registers the receiver as not exported. Older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getApplication().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getApplication().registerReceiver(receiver, filter);
        }
    }

    @Override
    public final void onCleared() {
        // The scan is stopped first, so its callback no longer updates this model's LiveData after
        // it is cleared.
        super.onCleared();
        stopScan();
        getApplication().unregisterReceiver(adapterStateReceiver);
        if (Utils.isMorAbove()) {
            getApplication().unregisterReceiver(locationReceiver);
        }
    }

    /**
     * Each call builds a new mapped LiveData. distinctUntilChanged stops it from emitting on every
     * scanner state change when this flag stayed the same.
     */
    public LiveData<Boolean> getBluetoothEnabledState() {
        return Transformations.distinctUntilChanged(Transformations.map(scannerState,
                (Function<ScannerStateLiveData, Boolean>) ScannerStateLiveData::isBluetoothEnabled));
    }

    public LiveData<Boolean> getLocationEnabledState() {
        return Transformations.distinctUntilChanged(Transformations.map(scannerState,
                (Function<ScannerStateLiveData, Boolean>) ScannerStateLiveData::isLocationEnabled));
    }

    /**
     * Returns whether the scanner is now scanning or not. Listen to changes using the {@code state} object
     * from {@link #getScannerState()}.
     *
     * @return true if scanner is scanning, false otherwise
     */
    public LiveData<Boolean> getScanningState() {
        return Transformations.distinctUntilChanged(Transformations.map(scannerState,
                (Function<ScannerStateLiveData, Boolean>) ScannerStateLiveData::isScanning));
    }

    /**
     * The bonded list is set after the scan has started. Only ECU loads the adapter's bonded
     * devices, and every other type clears them so nothing is merged.
     */
    public void startScan(BleScanner.Type scanType) {
        startScanInternal(scanType, scanType.getFilters(), scanType.getSettings(), scanType.getDeviceFilter());
        if (scanType == BleScanner.Type.ECU) {
            final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                devices.setBondedDevices(adapter.getBondedDevices());
            } else {
                devices.setBondedDevices((Set<BluetoothDevice>) null);
            }
        } else {
            devices.setBondedDevices((Set<BluetoothDevice>) null);
        }
    }

    /**
     * Always uses CUSTOM, so while a custom scan runs, another call here returns at once without
     * applying the new filters. An earlier bonded list is left unchanged.
     */
    public void startScan(final List<ScanFilter> filters, final ScanSettings settings, ScannedDeviceFilter deviceFilter) {
        startScanInternal(BleScanner.Type.CUSTOM, filters, settings, deviceFilter);
    }

    /**
     * Acts only while scanning: it clears the devices, so observers get null, and reports code 0.
     */
    public void stopScan() {
        synchronized (this) {
            LogUtils.i("BleScannerViewModel", "stopScan, isScanning:" + scannerState.isScanning());
            if (scannerState.isScanning()) {
                BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
                devices.clear();
                scannerState.scanningStopped(0);
            }
        }
    }

    public void clear() {
        devices.clear();
        scannerState.setRecordsFound(false);
    }

    /**
     * When the same filter instance is passed again, DevicesLiveData returns true without
     * rebuilding, so recordsFound is set to true even for an empty list.
     */
    public void updateDeviceFilter(final ScannedDeviceFilter deviceFilter) {
        final boolean hasDevices = devices.updateDeviceFilter(deviceFilter);
        scannerState.setRecordsFound(hasDevices);
    }

    public DevicesLiveData getDevices() {
        return devices;
    }

    public ScannerStateLiveData getScannerState() {
        return scannerState;
    }
}
