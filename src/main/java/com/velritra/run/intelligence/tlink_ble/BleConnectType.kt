/*
 * Two-value enum that labels which kind of BLE connection step is meant.
 */
package com.velritra.run.intelligence.tlink_ble

enum class BleConnectType {
    BLE_AUTH, // 鉴权
    BLE_RESET, // 重置
}
