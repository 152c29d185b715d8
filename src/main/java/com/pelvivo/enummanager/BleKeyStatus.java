/*
 * Two-valued outcome of a BLE key operation: success or failure.
 */
package com.pelvivo.enummanager;

public enum BleKeyStatus {
    BLE_KEY_SUCCESS,
    BLE_KEY_FAIL,
}
