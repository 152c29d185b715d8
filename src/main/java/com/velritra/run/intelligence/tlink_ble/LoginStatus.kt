/*
 * Twelve states held by LoginState, which checks four of them directly.
 */
package com.velritra.run.intelligence.tlink_ble

/**
 * 连接状态
 */
enum class LoginStatus {
    CONNECTING, CONNECTED, FAILEDTOCONNECT, READY, LOGIN, LOGINFAILED, DISCONNECTING, DISCONNECTED, BLE_STATE_OFF, BLE_STATE_ON,RESET,RESET_FAILED
}
