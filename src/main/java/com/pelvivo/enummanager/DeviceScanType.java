/*
 * Maps each legacy scan type to a BleScanner.Type, returned by getScannerType. DeviceHelmetType
 * maps to null, so code calling getScannerType on it must handle a null result.
 */
package com.pelvivo.enummanager;

import com.ixvera.blesdk.scan.BleScanner;

/**
 * DeviceScanType class.
 * <p>
 * Device scan type module,use BleScanner.Type instead.
 */

@Deprecated
public enum DeviceScanType {
    DeviceNomalType(BleScanner.Type.ECU),

    DeviceBingDingType(BleScanner.Type.ECU_BINDING),

    DeviceDFUType(BleScanner.Type.ECU_V1_OTA),

    DeviceGPSType(BleScanner.Type.GPS),
    @Deprecated DeviceHelmetType(null),

    ;


    BleScanner.Type scannerType;

    DeviceScanType(BleScanner.Type scannerType) {
        this.scannerType = scannerType;
    }

    public BleScanner.Type getScannerType() {
        return scannerType;
    }

}
