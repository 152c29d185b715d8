package com.ixvera.blesdk.common.value;

/**
 * How the GPS hardware is attached: not at all, over BLE or over UART.
 */
public enum GpsConnectMode {
    NONE,   // 未连接
    BLE,    // 使用ble连接GPS硬件
    UART;   // 使用uart连接GPS硬件
}
