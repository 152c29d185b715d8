package com.velritra.run.intelligence.yyota

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Device information getters: each one returns a cached version or model string, and otherwise
// requests it from the device over several attempts.
class OTAService {
    companion object {
        // Device information request tags
        private const val TAG_BICYCLE_DEVICE_MODEL = 0x08.toByte()      // 获取设备型号
        private const val TAG_BICYCLE_DEVICE_UI_VERSION = 0x09.toByte() // 获取设备UI版本号
        private const val TAG_BICYCLE_DEVICE_KERNEL_VERSION = 0x10.toByte() // 获取设备Kernel版本
        private const val TAG_BICYCLE_DEVICE_MCU_VERSION = 0x11.toByte()    // 获取设备MCU版本
    }

    /**
     * Guards only the four cached strings. It is held just for reads and writes, never across the
     * send or the response wait.
     */
    private val deviceInfoLock = Object()
    private var deviceModel: String? = null
    private var deviceUIVersion: String? = null
    private var deviceKernelVersion: String? = null
    private var deviceMCUVersion: String? = null
    private var isConnected = false

    /**
     * Returns the cached model if present; otherwise tries up to three times. Gives null when
     * every attempt fails, leaving the cache empty.
     */
    suspend fun getDeviceModel(): String? = withContext(Dispatchers.IO) {
        synchronized(deviceInfoLock) { if (deviceModel != null) return@withContext deviceModel }
        for (i in 0 until 3) {
            try {
                // Not connected or send failed: go to the next attempt without waiting
                if (!isConnected || !isSocketValid()) continue
                // Discards any value another caller stored after the check above. The cache is
                // then set only from this attempt's reply.
                synchronized(deviceInfoLock) { deviceModel = null }
                if (sendFrame(createOtaFrame(TAG_BICYCLE_DEVICE_MODEL, ByteArray(0))) != true) continue
                // The same tag used for the request selects which reply to wait for.
                val model = waitForDeviceInfoResponse(TAG_BICYCLE_DEVICE_MODEL, 3000)
                // An empty reply counts as a failed attempt and is never cached, so a later call
                // asks the device again.
                if (!model.isNullOrEmpty()) {
                    synchronized(deviceInfoLock) { deviceModel = model }
                    return@withContext model
                }
            } catch (ignored: Exception) {
            }
            // Waits only between attempts, and a thrown exception still reaches this wait. Worst
            // case is 3 × 3000 ms + 2 × 500 ms = 10 s, plus send time.
            if (i < 2) delay(500)
        }
        null
    }

    /**
     * Same caching and retry rules as getDeviceModel.
     */
    suspend fun getDeviceUIVersion(): String? = withContext(Dispatchers.IO) {
        synchronized(deviceInfoLock) { if (deviceUIVersion != null) return@withContext deviceUIVersion }
        for (i in 0 until 3) {
            try {
                if (!isConnected || !isSocketValid()) continue
                synchronized(deviceInfoLock) { deviceUIVersion = null }
                if (sendFrame(createOtaFrame(TAG_BICYCLE_DEVICE_UI_VERSION, ByteArray(0))) != true) continue
                val uiVersion = waitForDeviceInfoResponse(TAG_BICYCLE_DEVICE_UI_VERSION, 3000)
                if (!uiVersion.isNullOrEmpty()) {
                    synchronized(deviceInfoLock) { deviceUIVersion = uiVersion }
                    return@withContext uiVersion
                }
            } catch (ignored: Exception) {
            }
            if (i < 2) delay(500)
        }
        null
    }

    /**
     * Same caching and retry rules as getDeviceModel.
     */
    suspend fun getDeviceKernelVersion(): String? = withContext(Dispatchers.IO) {
        synchronized(deviceInfoLock) { if (deviceKernelVersion != null) return@withContext deviceKernelVersion }
        for (i in 0 until 3) {
            try {
                if (!isConnected || !isSocketValid()) continue
                synchronized(deviceInfoLock) { deviceKernelVersion = null }
                if (sendFrame(createOtaFrame(TAG_BICYCLE_DEVICE_KERNEL_VERSION, ByteArray(0))) != true) continue
                val kernelVersion = waitForDeviceInfoResponse(TAG_BICYCLE_DEVICE_KERNEL_VERSION, 3000)
                if (!kernelVersion.isNullOrEmpty()) {
                    synchronized(deviceInfoLock) { deviceKernelVersion = kernelVersion }
                    return@withContext kernelVersion
                }
            } catch (ignored: Exception) {
            }
            if (i < 2) delay(500)
        }
        null
    }

    /**
     * Same caching and retry rules as getDeviceModel.
     */
    suspend fun getDeviceMCUVersion(): String? = withContext(Dispatchers.IO) {
        synchronized(deviceInfoLock) { if (deviceMCUVersion != null) return@withContext deviceMCUVersion }
        for (i in 0 until 3) {
            try {
                if (!isConnected || !isSocketValid()) continue
                synchronized(deviceInfoLock) { deviceMCUVersion = null }
                if (sendFrame(createOtaFrame(TAG_BICYCLE_DEVICE_MCU_VERSION, ByteArray(0))) != true) continue
                val mcuVersion = waitForDeviceInfoResponse(TAG_BICYCLE_DEVICE_MCU_VERSION, 3000)
                if (!mcuVersion.isNullOrEmpty()) {
                    synchronized(deviceInfoLock) { deviceMCUVersion = mcuVersion }
                    return@withContext mcuVersion
                }
            } catch (ignored: Exception) {
            }
            if (i < 2) delay(500)
        }
        null
    }
}
