package com.velritra.run.intelligence.yyota

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class OTAService {

    private val deviceInfoLock = Any()
    private var deviceHardwareVersion: String? = null  // 设备硬件版本

    /**
         * 获取设备硬件版本
         * @return 硬件版本字符串，如果获取失败返回null
         */
        suspend fun getDeviceHardwareVersion(): String? = withContext(Dispatchers.IO) {
            // A cached non-null version is returned without any I/O.
            synchronized(deviceInfoLock) {
                if (deviceHardwareVersion != null) {
                    return@withContext deviceHardwareVersion
                }
            }
            
            // 重试机制
            val maxRetries = 3
            var retryCount = 0
            
            while (retryCount < maxRetries) {
                try {
                    // An unusable connection counts as an attempt but skips the pause, so three
                    // such checks fail at once.
                    if (!isConnected || !isSocketValid()) {
                        retryCount++
                        continue
                    }
                    
                    synchronized(deviceInfoLock) {
                        // The cache is cleared before sending, so the wait below can only return a
                        // non-empty value stored after this point, never the one from an earlier
                        // request.
                        deviceHardwareVersion = null
                    }
                    
                    val frame = createOtaFrame(18, ByteArray(0))
                    val success = sendFrame(frame)
                    
                    // 发送失败时直接进入下一次重试，不等待
                    if (success != true) {
                        retryCount++
                        continue
                    }
                    
                    // Polls every 200 ms for up to 3000 ms, so about 15 checks per attempt.
                    val result = waitForDeviceInfoResponse(18, 3000)
                    if (result != null && result.isNotEmpty()) {
                        synchronized(deviceInfoLock) {
                            deviceHardwareVersion = result
                        }
                        return@withContext result
                    }
                } catch (e: Exception) {
                    // 异常按本次失败处理，继续重试
                }
                
                // Exceptions, timeouts and empty results all count as one failed attempt; the 500
                // ms pause falls only between attempts, not after the last.
                retryCount++
                if (retryCount < maxRetries) {
                    delay(500)
                }
            }
            
            null
        }
        
        /**
         * 等待设备信息响应
         */
        private suspend fun waitForDeviceInfoResponse(expectedTag: Byte, timeoutMillis: Long): String? = withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            
            // Any tag other than 18 is never matched, so the full timeout passes and null is
            // returned.
            while (System.currentTimeMillis() - startTime < timeoutMillis) {
                try {
                    // 检查硬件版本
                    if (expectedTag == 18.toByte()) {
                        val hwVersion = synchronized(deviceInfoLock) { deviceHardwareVersion }
                        if (hwVersion != null && hwVersion.isNotEmpty()) return@withContext hwVersion
                    }
                } catch (e: Exception) {
                    delay(200)
                }
                delay(200)
            }
            
            null
        }
        
        /**
         * 获取设备所有信息
         * 在IO线程执行，串行获取所有设备信息
         * @return 设备信息Map
         */
        suspend fun getAllDeviceInfo(): Map<String, String?> = withContext(Dispatchers.IO) {
            // The calls run one after another, so total time is the sum of every lookup, including
            // up to three hardware-version attempts.
            mapOf(
                "mac" to getWifiMac(),
                "sn" to getDeviceSn(),
                "rootfsVersion" to getDeviceVersion(),
                "manufacturer" to getDeviceManufacturer(),
                "model" to getDeviceModel(),
                "uiVersion" to getDeviceUIVersion(),
                "kernelVersion" to getDeviceKernelVersion(),
                "mcuVersion" to getDeviceMCUVersion(),
                "hardwareVersion" to getDeviceHardwareVersion()
            )
        }

    /**
     * 等待下载完成
     */
    suspend fun waitForDownloadComplete(): Boolean = withContext(Dispatchers.IO) {
        if (!isConnected || !isSocketValid()) {
            safeOnError("OTA连接已失效")
            return@withContext false
        }
        
        // Cleared first so the wait for ACK 2 starts from a fresh state.
        resetAckStatus()
        
        val totalTimeoutMillis = calculateDownloadTimeoutMillis(downloadFileSize)
        // Whole seconds by integer division, for example 90500 ms gives 90.
        val totalTimeoutSeconds = totalTimeoutMillis / 1000
        Log.d(TAG, "开始等待下载完成，超时时间: ${totalTimeoutSeconds}秒, 文件大小: ${formatFileSize(downloadFileSize)}")
        
        val success = waitForSpecificAck(2, totalTimeoutMillis)
        
        if (success) {
            Log.d(TAG, "仪表下载完成！ACK: $otaAckCode")
            val actualDownloadTime = (System.currentTimeMillis() - downloadStartTime) / 1000
            calibrateWithActualTime(actualDownloadTime, "download")
            return@withContext true
        } else {
            Log.w(TAG, "等待下载完成超时，文件大小: ${formatFileSize(downloadFileSize)}, 已等待: ${totalTimeoutMillis / 1000}秒")
            return@withContext false
        }
    }
    
    // === 属性变量 ===
    private lateinit var TAG: String
    private var isConnected = false
    private var otaAckCode: Int = 0
    private var downloadStartTime: Long = 0L
    private var downloadFileSize: Long = 0L

}
