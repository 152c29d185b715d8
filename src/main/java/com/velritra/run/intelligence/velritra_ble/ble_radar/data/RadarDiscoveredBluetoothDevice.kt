package com.velritra.run.intelligence.velritra_ble.ble_radar.data

import android.bluetooth.BluetoothDevice
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * 扫描到的雷达设备，以 MAC 地址区分
 */
class RadarDiscoveredBluetoothDevice(scanResult: ScanResult) {
    val device: BluetoothDevice = scanResult.device
    val address: String
        get() = device.address
    var name: String? = null
        private set
    var rssi: Int = 0
        private set
    var lastScanResult: ScanResult = scanResult
        private set

    init {
        update(scanResult)
    }

    fun update(scanResult: ScanResult) {
        lastScanResult = scanResult
        name = scanResult.scanRecord?.deviceName
        rssi = scanResult.rssi
    }

    fun matches(scanResult: ScanResult): Boolean {
        return device.address == scanResult.device.address
    }

    override fun equals(other: Any?): Boolean {
        if (other is RadarDiscoveredBluetoothDevice) {
            return device.address == other.device.address
        }
        return false
    }

    override fun hashCode(): Int {
        return device.address.hashCode()
    }
}
