/*
 * Waits 500 milliseconds without blocking the thread, then calls pairingDevice on the given
 * manager.
 */
package com.velritra.run.intelligence.tlink_ble

import kotlinx.coroutines.delay

private class PairingDelayTask(private val manager: TLinkBleManager) {
    suspend fun execute() {
        delay(500)
        manager.pairingDevice()
    }
}
