/*
 * Sealed set of OTA update states; apart from object Idel, each variant wraps a single String
 * value.
 */
package com.velritra.run.intelligence.tlink_ble

sealed class BleOtaState {

    object Idel : BleOtaState()

    /**
     * 关闭：13  打开：14
     * @param status
     */
    data class startOtaStatus(val status: String) : BleOtaState()

    // 开始
    data class gatt7001ReadBean(val bean: String) : BleOtaState()

    // 实时
    data class gatt7001NotiBean(val bean: String) : BleOtaState()

}
