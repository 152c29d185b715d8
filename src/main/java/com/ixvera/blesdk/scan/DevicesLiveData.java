/*
 * Keeps scanned devices in arrival order and publishes the filtered subset as LiveData.
 * handleScanResult adds or updates a device, and refreshFilteredDevices rebuilds and posts the
 * filtered list from scannedDevices and the filter. The bonded list is built here but merged by
 * the caller.
 */
package com.ixvera.blesdk.scan;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class DevicesLiveData extends LiveData<List<ScannedDevice>> {
    public ArrayList<ScannedDevice> bondedDevices = null;
    public final ArrayList<ScannedDevice> scannedDevices = new ArrayList<>();
    public ArrayList<ScannedDevice> filteredDevices = null;
    public ScannedDeviceFilter filter;


    /**
     * A new list is built on every call, so a list already posted is never changed afterwards. The
     * method returns whether anything passed the filter.
     */
    public final synchronized boolean refreshFilteredDevices() {
        //重新生成过滤集合
        filteredDevices = new ArrayList<>();
        if (filter == null) {
            filteredDevices.addAll(scannedDevices);
        } else {
            for (final ScannedDevice d : scannedDevices) {
                if (filter.match(d)) {
                    filteredDevices.add(d);
                }
            }
        }
        postValue(filteredDevices);
        return !filteredDevices.isEmpty();
    }

    public synchronized void clear() {
        scannedDevices.clear();
        // Observers receive null, not an empty list. filteredDevices keeps its old contents until
        // the next refresh.
        postValue(null);
    }

    public boolean updateDeviceFilter(final ScannedDeviceFilter filter) {
        // The filters are compared by identity, and the same instance returns true without a
        // refresh even if the list is empty.
        if (this.filter == filter) {
            return true;
        }
        this.filter = filter;

        return refreshFilteredDevices();
    }

    public final synchronized void setBondedDevices(Set<BluetoothDevice> devices) {
        if (devices == null || devices.isEmpty()) {
            bondedDevices = null;
            return;
        }

        bondedDevices = new ArrayList<>(devices.size());
        for (final BluetoothDevice d : devices) {
            // Devices for which createByBondedDevice returns null are skipped.
            final ScannedDevice scannedDevice = ScannedDevice.createByBondedDevice(d);
            if (scannedDevice != null) {
                bondedDevices.add(scannedDevice);
            }
        }
    }

    public final synchronized boolean handleScanResult(final ScanResult result) {
        int index = -1;
        for (int i = 0; i < scannedDevices.size(); i++) {
            if (scannedDevices.get(i).matches(result)) {
                index = i;
                break;
            }
        }

        ScannedDevice device;
        if (index == -1) {
            // An unseen result without a scan record or a device name is dropped and not stored.
            if (result.getScanRecord() == null || TextUtils.isEmpty(result.getScanRecord().getDeviceName())) {
                return false;
            }
            device = new ScannedDevice(result);
            scannedDevices.add(device);
        } else {
            device = scannedDevices.get(index);
            device.update(result);
        }
        // The && binds first: this is true if the device is already in the filtered list, or if
        // there is no filter, or if the filter matches.
        return filteredDevices != null && filteredDevices.contains(device) ||
                (filter == null || filter.match(device));
    }
}
