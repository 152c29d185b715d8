/*
 * Polls the service's shared ACK fields every 500 ms and returns true only when the received code
 * matches the expected one. It returns false when the network or socket drops or the deadline
 * passes, and cancellation of the calling coroutine ends the wait.
 */
package com.velritra.run.intelligence.yyota

import android.util.Log
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * 等待特定ACK码的辅助方法
 * @param timeoutMillis 超时时间（毫秒）
 * @param expectedAckCode 期望的ACK码
 * @return 是否收到期望的ACK
 */
private suspend fun OTAService.awaitSpecificAck(timeoutMillis: Long, expectedAckCode: Int): Boolean {
    val startTime = System.currentTimeMillis()
    val checkInterval = 500L // 每500ms检查一次

    // The deadline is checked before each sleep, so a 1200 ms timeout checks at about 0, 500 and
    // 1000 ms.
    while (System.currentTimeMillis() - startTime < timeoutMillis) {
        // 网络断开时立即停止等待
        if (networkLost || !isConnected) {
            Log.w(TAG, "waitForSpecificAck: 网络已断开(networkLost=$networkLost, isConnected=$isConnected)，立即停止等待")
            return false
        }
        
        // 协程取消检查
        coroutineContext.ensureActive()

        if (!isConnected || !isSocketValid()) {
            Log.w(TAG, "waitForSpecificAck: 连接已断开")
            return false
        }

        if (otaAckReceived) {
            // 检查是否是期望的ACK码
            if (otaAckCode == expectedAckCode) {
                Log.d(TAG, "waitForSpecificAck: 收到期望的ACK码 $expectedAckCode")
                return true
            } else {
                // 收到了其他ACK码，继续等待，但清空当前状态重新等待
                Log.d(TAG, "waitForSpecificAck: 收到ACK码 $otaAckCode，期望 $expectedAckCode，继续等待")
                // A mismatched code does not end the wait; the ACK status is reset and polling
                // continues until the deadline.
                resetAckStatus()
            }
        }

        delay(checkInterval)
    }

    Log.w(TAG, "waitForSpecificAck: 等待ACK码 $expectedAckCode 超时")
    return false
}
