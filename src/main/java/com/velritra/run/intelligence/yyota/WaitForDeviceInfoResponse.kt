/*
 * Polls the device field that matches expectedTag, checking under deviceInfoLock every 100 ms
 * until the timeout. It returns the first non-null value it finds. It returns null on timeout, on
 * an invalid socket or on any other exception, but it rethrows cancellation.
 */
package com.velritra.run.intelligence.yyota

import android.util.Log
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * 等待设备信息响应
 * @param timeoutMillis 超时时间（毫秒）
 * @param expectedTag 期望的指令标签
 * @return 响应数据，超时、连接失效或异常时为null
 */
internal suspend fun OTAService1.waitForDeviceInfoResponse(timeoutMillis: Long, expectedTag: Byte): String? {
    return try {
        val startTime = System.currentTimeMillis()
        // A timeoutMillis of zero or less skips the loop and returns null at once.
        while (System.currentTimeMillis() - startTime < timeoutMillis) {
            // Throws CancellationException if the coroutine was cancelled, and the catch below
            // rethrows it.
            coroutineContext.ensureActive()
            
            // 检查是否已收到响应
            synchronized(deviceInfoLock) {
                // A tag that is not listed matches no branch, so the loop waits until timeout or
                // socket loss.
                when (expectedTag.toInt()) {
                    4 -> {
                        // This return leaves the function and releases the lock.
                        if (deviceMac != null) return deviceMac
                    }
                    5 -> {
                        if (deviceSn != null) return deviceSn
                    }
                    6 -> {
                        if (deviceRootfsVersion != null) return deviceRootfsVersion
                    }
                    7 -> {
                        if (deviceManufacturer != null) return deviceManufacturer
                    }
                    8 -> {
                        if (deviceModel != null) return deviceModel
                    }
                    9 -> {
                        if (deviceUIVersion != null) return deviceUIVersion
                    }
                    16 -> {
                        if (deviceKernelVersion != null) return deviceKernelVersion
                    }
                    17 -> {
                        if (deviceMCUVersion != null) return deviceMCUVersion
                    }
                    18 -> {
                        if (deviceHardwareVersion != null) return deviceHardwareVersion
                    }
                }
            }
            
            // 检查socket状态
            if (!isSocketValid()) return null
            
            delay(100)
        }
        
        null
    } catch (e: CancellationException) {
        // This catch comes first because CancellationException is also an Exception.
        throw e
    } catch (e: Exception) {
        Log.e(TAG, "等待设备信息响应异常: ${e.message}")
        null
    }
}
