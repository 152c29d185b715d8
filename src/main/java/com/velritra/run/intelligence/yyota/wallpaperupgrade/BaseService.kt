/*
 * Manages one TCP socket connection to a device and the framed byte protocol used over it, for
 * subclasses that run upgrade-style operations. connect opens the socket and starts a background
 * coroutine that polls for incoming bytes, keeps them in a buffer and splits them into standard
 * frames (D0 01, tag, length, data, XOR checksum), two-byte progress frames and special frames
 * left to subclasses. A checked ACK frame sets ackReceived, ackCode and currentTag, which
 * waitForAck and waitForSpecificAck poll. An upgrade-success ACK also starts the final-result
 * path. Final results pass through safeOnComplete or safeOnError, which share finalResultLock and
 * operationCompleted, so only the first one reaches the listener until connect clears the flag.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseService {
    companion object {
        /**
         * The first two bytes of every standard frame, both sent and received.
         */
        const val PROTOCOL_HEADER1 = 0xD0.toByte()
        const val PROTOCOL_HEADER2 = 0x01.toByte()
        const val TAG_ACK = 0x0B.toByte()

        const val ACK_NORMAL = 0x00
        const val ACK_ERROR = 0x01
        const val ACK_DOWNLOAD_COMPLETE = 0x02
        const val ACK_VALIDATION_PASSED = 0x03
        const val ACK_VALIDATION_FAILED = 0x04
        const val ACK_UPGRADE_SUCCESS = 0x05
        const val ACK_UPGRADE_FAILED_PRE_CHECK = 0x06
        const val ACK_UPGRADE_FAILED_READBACK = 0x07

        // 操作特定的ACK码
        const val ACK_DOWNLOAD_FAILED = 0x06
        const val ACK_WRITE_FAILED = 0x07

        const val OTA_TIMEOUT = 30000L
        const val CONNECT_TIMEOUT = 10000L
        const val READ_TIMEOUT = 120000L
        const val DOWNLOAD_TIMEOUT = 300000L
        const val UPGRADE_TIMEOUT = 180000L

        const val SPECIAL_HEADER1 = 0x01.toByte()
    }

    /**
     * Replaced on each successful connect. The listener coroutine and sendFrame read it from IO
     * threads.
     */
    protected var socket: java.net.Socket? = null
    internal var listener: OnProgressListener? = null
    /**
     * These three fields are written by the listener coroutine and polled by the wait methods.
     * They keep their values until resetAckStatus clears them.
     */
    internal var ackReceived = false
    protected var ackCode = 0
    protected var currentTag: Byte = 0
    protected var isConnected = false
    protected var mainJob: Job? = null
    protected var responseListenerJob: Job? = null
    internal open val TAG: String = "BaseService"
    /**
     * Guards the check-and-set of operationCompleted together with the ackCode test in
     * safeOnError.
     */
    protected val finalResultLock = Any()



    // 协程作用域
    protected val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    interface OnProgressListener {
        fun onProgress(progress: Int, message: String)
        fun onComplete(success: Boolean, message: String)
        fun onError(error: String)
    }

    // 重置ACK状态
    protected fun resetAckStatus() {
        ackReceived = false
        ackCode = 0
        currentTag = 0
    }

    // 连接服务器
    suspend fun connect(hostAddress: String, port: Int): Boolean = withContext(Dispatchers.IO) {
        // 重置完成状态
        operationCompleted.set(false)

        if (isConnected) {
            disconnect()
        }

        try {
            Log.d(getTAG(), "尝试连接到服务器: $hostAddress:$port")

            val newSocket = java.net.Socket()
            // Reads have a 120 s limit and the connect attempt has a 10 s limit.
            newSocket.soTimeout = READ_TIMEOUT.toInt()
            newSocket.connect(java.net.InetSocketAddress(hostAddress, port), CONNECT_TIMEOUT.toInt())

            if (newSocket.isConnected) {
                socket = newSocket
                isConnected = true
                // Started only after socket and isConnected are set, because its loop condition
                // checks both.
                startResponseListener()
                return@withContext true
            } else {
                Log.e(getTAG(), "Socket连接失败：isConnected=false")
                return@withContext false
            }
        } catch (e: java.net.SocketTimeoutException) {
            Log.e(getTAG(), "连接超时: ${e.message}")
            listener?.onError("连接超时，请检查设备是否在线")
            return@withContext false
        } catch (e: Exception) {
            Log.e(getTAG(), "建立连接失败: ${e.message}")
            listener?.onError("连接失败: ${e.message}")
            disconnect()
            return@withContext false
        }
    }

    protected open fun getTAG(): String {
        return TAG
    }

    // 启动响应监听协程
    protected fun startResponseListener() {
        // Cancelling the old job first keeps two listeners from reading the same stream into
        // separate buffers.
        responseListenerJob?.cancel()
        responseListenerJob = coroutineScope.launch {
            Log.d(getTAG(), "开始监听响应")
            // Lives for the whole listener run, so a frame split across two reads is completed on
            // a later pass.
            val frameBuffer = mutableListOf<Byte>()

            while (isConnected && isSocketValid()) {
                try {
                    socket?.getInputStream()?.let { inputStream ->
                        if (inputStream.available() > 0) {
                            parseResponseFrames(inputStream, frameBuffer)
                        }
                        delay(100)
                    }
                } catch (e: java.net.SocketTimeoutException) {
                    Log.d(getTAG(), "Socket读取超时，继续监听...")
                    delay(100)
                    continue
                } catch (e: java.net.SocketException) {
                    Log.e(getTAG(), "Socket已关闭，停止监听: ${e.message}")
                    break
                } catch (e: Exception) {
                    // After disconnect the flag is false, so the loop condition ends the coroutine
                    // without waiting here.
                    if (isConnected) {
                        Log.e(getTAG(), "响应监听异常: ${e.message}")
                        delay(500)
                    }
                }
            }
            Log.d(getTAG(), "停止监听响应")
        }
    }

    // 停止响应监听
    protected fun stopResponseListener() {
        responseListenerJob?.cancel()
        responseListenerJob = null
    }

    // 检查Socket是否有效
    protected fun isSocketValid(): Boolean {
        return try {
            socket?.isConnected == true && !socket!!.isClosed && !socket!!.isInputShutdown && !socket!!.isOutputShutdown
        } catch (e: Exception) {
            false
        }
    }

    // 接收完整帧的状态机（子类重写）
    protected open fun parseResponseFrames(inputStream: java.io.InputStream, frameBuffer: MutableList<Byte>) {
        try {
            // Drains every byte that is ready now into the shared buffer before parsing starts.
            while (inputStream.available() > 0) {
                frameBuffer.add(inputStream.read().toByte())
            }

            // Each frame type needs at least its two header bytes to be identified.
            if (frameBuffer.size < 2) return

            var offset = 0
            while (offset + 1 < frameBuffer.size) {
                val header1 = frameBuffer[offset]
                val header2 = frameBuffer[offset + 1]

                when {
                    header1 == PROTOCOL_HEADER1 && header2 == PROTOCOL_HEADER2 -> {
                        val nextOffset = parseStandardFrameFromBuffer(frameBuffer, offset)
                        if (nextOffset == -1) break
                        offset = nextOffset
                    }
                    // A 00 first byte is a two-byte progress frame. For example, 00 64 reports
                    // 100.
                    header1 == 0x00.toByte() -> {
                        handleProgressFrame(header2)
                        offset += 2
                    }
                    // The second byte and the live stream go to the subclass, which may read more
                    // bytes directly. The parser still only skips these two bytes.
                    header1 == SPECIAL_HEADER1 -> {
                        handleSpecialFrame(header2, inputStream)
                        offset += 2
                    }
                    else -> {
                        // Scans for the next D0 01 pair. The loop stops at size-1, so i+1 is
                        // always in range. If no pair is found, the buffer is dropped except a
                        // trailing first header byte, which is kept for the next read.
                        var foundNewHeader = false
                        val remainingSize = frameBuffer.size - 1
                        for (i in offset until remainingSize) {
                            if (frameBuffer[i] == PROTOCOL_HEADER1 && frameBuffer[i + 1] == PROTOCOL_HEADER2) {
                                offset = i
                                foundNewHeader = true
                                break
                            }
                        }
                        if (!foundNewHeader) {
                            if (frameBuffer.last() == PROTOCOL_HEADER1) {
                                offset = frameBuffer.size - 1
                                break
                            }
                            frameBuffer.clear()
                            break
                        }
                    }
                }
            }

            // Drops the consumed bytes from the front, so an incomplete frame stays at index 0.
            // For example, offset 6 in an 8-byte buffer leaves the last 2 bytes.
            if (offset > 0) {
                for (i in 0 until offset) {
                    if (frameBuffer.isNotEmpty()) {
                        frameBuffer.removeAt(0)
                    }
                }
            }

        } catch (e: Exception) {
            Log.e(getTAG(), "解析响应帧异常: ${e.message}")
            // On any parse error the buffered bytes are discarded, including a partial frame.
            frameBuffer.clear()
        }
    }

    // CRC计算函数
    protected open fun calculateCrcForReceivedFrame(tag: Byte, length: Int, data: ByteArray): Byte {
        // The checksum is the XOR of the tag, the low byte of the length, and every data byte. For
        // tag 0x0B, length 1 and data 05: 0x0B xor 0x01 = 0x0A, then xor 0x05 = 0x0F.
        var crc = (tag.toInt() and 0xFF) xor (length and 0xFF)
        for (b in data) {
            crc = crc xor (b.toInt() and 0xFF)
        }
        return (crc and 0xFF).toByte()
    }

    // 解析标准帧，返回该帧结束后的偏移，数据不完整时返回-1
    protected open fun parseStandardFrameFromBuffer(frameBuffer: List<Byte>, startOffset: Int): Int {
        val tagPos = startOffset + 2
        val lengthPos = startOffset + 3

        if (lengthPos >= frameBuffer.size) return -1

        val tag = frameBuffer[tagPos]
        val length = frameBuffer[lengthPos].toInt() and 0xFF

        val frameEnd = startOffset + 4 + length
        // frameEnd is the index of the checksum byte, so the buffer must be longer than frameEnd.
        // For D0 01 0B 01 05 0F starting at 0, frameEnd is 5, the size of 6 is enough, and 6 is
        // returned.
        if (frameEnd >= frameBuffer.size) return -1

        val dataBuffer = ByteArray(length)
        for (i in 0 until length) {
            dataBuffer[i] = frameBuffer[startOffset + 4 + i]
        }

        val receivedCrc = frameBuffer[startOffset + 4 + length]
        val calculatedCrc = calculateCrcForReceivedFrame(tag, length, dataBuffer)

        Log.d(getTAG(), "解析标准帧: tag=${tag.toInt() and 0xFF}, length=$length, crc=${receivedCrc.toInt() and 0xFF}, calculated=${calculatedCrc.toInt() and 0xFF}")

        if (receivedCrc == calculatedCrc) {
            when {
                // Only the first data byte is used as the code. Other tags are dropped unless
                // isDeviceInfoTag accepts them.
                tag == TAG_ACK && length >= 1 -> {
                    ackCode = dataBuffer[0].toInt() and 0xFF
                    currentTag = tag
                    ackReceived = true
                    Log.d(getTAG(), "监听到ACK响应: code=$ackCode")
                    if (ackCode == ACK_UPGRADE_SUCCESS) {
                        Log.d(getTAG(), "操作成功！")
                        // 直接在这里触发完成回调
                        handleOperationFinalResult(true, "操作成功")
                    }
                }
                isDeviceInfoTag(tag) -> handleDeviceInfoResponse(tag, dataBuffer)
            }
        } else {
            Log.w(getTAG(), "CRC校验失败: 收到=${receivedCrc.toInt() and 0xFF}, 计算=${calculatedCrc.toInt() and 0xFF}")
        }

        // A frame whose checksum fails is still skipped as a whole, not rescanned byte by byte.
        return frameEnd + 1
    }

    // 确保只调用一次完成回调
    protected val operationCompleted = AtomicBoolean(false)

    // 处理最终结果的统一方法
    protected open fun handleOperationFinalResult(success: Boolean, message: String) {
        // This is only an early filter. The flag is actually set under the lock in safeOnComplete
        // or safeOnError.
        if (operationCompleted.get()) {
            Log.d(getTAG(), "操作结果已处理，忽略重复: success=$success")
            return
        }

        // On success, progress 100 is posted before onComplete. onComplete is launched again on
        // Main from safeOnComplete, so it runs after the progress call.
        CoroutineScope(Dispatchers.Main).launch {
            if (success) {
                // 先确保UI显示100%
                listener?.onProgress(100, "操作成功")
                // 然后触发完成回调
                safeOnComplete(true, message)
            } else {
                // 处理失败情况
                safeOnError(message)
            }
        }
    }
    internal fun safeOnComplete(success: Boolean, message: String) {
        synchronized(finalResultLock) {
            // Only the first of a completion or an error can flip the flag, so only one final
            // callback is delivered until connect clears it.
            if (operationCompleted.compareAndSet(false, true)) {
                Log.d(getTAG(), "触发最终回调: success=$success, message=$message")
                CoroutineScope(Dispatchers.Main).launch {
                    listener?.onComplete(success, message)
                }
            } else {
                Log.d(getTAG(), "忽略重复回调: success=$success, message=$message")
            }
        }
    }

    protected fun safeOnError(error: String) {
        synchronized(finalResultLock) {
            // 重要：只有当成功还未到来时，才接受错误回调
            if (ackCode == ACK_UPGRADE_SUCCESS) {
                Log.d(getTAG(), "忽略错误 '${error}'，因为已收到成功信号")
                return
            }

            if (operationCompleted.compareAndSet(false, true)) {
                Log.d(getTAG(), "触发错误回调: error=$error")
                CoroutineScope(Dispatchers.Main).launch {
                    listener?.onError(error)
                }
            } else {
                Log.d(getTAG(), "忽略重复错误回调: error=$error")
            }
        }
    }

    // 判断是否为设备信息标签
    protected open fun isDeviceInfoTag(tag: Byte): Boolean {
        return false
    }

    // 处理设备信息响应
    protected open fun handleDeviceInfoResponse(tag: Byte, data: ByteArray) {
        // 空实现，子类重写
    }

    // 处理进度帧
    protected open fun handleProgressFrame(progress: Byte) {
        // Masking gives 0 to 255. Values above 100 pass through unchanged.
        val progressValue = progress.toInt() and 0xFF
        Log.d(getTAG(), "收到进度帧: $progressValue%")
        CoroutineScope(Dispatchers.Main).launch {
            listener?.onProgress(progressValue, "操作进行中...")
        }
    }

    // 处理特殊帧
    protected open fun handleSpecialFrame(header2: Byte, inputStream: java.io.InputStream) {
        // 空实现，子类重写
    }

    // 等待特定标签的ACK
    protected suspend fun waitForAck(expectedTag: Byte, timeoutMillis: Long): Boolean = withContext(Dispatchers.IO) {
        val startTime = System.currentTimeMillis()
        while (System.currentTimeMillis() - startTime < timeoutMillis) {
            ensureActive()
            // In this class currentTag is only ever 0 or TAG_ACK. ackReceived stays true until
            // resetAckStatus, so a caller should reset before sending. Otherwise an earlier ACK
            // satisfies the wait at once.
            if (ackReceived && currentTag == expectedTag) {
                Log.d(getTAG(), "收到预期的ACK响应: tag=${currentTag.toInt() and 0xFF}, code=$ackCode")
                return@withContext true
            }
            // Polling every 100 ms means a match can be noticed up to about 100 ms late. The
            // timeout is measured by wall clock.
            delay(100)
        }
        Log.w(getTAG(), "等待ACK响应超时")
        return@withContext false
    }

    // 等待特定ACK码
    protected suspend fun waitForSpecificAck(expectedCode: Int, timeoutMillis: Long): Boolean = withContext(Dispatchers.IO) {
        val startTime = System.currentTimeMillis()
        while (System.currentTimeMillis() - startTime < timeoutMillis) {
            ensureActive()
            // Matches on the code alone, whatever the tag. Because of that, 0x06 and 0x07 match
            // both of their meanings.
            if (ackReceived && ackCode == expectedCode) {
                Log.d(getTAG(), "收到预期的ACK码: $expectedCode")
                return@withContext true
            }
            delay(100)
        }
        Log.w(getTAG(), "等待特定ACK码超时: $expectedCode")
        return@withContext false
    }

    // 发送帧
    protected suspend fun sendFrame(frame: ByteArray): Boolean = withContext(Dispatchers.IO) {
        // Failures are reported only as false. No exception leaves this method.
        try {
            if (!isSocketValid()) {
                Log.e(getTAG(), "Socket无效，无法发送数据")
                return@withContext false
            }

            val outputStream = socket?.getOutputStream() ?: return@withContext false
            outputStream.write(frame)
            outputStream.flush()
            Log.d(getTAG(), "发送数据成功，长度: ${frame.size} bytes")
            return@withContext true
        } catch (e: Exception) {
            Log.e(getTAG(), "发送数据失败: ${e.message}")
            return@withContext false
        }
    }

    // 创建协议帧
    protected open fun createOtaFrame(tag: Byte, data: ByteArray): ByteArray {
        val length = data.size
        var crc = (tag.toInt() and 0xFF) xor (length and 0xFF)

        for (b in data) {
            crc = crc xor (b.toInt() and 0xFF)
        }

        // The layout is 2 header bytes, tag, length, data, then the checksum. The length byte
        // holds only data.size's low 8 bits, so data must be at most 255 bytes to match what the
        // parser expects. For tag 0x0B and data 05 the frame is D0 01 0B 01 05 0F.
        val frame = ByteArray(4 + length + 1)
        frame[0] = PROTOCOL_HEADER1
        frame[1] = PROTOCOL_HEADER2
        frame[2] = tag
        frame[3] = length.toByte()

        System.arraycopy(data, 0, frame, 4, length)
        frame[4 + length] = (crc and 0xFF).toByte()

        Log.d(getTAG(), "创建协议帧: tag=${tag.toInt() and 0xFF}, length=$length, crc=${crc and 0xFF}")
        return frame
    }

    // 断开连接
    fun disconnect() {
        try {
            // The listener is stopped before the socket is closed, so its loop ends by
            // cancellation rather than through a socket exception.
            stopResponseListener()
            socket?.close()
            isConnected = false
            Log.d(getTAG(), "连接已断开")
        } catch (e: Exception) {
            Log.e(getTAG(), "断开连接异常: ${e.message}")
        }
    }

    // 释放资源
    fun release() {
        disconnect()
        // After this the instance cannot start a listener again, even if connect succeeds.
        coroutineScope.cancel()
        Log.d(getTAG(), "资源已释放")
    }

    // 设置进度监听器
    fun setOnProgressListener(listener: OnProgressListener) {
        this.listener = listener
    }

    // 检查连接状态
    fun isConnectionValid(): Boolean {
        // Both the flag and the socket's own state must agree. A socket closed by the peer may
        // still show isConnected true.
        return isConnected && isSocketValid()
    }
}
