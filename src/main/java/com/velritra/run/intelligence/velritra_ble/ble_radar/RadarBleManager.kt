/*
 * Wraps the Nordic BleManager to scan for BLE devices and hold a connection to one of them.
 * startScan runs an unfiltered low-latency scan, scanCallback feeds each report into
 * RadarDevicesLiveData and RadarScanState, and stopScan ends the scan and empties the list.
 * connectDevice stores a target and reconnectDevice queues the connect. After service discovery,
 * the library calls MyBleManagerGattCallback, which caches characteristic handles from five
 * services and clears them again on disconnect. disconnectDevice clears the stored device so that
 * a later connectDevice call is accepted.
 */
package com.velritra.run.intelligence.velritra_ble.ble_radar

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.velritra_ble.ble_radar.data.RadarDevicesLiveData
import com.velritra.run.intelligence.velritra_ble.ble_radar.data.RadarDiscoveredBluetoothDevice
import com.velritra.run.intelligence.velritra_ble.ble_radar.data.RadarScanState
import com.velritra.run.intelligence.velritra_ble.utils.VelritraBleUtils
import java.util.UUID
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.observer.ConnectionObserver
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

class RadarBleManager(application: Application) : BleManager(application) {

    /**
     * The one target device. Only connectDevice sets it, and only while it is null;
     * disconnectDevice clears it; reconnectDevice reads it.
     */
    private var device: BluetoothDevice? = null;

    /**
     * Cached characteristic handles, filled by isRequiredServiceSupported. Each stays null if its
     * service or characteristic is absent, and all of them are reset in onDeviceDisconnected.
     */
    private var gatt2a04: BluetoothGattCharacteristic? = null
    private var gatt2a00: BluetoothGattCharacteristic? = null
    private var gatt2a01: BluetoothGattCharacteristic? = null
    private var gatt2a09: BluetoothGattCharacteristic? = null
    private var gatt2a25: BluetoothGattCharacteristic? = null

    private var gatt2a29: BluetoothGattCharacteristic? = null
    private var gatt2a24: BluetoothGattCharacteristic? = null
    /**
     * Looked up in service 180a, while gatt2a25 comes from service 1801, although both use the
     * same UUID string.
     */
    private var gatt2a25_: BluetoothGattCharacteristic? = null
    private var gatt2a27: BluetoothGattCharacteristic? = null
    private var gatt2a26: BluetoothGattCharacteristic? = null
    private var gatt2a28: BluetoothGattCharacteristic? = null
    private var gatt2a23: BluetoothGattCharacteristic? = null
    private var gatt2a2a: BluetoothGattCharacteristic? = null
    private var gatt2a50: BluetoothGattCharacteristic? = null
    private var gattfeb1: BluetoothGattCharacteristic? = null
    private var gattfeb2: BluetoothGattCharacteristic? = null
    private var gattfeb5: BluetoothGattCharacteristic? = null
    private var gattfeb6: BluetoothGattCharacteristic? = null
    private var gattff03: BluetoothGattCharacteristic? = null
    private var gattff02: BluetoothGattCharacteristic? = null
    private var gattff00: BluetoothGattCharacteristic? = null
    private var gattff01: BluetoothGattCharacteristic? = null

    /**
     * True only when the last service check found all five services.
     */
    private var supported: Boolean = false;


    /**
     * Only logs each connection state change. The reason codes passed to the failed and
     * disconnected callbacks are not logged.
     */
    private class MyConnectionObserver : ConnectionObserver {

        override fun onDeviceConnecting(device: BluetoothDevice) {
            LogUtil.i("velritra_radar_ble", "================== onDeviceConnecting ")
        }

        override fun onDeviceConnected(device: BluetoothDevice) {
            LogUtil.i("velritra_radar_ble", "================== onDeviceConnected ")
        }

        override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
            LogUtil.i("velritra_radar_ble", "================== onDeviceFailedToConnect ")
        }

        override fun onDeviceReady(device: BluetoothDevice) {
            LogUtil.i("velritra_radar_ble", "================== onDeviceReady ")
        }

