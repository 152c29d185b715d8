package com.velritra.run.intelligence.yyota

import android.util.Log
import java.io.InputStream
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Members used here and declared in the other parts of this class:
//   private fun handleDeviceInfoResponse(tag: Byte, data: ByteArray)
//   private fun handleProgressFrame(statusCode: Byte)
//   private fun stopSmoothProgress()
//   private fun startUpgradeProgressEstimation(fileSize: Long)
//   private fun stopProgressEstimation()
//   private fun sendNotifyReboot()
//   private fun handleSpecialFrame(header2: Byte, inputStream: InputStream)
//   private fun calculateCrcForReceivedFrame(tag: Byte, dataLength: Int, data: ByteArray): Byte
//   private fun isDeviceInfoTag(tag: Byte): Boolean
class OTAService {
    internal val TAG = "OTAService"

    internal var listener: OnProgressListener? = null
    public interface OnProgressListener {
        public fun onProgress(progress: Int, message: String)
        public fun onComplete(success: Boolean, message: String)
        public fun onError(error: String)
    }

    @Volatile
    private var isUpgradeComplete = false

    private val finalResultLock = Any()

    // 应用全局协程作用域，用于网络操作
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // 进度估算相关
    private var progressEstimationJob: Job? = null

    // 平滑过渡协程任务（实现递进过渡）
    private var progressTransitionJob: Job? = null

    private var smoothProgressJob: Job? = null

    // 响应监听协程任务
    private var responseListenerJob: Job? = null

    private var downloadStartTime: Long = 0L
    private var downloadFileSize: Long = 0L
    private var calibrationFactor = 1.0 // 速度校准因子

    // 进度状态机管理：维护最大进度（仅递增），避免进度倒退
    @Volatile
    private var currentMaxProgress = 0
    private var currentDisplayProgress = 0 // 当前UI显示的进度（用于平滑过渡起始点）
    private var targetDisplayProgress = 0 // 目标显示进度（用于平滑过渡终点）

    // 保存最后一次进度代码
    @Volatile
    private var lastProgressCode = -1

    // 成员变量：保存最后收到的ACK代码
    @Volatile
    private var lastAckCode = 0

    private var otaAckReceived = false

    // 统一的原子保护最终结果回调，防止竞态条件
    private val upgradeCompleted = AtomicBoolean(false)

    private var isConnected: Boolean = false

    private var otaAckCode: Int = 0

    private var otaTag: Byte = 0

    private var socket: Socket? = null

    @Volatile
    private var networkLost: Boolean = false

    private var deviceSn: String? = null

    private var deviceManufacturer: String? = null

    private var deviceModel: String? = null

    private var deviceUIVersion: String? = null

    private var deviceMCUVersion: String? = null

    private var deviceKernelVersion: String? = null

    private var deviceRootfsVersion: String? = null

    private var deviceHardwareVersion: String? = null

    private var deviceMac:String? = null

    // 设备信息锁对象，确保多线程下的原子操作
    private val deviceInfoLock = Any()

