package com.velritra.run.intelligence.yyota

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * 等待设备信息响应动作。
 */
internal class WaitForDeviceInfoResponseAction(
    private val timeoutMillis: Long,
    private val service: OTAService,
    private val expectedTag: Byte
) {
    /**
     * Checks every 100ms. Returns null on timeout, on socket loss, for an unknown tag or on any
     * exception other than cancellation, which is rethrown.
     */
    suspend operator fun invoke(): String? {
        return try {
            val startTime = System.currentTimeMillis()

            while (System.currentTimeMillis() - startTime < timeoutMillis) {
                // 检查协程是否已被取消
                currentCoroutineContext().ensureActive()

                // The lock is held only for the read and released before the delay.
                synchronized(service.deviceInfoLock) {
                    // 检查是否收到预期的设备信息
                    val result = when (expectedTag.toInt()) {
                        4 -> service.deviceMac
                        5 -> service.deviceSn
                        6 -> service.deviceRootfsVersion
                        7 -> service.deviceManufacturer
                        8 -> service.deviceModel
                        9 -> service.deviceUIVersion
                        16 -> service.deviceKernelVersion
                        17 -> service.deviceMCUVersion
                        18 -> service.deviceHardwareVersion
                        else -> null
                    }
                    if (result != null) return result
                }

                // 检查连接状态
                if (!service.isSocketValid()) {
                    // Socket loss ends the wait early rather than running out the timeout.
                    return null
                }

                // 休眠100ms后继续检查
                delay(100)
            }

            null // 超时返回null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A cancellation from ensureActive or delay is rethrown above and does not end here.
            Log.e(service.TAG, "等待设备信息响应异常: ${e.message}")
            null
        }
    }
}
