/*
 * Polls the shared ACK fields of OTAService1 every 500 ms until the expected ACK code arrives, the
 * connection drops, the coroutine is cancelled or the timeout passes.
 */
package com.velritra.run.intelligence.yyota

import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

suspend fun OTAService1.waitForSpecificAck(timeoutMillis: Long, expectedAckCode: Int): Boolean {
    val startTime = System.currentTimeMillis()
    while (System.currentTimeMillis() - startTime < timeoutMillis) {
        // Throws CancellationException if the coroutine was cancelled.
        kotlin.coroutines.coroutineContext.ensureActive()
        if (!isConnected || !isSocketValid()) {
            Log.w(TAG, "waitForSpecificAck: 连接已断开")
            return false
        }
        if (otaAckReceived) {
            if (otaAckCode == expectedAckCode) {
                Log.d(TAG, "waitForSpecificAck: 收到期望的ACK码 $expectedAckCode")
                return true
            } else {
                Log.d(TAG, "waitForSpecificAck: 收到ACK码 $otaAckCode，期望 $expectedAckCode，继续等待")
                // A non-matching ACK is reset so the loop keeps waiting for a later one.
                resetAckStatus()
            }
        }
        delay(500)
    }
    Log.w(TAG, "waitForSpecificAck: 等待ACK码 $expectedAckCode 超时")
    // Returns false on timeout.
    return false
}
