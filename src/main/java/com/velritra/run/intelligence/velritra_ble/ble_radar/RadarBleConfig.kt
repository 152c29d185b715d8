/*
 * Holds UUID strings for the Bluetooth services and characteristics that RadarBleManager looks up
 * by UUID.fromString after service discovery. Most use the Bluetooth base UUID form with a 16-bit
 * short value in the first group. The fe00 service and the ff00 to ff03 characteristics use a
 * different base, with the short value at the end.
 */
package com.velritra.run.intelligence.velritra_ble.ble_radar

object RadarBleConfig {

    const val SERVICE_UUID_1800 = "00001800-0000-1000-8000-00805f9b34fb"
    const val SERVICE_UUID_1801 = "00001801-0000-1000-8000-00805f9b34fb"
    const val SERVICE_UUID_180a = "0000180a-0000-1000-8000-00805f9b34fb"
    const val SERVICE_UUID_fee5 = "0000fee5-0000-1000-8000-00805f9b34fb"
    const val SERVICE_UUID_fe00 = "02f00000-0000-0000-0000-00000000fe00"

    const val GATT_UUID_2a00 = "00002a00-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_2a01 = "00002a01-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_2a04 = "00002a04-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_2a09 = "00002a09-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_2a25 = "00002a25-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_2a29 = "00002a29-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_2a24 = "00002a24-0000-1000-8000-00805f9b34fb"
    /**
     * Holds the same string as GATT_UUID_2a25. The manager reads that UUID from the 1801 service
     * through GATT_UUID_2a25 and from the 180a service through this name.
     */
    const val GATT_UUID_2a25_ = "00002a25-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_2a27 = "00002a27-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_2a26 = "00002a26-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_2a28 = "00002a28-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_2a23 = "00002a23-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_2a2a = "00002a2a-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_2a50 = "00002a50-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_feb1 = "0000feb1-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_feb2 = "0000feb2-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_feb5 = "0000feb5-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_feb6 = "0000feb6-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_ff03 = "02f00000-0000-0000-0000-00000000ff03"
    const val GATT_UUID_ff02 = "02f00000-0000-0000-0000-00000000ff02"
    const val GATT_UUID_ff00 = "02f00000-0000-0000-0000-00000000ff00"
    const val GATT_UUID_ff01 = "02f00000-0000-0000-0000-00000000ff01"

}