    // 协议常量定义
    public companion object {
        // 协议帧头 (双字节)
        private const val PROTOCOL_HEADER1: Byte = 0xD0.toByte()
        // Standard frames start with D0 01. Comparisons are done as signed Byte values, so 0xD0
        // must stay converted with toByte().
        private const val PROTOCOL_HEADER2: Byte = 0x01.toByte()

        // 标签定义
        private const val TAG_START_OTA: Byte = 0x01.toByte()
        private const val TAG_FILE_URL: Byte = 0x02.toByte()
        private const val TAG_CRC_CHECK: Byte = 0x03.toByte()
        private const val TAG_ACK: Byte = 0x0B.toByte()

        // 特殊响应标签定义 - 设备信息
        private const val TAG_GET_WIFI_MAC: Byte = 0x04.toByte()
        private const val TAG_GET_SN: Byte = 0x05.toByte()
        private const val TAG_GET_MANUFACTURER: Byte = 0x07.toByte()
        private const val TAG_GET_DEVICE_MODEL: Byte = 0x08.toByte()
        private const val TAG_GET_UI_VERSION: Byte = 0x09.toByte()
        private const val TAG_GET_VERSION: Byte = 0x06.toByte()
        private const val TAG_GET_MCU_VERSION: Byte = 0x11.toByte()
        private const val TAG_GET_KERNEL_VERSION: Byte = 0x10.toByte()
        private const val TAG_GET_HARDWARE_VERSION: Byte = 0x12.toByte()

        // 通知重启标签
        private const val TAG_NOTIFY_REBOOT: Byte = 0x13.toByte()

        // 特殊帧头
        private const val SPECIAL_HEADER2_VERSION :Byte = 0x0C.toByte()
        // SPECIAL_HEADER2_MAC and SPECIAL_HEADER2_SN share their values with TAG_GET_WIFI_MAC and
        // TAG_GET_SN.
        private const val SPECIAL_HEADER1: Byte = 0x01.toByte()
        private const val SPECIAL_HEADER2_MAC: Byte = 0x04.toByte()
        private const val SPECIAL_HEADER2_SN: Byte = 0x05.toByte()

        // ACK代码定义
        private const val ACK_NORMAL = 0
        private const val ACK_ERROR = 1
        private const val ACK_DOWNLOAD_COMPLETE = 2
        private const val ACK_VALIDATION_PASSED = 3
        private const val ACK_VALIDATION_FAILED = 4
        private const val ACK_UPGRADE_SUCCESS = 5
        private const val ACK_UPGRADE_FAILED_PRE_CHECK = 6
        private const val ACK_UPGRADE_FAILED_READBACK = 7

        // 超时配置（单位：毫秒）
        private const val CONNECT_TIMEOUT = 10000L // 连接超时
        private const val OTA_TIMEOUT = 15000L // OTA请求超时
        // 根据文件大小动态计算下载超时
        private const val CONSERVATIVE_DOWNLOAD_SPEED_BYTES = 200 * 1024L // 200KB/s保守估算
        // The conservative rate is 200 * 1024 = 204800 bytes per second. The limits are 600000 ms
        // minimum and 1800000 ms maximum.
        private const val DOWNLOAD_TIMEOUT_BUFFER_SECONDS = 120L // 2分钟缓冲
        private const val MIN_DOWNLOAD_TIMEOUT = 10 * 60 * 1000L // 最小10分钟
        private const val MAX_DOWNLOAD_TIMEOUT = 30 * 60 * 1000L // 最大30分钟
        private const val DOWNLOAD_TIMEOUT = 300000L // 默认值
        private const val UPGRADE_TIMEOUT = 180000L // 升级/校验超时（3分钟）
        private const val READ_TIMEOUT = 60000L // 读取响应超时

        // 平滑过渡配置：1%步进 + 固定延迟（可根据需求调整）
        private const val SMOOTH_STEP_DELAY_MS = 100L // 每步延迟100ms

        // 核心里程碑进度阈值（用于业务阶段识别，非步进）
        private const val PROGRESS_IDLE = 0
        // PROGRESS_IDLE and PROGRESS_STARTED are both 0.
        private const val PROGRESS_STARTED = 0
        private const val PROGRESS_URL_RECEIVED = 30
        private const val PROGRESS_DOWNLOADING = 55
        private const val PROGRESS_DOWNLOAD_COMPLETE = 70
        private const val PROGRESS_VERIFYING = 80
        private const val PROGRESS_VERIFY_PASS = 95
        private const val PROGRESS_UPGRADING = 98
        private const val PROGRESS_COMPLETE = 100

    }


