package com.velritra.run.intelligence.yyota

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class OTAService1 {

    // Connection state
    var isConnected = false
        private set

    // Device info tracking
    private var deviceModel: String? = null
    private var deviceUIVersion: String? = null
    private var deviceKernelVersion: String? = null
    private var deviceMCUVersion: String? = null
    /**
     * Guards the four cached device-info fields.
     */
    private val deviceInfoLock = Object()

    /**
     * Returns the cached model without contacting the device once a non-empty reply has been
     * stored.
     */
    suspend fun getDeviceModel(): String? = withContext(Dispatchers.IO) {
        // The lock covers only the cache check; no suspending call may run inside synchronized.
        synchronized(deviceInfoLock) {
            if (deviceModel != null) return@withContext deviceModel
        }
        val maxRetries = 3
        val retryDelay = 500L
        repeat(maxRetries) { attempt ->
            try {
                // This skips the delay as well, so a disconnected call runs through all three
                // attempts at once and returns null.
                if (!isConnected || !isSocketValid()) return@repeat
                // While the request is pending the field reads as null, so a concurrent call sends
                // its own request.
                synchronized(deviceInfoLock) { deviceModel = null }
                // The same command byte is passed to waitForDeviceInfoResponse to match the reply.
                val frame = createOtaFrame(8.toByte(), byteArrayOf())
                // A null result counts as not sent.
                val sent = sendFrame(frame)
                // A frame that could not be sent is retried at once, without the delay
                if (sent != true) return@repeat
                val model = waitForDeviceInfoResponse(8.toByte(), 3000L)
                // A null or empty reply is never cached, so later calls ask the device again.
                if (!model.isNullOrEmpty()) {
                    synchronized(deviceInfoLock) { deviceModel = model }
                    return@withContext model
                }
            } catch (e: Exception) {
                // Retried after the delay below
            }
            // The delay runs only between attempts, so the worst case is 3 × 3000 ms waits plus 2
            // × 500 ms, about 10 s.
            if (attempt < maxRetries - 1) delay(retryDelay)
        }
        return@withContext null
    }
    /**
     * Same pattern as getDeviceModel, with command byte 9.
     */
    suspend fun getDeviceUIVersion(): String? = withContext(Dispatchers.IO) {
        synchronized(deviceInfoLock) {
            if (deviceUIVersion != null) return@withContext deviceUIVersion
        }
        val maxRetries = 3
        val retryDelay = 500L
        repeat(maxRetries) { attempt ->
            try {
                if (!isConnected || !isSocketValid()) return@repeat
                synchronized(deviceInfoLock) { deviceUIVersion = null }
                val frame = createOtaFrame(9.toByte(), byteArrayOf())
                val sent = sendFrame(frame)
                // A frame that could not be sent is retried at once, without the delay
                if (sent != true) return@repeat
                val version = waitForDeviceInfoResponse(9.toByte(), 3000L)
                if (!version.isNullOrEmpty()) {
                    synchronized(deviceInfoLock) { deviceUIVersion = version }
                    return@withContext version
                }
            } catch (e: Exception) {
                // Retried after the delay below
            }
            if (attempt < maxRetries - 1) delay(retryDelay)
        }
        return@withContext null
    }
    /**
     * Same pattern as getDeviceModel, with command byte 16.
     */
    suspend fun getDeviceKernelVersion(): String? = withContext(Dispatchers.IO) {
        synchronized(deviceInfoLock) {
            if (deviceKernelVersion != null) return@withContext deviceKernelVersion
        }
        val maxRetries = 3
        val retryDelay = 500L
        repeat(maxRetries) { attempt ->
            try {
                if (!isConnected || !isSocketValid()) return@repeat
                synchronized(deviceInfoLock) { deviceKernelVersion = null }
                val frame = createOtaFrame(16.toByte(), byteArrayOf())
                val sent = sendFrame(frame)
                // A frame that could not be sent is retried at once, without the delay
                if (sent != true) return@repeat
                val version = waitForDeviceInfoResponse(16.toByte(), 3000L)
                if (!version.isNullOrEmpty()) {
                    synchronized(deviceInfoLock) { deviceKernelVersion = version }
                    return@withContext version
                }
            } catch (e: Exception) {
                // Retried after the delay below
            }
            if (attempt < maxRetries - 1) delay(retryDelay)
        }
        return@withContext null
    }
    /**
     * Same pattern as getDeviceModel, with command byte 17.
     */
    suspend fun getDeviceMCUVersion(): String? = withContext(Dispatchers.IO) {
        synchronized(deviceInfoLock) {
            if (deviceMCUVersion != null) return@withContext deviceMCUVersion
        }
        val maxRetries = 3
        val retryDelay = 500L
        repeat(maxRetries) { attempt ->
            try {
                if (!isConnected || !isSocketValid()) return@repeat
                synchronized(deviceInfoLock) { deviceMCUVersion = null }
                val frame = createOtaFrame(17.toByte(), byteArrayOf())
                val sent = sendFrame(frame)
                // A frame that could not be sent is retried at once, without the delay
                if (sent != true) return@repeat
                val version = waitForDeviceInfoResponse(17.toByte(), 3000L)
                if (!version.isNullOrEmpty()) {
                    synchronized(deviceInfoLock) { deviceMCUVersion = version }
                    return@withContext version
                }
            } catch (e: Exception) {
                // Retried after the delay below
            }
            if (attempt < maxRetries - 1) delay(retryDelay)
        }
        return@withContext null
    }
}
