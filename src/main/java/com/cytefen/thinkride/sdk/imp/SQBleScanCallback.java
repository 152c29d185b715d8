package com.cytefen.thinkride.sdk.imp;

import android.bluetooth.le.ScanResult;

/**
 * 蓝牙扫描回调
 */
public interface SQBleScanCallback {
    void onLeScan(int callbackType, ScanResult result);

    void onScanFailed(int errorCode);
}
