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

/**
 * OTA升级服务
 *
 * 协议格式：x1x2 + 工作标识 + 数据长度 + 数据 + CRC校验
 */
class OTAService1 {
    private val TAG = "OTAService"

    companion object {
        // 超时配置（毫秒）
        private const val CONNECT_TIMEOUT = 10000L      // 连接超时 10秒
        private const val READ_TIMEOUT = 120000L        // 读取超时 2分钟
        private const val DOWNLOAD_TIMEOUT = 300000L    // 下载超时 5分钟
        private const val OTA_TIMEOUT = 15000L          // 命令超时 15秒
        private const val UPGRADE_TIMEOUT = 180000L     // 升级超时 3分钟

        // 进度值
        private const val PROGRESS_STARTED = 0
        private const val PROGRESS_DOWNLOADING = 55
        private const val PROGRESS_DOWNLOAD_COMPLETE = 70
        private const val PROGRESS_VERIFY_PASS = 95
        private const val PROGRESS_UPGRADING = 98
        private const val PROGRESS_COMPLETE = 100

        private const val PROGRESS_IDLE = 0                  // 初始进度
        private const val PROGRESS_URL_RECEIVED = 30         // URL接收后进度
        private const val PROGRESS_VERIFYING = 80            // 校验中进度

        // ACK响应码定义
        private const val ACK_NORMAL = 0x00                  // 正常状态
        private const val ACK_ERROR = 0x01                   // 异常状态
        private const val ACK_DOWNLOAD_COMPLETE = 0x02       // 下载完成
        private const val ACK_VALIDATION_PASSED = 0x03       // 校验通过
        private const val ACK_VALIDATION_FAILED = 0x04       // 校验失败
        private const val ACK_UPGRADE_SUCCESS = 0x05         // 升级成功
        private const val ACK_UPGRADE_FAILED_PRE_CHECK = 0x06    // 升级失败-前检查
        private const val ACK_UPGRADE_FAILED_READBACK = 0x07     // 升级失败-回读失败

        // 协议常量
        private const val PROTOCOL_HEADER1: Byte = 0xD0.toByte()   // 帧头1
        private const val PROTOCOL_HEADER2: Byte = 0x01            // 帧头2
        private const val SPECIAL_HEADER1: Byte = 0x01             // 特殊帧头1
        private const val SPECIAL_HEADER2_MAC: Byte = 0x04         // 特殊帧头2（MAC地址）
        private const val TAG_START_OTA: Byte = 0x01               // 开始OTA
        private const val TAG_FILE_URL: Byte = 0x02                // 文件URL
        private const val TAG_CRC_CHECK: Byte = 0x03               // CRC校验
        private const val TAG_GET_WIFI_MAC: Byte = 0x04
        private const val TAG_GET_SN: Byte = 0x05
        private const val SPECIAL_HEADER2_SN: Byte = 0x05
        private const val TAG_GET_VERSION: Byte = 0x06
        private const val TAG_GET_MANUFACTURER: Byte = 0x07
        private const val TAG_GET_DEVICE_MODEL: Byte = 0x08
        private const val TAG_GET_UI_VERSION: Byte = 0x09          // UI版本标签
        private const val SPECIAL_HEADER2_VERSION: Byte = 0x0C     // 特殊帧头2（版本）
        private const val TAG_GET_KERNEL_VERSION: Byte = 0x10      // 内核版本标签
        private const val TAG_GET_MCU_VERSION: Byte = 0x11         // MCU版本标签
        private const val TAG_GET_HARDWARE_VERSION: Byte = 0x12    // 硬件版本标签
        /**
         * The first data byte of a frame with this tag is one of the ACK_* codes.
         */
        private const val TAG_ACK: Byte = 0x0B

        // 平滑过渡常量：每步间隔100ms
        private const val SMOOTH_STEP_DELAY_MS = 100L
    }

    private var smoothProgressJob: Job? = null

    private var progressTransitionJob: Job? = null // 进度平滑过渡任务

    private var progressEstimationJob: Job? = null

    private var responseListenerJob: Job? = null

    // 有序进度控制变量
    private var currentDisplayProgress: Int = 0  // 实际当前显示的进度
    @Volatile private var currentMaxProgress: Int = 0     // 历史最大进度，确保有序递增
    private var targetDisplayProgress: Int = 0   // 目标进度

    // 下载相关变量
    private var downloadFileSize = 0L
    private var downloadStartTime = 0L

