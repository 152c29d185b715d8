/*
 * Four NFC result outcomes: success, fail, repeat and timeout.
 */
package com.pelvivo.enummanager;

public enum NFCBackStatus {
    SUCCESS,
    FAIL,
    REPEAT,
    TIMEOUT,
}
