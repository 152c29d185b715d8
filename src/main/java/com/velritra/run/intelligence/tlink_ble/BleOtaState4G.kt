/*
 * Sealed OTA states: Idel, plus ready and end variants that each carry a String status.
 */
package com.velritra.run.intelligence.tlink_ble

/**
 * 四代蓝牙OTA监听
 */
sealed class BleOtaState4G {

    object Idel : BleOtaState4G()

    data class readyOta(val status: String) : BleOtaState4G()

    data class endOta(val status: String) : BleOtaState4G()
}
