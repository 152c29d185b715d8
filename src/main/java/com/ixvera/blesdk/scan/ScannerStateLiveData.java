package com.ixvera.blesdk.scan;

import androidx.lifecycle.LiveData;

/**
 * Scanner state: whether a scan runs, whether any device was found, and whether Bluetooth and
 * location are on. Fields change at once; observers are told through postValue, so the calls
 * may come from any thread.
 */
public class ScannerStateLiveData extends LiveData<ScannerStateLiveData> {
    public boolean scanningStarted;
    public boolean hasRecords;
    public boolean bluetoothEnabled;
    public boolean locationEnabled;

    public ScannerStateLiveData(boolean bluetoothEnabled, boolean locationEnabled) {
        this.bluetoothEnabled = bluetoothEnabled;
        this.locationEnabled = locationEnabled;
        postValue(this);
    }

    public void scanningStarted() {
        scanningStarted = true;
        postValue(this);
    }

    public void scanningStopped(int errorCode) {
        scanningStarted = false;
        postValue(this);
    }

    public void bluetoothEnabled() {
        bluetoothEnabled = true;
        postValue(this);
    }

    public void bluetoothDisabled() {
        bluetoothEnabled = false;
        hasRecords = false;
        postValue(this);
    }

    public void setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
        postValue(this);
    }

    public void setRecordsFound(boolean found) {
        hasRecords = found;
        postValue(this);
    }

    public boolean isScanning() {
        return scanningStarted;
    }

    public boolean isBluetoothEnabled() {
        return bluetoothEnabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }
}