    private var socket: Socket? = null
    private var isConnected = false
    private var listener: OnProgressListener? = null

    // OTA状态
    private var otaAckCode = 0
    private var otaAckReceived = false
    private var otaTag: Byte = 0
    @Volatile private var lastAckCode = 0
    @Volatile private var lastProgressCode = -1
    @Volatile private var isUpgradeComplete = false

    // 最终结果回调只触发一次
    private val upgradeCompleted = AtomicBoolean(false)
    private val finalResultLock = Any()

    // 设备信息
    private val deviceInfoLock = Any()
    private var deviceMac: String? = null
    private var deviceSn: String? = null
    private var deviceRootfsVersion: String? = null
    private var deviceManufacturer: String? = null
    private var deviceModel: String? = null
    private var deviceUIVersion: String? = null
    private var deviceKernelVersion: String? = null
    private var deviceMCUVersion: String? = null
    private var deviceHardwareVersion: String? = null

    private var calibrationFactor = 1.0

    /**
     * SupervisorJob keeps one failed child from cancelling the others. The progress animation and
     * final callbacks run in separate Main scopes not tied to this one.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 统一进度更新函数 - 只递增不回退，按步长平滑过渡
     * 防止进度跳变导致的显示问题
     */
    private fun updateProgress(progress: Int, message: String, customSmoothDelay: Long = SMOOTH_STEP_DELAY_MS, customStepSize: Int = 1) {
        // 确保进度只递增，不回退
        if (progress <= currentMaxProgress) {
            // Equal values are rejected too, so repeating a milestone never restarts the
            // animation.
            Log.d(TAG, "忽略进度倒退: 尝试设置 ${progress}%, 当前最大 ${currentMaxProgress}%")
            return
        }

        // If an earlier animation is cancelled partway, the new one starts from whatever value it
        // had reached.
        val startProgress = currentDisplayProgress
        // Integer division, with at least one step. For example, 30 to 55 with step size 1 gives
        // 25 steps of 100 ms, about 2.5 s. 70 to 98 with step size 5 gives 5 steps ending at 95,
        // and the assignment after the loop supplies 98.
        val stepCount = ((progress - startProgress) / customStepSize).coerceAtLeast(1)

        Log.d(TAG, "平滑过渡: ${startProgress}% → ${progress}%, 步数=${stepCount}, 步长=${customStepSize}")

        // 更新目标值
        currentMaxProgress = progress
        // The ceiling moves before the display catches up, so a lower target arriving
        // mid-animation is rejected even if it is above what is on screen.
        targetDisplayProgress = progress

        // 取消旧动画
        progressTransitionJob?.cancel()

        // 按步长逐步平滑过渡
        progressTransitionJob = CoroutineScope(Dispatchers.Main).launch {
            // Each step waits before reporting, so the first callback comes one delay after the
            // call.
            for (step in 1..stepCount) {
                delay(customSmoothDelay)
                val currentStep = (startProgress + step * customStepSize).coerceAtMost(progress)
                // 确保进度只递增不回退
                if (currentStep > currentDisplayProgress) {
                    currentDisplayProgress = currentStep
                    listener?.onProgress(currentDisplayProgress, message)
                }
            }
            // 完成过渡，确保最终值正确
            currentDisplayProgress = progress
            // Reported even when the last step already reached the target, so the listener may see
            // the same value twice.
            listener?.onProgress(progress, message)
        }
    }

    /**
     * 安全的最终结果回调 - 避免重复触发
     */
    private fun safeOnComplete(success: Boolean, message: String) {
        synchronized(finalResultLock) {
            // upgradeCompleted is shared with safeOnError, so only the first of success or error
            // reaches the listener.
            if (upgradeCompleted.compareAndSet(false, true)) {
                Log.d(TAG, "触发最终回调 success=$success, message=$message")
                CoroutineScope(Dispatchers.Main).launch {
                    listener?.onComplete(success, message)
                }
            }
        }
    }

