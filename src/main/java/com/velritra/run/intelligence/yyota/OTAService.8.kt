package com.velritra.run.intelligence.yyota

import android.util.Log
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.net.SocketException
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

// This file shows part 8 of 8 of the OTAService class. It holds the handling of special
// and device-info frames, frame building and checksums, waiting for acknowledgements,
// connection teardown and release. Members it uses but which are declared in other parts:
//   private fun safeOnError(error: String)
//   fun isSocketValid(): Boolean
//   private fun handleUpgradeFinalResult(success: Boolean, message: String)
//   private fun stopResponseListener()
//   private fun stopSmoothProgress()
//   private fun stopProgressEstimation()
class OTAService(
    private val TAG: String,
    private val coroutineScope: CoroutineScope
) {
    private var socket: Socket? = null
    private val deviceInfoLock = Any()
    private var deviceRootfsVersion: String? = null
    private var deviceMac: String? = null
    private var deviceSn: String? = null
    private var deviceManufacturer: String? = null
    private var deviceModel: String? = null
    private var deviceUIVersion: String? = null
    private var deviceKernelVersion: String? = null
    private var deviceMCUVersion: String? = null
    private var deviceHardwareVersion: String? = null
    interface OnProgressListener {
        fun onProgress(progress: Int, message: String)
        fun onComplete(success: Boolean, message: String)
        fun onError(error: String)
    }


    private var otaAckReceived = false
    private var otaAckCode = 0
    private var otaTag: Byte = 0

    @Volatile
    private var lastAckCode = 0

    /**
     * A value of -1 means no progress code has been received yet.
     */
    @Volatile
    private var lastProgressCode = -1

    private val upgradeCompleted = AtomicBoolean(false)
    @Volatile
    private var isUpgradeComplete = false

    private var isConnected = false

    @Volatile
    private var networkLost = false


    private fun handleSpecialFrame(header2: Byte, inputStream: InputStream) {
        try {
            when (header2.toInt()) {
                0x0C -> {
                    handleDeviceInfoStream(inputStream, "Rootfs版本") { data ->
                        synchronized(deviceInfoLock) { deviceRootfsVersion = data }
                    }
                }
                0x04 -> {
                    handleDeviceInfoStream(inputStream, "MAC") { data ->
                        synchronized(deviceInfoLock) { deviceMac = formatMacAddress(data) }
                    }
                }
                0x05 -> {
                    handleDeviceInfoStream(inputStream, "SN") { data ->
                        synchronized(deviceInfoLock) { deviceSn = data }
                    }
                }
                // This frame is read as an ack with code 0x03 and has no payload.
                0x0F -> {
                    otaAckCode = 0x03
                    lastAckCode = otaAckCode
                    otaAckReceived = true
                }
                0x11 -> {
                    // The status byte is read only if it has already arrived. If not, the frame is
                    // dropped with no result.
                    if (inputStream.available() >= 1) {
                        val status = inputStream.read()
                        if (status == 5) {
                            otaAckCode = 0x05
                            lastAckCode = otaAckCode
                            otaAckReceived = true
                            handleUpgradeFinalResult(true, "OTA 升级成功")
                        }
                    }
                }
                else -> Log.d(TAG, "未知特殊帧")
            }
        } catch (e: Exception) {
            Log.e(TAG, "处理特殊帧异常 ${e.message}")
        }
    }

    /**
     * Separators are removed, and exactly 12 characters are regrouped in pairs. Example:
     * "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6". Any other length is returned stripped and
     * uppercased.
     */
    private fun formatMacAddress(mac: String): String {
        val clean = mac.replace(":", "").replace("-", "").trim()
        return (if (clean.length == 12) clean.chunked(2).joinToString(":") else clean).uppercase(Locale.ROOT)
    }

    private fun handleDeviceInfoStream(
        inputStream: InputStream,
        type: String,
        onData: (String) -> Unit
    ) {
        try {
            val maxLength = 256
            val buffer = ByteArray(maxLength)
            var receivedLength = 0
            val readStart = System.currentTimeMillis()
            val readTimeout = 500L

            // This blocks the calling thread for up to 500 ms. It polls every 10 ms and stops at
            // 256 bytes, end of stream, or the first NUL byte.
            while (System.currentTimeMillis() - readStart < readTimeout && receivedLength < maxLength) {
                if (inputStream.available() > 0) {
                    val readLen = inputStream.read(buffer, receivedLength, maxLength - receivedLength)
                    if (readLen == -1) break
                    receivedLength += readLen

                    if (buffer.sliceArray(0 until receivedLength).contains(0x00.toByte())) {
                        break
                    }
                } else {
                    Thread.sleep(10)
                }
            }

            if (receivedLength > 0) {
                // Bytes past receivedLength are still zero, so a string without a NUL ends at
                // receivedLength.
                val strEnd = buffer.indexOfFirst { it == 0x00.toByte() }
                val validLength = if (strEnd != -1) strEnd else receivedLength
                val dataStr = String(buffer, 0, validLength, Charsets.UTF_8).trim()


                // This keeps printable ASCII plus any Unicode letter or digit and drops control
                // characters. If nothing is left, onData is not called and the stored value is
                // unchanged.
                val validStr = dataStr.filter {
                    it in ' '..'~' || it == ':' || it == '-' || it.isDigit() || it.isLetter()
                }
                if (validStr.isNotEmpty()) {
                    Log.d(TAG, "设备${type} 信息: $validStr")
                    onData(validStr)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "处理设备信息流异常 ${e.message}")
        }
    }

    /**
     * Frame layout is 0xD0, 0x01, tag, length, payload, checksum. The length byte is capped at
     * 255, but the whole payload is still copied. Example: tag 0x01 with payload [0x02] gives D0
     * 01 01 01 02 04.
     */
    fun createOtaFrame(tag: Byte, data: ByteArray): ByteArray {
        val dataLen = minOf(data.size, 255).toByte()
        val frame = ByteArray(4 + data.size)
        frame[0] = 0xD0.toByte()
        frame[1] = 0x01
        frame[2] = tag
        frame[3] = dataLen
        if (data.isNotEmpty()) System.arraycopy(data, 0, frame, 4, data.size)
        // The checksum covers everything from the tag onward and leaves out the two fixed header
        // bytes.
        val checksum = calculateCrc(frame, 2)
        val result = ByteArray(frame.size + 1)
        System.arraycopy(frame, 0, result, 0, frame.size)
        result[result.size - 1] = checksum
        return result
    }

    /**
     * Each byte is masked to 0..255 before adding, and only the low 8 bits of the sum are kept.
     * Example: 0xF0 + 0x20 = 0x110, which gives 0x10.
     */
    private fun calculateCrc(data: ByteArray, startIndex: Int): Byte {
        var sum = 0
        for (i in startIndex until data.size) sum += data[i].toInt() and 0xFF
        return (sum and 0xFF).toByte()
    }

    /**
     * Returns false if the socket is invalid or the write fails, null if there is no socket, and
     * true after a write and flush.
     */
    private fun sendFrame(frame: ByteArray): Boolean? {
        try {
            if (!isSocketValid()) {
                Log.e(TAG, "Socket无效，无法发送帧")
                listener?.onError("连接已失效，发送失败")
                return false
            }
            socket?.getOutputStream()?.apply {
                write(frame)
                flush()
            } ?: return null
            Log.d(TAG, "发送帧成功: 长度=${frame.size} 字节")
            return true
        } catch (e: SocketException) {
            Log.e(TAG, "发送帧失败：Socket已关闭")
            listener?.onError("连接已断开，发送失败")
            // A SocketException also tears down the connection and resets all state through
            // disconnect.
            disconnect()
            return false
        } catch (e: Exception) {
            Log.e(TAG, "发送帧失败: ${e.message}")
            listener?.onError("发送数据失败 ${e.message}")
            return false
        }
    }

    /**
     * expectedTag is not checked. Any ack clears the wait, and otaAckReceived stays true until
     * resetAckStatus, so clear it before sending or an earlier ack returns true at once. Catching
     * Exception also turns cancellation into a false result.
     */
    private suspend fun waitForAck(expectedTag: Byte, timeoutMs: Long): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                val startTime = System.currentTimeMillis()
                while (!otaAckReceived) {
                    ensureActive()
                    if (System.currentTimeMillis() - startTime > timeoutMs) return@withContext false
                    if (!isSocketValid()) return@withContext false
                    delay(100)
                }
                true
            }
        } catch (e: Exception) {
            Log.e(TAG, "等待ACK响应异常: ${e.message}")
            false
        }
    }

    /**
     * lastAckCode is not cleared by resetAckStatus, only by disconnect. An earlier matching code
     * returns true immediately. The socket state is not checked here.
     */
    private suspend fun waitForSpecificAck(expectedAckCode: Int, timeoutMs: Long): Boolean {
        return withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            while (System.currentTimeMillis() - startTime < timeoutMs) {
                if ((lastAckCode and 0xFF) == expectedAckCode) return@withContext true
                delay(10)
            }
            false
        }
    }

    fun handleOtaAck(tag: Byte, ackCode: Int) {
        otaTag = tag
        otaAckCode = ackCode
        // lastAckCode is kept alongside otaAckCode so waitForSpecificAck still sees it after
        // resetAckStatus.
        lastAckCode = ackCode
        otaAckReceived = true
        Log.d(TAG, "收到OTA应答: tag=${tag.toInt() and 0xFF}, ackCode=$ackCode")
    }

    fun resetDeviceInfo() {
        synchronized(deviceInfoLock) {
            deviceRootfsVersion = null
            deviceMac = null
            deviceSn = null
            deviceManufacturer = null
            deviceModel = null
            deviceUIVersion = null
            deviceKernelVersion = null
            deviceMCUVersion = null
            deviceHardwareVersion = null
        }
    }

    fun isConnected(): Boolean {
        return isConnected && isSocketValid()
    }

    /**
     * The helpers are stopped before the socket is closed. State is reset even if closing throws.
     */
    fun disconnect(isUpgradeSuccess:Boolean = false) {
        Log.e(TAG, "disconnect: disconnect", )

        try {
            stopResponseListener()
            stopProgressEstimation()
            stopSmoothProgress()
            socket?.close()
        } catch (e: Exception) {
            Log.e(TAG, "关闭Socket异常: ${e.message}")
        }

        socket = null
        isConnected = false

        Log.e(TAG, "disconnect: $isConnected", )

        resetAckStatus()
        resetDeviceInfo()
        upgradeCompleted.set(false)
        isUpgradeComplete = false
        lastProgressCode = -1
        lastAckCode = 0
        currentMaxProgress = 0
        currentDisplayProgress = 0
        targetDisplayProgress = 0
        downloadFileSize = 0L
        calibrationFactor = 1.0
        Log.d(TAG, "OTA连接已断开")
    }

    fun cancelOTA() {
        Log.d(TAG, "取消OTA升级")
        stopProgressEstimation()
        stopSmoothProgress()
        // Only children are cancelled, so the scope can still launch later work. release cancels
        // the scope itself.
        coroutineScope.coroutineContext.cancelChildren()
        disconnect()
    }

    fun notifyNetworkLost() {
        Log.e(TAG, "收到外部网络断开通知")
        networkLost = true
        // This closes the socket but leaves socket, ack and progress state in place, unlike
        // disconnect. The error is reported only once while connected.
        if (isConnected) {
            isConnected = false
            try {
                socket?.close()
            } catch (e: Exception) {
                Log.e(TAG, "关闭socket异常: ${e.message}")
            }
            safeOnError("网络连接已断开，OTA升级已中断")
        }
    }

    fun release() {
        stopProgressEstimation()
        stopSmoothProgress()
        coroutineScope.cancel()
        disconnect()
        listener = null
        Log.d(TAG, "OTAService released")
    }

    private fun calculateCrcForReceivedFrame(
        tag: Byte,
        dataLength: Int,
        data: ByteArray
    ): Byte {
        // This is the same sum as calculateCrc from index 2 (tag, length, payload), so it matches
        // frames built by createOtaFrame.
        var sum = (tag.toInt() and 0xFF) + (dataLength and 0xFF)
        for (b in data) sum += b.toInt() and 0xFF
        return (sum and 0xFF).toByte()
    }

    private fun getProgressMessage(progressCode: Int): String {
        return when (progressCode) {
            1 -> "OTA开始"
            2 -> "收到升级地址"
            3 -> "下载升级包中"
            4 -> "下载完成"
            5 -> "校验固件"
            6 -> "校验通过"
            7 -> "升级中"
            8 -> "升级完成"
            else -> "进度更新"
        }
    }

    private fun hasUpgradeSuccessIndicators(): Boolean {
        // This counts as success on code 0x05 (status frame), code 0x03 (0x0F frame) or progress
        // code 2.
        return otaAckCode == 0x05 || otaAckCode == 0x03 || lastProgressCode == 2
    }

    private fun isDeviceInfoTag(tag: Byte): Boolean {
        return tag == 0x04.toByte() || tag == 0x05.toByte() || tag == 0x06.toByte() ||
                tag == 0x07.toByte() || tag == 0x08.toByte() || tag == 0x09.toByte() ||
                tag == 0x10.toByte() || tag == 0x11.toByte() || tag == 0x12.toByte()
    }

    fun getAckCode(): Int = otaAckCode
    fun getAckTag(): Byte = otaTag
    fun hasAckReceived(): Boolean = otaAckReceived

    fun resetAckStatus() {
        otaAckReceived = false
        otaAckCode = 0
        otaTag = 0
    }

    fun setOnProgressListener(listener: OnProgressListener) {
        this.listener = listener
    }

    internal var listener: OnProgressListener? = null

    private var downloadFileSize = 0L

    @Volatile
    internal var currentMaxProgress = 0
    internal var currentDisplayProgress = 0
    private var targetDisplayProgress = 0
    private var calibrationFactor = 1.0

    companion object
}
