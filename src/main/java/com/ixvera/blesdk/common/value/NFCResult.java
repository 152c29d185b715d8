/*
 * Outcomes of an NFC operation, including a repeat case and a timeout case.
 */
package com.ixvera.blesdk.common.value;

public enum NFCResult {
    SUCCESS, FAIL, REPEAT,
    /**超时中断开NFC*/
    TIMEOUT
}
