/*
 * Shared base for ECU connection managers: it holds the ECU service UUID, builds a scan filter
 * that keeps only devices advertising that service, and passes null to the parent constructor.
 */
package com.ixvera.codec;

import android.os.ParcelUuid;

import java.util.UUID;

import no.nordicsemi.android.ble.livedata.ObservableBleManager;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;

public abstract class BaseEcuBleManager extends ObservableBleManager {

    public static final UUID SERVICE_UUID = UUID.fromString("0000fec0-0000-1000-8000-00805f9b34fb");

    /**
     * 过滤包含服务SERVICE_UUID的蓝牙设备
     */
    public static ScanFilter createScanFilter() {
        return new ScanFilter.Builder()
                .setServiceUuid(new ParcelUuid(SERVICE_UUID))
                .build();
    }

    protected BaseEcuBleManager() {
        super(null);
    }

}