    private fun safeOnError(error: String) {
        synchronized(finalResultLock) {
            // 已收到升级成功ACK时忽略错误
            if (otaAckCode == ACK_UPGRADE_SUCCESS) {
                // Once a success code is stored, later errors are dropped even if onComplete has
                // not been posted yet.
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
     * 检查Socket连接状态
     */
    private fun isSocketValid(): Boolean {
        return try {
            socket?.isConnected == true &&
            socket?.isClosed == false &&
            socket?.isInputShutdown == false &&
            socket?.isOutputShutdown == false
        } catch (e: Exception) {
            // Any exception while querying the socket counts as not valid.
            false
        }
    }

    /**
     * 启动响应监听协程
     */
    private fun startResponseListener() {
        responseListenerJob?.cancel()
        responseListenerJob = coroutineScope.launch {
            Log.d(TAG, "开始监听仪表响应")

            val frameBuffer = mutableListOf<Byte>()

            // The buffer lives only in this coroutine, so a partial frame carries across polls but
            // is lost when the listener restarts.
            while (isConnected && isSocketValid()) {
                try {
                    val inputStream = socket?.getInputStream()
                    if (inputStream == null) {
                        continue
                    }

                    // 检查是否有可读数据
                    if (inputStream.available() > 0) {
                        // 解析接收到的帧
                        parseResponseFrames(inputStream, frameBuffer)
                    }

                    // 均衡CPU占用和响应性
                    delay(100)

                } catch (e: SocketTimeoutException) {
                    // 超时属于正常现象，继续循环
                    delay(100)
                } catch (e: SocketException) {
                    // A socket error ends the loop for good. Other exceptions retry after 500 ms
                    // while isConnected holds.
                    Log.e(TAG, "Socket已关闭，停止监听: ${e.message}")
                    break
                } catch (e: Exception) {
                    if (!isConnected) {
                        break
                    }
                    Log.e(TAG, "响应监听异常: ${e.message}")
                    // 短暂延迟，避免错误循环
                    delay(500)
                }
            }

            Log.d(TAG, "停止监听仪表响应")
        }
    }

    /**
     * 解析接收到的响应帧 - 支持标准协议和特殊协议
     */
    private fun parseResponseFrames(inputStream: InputStream, frameBuffer: MutableList<Byte>) {
        try {
            // 读取所有可用数据
            while (inputStream.available() > 0) {
                val byte = inputStream.read().toByte()
                frameBuffer.add(byte)
            }

            if (frameBuffer.size < 2) {
                return
            }

            // 处理完整的帧，i 为已处理（含丢弃）的字节数
            var i = 0
            // i counts bytes consumed or discarded. They are removed only after the loop, so
            // indices into frameBuffer stay stable while scanning.
            while (i + 1 < frameBuffer.size) {
                val header1 = frameBuffer[i]
                val header2 = frameBuffer[i + 1]

                // The standard header is compared as literals equal to PROTOCOL_HEADER1 and
                // PROTOCOL_HEADER2. It is tested before the one-byte 00 and 01 headers.
                when {
                    // 标准帧: D0 01 + 标签 + 长度 + 数据 + CRC
                    header1 == 0xD0.toByte() && header2 == 0x01.toByte() -> {
                        val frameEndIndex = parseStandardFrameFromBuffer(frameBuffer, i)
                        if (frameEndIndex != -1) {
                            i = frameEndIndex
                        } else {
                            break // 等待更多数据
                        }
                    }
                    // 进度状态反馈帧: 00 + 状态码（2字节格式）
                    header1 == 0x00.toByte() -> {
                        // Fixed two-byte frame with no length or CRC.
                        val statusCode = header2
                        handleProgressFrame(statusCode)
                        i += 2  // 2字节帧长度
                    }
                    // 特殊帧: 01 + 命令码
                    header1 == 0x01.toByte() -> {
                        handleSpecialFrame(header2, inputStream)
                        i += 2
                    }
                    else -> {
                        // 未知帧头：寻找下一个D001帧头，找不到则清空缓冲区，避免错误累积
                        var found = false
                        // Only a D0 01 header is searched for, so bytes that would start a 00 or
                        // 01 frame are skipped as well. If none is found, the whole buffer is
                        // dropped, including unscanned bytes.
                        for (j in i+1 until frameBuffer.size-1) {
                            if (frameBuffer[j] == 0xD0.toByte() && frameBuffer[j+1] == 0x01.toByte()) {
                                i = j
                                found = true
                                break
                            }
                        }

                        if (!found) {
                            frameBuffer.clear()
                            break
                        }
                    }
                }
            }

            // 移除已处理的数据
            if (i > 0) {
                // Guarded because the buffer may already have been cleared while i is still
                // positive.
                for (s in 0 until i) {
                    if (frameBuffer.isNotEmpty()) {
                        frameBuffer.removeAt(0)
                    }
                }
            }

        } catch (e: Exception) {
            // Any parse failure discards all buffered bytes, including a partially received frame.
            Log.e(TAG, "解析响应帧异常 ${e.message}")
            frameBuffer.clear()
        }
    }

    /**
     * 从缓冲区解析标准协议帧，返回帧结束索引（数据不足时返回-1）
     */
    private fun parseStandardFrameFromBuffer(frameBuffer: List<Byte>, startIndex: Int): Int {
        val i = startIndex

        // 确保有足够的字节可读取帧头、标签和长度
        if (i + 4 > frameBuffer.size) {
            // Fewer than four bytes means header, tag and length are not all present yet.
            return -1 // 等待更多数据
        }

        // 解析标签和数据长度
        val tag = frameBuffer[i + 2]
        // Read as unsigned, so a frame carries 0 to 255 data bytes.
        val length = frameBuffer[i + 3].toInt() and 0xFF

        // 检查是否有足够的数据（数据 + CRC）
        if (i + 4 + length + 1 > frameBuffer.size) {
            // Frame size is 4 + length + 1. With length 3 starting at index 0, the returned end
            // index is 8.
            return -1 // 等待更多数据
        }

        // 提取数据
        val dataBuffer = ByteArray(length)
        for (j in 0 until length) {
            dataBuffer[j] = frameBuffer[i + 4 + j]
        }

        // 校验CRC
        val receivedCrc = frameBuffer[i + 4 + length]
        // The CRC covers tag, length and data only, not the two header bytes.
        val calculatedCrc = calculateCrcForReceivedFrame(tag, length, dataBuffer)
        val isCrcValid = receivedCrc == calculatedCrc

        // Only the first data byte of an ACK frame is used, and any further bytes are ignored.
        if (isCrcValid && tag == TAG_ACK && length >= 1) {
            // OTA状态反馈处理 (0x0B)
            otaAckCode = dataBuffer[0].toInt() and 0xFF
            lastAckCode = otaAckCode  // 状态码缓存
            otaTag = tag
            otaAckReceived = true

            Log.d(TAG, "监听到ACK响应: code=$otaAckCode")

            // 根据ACK统一处理状态更新
            when (otaAckCode) {
                // Codes other than 02, 03 and 05 are stored in otaAckCode and lastAckCode but
                // change neither progress nor the final result.
                ACK_DOWNLOAD_COMPLETE -> {
                    Log.d(TAG, "下载完成ACK")
                    stopSmoothProgress()
                    updateProgress(PROGRESS_DOWNLOAD_COMPLETE, "升级包下载完成，开始校验")
                    stopProgressEstimation()
                }
                ACK_VALIDATION_PASSED -> {
                    Log.d(TAG, "校验通过ACK")
                    stopSmoothProgress()
                    updateProgress(PROGRESS_VERIFY_PASS, "校验通过，开始刷写固件")
                    startUpgradeProgressEstimation(downloadFileSize)  // 启动升级进度预估
                }
                ACK_UPGRADE_SUCCESS -> {
                    Log.d(TAG, "升级成功ACK")
                    isUpgradeComplete = true
                    stopSmoothProgress()
                    updateProgress(PROGRESS_COMPLETE, "升级成功！")
                    stopProgressEstimation()
                    // onComplete is posted at once, while the 100% progress arrives only after the
                    // animation's step delays, so the listener sees completion before the final
                    // progress callbacks.
                    safeOnComplete(true, "OTA 升级成功")
                }
            }
        } else if (isCrcValid && isDeviceInfoTag(tag)) {
            // 设备信息字段处理
            handleDeviceInfoResponse(tag, dataBuffer)
        } else if (!isCrcValid) {
            Log.w(TAG, "CRC校验失败")
        }

        // Also returned on a CRC failure, so a corrupted frame is skipped whole rather than
        // rescanned for a header inside it.
        return i + 4 + length + 1 // 返回帧结束索引
    }

    /**
     * 进度监听器接口
     */
    interface OnProgressListener {
        /**
         * Called on the main thread. Values only rise, though the same value may repeat.
         */
        fun onProgress(progress: Int, message: String)
        /**
         * Once upgradeCompleted is set, no further onComplete or onError is delivered.
         */
        fun onComplete(success: Boolean, message: String)
        fun onError(error: String)
    }

}
