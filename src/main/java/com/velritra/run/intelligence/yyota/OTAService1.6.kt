package com.velritra.run.intelligence.yyota

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class OTAService1 {

    companion object {
        // OTA 指令码
        const val OTA_TAG_GET_HARDWARE_VERSION = 0x12.toByte()
    }

    val TAG = "OTAService1"

    var deviceHardwareVersion: String? = null
    var otaAckCode = 0
    private var downloadStartTime: Long = 0L  // 记录下载开始时间
    var isConnected: Boolean = false

    // 线程安全的设备信息访问锁
    val deviceInfoLock = Any()

    // 带重试机制的设备信息获取
    suspend fun getDeviceHardwareVersion(): String? = withContext(Dispatchers.IO) {
        // 先检查缓存
        synchronized(deviceInfoLock) {
            // A cached value is returned without touching the socket.
            if (deviceHardwareVersion != null) {
                return@withContext deviceHardwareVersion
            }
        }

        // 重试机制
        repeat(3) { attempt ->
            try {
                // return@repeat ends only this attempt and also skips the 500 ms delay, so a
                // dropped connection burns all three attempts almost at once.
                if (!isConnected || !isSocketValid()) {
                    return@repeat
                }

                // 清空之前的缓存
                synchronized(deviceInfoLock) { deviceHardwareVersion = null }

                // The cache was just cleared, so the poll below only succeeds once a fresh value
                // is written into the field after this request.
                val frame = createOtaFrame(OTA_TAG_GET_HARDWARE_VERSION, ByteArray(0))
                val sent = sendFrame(frame)
                // 发送失败时不延迟，直接进入下一次尝试
                if (sent != true) {
                    return@repeat
                }

                // 获取结果并确保返回
                val result = waitForDeviceInfoResponse(OTA_TAG_GET_HARDWARE_VERSION, 3000)
                if (result != null && result.isNotEmpty()) {
                    synchronized(deviceInfoLock) { deviceHardwareVersion = result }
                    return@withContext result
                }

            } catch (e: Exception) {
                // 继续重试
            }

            // Waits only between attempts: three attempts give at most two 500 ms pauses.
            if (attempt < 2) {
                delay(500) // 重试前延迟
            }
        }

        // Reached after three failed attempts; the cache stays null.
        null
    }

    private suspend fun waitForDeviceInfoResponse(expectedTag: Byte, timeoutMillis: Long): String? = withContext(Dispatchers.IO) {
        // 轮询等待设备回复写入对应的信息字段，超时返回 null
        val startTime = System.currentTimeMillis()
        // With 3000 ms and 100 ms steps this checks the field about 30 times.
        while (System.currentTimeMillis() - startTime < timeoutMillis) {
            val response = synchronized(deviceInfoLock) {
                // Only the hardware-version tag maps to a field; any other tag reads null until
                // the timeout.
                if (expectedTag == OTA_TAG_GET_HARDWARE_VERSION) deviceHardwareVersion else null
            }
            if (response != null) {
                return@withContext response
            }
            delay(100)
        }
        null
    }

    // 获取全部设备信息
    suspend fun getAllDeviceInfo(): Map<String, String?> = withContext(Dispatchers.IO) {
        val deviceInfo = mutableMapOf<String, String?>()

        // 依次获取所有设备信息
        deviceInfo["mac"] = getWifiMac()
        // Each query runs only after the previous one finishes.
        deviceInfo["sn"] = getDeviceSn()
        deviceInfo["rootfsVersion"] = getDeviceVersion()
        deviceInfo["manufacturer"] = getDeviceManufacturer()
        deviceInfo["model"] = getDeviceModel()
        deviceInfo["uiVersion"] = getDeviceUIVersion()
        deviceInfo["kernelVersion"] = getDeviceKernelVersion()
        deviceInfo["mcuVersion"] = getDeviceMCUVersion()
        deviceInfo["hardwareVersion"] = getDeviceHardwareVersion()

        return@withContext deviceInfo
    }

    suspend fun waitForDownloadComplete(): Boolean = withContext(Dispatchers.IO) {
        if (!isConnected || !isSocketValid()) {
            safeOnError("OTA连接已失效")
            return@withContext false
        }

        // Clear the previous ACK first so an earlier one is not taken as this download's result.
        resetAckStatus()
        val timeoutTime = 300000 // 300秒

        Log.d(TAG, "开始等待下载完成，超时时间: ${timeoutTime / 1000}秒")

        val result = waitForSpecificAck(
            expectedAckCode = 0x02,
            timeoutMillis = timeoutTime.toLong()
        )

        if (result) {
            Log.d(TAG, "仪表下载完成！ACK: $otaAckCode")

            // 使用实际下载时间校准
            val actualDownloadTime = (System.currentTimeMillis() - downloadStartTime) / 1000
            calibrateWithActualTime(actualDownloadTime, "download")
        } else {
            Log.w(TAG, "等待下载完成超时")
            safeOnError("下载超时，请检查网络或升级包地址")
        }

        return@withContext result
    }
}
