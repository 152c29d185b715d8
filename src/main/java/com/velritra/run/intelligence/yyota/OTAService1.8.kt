package com.velritra.run.intelligence.yyota

import android.util.Log
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.net.SocketException
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class OTAService1 {
    private val TAG = "OTAService"

    // 设备信息存储
    private var deviceRootfsVersion: String? = null
    private var deviceMac: String? = null
    private var deviceSn: String? = null
    private var deviceManufacturer: String? = null
    private var deviceModel: String? = null
    private var deviceUIVersion: String? = null
    private var deviceKernelVersion: String? = null
    private var deviceMCUVersion: String? = null
    private var deviceHardwareVersion: String? = null
    private val deviceInfoLock = Any()

    private var otaAckReceived = false
    private var otaAckCode = 0
    private var otaTag: Byte = 0

    private var socket: Socket? = null
    private var isConnected = false
    private var listener: OnProgressListener? = null
    private val upgradeCompleted = AtomicBoolean(false)

    @Volatile
    private var isUpgradeComplete = false

    @Volatile
    private var lastProgressCode = -1
    private var calibrationFactor = 1.0
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object

    private fun handleSpecialFrame(header2: Byte, inputStream: InputStream) {
        try {
            when {
                header2 == 0x0C.toByte() -> handleDeviceInfoStream(
                    inputStream,
                    "Rootfs版本"
                ) { data ->
                    synchronized(deviceInfoLock) { deviceRootfsVersion = data }
                }

                header2 == 0x04.toByte() -> handleDeviceInfoStream(inputStream, "MAC") { data ->
                    synchronized(deviceInfoLock) { deviceMac = formatMacAddress(data) }
                }

                header2 == 0x05.toByte() -> handleDeviceInfoStream(
                    inputStream,
                    "SN"
                ) { data ->
                    synchronized(deviceInfoLock) { deviceSn = data }
                }

                // Sets both ack fields because waitForAck watches otaAckReceived while
                // waitForSpecificAck watches lastAckCode.
                header2 == 0x0F.toByte() -> {
                    otaAckCode = 3
                    lastAckCode = 3
                    otaAckReceived = true
                }

                header2 == 0x11.toByte() -> {
                    // The status byte is read only if it has already arrived. Only status 5 is
                    // treated as success; any other value is consumed and ignored.
                    if (inputStream.available() >= 1) {
                        val statusCode = inputStream.read()
                        if (statusCode == 5) {
                            otaAckCode = 5
                            lastAckCode = 5
                            otaAckReceived = true
                            handleUpgradeFinalResult(true, "OTA升级成功")
                        }
                    }
                }

                else -> {
                    Log.d(TAG, "未知特殊帧")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "处理特殊帧异常 ${e.message}")
        }
    }

    /**
     * Removes ':' and '-' separators and regroups exactly 12 characters into pairs. For example,
     * "a1-b2-c3-d4-e5-f6" becomes "A1:B2:C3:D4:E5:F6". Other lengths are returned upper-cased with
     * the separators removed.
     */
    private fun formatMacAddress(mac: String): String {
        val cleanMac = mac.replace(":", "").replace("-", "").trim()
        return (if (cleanMac.length == 12) {
            cleanMac.chunked(2).joinToString(":")
        } else cleanMac).uppercase(Locale.ROOT)
    }

    /**
     * Collects up to 256 bytes for at most 500 ms, stopping early at the first zero byte. The
     * callback runs only when non-empty text remains, and any exception leaves the stored field
     * unchanged.
     */
    private fun handleDeviceInfoStream(
        inputStream: InputStream,
        type: String,
        onData: (String) -> Unit
    ) {
        val maxBufferSize = 256
        try {
            val buffer = ByteArray(maxBufferSize)
            var bytesRead = 0
            val timeout = 500L
            val startTime = System.currentTimeMillis()

            while (System.currentTimeMillis() - startTime < timeout && bytesRead < buffer.size) {
                // Polls available() and sleeps 10 ms between checks, so a silent device cannot
                // block read() past the timeout.
                if (inputStream.available() > 0) {
                    val read = inputStream.read(buffer, bytesRead, buffer.size - bytesRead)
                    if (read == -1) break
                    bytesRead += read
                    if (buffer.sliceArray(0 until bytesRead).contains(0x00)) break
                } else {
                    Thread.sleep(10)
                }
            }

            if (bytesRead > 0) {
                // The buffer starts zero-filled, so when no terminator was received the first zero
                // is at bytesRead and nothing beyond the received bytes is decoded.
                val cutIndex = buffer.indexOfFirst { it.toInt() == 0 }.let {
                    if (it != -1) it else bytesRead
                }
                val data = String(buffer, 0, cutIndex, Charsets.UTF_8)
                    .trim()
                    .filter { char ->
                        char.code in 32..126 || char == ':' || char == '-' || // MAC分隔符
                                char.isDigit() || // 数字
                                char.isLetter() // 字母（大小写）
                    }

                if (data.isNotEmpty()) {
                    Log.d(TAG, "设备${type} 信息: $data")
                    onData(data)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "处理设备信息流异常 ${e.message}")
        }
    }

    /**
     * Builds the frame 0xD0, 0x01, tag, length, payload, checksum. The length byte is capped at
     * 255. For example, tag 0x02 with payload [0x01] gives D0 01 02 01 01 04.
     */
    fun createOtaFrame(tag: Byte, data: ByteArray): ByteArray {
        val dataLenByte = minOf(data.size, 255).toByte()

        val baseFrame = ByteArray(4 + data.size).apply {
            this[0] = 0xD0.toByte()
            this[1] = 0x01
            this[2] = tag
            this[3] = dataLenByte
            if (data.isNotEmpty()) System.arraycopy(data, 0, this, 4, data.size)
        }

        // The checksum starts at index 2, so it covers tag, length and payload but not the two
        // fixed header bytes. This matches calculateCrcForReceivedFrame.
        val crc = calculateCrc(baseFrame, 2)
        return ByteArray(baseFrame.size + 1).apply {
            System.arraycopy(baseFrame, 0, this, 0, baseFrame.size)
            this[baseFrame.size] = crc
        }
    }

    /**
     * Returns the low 8 bits of the unsigned byte sum, so overflow wraps. For example, 0xFF + 0x02
     * = 0x101 gives 0x01.
     */
    private fun calculateCrc(data: ByteArray, startIndex: Int): Byte {
        var sum = 0
        for (i in startIndex until data.size) {
            sum += (data[i].toInt() and 0xFF)
        }
        return (sum and 0xFF).toByte()
    }

    // Returns null when there is no socket to write to
    private fun sendFrame(frame: ByteArray): Boolean? {
        return try {
            if (!isSocketValid()) {
                Log.e(TAG, "Socket无效，无法发送帧")
                listener?.onError("连接已失效，发送失败")
                return false
            }
            val outputStream: OutputStream = socket?.outputStream ?: return null
            outputStream.write(frame)
            outputStream.flush()
            Log.d(TAG, "发送帧成功: 长度=${frame.size} 字节")
            true
        } catch (e: SocketException) {
            Log.e(TAG, "发送帧失败：Socket已关闭")
            listener?.onError("连接已断开，发送失败")
            disconnect()
            false
        } catch (e: Exception) {
            Log.e(TAG, "发送帧失败: ${e.message}")
            listener?.onError("发送数据失败 ${e.message}")
            false
        }
    }

    /**
     * Finishes on any acknowledgement and does not compare the tag. resetAckStatus must therefore
     * run before sending, or a stale ack ends the wait at once.
     */
    private suspend fun waitForAck(expectedTag: Byte, timeoutMillis: Long): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                val startTime = System.currentTimeMillis()
                while (!otaAckReceived) {
                    // Lets cancelOTA or release end the 100 ms polling loop.
                    coroutineContext.ensureActive()
                    if (System.currentTimeMillis() - startTime > timeoutMillis) return@withContext false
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

    private suspend fun waitForSpecificAck(expectedAckCode: Int, timeoutMillis: Long): Boolean =
        withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            // lastAckCode returns to 0 only in disconnect, so an earlier matching code satisfies
            // this wait immediately.
            while (lastAckCode != expectedAckCode) {
                coroutineContext.ensureActive()
                if (System.currentTimeMillis() - startTime > timeoutMillis) return@withContext false
                if (!isSocketValid()) return@withContext false
                delay(100)
            }
            true
        }

    /**
     * Written from the receiving side and polled from IO coroutines, hence volatile.
     */
    @Volatile
    private var lastAckCode = 0

    fun handleOtaAck(tag: Byte, ackCode: Int) {
        otaTag = tag
        otaAckCode = ackCode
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
     * Background jobs are stopped before the socket closes. If closing throws, the state reset
     * below still runs.
     */
    fun disconnect(isUpgradeSuccess: Boolean = false) {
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
        // Cancels only the running children, so the scope stays usable for a new upgrade.
        coroutineScope.coroutineContext.cancelChildren()
        disconnect()
    }

    interface OnProgressListener {
        fun onProgress(progress: Int, message: String)
        fun onComplete(success: Boolean, message: String)
        fun onError(error: String)
    }

    @Volatile
    private var currentMaxProgress: Int = 0
    private var currentDisplayProgress: Int = 0
    private var targetDisplayProgress: Int = 0
    private var downloadFileSize = 0L

    fun release() {
        stopProgressEstimation()
        stopSmoothProgress()
        // Cancels the scope itself, after which no new coroutine can start on this instance.
        coroutineScope.cancel()
        disconnect()
        listener = null
        Log.d(TAG, "OTAService released")
    }

    private fun calculateCrcForReceivedFrame(tag: Byte, dataLength: Int, data: ByteArray): Byte {
        // Uses the same rule as outgoing frames, tag + length + payload mod 256, with every byte
        // treated as unsigned.
        var sum = (tag.toInt() and 0xFF) + (dataLength and 0xFF)
        for (b in data) {
            sum += (b.toInt() and 0xFF)
        }
        return (sum and 0xFF).toByte()
    }

    private fun getProgressMessage(code: Int): String {
        return when (code) {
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
        // Any one of these codes counts as success.
        return otaAckCode == 5 || otaAckCode == 3 || lastProgressCode == 2
    }

    private fun isDeviceInfoTag(tag: Byte): Boolean {
        // The signed byte value suffices here because every listed tag is below 128.
        return when (tag.toInt()) {
            4, 5, 6, 7, 8, 9, 16, 17, 18 -> true
            else -> false
        }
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
}
