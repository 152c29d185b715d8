package com.velritra.run.intelligence.yyota

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class OTAService {
    private val TAG = ""
    private var isConnected = false
    private var deviceMac: String? = null
    private var deviceSn: String? = null
    private var deviceRootfsVersion: String? = null
    private var deviceManufacturer: String? = null

    /**
     * Guards the four cached fields. Once a value is cached, later calls return it without sending
     * a frame.
     */
    private val deviceInfoLock = Any()

    // Queries the rootfs version (tag 0x06); the result is not written back to the cache
    suspend fun getDeviceVersion(): String? = withContext(Dispatchers.IO) {
        synchronized(deviceInfoLock) { deviceRootfsVersion }?.let { return@withContext it }
        for (attempt in 0 until 3) {
            try {
                // A `continue` here or after a failed send skips the delay below, so a
                // disconnected device uses up all three attempts at once.
                if (!isConnected || !isSocketValid()) continue
                val sent = sendFrame(createOtaFrame(0x06.toByte(), ByteArray(0)))
                if (sent != true) continue
                val response = waitForDeviceInfoResponse(0x06.toByte(), 3000L)
                // An empty string is returned as a valid version here, while the other queries
                // treat it as a failure.
                if (response != null) {
                    return@withContext response
                }
            } catch (e: Exception) {
            }
            // The delay only runs between attempts. The worst case is three 3000 ms waits plus two
            // 300 ms pauses, about 9.6 s.
            if (attempt < 2) {
                delay(300L)
            }
        }
        null
    }

    // Queries the WiFi MAC address (tag 0x04)
    suspend fun getWifiMac(): String? = withContext(Dispatchers.IO) {
        synchronized(deviceInfoLock) { deviceMac }?.let { return@withContext it }
        for (attempt in 0 until 3) {
            try {
                Log.d(TAG, "getWifiMac isConnected $isConnected  isSocketValid ${isSocketValid()}")
                synchronized(deviceInfoLock) {
                    deviceMac = null
                }
                val sent = sendFrame(createOtaFrame(0x04.toByte(), ByteArray(0)))
                if (sent != true) continue
                val response = waitForDeviceInfoResponse(0x04.toByte(), 3000L)
                // A null or empty reply counts as a failed attempt and is retried after the delay.
                // Only a non-empty reply is cached.
                if (!response.isNullOrEmpty()) {
                    val formattedMac = formatMacAddress(response)
                    synchronized(deviceInfoLock) {
                        deviceMac = formattedMac
                    }
                    return@withContext formattedMac
                }
            } catch (e: Exception) {
                LogUtils.e("获取WiFi MAC失败: " + e.message)
                // An exception skips the 500 ms pause before the next attempt.
                continue
            }
            if (attempt < 2) {
                delay(500L)
            }
        }
        null
    }

    /**
     * Splits a 12-character value into colon-separated pairs, e.g. "A1B2C3D4E5F6" becomes
     * "A1:B2:C3:D4:E5:F6". Any other length is returned unchanged.
     */
    private fun formatMacAddress(mac: String): String {
        return if (mac.length == 12) {
            "${mac.substring(0, 2)}:${mac.substring(2, 4)}:${mac.substring(4, 6)}:${mac.substring(6, 8)}:${mac.substring(8, 10)}:${mac.substring(10, 12)}"
        } else {
            mac
        }
    }

    // Queries the SN (tag 0x05)
    suspend fun getDeviceSn(): String? = withContext(Dispatchers.IO) {
        synchronized(deviceInfoLock) { deviceSn }?.let { return@withContext it }
        for (attempt in 0 until 3) {
            try {
                if (!isConnected || !isSocketValid()) continue
                synchronized(deviceInfoLock) {
                    deviceSn = null
                }
                val sent = sendFrame(createOtaFrame(0x05.toByte(), ByteArray(0)))
                if (sent != true) continue
                val response = waitForDeviceInfoResponse(0x05.toByte(), 3000L)
                if (!response.isNullOrEmpty()) {
                    synchronized(deviceInfoLock) {
                        deviceSn = response
                    }
                    return@withContext response
                }
            } catch (e: Exception) {
            }
            if (attempt < 2) {
                delay(500L)
            }
        }
        null
    }

    // Queries the manufacturer name (tag 0x07)
    suspend fun getDeviceManufacturer(): String? = withContext(Dispatchers.IO) {
        synchronized(deviceInfoLock) { deviceManufacturer }?.let { return@withContext it }
        for (attempt in 0 until 3) {
            try {
                if (!isConnected || !isSocketValid()) continue
                synchronized(deviceInfoLock) {
                    deviceManufacturer = null
                }
                val sent = sendFrame(createOtaFrame(0x07.toByte(), ByteArray(0)))
                if (sent != true) continue
                val response = waitForDeviceInfoResponse(0x07.toByte(), 3000L)
                if (!response.isNullOrEmpty()) {
                    synchronized(deviceInfoLock) {
                        deviceManufacturer = response
                    }
                    return@withContext response
                }
            } catch (e: Exception) {
            }
            if (attempt < 2) {
                delay(500L)
            }
        }
        null
    }

}
