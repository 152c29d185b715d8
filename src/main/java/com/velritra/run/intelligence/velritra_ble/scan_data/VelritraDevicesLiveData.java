/*
 * Collects BLE scan results into a list of devices keyed by MAC address and publishes a filtered
 * subset to observers. deviceDiscovered is called for each scan result: it stores or refreshes the
 * matching entry and reports whether that entry is in the last filtered list. applyFilter rebuilds
 * that list from every stored device by name prefix, and for some names by manufacturer data, then
 * posts it; clear empties both lists. The filtered list changes only in applyFilter, so callers
 * call it again after new devices arrive.
 */
package com.velritra.run.intelligence.velritra_ble.scan_data;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.lifecycle.LiveData;

import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * 对蓝牙扫描进行过滤的livedata
 */

public class VelritraDevicesLiveData extends LiveData<List<VelritraDiscoveredBluetoothDevice>> {
    /**
     * Every device seen with a device name, at most one per MAC address, in discovery order;
     * entries are removed only by clear.
     */
    private final List<VelritraDiscoveredBluetoothDevice> devices = new ArrayList<>();
    /**
     * Result of the last applyFilter; null before the first call and after clear, which makes
     * deviceDiscovered return false.
     */
    private List<VelritraDiscoveredBluetoothDevice> filteredDevices = null;

    public VelritraDevicesLiveData() {

    }

    public boolean deviceDiscovered(final ScanResult result) {
        int index = indexOf(result);


        final VelritraDiscoveredBluetoothDevice device;
        // No entry with this MAC yet: a result with no scan record or an empty name is dropped and
        // not stored, so the device is added later once a result carrying its name arrives.
        if (index == -1) {
            final ScanRecord scanRecord = result.getScanRecord();

            // new device just discovered
            if (scanRecord == null || TextUtils.isEmpty(scanRecord.getDeviceName())) {
                return false;
            }
            device = new VelritraDiscoveredBluetoothDevice(result);
            devices.add(device);
        } else {
            device = devices.get(index);
        }
        // Also runs for a new entry, whose constructor already applied this result; repeating it
        // copies rssi into previousRssi, so a new device starts with both equal.
        device.update(result);
        // True only if this device was kept by the last applyFilter; contains compares by MAC
        // through equals, so a device just added returns false until applyFilter runs again.
        return filteredDevices != null && filteredDevices.contains(device);
    }

    /**
     * 对蓝牙扫描进行过滤
     *
     * @param filterType 不同的指针指向不同的过滤条件
     * @return 过滤后是否有设备
     */
    public boolean applyFilter(Integer filterType) {

        // Built fresh and then swapped in, so the list already posted to observers is not changed
        // later.
        final List<VelritraDiscoveredBluetoothDevice> tmp = new ArrayList<>();
        for (VelritraDiscoveredBluetoothDevice device : devices) {
            LogUtil.i("zxu_nordicsemi_ecu", "==========device  name: " + device.getDevice().getName() + "    mac:" + device.getDevice().getAddress().replace(":", "").toUpperCase());
            // filterType picks a name set: 0, 1 and 2 as below; any other value keeps nothing,
            // giving an empty list and a false result.
            switch (filterType) {
                case 0:
                    //模拟正式机的扫描
                    if (device.getName() != null && (
                            device.getName().startsWith("VELRITRA_BEUOZB")
                                    || device.getName().startsWith("VELRITRA_AAIFDX")
                                    || device.getName().startsWith("VELRITRA_JIFSAD")
                                    || device.getName().startsWith("VELRITRA_HGSAIJ")
                                    || device.getName().startsWith("VELRITRA_ACNOLT")
                                    || device.getName().startsWith("Hi-TAILING")

                                    || device.getName().startsWith("Q_BASH")

                                    || device.getName().startsWith("QBIKE_2002")
                                    || device.getName().startsWith("QDemo_2002")
                                    || device.getName().startsWith("TL_2002")
                                    || device.getName().startsWith("QDemo_2012")
                                    || device.getName().startsWith("TL_2012")
                                    || device.getName().startsWith("TL_2022")
                                    || device.getName().startsWith("VELRITRA_JW")
                                    || device.getName().startsWith("VELRITRA_JLFBXW")
                                    || device.getName().startsWith("VELRITRA_RFJDJT"))) {
                        // In case 0, Q_BASH names are kept only when the hex string of the
                        // manufacturer data under the first manufacturer id contains A501; a
                        // record with no manufacturer data drops the device.
                        if (device.getName().startsWith("Q_BASH")) {

                            SparseArray<byte[]> qqqBash = device.getLastScanResult().getScanRecord().getManufacturerSpecificData();
                            if (qqqBash != null && qqqBash.size() > 0) {
                                LogUtil.i("ble_binding", "manufacturerId: " + qqqBash.keyAt(0));
                                byte[] msd = device.getLastScanResult().getScanRecord().getManufacturerSpecificData(qqqBash.keyAt(0));
                                LogUtil.i("ble_binding", "msd: " + AESUtils.byteArrayToHexStr(msd));
                                if (AESUtils.byteArrayToHexStr(msd).contains("A501")) {
                                    tmp.add(device);
                                }
                            }


                        } else {
                            tmp.add(device);
                        }


                    }
                    break;
                // Unlike case 0, Q_BASH names pass here on the name alone, with no
                // manufacturer-data check.
                case 1:
                    //模拟测试机的扫描
                    if (device.getName() != null && (
                            device.getName().startsWith("TL_BEUOZB")
                                    || device.getName().startsWith("TL_AAIFDX")
                                    || device.getName().startsWith("TL_JIFSAD")
                                    || device.getName().startsWith("TL_HGSAIJ")
                                    || device.getName().startsWith("TL_ACNOLT")

                                    || device.getName().startsWith("Q_BASH")

                                    || device.getName().startsWith("QBIKE_0002")
                                    || device.getName().startsWith("QDemo_0002")
                                    || device.getName().startsWith("TL_0002")
                                    || device.getName().startsWith("QDemo_0012")
                                    || device.getName().startsWith("TL_0012")
                                    || device.getName().startsWith("TL_0022")
                                    || device.getName().startsWith("TL_JW")
                                    || device.getName().startsWith("TL_JLFBXW")
                                    || device.getName().startsWith("TL_ACNOLT")
                                    || device.getName().startsWith("TL_RFJDJT")
                    )) {

                        tmp.add(device);
                    }
                    break;
                // Only names starting with TL_GPS are kept.
                case 2:
                    //模拟gps模组测试机的扫描

                    if (device.getName() != null && (device.getName().startsWith("TL_GPS"))) {

                        LogUtil.i("zxu_nordicsemi_ecu", "--------------------------------- applyFilter  tmp.add: " + device.getName());
                        tmp.add(device);
                    }
                    break;
                default:
                    break;
            }

        }
        filteredDevices = tmp;
        // postValue hands the list to the main thread, so this may run on a scan callback thread;
        // if several posts land before it runs, observers see only the last one.
        postValue(tmp);
        // Reports whether any device passed the filter.
        return !filteredDevices.isEmpty();
    }

    /**
     * Linear search by MAC address through matches; returns -1 when no stored device has this
     * address.
     */
    private int indexOf(ScanResult scanResult) {
        int i = 0;
        for (VelritraDiscoveredBluetoothDevice device : devices) {
            if (device.matches(scanResult))
                return i;
            i++;
        }
        return -1;
    }

    public void clear() {
        devices.clear();
        filteredDevices = null;
        // Observers receive null rather than an empty list, so they must handle a null value.
        postValue(null);
    }
}
