/*
 * Waits 10 seconds and, if the scan receiver has not completed first, claims the shared flag,
 * unregisters that receiver and resumes the waiter with an empty list.
 */
package com.velritra.run.intelligence.yyota

import android.net.wifi.ScanResult
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay

// 协程处理扫描超时
private class ScanTimeoutCoroutine(
    private val isCompleted: Ref.BooleanRef,
    private val manager: WifiConnectionManager,
    private val receiver: ScanResultsReceiver,
    private val continuation: CancellableContinuation<List<ScanResult>>
) {
    suspend fun run() {
        delay(10000) // 10秒超时
        if (!isCompleted.element) {
            isCompleted.element = true
            try {
                // Unregister errors are ignored so the continuation is still resumed.
                manager.context.unregisterReceiver(receiver)
            } catch (e: Exception) {
                // 忽略
            }
            continuation.resume(emptyList())
        }
    }
}