        override fun onDeviceDisconnecting(device: BluetoothDevice) {
            LogUtil.i("velritra_radar_ble", "================== onDeviceDisconnecting ")

        }

        override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
            LogUtil.i("velritra_radar_ble", "================== onDeviceDisconnected ")
        }


    }

    private inner class MyBleManagerGattCallback : BleManagerGattCallback() {
        /**
         * Each service is looked up on its own. A missing service skips its characteristics and
         * leaves those fields as they were, and a missing characteristic in a found service stores
         * null.
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {

            var ser1 = gatt.getService(UUID.fromString(RadarBleConfig.SERVICE_UUID_1800))
            if (null != ser1) {

                gatt2a00 =
                    ser1.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_2a00))
                gatt2a01 =
                    ser1.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_2a01))
                gatt2a04 =
                    ser1.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_2a04))
                gatt2a09 =
                    ser1.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_2a09))

            }

            var ser2 = gatt.getService(UUID.fromString(RadarBleConfig.SERVICE_UUID_1801))

            if (null != ser2) {
                gatt2a25 =
                    ser2.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_2a25))
            }

            var ser3 = gatt.getService(UUID.fromString((RadarBleConfig.SERVICE_UUID_180a)))

            if (null != ser3) {

                gatt2a29 =
                    ser3.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_2a29))
                gatt2a24 =
                    ser3.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_2a24))
                gatt2a25_ =
                    ser3.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_2a25_))
                gatt2a27 =
                    ser3.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_2a27))
                gatt2a26 =
                    ser3.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_2a26))
                gatt2a28 =
                    ser3.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_2a28))
                gatt2a23 =
                    ser3.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_2a23))
                gatt2a2a =
                    ser3.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_2a2a))
                gatt2a50 =
                    ser3.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_2a50))

            }

            var ser4 = gatt.getService(UUID.fromString(RadarBleConfig.SERVICE_UUID_fee5))

            if (null != ser4) {

                gattfeb1 =
                    ser4.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_feb1))
                gattfeb2 =
                    ser4.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_feb2))
                gattfeb5 =
                    ser4.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_feb5))
                gattfeb6 =
                    ser4.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_feb6))

            }


            var ser5 = gatt.getService(UUID.fromString((RadarBleConfig.SERVICE_UUID_fe00)))

            if (null != ser5) {
                gattff03 =
                    ser5.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_ff03))
                gattff02 =
                    ser5.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_ff02))
                gattff00 =
                    ser5.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_ff00))
                gattff01 =
                    ser5.getCharacteristic(UUID.fromString(RadarBleConfig.GATT_UUID_ff01))

            }

            // Handles from the services that were found are still cached when this is false. For
            // example, if the fee5 service is absent, ser4 is null and the result is false, yet
            // the 1800 handles remain set. Returning false makes the library treat the device as
            // not supported.
            supported = ser1 != null && ser2 != null && ser3 != null && ser4 != null && ser5 != null

            return supported;
        }


        /**
         * Queues no requests such as notification setup, so nothing runs between the service check
         * and the device being ready.
         */
        override fun initialize() {

        }

        /**
         * Drops every cached handle so a later connection cannot use characteristics from an
         * earlier GATT session. The supported flag is not reset here.
         */
        override fun onDeviceDisconnected() {
            gatt2a00 = null
            gatt2a01 = null
            gatt2a04 = null
            gatt2a09 = null
            gatt2a25 = null

            gatt2a29 = null
            gatt2a24 = null
            gatt2a25_ = null
            gatt2a27 = null
            gatt2a26 = null
            gatt2a28 = null
            gatt2a23 = null
            gatt2a2a = null
            gatt2a50 = null
            gattfeb1 = null
            gattfeb2 = null
            gattfeb5 = null
            gattfeb6 = null
            gattff03 = null
            gattff02 = null
            gattff00 = null
            gattff01 = null
        }

        /**
         * Leaves the cached handles in place when services are invalidated.
         */
        override fun onServicesInvalidated() {

        }

    }

    /**
     * Kept as a property because the scan state initializer below needs the application for the
     * location check.
     */
    private val myApplication: Application = application
    private var devicesLiveData: RadarDevicesLiveData = RadarDevicesLiveData()

    //初始化时从系统获取当前手机蓝牙和定位信息
    private var scannerStateLiveData: RadarScanState = RadarScanState(
        VelritraBleUtils.isBleEnabled(),
        VelritraBleUtils.isLocationEnabled(myApplication)
    )

    /**
     * Registered at construction so that events from the very first connect are logged.
     */
    init {
        setConnectionObserver(MyConnectionObserver())
    }

    /**
     * A single instance is shared by startScan and stopScan, because a scan is stopped by passing
     * the same callback object that started it.
     */
    private val scanCallback:  ScanCallback= object: ScanCallback() {

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            LogUtil.i("velritra_radar_ble", "================== onScanResult:${result}")
            val device = result!!.device
            // The list is refiltered and a find is recorded only when deviceDiscovered returns
            // true for this result.
            if (devicesLiveData.deviceDiscovered(result)){
                devicesLiveData.applyFilter()
                scannerStateLiveData.recordFound()
            }
        }

        // With the 500 ms report delay set in startScan, results arrive here in batches. Every
        // result is passed on and the return values are ignored. The filter and recordFound then
        // run once per non-empty batch, and an empty batch changes nothing.
        override fun onBatchScanResults(results: List<ScanResult>) {
            if (results.isNotEmpty()){
                for (result in results){
                    devicesLiveData.deviceDiscovered(result)
                }
                devicesLiveData.applyFilter()
                scannerStateLiveData.recordFound()
            }
        }

        override fun onScanFailed(errorCode: Int) {
            // Marks the scan as stopped so the isScanning guard in startScan does not block the
            // next attempt.
            scannerStateLiveData.scanningStopped()
        }

    }

    /**
     * Returns the same instance on each call, so every observer sees one shared list.
     */
    fun getDevices() = devicesLiveData


    override fun getGattCallback(): BleManagerGattCallback {
        // A new callback object is created each time the library asks for one. The handles live in
        // the outer class, so they are shared across instances.
        return MyBleManagerGattCallback();
    }

    fun startScan() {
        LogUtil.i("velritra_radar_ble", "================== startScan ")
        // Prevents a second startScan with the same callback while the state says a scan is
        // running.
        if (scannerStateLiveData.isScanning()) {
            return
        }

        // Hardware batching is disabled, and results are delivered in groups after the 500 ms
        // report delay.
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(500)
            .setUseHardwareBatchingIfSupported(false)
            .build()
        val scanner = BluetoothLeScannerCompat.getScanner()
        // Null filters report every advertising device, and narrowing is left to
        // devicesLiveData.applyFilter.
        scanner.startScan(null, settings, scanCallback)
        scannerStateLiveData.scanningStarted()
    }

    fun stopScan() {
        LogUtil.i("velritra_radar_ble", "================== stopScan ")
        // Does nothing unless the state says a scan is running and Bluetooth is enabled. When
        // Bluetooth is reported off, neither the scanner nor the state is touched.
        if (scannerStateLiveData.isScanning() && scannerStateLiveData.isBluetoothEnabled()) {
            val scanner = BluetoothLeScannerCompat.getScanner()
            scanner.stopScan(scanCallback)
            scannerStateLiveData.scanningStopped()
            // The discovered list is emptied on every stop, so the next scan starts from an empty
            // list.
            devicesLiveData.clear()
        }
    }

    /**
     * Ignored whenever a device is already stored. For example, after connectDevice(A), a call
     * with B does nothing until disconnectDevice runs.
     */
    fun connectDevice(target: RadarDiscoveredBluetoothDevice) {

        //current device is already connected return or device hasn't been set to null
        if (null == device) {
            device = target.device
            reconnectDevice()
        }
    }

    fun reconnectDevice() {
        // Does nothing while device is null. Otherwise it queues an asynchronous connect with up
        // to 5 retries 500 ms apart, using auto-connect.
        device?.let { connect(it).retry(5, 500).useAutoConnect(true).enqueue() }
    }

    fun disconnectDevice() {
        // Cleared before the disconnect is queued so that connectDevice accepts a new target right
        // away.
        device = null
        disconnect().enqueue()
    }
}
