package com.velritra.run.intelligence.velritra_ble.ble_radar.data

import androidx.lifecycle.LiveData

/**
 * 雷达扫描状态：是否在扫描、是否扫描到设备、蓝牙与定位是否开启
 */
class RadarScanState(
    private var bluetoothEnabled: Boolean,
    private var locationEnabled: Boolean
) : LiveData<RadarScanState>() {
    private var scanningStarted = false
    private var hasRecords = false

    init {
        postValue(this)
    }

    fun scanningStarted() {
        scanningStarted = true
        postValue(this)
    }

    fun scanningStopped() {
        scanningStarted = false
        postValue(this)
    }

    fun recordFound() {
        hasRecords = true
        postValue(this)
    }

    fun isScanning(): Boolean = scanningStarted

    fun isBluetoothEnabled(): Boolean = bluetoothEnabled
}