    /**
     * Progress only moves forward: a value at or below currentMaxProgress is dropped, so repeated
     * or late milestones are ignored. Because currentMaxProgress starts at 0, a call with
     * PROGRESS_IDLE or PROGRESS_STARTED never reaches the listener.
     */
    private fun updateProgress(progress: Int, message: String, stepDelayMs: Long = SMOOTH_STEP_DELAY_MS, stepSize: Int = 1) {
        // 1. 防倒退校准：仅允许递增，不允许倒退
        if (progress <= currentMaxProgress) {
            Log.d(TAG, "忽略进度倒退: 尝试设置 $progress%, 当前最大 $currentMaxProgress%")
            return
        }

        // 2. 动态计算1%的步进数（如37→65需要28步，38→65为27步，39→65为26步）
        val startProgress = currentDisplayProgress
        val progressDiff = progress - startProgress
        // For example, 37→65 with stepSize 1 gives 28 steps. At 100 ms between steps, that is 27
        // delays, about 2.7 s. A difference smaller than stepSize still gets one step.
        val steps = (progressDiff / stepSize).coerceAtLeast(1) // 确保至少1步
        Log.d(TAG, "平滑过渡: $startProgress% → $progress%, 步数=$steps, 步长=$stepSize")

        // 3. 更新目标进度状态
        currentMaxProgress = progress
        targetDisplayProgress = progress

        // 4. 取消上一个平滑任务，避免冲突
        progressTransitionJob?.cancel()

        // 5. 启动递进式平滑过渡（在主线程执行UI更新）
        progressTransitionJob = CoroutineScope(Dispatchers.Main).launch {
            // The new transition starts from currentDisplayProgress, wherever the cancelled job
            // stopped. It is not reset to the previous target.
            for (step in 1..steps) {
                // The last step is forced to the exact target. With stepSize 2 and 40→45, steps is
                // 2, so the values shown are 42 and then 45.
                val nextProgress = if (step == steps) progress else (startProgress + step * stepSize).coerceAtMost(progress)
                currentDisplayProgress = nextProgress
                listener?.onProgress(nextProgress, message)
                if (step < steps) {
                    delay(stepDelayMs)
                }
            }
        }
    }


    /**
     * The first call to safeOnComplete or safeOnError wins through upgradeCompleted. Every later
     * final callback is dropped.
     */
    private fun safeOnComplete(success: Boolean, message: String) {
        synchronized(finalResultLock) {
            if (upgradeCompleted.compareAndSet(false, true)) {
                Log.d(TAG, "触发最终回调 success=$success, message=$message")
                CoroutineScope(Dispatchers.Main).launch {
                    listener?.onComplete(success, message)
                }
            }
        }
    }

    /**
     * 安全触发错误回调：仅在未完成最终回调且未收到升级成功后触发
     */
    private fun safeOnError(error: String) {
        // An error is suppressed once an upgrade-success ACK has been recorded, regardless of
        // which code path reports it.
        synchronized(finalResultLock) {
            // 检查是否已收到升级成功信号，如果是，则忽略错误
            if (otaAckCode == ACK_UPGRADE_SUCCESS) {
                Log.d(TAG, "忽略错误 '$error'，因为已收到升级成功信号")
                return
            }
            if (upgradeCompleted.compareAndSet(false, true)) {
                Log.d(TAG, "触发错误回调: error=$error")
                CoroutineScope(Dispatchers.Main).launch {
                    listener?.onError(error)
                }
            }
        }
    }

    /**
     * 检查Socket连接是否有效
     * @return true 如果Socket已连接并可用
     */
    internal fun isSocketValid(): Boolean {
        // Any exception while querying the socket counts as not valid.
        return try {
            socket?.let { sock ->
                sock.isConnected && !sock.isClosed && !sock.isInputShutdown && !sock.isOutputShutdown
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    // 启动响应监听：自动监听仪表发送的回包
    private fun startResponseListener() {
        // Only one listener reads the socket at a time. Starting again cancels the previous loop.
        responseListenerJob?.cancel()
        responseListenerJob = coroutineScope.launch {
            Log.d(TAG, "开始监听仪表响应")

            // 使用共享的接收缓冲区，确保所有读取操作共享同一个缓冲区状态
            val receiveBuffer = mutableListOf<Byte>()

            // The loop polls available() every 100 ms instead of blocking on read. It ends when
            // isConnected is false or the socket fails isSocketValid.
            while (isConnected && isSocketValid()) {
                try {
                    val inputStream = socket?.getInputStream() ?: continue

                    // 使用共享的接收缓冲区解析帧
                    if (inputStream.available() > 0) {
                        parseResponseFrames(inputStream, receiveBuffer) }
                    // 解析失败不中断监听，避免异常断开
                    delay(100)
                } catch (e: SocketTimeoutException) {
                    // 超时正常，继续循环
                    delay(100)
                } catch (e: SocketException) {
                    // 检测到Socket关闭时，退出监听
                    Log.e(TAG, "Socket已关闭，停止监听: ${e.message}")
                    break
                } catch (e: Exception) {
                    // After disconnection no delay is taken, so the loop condition exits on the
                    // next check.
                    if (isConnected) {
                        Log.e(TAG, "响应监听异常: ${e.message}")
                        delay(500)
                    }
                }
            }
            Log.d(TAG, "停止监听仪表响应")
        }
    }

    // 解析共享缓冲区中的响应帧
    private fun parseResponseFrames(inputStream: InputStream, frameBuffer: MutableList<Byte>) {
        // Bytes are appended to a buffer shared across calls, so a frame split between reads is
        // completed on a later call.
        try {
            // 1. 读取所有可用数据到共享的接收缓冲区
            while (inputStream.available() > 0) {
                // read() returns 0..255 here, because available() guaranteed at least one byte.
                frameBuffer.add(inputStream.read().toByte())
            }

            // 快速检查，如果缓冲区数据不足，直接返回
            if (frameBuffer.size < 2) return


            var consumedBytes = 0

            // 遍历缓冲区中的所有字节，寻找有效的帧头
            while (consumedBytes + 2 <= frameBuffer.size) {
                val header1 = frameBuffer[consumedBytes]
                val header2 = frameBuffer[consumedBytes + 1]

                // 优先检查标准帧头 (D0 01)
                if (header1 == PROTOCOL_HEADER1 && header2 == PROTOCOL_HEADER2) {
                    // 发现标准帧头，尝试解析
                    val parsedFrameLength = parseStandardFrameFromBuffer(frameBuffer, consumedBytes)
                    // -1 means the frame at this offset is incomplete. Everything from here on
                    // stays buffered for the next read.
                    if (parsedFrameLength == -1) {
                        // 当前标准帧数据不足，跳出循环，等待下一批数据
                        break
                    } else {
                        // The parser returns an absolute offset into the buffer, not a length, so
                        // it replaces consumedBytes rather than adding to it.
                        consumedBytes = parsedFrameLength
                    }
                }
                // 次检查进度帧头 (00)
                else if (header1 == 0x00.toByte()) {
                    // A progress frame is two bytes: 0x00 followed by a status code. It has no
                    // length or CRC.
                    handleProgressFrame(header2)
                    // 进度帧长度为2，直接跳过
                    consumedBytes += 2
                }
                // 再检查其他特殊帧头 (如 0x01 0x0C)
                else if (header1 == SPECIAL_HEADER1) {
                    // Only the two header bytes are consumed from the buffer. The stream is passed
                    // on so the handler can read the frame body directly.
                    handleSpecialFrame(header2, inputStream)
                    // 特殊帧解析后，由handleSpecialFrame内部消费数据，这里跳过2字节
                    consumedBytes += 2
                }
                else {
                    var foundValidHeader = false
                    // 估算需要查找的最大范围，防止无限循环
                    val maxSearchLength = frameBuffer.size - 1
                    // The scan stops one byte before the end so that i + 1 stays in range. A match
                    // is always past consumedBytes, so the loop moves forward.
                    for (i in consumedBytes until maxSearchLength) {
                        if (frameBuffer[i] == PROTOCOL_HEADER1 && frameBuffer[i + 1] == PROTOCOL_HEADER2) {
                            consumedBytes = i
                            foundValidHeader = true
                            break
                        }
                    }
                    // When no D0 01 pair is found, the whole buffer is dropped, including unparsed
                    // bytes before consumedBytes.
                    if (!foundValidHeader) {
                        // 没有找到任何有效帧头，清空缓冲区
                        frameBuffer.clear()
                        break
                    }
                    // 继续循环以处理找到的帧头
                }
            }

            // 最后，将所有已处理的数据从共享缓冲区中移除
            if (consumedBytes > 0) {
                for (i in 0 until consumedBytes) {
                    // Checked because the buffer may already have been cleared while consumedBytes
                    // is still above zero.
                    if (frameBuffer.isNotEmpty()) {
                        frameBuffer.removeAt(0)
                    }
                }
            }

        } catch (e: Exception) {
            Log.e(TAG, "解析响应帧异常 ${e.message}")
            // 发生异常时，为安全起见清空缓冲区
            frameBuffer.clear()
        }
    }

    //  从缓冲区中解析单个标准帧
    private fun parseStandardFrameFromBuffer(frameBuffer: List<Byte>, startOffset: Int): Int {
        // 1. 检查是否有足够的数据读取帧头、标签和长度
        if (startOffset + 4 > frameBuffer.size) {
            // 数据不足，无法开始解析
            return -1
        }

        val tag = frameBuffer[startOffset + 2]
        // Masked to 0..255 so that a length byte of 0x80 or above is not read as negative.
        val dataLength = frameBuffer[startOffset + 3].toInt() and 0xFF

        // 2. 检查是否有足够的数据读取完整的数据区和CRC
        val requiredLength = 4 + dataLength + 1
        // Frame layout: D0 01, tag, length, data[length], crc. A one-byte ACK frame needs 4 + 1 +
        // 1 = 6 bytes.
        if (startOffset + requiredLength > frameBuffer.size) {
            // 数据不足，等待更多数据
            return -1
        }

        // 3. 读取完整的数据和CRC
        val data = ByteArray(dataLength)
        for (i in 0 until dataLength) {
            data[i] = frameBuffer[startOffset + 4 + i]
        }
        val receivedCrc = frameBuffer[startOffset + 4 + dataLength]

        // 4. CRC校验
        val calculatedCrc = calculateCrcForReceivedFrame(tag, dataLength, data)
        // On a CRC mismatch the frame is still skipped by its declared length, and its tag is not
        // acted on.
        if (receivedCrc != calculatedCrc) {
            Log.w(TAG, "CRC校验失败")
            // CRC校验失败，跳过此帧
            return startOffset + requiredLength // 跳过此帧
        }

        // 5. 根据Tag处理数据...
        if (tag == TAG_ACK && dataLength >= 1) {
            // Only ACK codes 5, 2 and 3 trigger actions below. Every other code is only stored in
            // otaAckCode and lastAckCode.
            otaAckCode = data[0].toInt() and 0xFF
            lastAckCode = otaAckCode // 保存最后一次ACK代码
            otaTag = tag
            otaAckReceived = true
            Log.d(TAG, "监听到ACK响应: code=$otaAckCode")

            when (otaAckCode) {
                ACK_UPGRADE_SUCCESS -> {
                    Log.d(TAG, "升级成功 ACK")
                    Log.d(TAG, "🚀 [重启指令] 准备发送 0x13 通知重启指令")
                    // otaAckCode is already 5 at this point, so safeOnError ignores errors from
                    // here on, even before safeOnComplete runs.
                    isUpgradeComplete = true
                    // 停止平滑过渡任务，避免后续进度更新
                    stopSmoothProgress()
                    // 仅更新一次进度，后续不再重复调用
                    updateProgress(PROGRESS_COMPLETE, "升级成功！")
                    stopProgressEstimation()
                    // 发送通知重启命令
                    sendNotifyReboot()
                    // The reboot notice is sent before the success callback is posted.
                    Log.d(TAG, "🚀 [重启指令] 0x13 指令发送完成，仪表将立即重启")
                    // 触发最终成功回调
                    safeOnComplete(true, "OTA 升级成功")
                }
                ACK_DOWNLOAD_COMPLETE -> {
                    Log.d(TAG, "下载完成ACK")
                    stopSmoothProgress()
                    updateProgress(PROGRESS_DOWNLOAD_COMPLETE, "升级包下载完成，开始校验") // 70%：递进到70%
                    stopProgressEstimation() // 停止时间评估
                }
                ACK_VALIDATION_PASSED -> {
                    Log.d(TAG, "校验通过ACK")
                    stopSmoothProgress()
                    updateProgress(PROGRESS_VERIFY_PASS, "校验通过，开始刷写固件") // 95%：递进到95%+启动刷写评估器
                    // The flash estimate is sized from downloadFileSize, the size recorded for the
                    // download.
                    startUpgradeProgressEstimation(downloadFileSize)
                }
            }
        }
        // 处理其他设备信息
        else if (isDeviceInfoTag(tag)) {
            handleDeviceInfoResponse(tag, data)
        }
        return startOffset + requiredLength // 成功解析并返回下一帧的起始位置
    }

}
