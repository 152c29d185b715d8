/*
 * Runs a firmware-update session with a device over a TCP socket. Commands go out as frames of D0
 * 01, a tag, a length byte, the data and a one-byte additive checksum. A background listener
 * coroutine parses the device's replies into shared fields: ACK codes, progress codes and
 * device-info strings. The caller drives the suspend steps in order (startOTA, sendFileUrl,
 * waitForDownloadComplete, sendCrcCheck, waitForUpgradeResult); the first four clear the ACK
 * fields, send a frame, then poll the fields the listener fills in. Displayed progress only moves
 * forward because updateProgress and the smoothing loops compare against currentMaxProgress. The
 * final success or error callback fires once per session through an AtomicBoolean that connect and
 * disconnect clear.
 */
package com.velritra.run.intelligence.yyota

import android.util.Log
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * OTA升级服务
 *
 * 协议格式：x1x2 + 工作标识 + 数据长度 + 数据 + CRC校验
 */
class OTAService1 {
    val TAG = "OTAService"

    /**
     * Protocol and progress constants for the methods below. Several methods (connect, startOTA,
     * the wait methods) use literal numbers instead, so a value changed here only takes effect
     * where the constant is referenced by name.
     */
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
         * Tag of the device's status reply; parseStandardFrameFromBuffer reads the first data byte
         * of such a frame as the ACK code. ACK_FILE_URL below holds the same value, 11.
         */
        private const val TAG_ACK: Byte = 0x0B

        // 平滑过渡常量：每步间隔100ms
        private const val SMOOTH_STEP_DELAY_MS = 100L

        // ACK 命令值
        private const val ACK_FILE_URL = 11
        // ========== 速度模型常量（MB/s）==========
        private const val DOWNLOAD_SPEED_MBPS = 1.0
        /**
         * Turned into an estimated flash time with the package size: a 30 MB package at
         * calibration factor 1.0 gives 30 / 3.0 = 10 s, plus the fixed 8 s, so 18 s for the 95 to
         * 98% stretch.
         */
        private const val FLASH_WRITE_SPEED_MBPS = 3.0  // Flash写入速度
        // ========== 进度区间常量 ==========
        private const val DOWNLOAD_START = 55
        private const val DOWNLOAD_END = 69
        /**
         * Covers 55 through 69 inclusive, 15 steps. calculateDownloadProgress caps its ratio at
         * 0.99, so the top value is 55 + (0.99 × 15 = 14.85 → 14) = 69.
         */
        private const val DOWNLOAD_RANGE = DOWNLOAD_END - DOWNLOAD_START + 1  // 15%
        private const val UPGRADE_START = 95
        private const val UPGRADE_END = 98  // 最高98%，等待完成到100%
        /**
         * Only 3 points: a ratio of 0.5 gives 95 + (1.5 → 1) = 96, and 98 is reached only at ratio
         * 1.0.
         */
        private const val UPGRADE_RANGE = UPGRADE_END - UPGRADE_START  // 3%
        // OTA 指令码
        const val OTA_TAG_GET_HARDWARE_VERSION = 0x12.toByte()
    }

    /**
     * Counting animation started by startSmoothProgressFromZero or startVerifySmoothProgress.
     * stopSmoothProgress cancels it before a new one is stored, so at most one of the two runs at
     * a time.
     */
    private var smoothProgressJob: Job? = null

    /**
     * Animation launched by updateProgress; each call cancels the previous one before starting its
     * own.
     */
    private var progressTransitionJob: Job? = null // 进度平滑过渡任务

    /**
     * Download or upgrade estimation loop. Each start method cancels the job held here before
     * replacing it, and stopProgressEstimation cancels it when the device reports real progress.
     */
    private var progressEstimationJob: Job? = null

    /**
     * Background reader of device replies, launched in coroutineScope; the only job that
     * cancelOTA's cancelChildren reaches.
     */
    private var responseListenerJob: Job? = null

    // 有序进度控制变量
    internal var currentDisplayProgress: Int = 0  // 实际当前显示的进度
    /**
     * Highest progress accepted so far. updateProgress ignores any value not above it, and the
     * smoothing loops raise it one step at a time. connect and disconnect reset it to 0.
     */
    @Volatile internal var currentMaxProgress: Int = 0     // 历史最大进度，确保有序递增
    private var targetDisplayProgress: Int = 0   // 目标进度

    // 下载相关变量
    private var downloadFileSize = 0L
    /**
     * Set when download estimation starts and set again when upgrade estimation starts. The
     * durations computed in waitForDownloadComplete and waitForUpgradeResult count from the latest
     * of those two moments.
     */
    private var downloadStartTime = 0L

    internal var socket: Socket? = null
    /**
     * Set true only after connect succeeds and false in disconnect. The listener and estimation
     * loops stop when it drops.
     */
    internal var isConnected = false
    /**
     * Receives progress and final callbacks. release sets it to null, so callbacks already posted
     * to the main thread find nothing to call after that.
     */
    internal var listener: OnProgressListener? = null

    // OTA状态
    var otaAckCode = 0
    /**
     * Set by the listener for each checksum-valid tag-0x0B frame, by the 0x0F/0x11 special frames
     * and by handleOtaAck. resetAckStatus clears it before a command, so waitForAck waits for a
     * reply that arrives after the reset.
     */
    internal var otaAckReceived = false
    private var otaTag: Byte = 0
    /**
     * Copy of the latest ACK code that resetAckStatus leaves alone. waitForSpecificAck polls it,
     * and only disconnect sets it back to 0.
     */
    @Volatile private var lastAckCode = 0
    /**
     * Compared with 2 by hasUpgradeSuccessIndicators and waitForCrcAckInternal; disconnect sets it
     * back to -1.
     */
    @Volatile private var lastProgressCode = -1
    /**
     * Set on ACK 5 and in handleUpgradeFinalResult; connect and disconnect clear it.
     */
    @Volatile private var isUpgradeComplete = false

    // 最终结果回调只触发一次
    private val upgradeCompleted = AtomicBoolean(false)
    /**
     * Together with upgradeCompleted, lets the first of safeOnComplete or safeOnError win. Later
     * calls do nothing until connect or disconnect clears the flag.
     */
    private val finalResultLock = Any()

    // 设备信息
    val deviceInfoLock = Any()
    /**
     * Device-info cache. The listener writes these fields from tag 4 to 18 replies and the getters
     * also write them; waitForDeviceInfoResponse reads them. Every access in this class happens
     * under deviceInfoLock.
     */
    internal var deviceMac: String? = null
    internal var deviceSn: String? = null
    internal var deviceRootfsVersion: String? = null
    internal var deviceManufacturer: String? = null
    internal var deviceModel: String? = null
    internal var deviceUIVersion: String? = null
    internal var deviceKernelVersion: String? = null
    internal var deviceMCUVersion: String? = null
    var deviceHardwareVersion: String? = null

    /**
     * Multiplier on the assumed download and flash speeds. calibrateWithActualTime keeps it within
     * 0.5 to 2.0; startDownloadProgressEstimation and disconnect set it back to 1.0.
     */
    private var calibrationFactor = 1.0

    /**
     * SupervisorJob keeps one failed child from cancelling the others. Only the response listener
     * is launched here. cancelOTA cancels the children, while release cancels the scope itself,
     * and after that new launches in it do not run.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 统一进度更新函数 - 只递增不回退，按步长平滑过渡
     * 防止进度跳变导致的显示问题
     */
    internal fun updateProgress(progress: Int, message: String, customSmoothDelay: Long = SMOOTH_STEP_DELAY_MS, customStepSize: Int = 1) {
        // 确保进度只递增，不回退
        if (progress <= currentMaxProgress) {
            Log.d(TAG, "忽略进度倒退: 尝试设置 ${progress}%, 当前最大 ${currentMaxProgress}%")
            return
        }

        // The animation starts from the shown value, not from currentMaxProgress. For example,
        // from a shown 30 to 55 with step 10, (55 − 30) / 10 = 2 steps show 40 and 50, and the
        // final assignment after the loop jumps to 55.
        val startProgress = currentDisplayProgress
        // When the step is larger than the gap, integer division gives 0; coerceAtLeast(1) still
        // runs one step. From 30 to 32 with step 5, that step computes 35, which coerceAtMost caps
        // at 32.
        val stepCount = ((progress - startProgress) / customStepSize).coerceAtLeast(1)

        Log.d(TAG, "平滑过渡: ${startProgress}% → ${progress}%, 步数=${stepCount}, 步长=${customStepSize}")

        // 更新目标值
        currentMaxProgress = progress
        // The maximum is raised before the animation runs. A second call with a lower target
        // during the animation is ignored; a higher one cancels this animation and restarts from
        // the partly shown value.
        targetDisplayProgress = progress

        // 取消旧动画
        progressTransitionJob?.cancel()

        // 按步长逐步平滑过渡
        progressTransitionJob = CoroutineScope(Dispatchers.Main).launch {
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
            listener?.onProgress(progress, message)
        }
    }

    /**
     * 安全的最终结果回调 - 避免重复触发
     */
    private fun safeOnComplete(success: Boolean, message: String) {
        // compareAndSet lets only the first final callback through. The listener is read only when
        // the Main coroutine runs, not when the result is decided.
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
     * Reports an error at most once per session. While otaAckCode holds 5 (upgrade success)
     * nothing is reported. Because it shares the completion flag with safeOnComplete, whichever of
     * the two runs first decides the outcome.
     */
    private fun safeOnError(error: String) {
        synchronized(finalResultLock) {
            // 已收到升级成功ACK时忽略错误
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
     * 检查Socket连接状态
     */
    internal fun isSocketValid(): Boolean {
        // With no socket every comparison is false, so the result is false. These Socket flags
        // only reflect local state: a connection the peer closed still passes until a read or
        // write fails.
        return try {
            socket?.isConnected == true &&
            socket?.isClosed == false &&
            socket?.isInputShutdown == false &&
            socket?.isOutputShutdown == false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 启动响应监听协程
     */
    private fun startResponseListener() {
        // Cancels any earlier listener so only one coroutine reads from the socket and appends to
        // a buffer.
        responseListenerJob?.cancel()
        responseListenerJob = coroutineScope.launch {
            Log.d(TAG, "开始监听仪表响应")

            // Kept across polls so a frame split over several TCP reads is completed on a later
            // pass.
            val frameBuffer = mutableListOf<Byte>()

            // Polls available() every 100 ms instead of blocking in read, and ends when
            // isConnected is cleared or the socket no longer looks valid.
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
                    // Closing the socket in disconnect makes pending calls throw here, which ends
                    // the loop.
                    Log.e(TAG, "Socket已关闭，停止监听: ${e.message}")
                    break
                } catch (e: Exception) {
                    // After disconnect, any other failure also ends the loop; otherwise it is
                    // logged and the loop retries after 500 ms.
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
        // Appends all available bytes, then walks the buffer with i counting consumed bytes, which
        // are removed at the end. The first two bytes pick the kind: D0 01 is a standard frame, 00
        // plus a code is a two-byte progress frame, 01 plus a code is a special frame. Anything
        // else resynchronises to the next D0 01.
        try {
            // 读取所有可用数据
            while (inputStream.available() > 0) {
                val byte = inputStream.read().toByte()
                frameBuffer.add(byte)
            }

            // Two bytes are needed to tell the frame kinds apart; a single byte stays buffered for
            // the next pass.
            if (frameBuffer.size < 2) {
                return
            }

            // 处理完整的帧，i 为已处理（含丢弃）的字节数
            var i = 0
            // Each case needs both header bytes, so the walk stops with one byte left; that byte
            // is kept.
            while (i + 1 < frameBuffer.size) {
                val header1 = frameBuffer[i]
                val header2 = frameBuffer[i + 1]

                when {
                    // 标准帧: D0 01 + 标签 + 长度 + 数据 + CRC
                    header1 == 0xD0.toByte() && header2 == 0x01.toByte() -> {
                        // Returns the index just past the checksum, or -1 while the frame is
                        // incomplete. For D0 01 0B 01 02 0E at index 0, the length is 1 and the
                        // return value is 6. On -1 the loop breaks and keeps the partial frame.
                        val frameEndIndex = parseStandardFrameFromBuffer(frameBuffer, i)
                        if (frameEndIndex != -1) {
                            i = frameEndIndex
                        } else {
                            break // 等待更多数据
                        }
                    }
                    // 进度状态反馈帧: 00 + 状态码（2字节格式）
                    header1 == 0x00.toByte() -> {
                        // For example 00 04 maps to 70% in handleProgressFrame. The second byte is
                        // taken as the code even when it could be the start of another frame.
                        val statusCode = header2
                        handleProgressFrame(statusCode)
                        i += 2  // 2字节帧长度
                    }
                    // 特殊帧: 01 + 命令码
                    header1 == 0x01.toByte() -> {
                        // 数据已读入缓冲区，从缓冲区读取特殊帧数据
                        val pending = frameBuffer.subList(i + 2, frameBuffer.size).toByteArray()
                        // The handler reads its payload from a copy of the rest of the buffer. The
                        // bytes it consumed are counted as available-before minus available-after.
                        // For 01 11 05, the handler reads one byte: pending size 1, 0 left, so i
                        // advances by 3.
                        val payloadStream = ByteArrayInputStream(pending)
                        handleSpecialFrame(header2, payloadStream)
                        i += 2 + (pending.size - payloadStream.available())
                    }
                    else -> {
                        // 未知帧头：寻找下一个D001帧头，找不到则清空缓冲区，避免错误累积
                        var found = false
                        // Only a D0 01 header is searched for, so bytes that would start a 00 or
                        // 01 frame are skipped as well. If none is found, the whole buffer is
                        // dropped, including unscanned bytes, except a trailing D0.
                        for (j in i+1 until frameBuffer.size-1) {
                            if (frameBuffer[j] == 0xD0.toByte() && frameBuffer[j+1] == 0x01.toByte()) {
                                i = j
                                found = true
                                break
                            }
                        }

                        if (!found) {
                            // Keeping a trailing D0 lets a header whose 01 byte has not arrived
                            // yet be matched on the next pass. Setting i to size − 1 removes
                            // everything before it.
                            if (frameBuffer.last() == 0xD0.toByte()) i = frameBuffer.size - 1 else frameBuffer.clear()
                            break
                        }
                    }
                }
            }

            // 移除已处理的数据
            if (i > 0) {
                // Drops the i consumed bytes from the front. After clear() the buffer is already
                // empty, and isNotEmpty ends the removals.
                for (s in 0 until i) {
                    if (frameBuffer.isNotEmpty()) {
                        frameBuffer.removeAt(0)
                    }
                }
            }

        } catch (e: Exception) {
            Log.e(TAG, "解析响应帧异常 ${e.message}")
            // Any parsing failure discards the whole buffer, including a partly received frame.
            frameBuffer.clear()
        }
    }

    /**
     * 从缓冲区解析标准协议帧，返回帧结束索引（数据不足时返回-1）
     */
    private fun parseStandardFrameFromBuffer(frameBuffer: List<Byte>, startIndex: Int): Int {
        // Frame layout from startIndex: D0, 01, tag, length (0 to 255), then length data bytes,
        // then the checksum. The first check needs the four header bytes; the second needs the
        // data and checksum as well.
        val i = startIndex

        // 确保有足够的字节可读取帧头、标签和长度
        if (i + 4 > frameBuffer.size) {
            return -1 // 等待更多数据
        }

        // 解析标签和数据长度
        val tag = frameBuffer[i + 2]
        // Unsigned length: a length byte of 0xC8 means 200 data bytes.
        val length = frameBuffer[i + 3].toInt() and 0xFF

        // 检查是否有足够的数据（数据 + CRC）
        if (i + 4 + length + 1 > frameBuffer.size) {
            return -1 // 等待更多数据
        }

        // 提取数据
        val dataBuffer = ByteArray(length)
        for (j in 0 until length) {
            dataBuffer[j] = frameBuffer[i + 4 + j]
        }

        // 校验CRC
        val receivedCrc = frameBuffer[i + 4 + length]
        // The checksum covers tag, length and data but not the two header bytes, matching
        // calculateCrc(frame, 2) on outgoing frames. For tag 05, length 02 and data 41 42: 05 + 02
        // + 41 + 42 = 0x8A.
        val calculatedCrc = calculateCrcForReceivedFrame(tag, length, dataBuffer)
        val isCrcValid = receivedCrc == calculatedCrc

        // Frames with a bad checksum are still consumed through the return value below, but their
        // contents are not applied.
        if (isCrcValid && tag == TAG_ACK && length >= 1) {
            // OTA状态反馈处理 (0x0B)
            otaAckCode = dataBuffer[0].toInt() and 0xFF
            lastAckCode = otaAckCode  // 状态码缓存
            otaTag = tag
            // Set for every valid ACK regardless of its code, so waitForAck returns on any code
            // and its callers branch on otaAckCode.
            otaAckReceived = true

            Log.d(TAG, "监听到ACK响应: code=$otaAckCode")

            // 根据ACK统一处理状态更新
            when (otaAckCode) {
                // Code 2 ends the download phase: the 70% step replaces whatever counting or
                // estimation was running.
                ACK_DOWNLOAD_COMPLETE -> {
                    Log.d(TAG, "下载完成ACK")
                    stopSmoothProgress()
                    // stopSmoothProgress runs first so the 0 to 30 counting loop cannot keep
                    // raising currentMaxProgress alongside this animation.
                    updateProgress(PROGRESS_DOWNLOAD_COMPLETE, "升级包下载完成，开始校验")
                    stopProgressEstimation()
                }
                ACK_VALIDATION_PASSED -> {
                    Log.d(TAG, "校验通过ACK")
                    stopSmoothProgress()
                    updateProgress(PROGRESS_VERIFY_PASS, "校验通过，开始刷写固件")
                    // Uses downloadFileSize, stored by sendFileUrl, to estimate the 95 to 98%
                    // flash stretch.
                    startUpgradeProgressEstimation(downloadFileSize)  // 启动升级进度预估
                }
                // Code 5 marks completion and fires the one-time success callback. Later
                // safeOnError calls are ignored while otaAckCode stays 5. Codes 0, 1, 4, 6 and 7
                // are only stored above.
                ACK_UPGRADE_SUCCESS -> {
                    Log.d(TAG, "升级成功ACK")
                    isUpgradeComplete = true
                    stopSmoothProgress()
                    updateProgress(PROGRESS_COMPLETE, "升级成功！")
                    stopProgressEstimation()
                    safeOnComplete(true, "OTA 升级成功")
                }
            }
        } else if (isCrcValid && isDeviceInfoTag(tag)) {
            // 设备信息字段处理
            handleDeviceInfoResponse(tag, dataBuffer)
        } else if (!isCrcValid) {
            // The frame is dropped after logging; no error reaches the listener.
            Log.w(TAG, "CRC校验失败")
        }

        return i + 4 + length + 1 // 返回帧结束索引
    }

    /**
     * 进度监听器接口
     */
    interface OnProgressListener {
        /**
         * onProgress and onComplete are posted to Dispatchers.Main. onError is also called
         * directly on the IO thread, from connect and sendFrame.
         */
        fun onProgress(progress: Int, message: String)
        fun onComplete(success: Boolean, message: String)
        fun onError(error: String)
    }

    // -----------------------------------
    // 设备信息响应处理
    // -----------------------------------
    private fun handleDeviceInfoResponse(tag: Byte, data: ByteArray) {
        // Decodes with the platform default charset, which is UTF-8 on Android, then trims. The
        // filter keeps printable ASCII plus any letter or digit, including non-ASCII ones. The
        // value is stored in the field for its tag; isDeviceInfoTag already limits calls to these
        // nine tags.
        try {
            val value = String(data).trim()
                .filter { it.code in 32..126 || it in ":-" || it.isDigit() || it.isLetter() }

            Log.d(TAG, "收到设备信息响应: tag=${tag.toInt() and 0xFF}, data=$value")

            synchronized(deviceInfoLock) {
                when (tag.toInt() and 0xFF) {
                    // MAC text is normalised: "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6".
                    4 -> deviceMac = formatMacAddress(value)
                    5 -> deviceSn = value
                    6 -> deviceRootfsVersion = value
                    7 -> deviceManufacturer = value
                    8 -> deviceModel = value
                    9 -> deviceUIVersion = value
                    16 -> deviceKernelVersion = value
                    17 -> deviceMCUVersion = value
                    18 -> deviceHardwareVersion = value
                }
            }

        } catch (e: Exception) {
            Log.e(TAG, "处理设备信息响应异常: ${e.message}")
        }
    }

    // -----------------------------------
    // 进度帧处理
    // -----------------------------------
    private fun handleProgressFrame(statusCode: Byte) {
        // Maps device status codes 1 to 9 onto the same milestones used elsewhere. Code 1 maps to
        // 0, which can never exceed currentMaxProgress, so it changes nothing. For example, 00 05
        // shows 80%.
        val code = statusCode.toInt() and 0xFF
        Log.d(TAG, "收到进度帧: code=$code")

        // 仪表状态码 → 进度百分比
        val pct = when (code) {
            0x01 -> 0
            0x02 -> 30
            0x03 -> 55
            0x04 -> 70
            0x05 -> 80
            0x06 -> 95
            0x07 -> 98
            0x08, 0x09 -> 100
            else -> -1
        }

        // 确保进度只增不减
        if (pct >= 0 && pct > currentMaxProgress) {
            updateProgress(pct, "仪表进度: ${getProgressMessage(code)}")

            // 当进度达到70%时，停止预估进度
            if (pct >= 70) {
                // From 70% on, real device progress takes over: the client-side counting and
                // estimation stop so they cannot push the bar.
                stopSmoothProgress()
                stopProgressEstimation()
            }
        }
    }

    // -----------------------------------
    // 最终结果处理
    // -----------------------------------
    private fun handleUpgradeFinalResult(success: Boolean, message: String) {
        // The get() check is a fast exit; safeOnComplete and safeOnError check the flag again
        // under the lock.
        isUpgradeComplete = true

        if (upgradeCompleted.get()) return

        if (success) {
            safeOnComplete(true, message)
        } else {
            safeOnError(message)
        }
    }

    // -----------------------------------
    // 停止响应监听器
    // -----------------------------------
    private fun stopResponseListener() {
        // Cancelling stops the polling loop at its next delay; it does not close the socket.
        responseListenerJob?.cancel()
        responseListenerJob = null
    }

    // -----------------------------------
    // 平滑进度控制
    // -----------------------------------
    internal fun startSmoothProgressFromZero(onComplete: (() -> Unit)? = null) {
        // Counts up from the shown progress to 30 in 1% steps every 100 ms, about 3 s from 0,
        // until an ACK arrives. A step is shown only when it exceeds currentMaxProgress, and each
        // shown step raises that maximum. If the count reaches 30, a later updateProgress(30) is
        // ignored.
        stopSmoothProgress()

        smoothProgressJob = CoroutineScope(Dispatchers.Main).launch {
            var currentProgress = currentDisplayProgress
            val targetProgress = 30

            Log.d(TAG, "开始平滑进度: ${currentProgress}% → ${targetProgress}%")

            // Skips counting when the bar is already at 30 or more, or when the listener has
            // already seen an ACK.
            if (currentProgress < targetProgress && !otaAckReceived) {
                delay(100)
                while (true) {
                    currentProgress++
                    if (currentProgress > currentMaxProgress) {
                        currentMaxProgress = currentProgress
                        currentDisplayProgress = currentProgress
                        listener?.onProgress(currentProgress, "准备OTA升级...")
                        Log.d(TAG, "平滑进度: $currentProgress%")
                    }
                    // Stops at 30, or as soon as the listener sets otaAckReceived.
                    if (currentProgress >= targetProgress || otaAckReceived) break
                    delay(100)
                }
            }

            Log.d(TAG, "平滑进度结束，当前进度: $currentProgress%")
            // Runs after counting ends normally or on an ACK, but not when stopSmoothProgress
            // cancels the job first.
            onComplete?.invoke()
        }
    }

    /**
     * Same counting as startSmoothProgressFromZero but toward 80, with a verification message and
     * no completion callback. If an ACK has already been received when it starts, it shows
     * nothing.
     */
    fun startVerifySmoothProgress() {
        stopSmoothProgress()

        smoothProgressJob = CoroutineScope(Dispatchers.Main).launch {
            var currentProgress = currentDisplayProgress
            val targetProgress = 80

            Log.d(TAG, "开始校验平滑进度: ${currentProgress}% → ${targetProgress}%")

            if (currentProgress < targetProgress && !otaAckReceived) {
                delay(100)
                while (true) {
                    currentProgress++
                    if (currentProgress > currentMaxProgress) {
                        currentMaxProgress = currentProgress
                        currentDisplayProgress = currentProgress
                        listener?.onProgress(currentProgress, "校验固件包中...")
                        Log.d(TAG, "校验平滑进度: $currentProgress%")
                    }
                    if (currentProgress >= targetProgress || otaAckReceived) break
                    delay(100)
                }
            }

            Log.d(TAG, "校验平滑进度结束，当前进度: $currentProgress%")
        }
    }

    /**
     * Cancels whichever counting loop is active.
     */
    private fun stopSmoothProgress() {
        smoothProgressJob?.cancel()
        smoothProgressJob = null
    }

// -----------------------------------
// OTA 连接
// -----------------------------------

    suspend fun connect(hostAddress: String, port: Int): Boolean = withContext(Dispatchers.IO) {
        // The session flags are reset before an old connection is closed; disconnect resets them
        // again and also clears cached device info and the ACK state.
        upgradeCompleted.set(false)
        isUpgradeComplete = false
        currentMaxProgress = 0
        currentDisplayProgress = 0
        targetDisplayProgress = 0

        // Reconnecting while connected drops the old listener, socket and device-info cache.
        if (isConnected) disconnect()

        return@withContext try {
            Log.d(TAG, "尝试连接到OTA服务器 $hostAddress:$port")
            val s = Socket()
            // The 120 s read timeout and 10 s connect timeout are literals here, not the companion
            // constants.
            s.soTimeout = 120000
            // Blocks this IO thread for up to 10 s; a timeout raises SocketTimeoutException, which
            // is handled below.
            s.connect(InetSocketAddress(hostAddress, port), 10000)

            if (s.isConnected) {
                socket = s
                isConnected = true
                // The listener starts before the first command can be sent, so replies to it are
                // captured.
                startResponseListener()
                updateProgress(0, "OTA 连接建立成功")
                true
            } else {
                false
            }
        } catch (e: SocketTimeoutException) {
            Log.e(TAG, "连接超时: ${e.message}")
            listener?.onError("连接超时，请检查设备是否在线")
            false
        } catch (e: Exception) {
            // Other connection failures call disconnect, which also resets every session field.
            Log.e(TAG, "建立OTA连接失败: ${e.message}")
            listener?.onError("连接失败: ${e.message}")
            disconnect()
            false
        }
    }

    suspend fun startOTA(): Boolean = withContext(Dispatchers.IO) {
        // connect must have succeeded first; otherwise this ends with a one-time error.
        if (!isConnected || !isSocketValid()) {
            safeOnError("OTA连接未建立或已失效")
            return@withContext false
        }

        // Clears the ACK fields so waitForAck does not return on a reply to an earlier command.
        resetAckStatus()
        // 开始 OTA 命令帧
        val startFrame = createOtaFrame(1.toByte(), ByteArray(1))
        // The start command carries one zero data byte: D0 01 01 01 00 02, with checksum 01 + 01 +
        // 00 = 02.
        val sent = sendFrame(startFrame)

        // sendFrame returns null when the socket disappeared before the write; != true treats that
        // as a failure.
        if (sent != true) {
            safeOnError("发送开始 OTA 命令失败")
            return@withContext false
        }

        updateProgress(0, "通知仪表开始 OTA...")

        // 切换到主线程启动平滑进度
        withContext(Dispatchers.Main) {
            // Only launches the counting coroutine, so switching to Main does not wait for the
            // count to finish.
            startSmoothProgressFromZero()
        }

        // 等待开始命令 ACK
        val ackReceived = waitForAck(11.toByte(), 15000)

        // waitForAck returns true on an ACK of any code within 15 s, and false on timeout or an
        // invalid socket.
        if (!ackReceived) {
            safeOnError("等待开始命令 ACK 超时")
            return@withContext false
        }

        // ACK 0 accepts and ACK 1 refuses. Any other code returns false without an error callback.
        return@withContext when (otaAckCode) {
            0 -> { // ACK 0：已确认开始OTA
                // Raises the bar to 30, unless the counting loop already got there.
                updateProgress(30, "仪表已确认开始 OTA")
                true
            }
            1 -> { // ACK 1：已拒绝
                safeOnError("仪表拒绝开始OTA")
                false
            }
            else -> {
                Log.w(TAG, "未知的开始命令ACK响应: $otaAckCode")
                false
            }
        }
    }

    /**
     * 发送OTA文件URL
     */
    suspend fun sendFileUrl(fileUrl: String, fileSize: Long): Boolean = withContext(Dispatchers.IO) {
        // Requires the connection from connect; the other failures below also end the session with
        // a one-time error.
        if (!isConnected || !isSocketValid()) {
            safeOnError("OTA连接未建立或已失效")
            return@withContext false
        }
        if (fileUrl.isBlank()) {
            safeOnError("升级包URL不能为空")
            return@withContext false
        }

        // Kept for the flash estimate on ACK 3 and for calibrateWithActualTime.
        downloadFileSize = fileSize
        resetAckStatus()

        val urlBytes = fileUrl.toByteArray(Charsets.UTF_8)
        // The length byte holds at most 255, so a longer URL is refused rather than cut. The limit
        // counts UTF-8 bytes: a CJK character takes 3 bytes, so 100 such characters already need
        // 300.
        if (urlBytes.size > 255) {
            safeOnError("升级包URL过长")
            return@withContext false
        }
        // Frame: D0 01 02, the URL byte count, the URL bytes, then the checksum.
        val frame = createOtaFrame(2, urlBytes)
        val sent = sendFrame(frame)

        if (sent == null || !sent) {
            safeOnError("发送下载地址失败")
            return@withContext false
        }

        // 通知URL已发送
        withContext(Dispatchers.Main) {
            // Runs the step callback on the main thread before waiting for the device's answer.
            sendFileUrlStep()
        }

        // 等待 ACK
        val ackReceived = waitForAck(ACK_FILE_URL.toByte(), 15000)

        // Timing out here ends the session with an error.
        if (!ackReceived) {
            safeOnError("等待文件 URL ACK 超时")
            return@withContext false
        }

        // The meaning of the code matches startOTA: 0 accepts the address and 1 refuses it.
        when (otaAckCode) {
            1 -> {
                safeOnError("仪表拒绝下载地址")
                return@withContext false
            }
            0 -> {
                // ACK=0后停止平滑进度
                stopSmoothProgress()

                updateProgress(30, "仪表已确认下载地址，开始下载...")

                // URL ACK确认后，根据文件大小估算下载进度（55% -> 69%）
                startDownloadProgressEstimation(fileSize)

                // Returning true means only that the device accepted the address;
                // waitForDownloadComplete waits for the download itself.
                return@withContext true
            }
            else -> {
                // An unexpected code returns false without an error callback.
                Log.w(TAG, "未知的文件URL ACK响应: $otaAckCode")
                return@withContext false
            }
        }
    }

    /**
     * 格式化文件大小
     */
    private fun formatFileSize(bytes: Long): String {
        // Binary units: 1536 gives "1.50 KB" and 5242880 gives "5.00 MB". Zero or a negative size
        // falls to the last branch. String.format uses the default locale, so the decimal
        // separator may be a comma.
        return when {
            bytes >= 1024 * 1024 -> String.format("%.2f MB", bytes.toDouble() / (1024.0 * 1024))
            bytes >= 1024 -> String.format("%.2f KB", bytes.toDouble() / 1024.0)
            bytes > 0 -> "$bytes B"
            else -> "未知"
        }
    }

    /**
     * 估算下载时间（秒）
     * @param fileSizeMB 文件大小(MB)
     */
    private fun estimateDownloadSeconds(fileSizeMB: Double): Long {
        // A size that is not positive gives 30 s. Otherwise the size is divided by 1.0 MB/s times
        // the factor, truncated and clamped to 5 to 180 s: 50 MB → 50 s, 2 MB → 5 s, 400 MB → 180
        // s, and 50 MB at factor 2.0 → 25 s.
        if (fileSizeMB <= 0) return 30  // 默认30秒
        val seconds = (fileSizeMB / (DOWNLOAD_SPEED_MBPS * calibrationFactor)).toLong()
        return seconds.coerceIn(5, 180)
    }

    /**
     * 计算下载进度百分比（55-69%）
     * @param elapsedSeconds 已耗时
     * @param totalSeconds 预估总耗时
     */
    private fun calculateDownloadProgress(elapsedSeconds: Long, totalSeconds: Long): Int {
        // At 25 of 50 s the ratio is 0.5, and 0.5 × 15 = 7.5 → 7, giving 62%. At or past the
        // estimate the ratio is capped at 0.99, giving 69.
        if (totalSeconds <= 0) return DOWNLOAD_START
        val ratio = (elapsedSeconds.toDouble() / totalSeconds).coerceIn(0.0, 0.99)
        return (DOWNLOAD_START + (ratio * DOWNLOAD_RANGE).toInt()).coerceIn(DOWNLOAD_START, DOWNLOAD_END)
    }

    /**
     * 计算升级进度百分比（95-98%）
     * @param elapsedSeconds 已耗时
     * @param totalSeconds 预估总耗时
     */
    private fun calculateUpgradeProgress(elapsedSeconds: Long, totalSeconds: Long): Int {
        // At 9 of 18 s the ratio is 0.5, and 0.5 × 3 = 1.5 → 1, giving 96%. 98 needs the full
        // estimated time.
        if (totalSeconds <= 0) return UPGRADE_START
        val ratio = (elapsedSeconds.toDouble() / totalSeconds).coerceIn(0.0, 1.0)
        return (UPGRADE_START + (ratio * UPGRADE_RANGE).toInt()).coerceIn(UPGRADE_START, UPGRADE_END)
    }

    /**
     * 开始下载进度估算（55% -> 69%）
     */
    private fun startDownloadProgressEstimation(fileSize: Long) {
        // The start time feeds the download calibration in waitForDownloadComplete.
        downloadStartTime = System.currentTimeMillis()
        // Resetting here discards any calibration learned earlier in the session, so the download
        // estimate below is computed with factor 1.0.
        calibrationFactor = 1.0

        // Bytes to binary megabytes: 52428800 bytes → 50.0.
        val fileSizeMB = fileSize.toDouble() / (1024 * 1024)
        val estimatedTotalSeconds = estimateDownloadSeconds(fileSizeMB)

        Log.d(TAG, "========== 开始下载进度估算 ==========")
        Log.d(TAG, "文件大小: ${formatFileSize(fileSize)} (${"%.2f".format(fileSizeMB)}MB)")
        Log.d(TAG, "预估下载时间: ${estimatedTotalSeconds}秒")
        Log.d(TAG, "=====================================")

        progressEstimationJob?.cancel()
        // After the start callback, the loop only waits. It ends when the connection flag drops,
        // the socket looks invalid, or currentMaxProgress passes 69 (the ACK-2 handler raises it
        // to 70). stopProgressEstimation can also cancel it.
        progressEstimationJob = CoroutineScope(Dispatchers.IO).launch {
            // 通知开始下载阶段
            withContext(Dispatchers.Main) {
                startDownloadProgressEstimationStep()
            }

            // Checked every 500 ms; the loop itself computes no progress.
            while (isConnected && currentMaxProgress <= DOWNLOAD_END) {
                if (!isConnected || !isSocketValid()) {
                    Log.w(TAG, "下载进度估算：连接已断开")
                    break
                }

                delay(500)  // 每500ms检查一次
            }

            Log.d(TAG, "下载进度估算结束")
        }
    }

    /**
     * 开始升级进度估算（95% -> 98%）
     */
    private fun startUpgradeProgressEstimation(fileSize: Long) {
        // Reuses downloadStartTime as the flash-phase start, so waitForUpgradeResult measures its
        // duration from here.
        downloadStartTime = System.currentTimeMillis()

        val fileSizeMB = fileSize.toDouble() / (1024 * 1024)
        // 升级时间 = Flash写入时间 + 8秒
        val flashSeconds = (fileSizeMB / (FLASH_WRITE_SPEED_MBPS * calibrationFactor)).toLong()
        val estimatedTotalSeconds = flashSeconds + 8
        val coerced = estimatedTotalSeconds.coerceIn(8, 60)

        Log.d(TAG, "========== 开始升级进度估算 ==========")
        Log.d(TAG, "文件大小: ${formatFileSize(fileSize)} (${"%.2f".format(fileSizeMB)}MB)")
        Log.d(TAG, "Flash写入速度: ${"%.1f".format(FLASH_WRITE_SPEED_MBPS * calibrationFactor)}MB/s")
        Log.d(TAG, "预估升级时间: ${coerced}秒")
        Log.d(TAG, "=====================================")

        progressEstimationJob?.cancel()
        progressEstimationJob = CoroutineScope(Dispatchers.IO).launch {
            // Starting at 95 means only 96, 97 and 98 are ever posted.
            var lastReportedProgress = UPGRADE_START

            // 通知开始写入阶段
            if (currentMaxProgress < UPGRADE_START) {
                // On the ACK-3 path, updateProgress(95) has already raised currentMaxProgress to
                // 95 before this coroutine starts, so this callback is skipped there.
                withContext(Dispatchers.Main) {
                    startUpgradeProgressEstimationStep()
                }
            }

            // Ends when currentMaxProgress reaches 98, the connection flag drops, or the time
            // limit below is hit.
            while (isConnected && currentMaxProgress < UPGRADE_END) {
                val elapsedSeconds = (System.currentTimeMillis() - downloadStartTime) / 1000
                val calculatedProgress = calculateUpgradeProgress(elapsedSeconds, coerced)

                // Each value is posted once, in increasing order, through the step callback on the
                // main thread.
                if (calculatedProgress > lastReportedProgress && calculatedProgress <= UPGRADE_END) {
                    lastReportedProgress = calculatedProgress
                    withContext(Dispatchers.Main) {
                        upgradeProgressStep(calculatedProgress)
                    }
                    Log.d(TAG, "升级进度: ${calculatedProgress}% (已耗时 ${elapsedSeconds}秒/${coerced} 秒)")
                }

                // With an 18 s estimate the loop gives up after 38 s, even if 98 was never
                // reached.
                if (elapsedSeconds > coerced + 20) {
                    Log.w(TAG, "升级超时，停止估算")
                    break
                }

                delay(500)
            }

            Log.d(TAG, "升级进度估算结束")
        }
    }

    /**
     * 停止进度估算
     */
    private fun stopProgressEstimation() {
        // Cancels the download or upgrade estimation loop; both are stored in the same job field.
        progressEstimationJob?.cancel()
        progressEstimationJob = null
        Log.d(TAG, "停止进度估算")
    }

    /**
     * 根据实际完成时间校准预估模型
     * @param actualSeconds 实际耗时(秒)
     * @param stage "download"(下载阶段) 或 "upgrade"(升级阶段)
     */
    fun calibrateWithActualTime(actualSeconds: Long, stage: String) {
        // Blends the ratio of estimate to actual time into calibrationFactor with weight 0.3, then
        // clamps it to 0.5 to 2.0. For factor 1.0, a 50 s estimate and 100 s actual, the ratio is
        // 0.5 and the new factor is 0.7 × 1.0 + 0.3 × 0.5 = 0.85. An unknown stage changes
        // nothing.
        val estimatedSeconds = when (stage) {
            "download" -> estimateDownloadSeconds(downloadFileSize.toDouble() / (1024 * 1024))
            "upgrade" -> ((downloadFileSize.toDouble() / (1024 * 1024) / FLASH_WRITE_SPEED_MBPS) + 8).toLong()
            else -> return
        }
        // Guards the division. An actual time under 1 s truncates to 0 and is skipped.
        if (estimatedSeconds <= 0 || actualSeconds <= 0) return
        val ratio = estimatedSeconds.toDouble() / actualSeconds
        val alpha = 0.3
        calibrationFactor = (calibrationFactor * (1 - alpha) + ratio * alpha).coerceIn(0.5, 2.0)
        Log.d(TAG, "校准更新: stage=$stage, 实际=${actualSeconds}秒, 预估=${estimatedSeconds}秒, 新校准因子=${"%.2f".format(calibrationFactor)}")
    }

    /**
     * 获取设备Wi-Fi MAC地址
     * 发送OTA命令获取Wi-Fi MAC地址
     * @return Wi-Fi MAC地址，失败返回null
     */
    suspend fun getWifiMac(): String? = withContext(Dispatchers.IO) {
        // 首先检查是否已经有缓存的Wi-Fi MAC地址
        synchronized(deviceInfoLock) {
            // A cached MAC is returned without querying; disconnect and resetDeviceInfo clear the
            // cache.
            if (deviceMac != null) {
                return@withContext deviceMac
            }
        }

        // 最多尝试3次发送命令
        for (attempt in 0 until 3 ) {
            // Up to 3 attempts. When the connection is down or the send fails, the next attempt
            // starts at once, so with a dead connection all three end immediately and null is
            // returned.
            try {
                // 发送Wi-Fi MAC命令
                if (isConnected && isSocketValid()) {
                    // 发送前清空缓存的Wi-Fi MAC
                    synchronized(deviceInfoLock) {
                        // Cleared before sending so the poll below returns only a value written
                        // afterwards, by the listener's tag-4 handler, which already formats it.
                        deviceMac = null
                    }

                    // Query frame with no data: D0 01 04 00 04.
                    val wifiFrame = createOtaFrame(4.toByte(), byteArrayOf())
                    val success = sendFrame(wifiFrame)

                    if (success == true) {
                        // 等待响应，最多等待3秒
                        val wifiMac = waitForDeviceInfoResponse(4.toByte(), 3000)

                        // An empty string counts as no answer and triggers another attempt.
                        if (wifiMac != null && wifiMac.isNotEmpty()) {
                            // 格式化Wi-Fi MAC地址
                            val formattedWifiMac = formatMacAddress(wifiMac)

                            // Formatting an already formatted MAC gives it back unchanged:
                            // "A1:B2:C3:D4:E5:F6" strips to 12 characters and is rebuilt the same
                            // way.
                            synchronized(deviceInfoLock) {
                                deviceMac = formattedWifiMac
                            }
                            // 成功获取Wi-Fi MAC地址，返回
                            return@withContext formattedWifiMac
                        } else {

                            // 如果这是最后一次尝试，返回null
                            if (attempt == 2) {
                                // After the third empty answer the result is null without waiting
                                // again.
                                return@withContext null
                            }

                            // 短暂延迟后再次尝试
                            delay(500)
                            continue
                        }
                    } else {
                        // 发送失败时不延迟，直接进行下一次尝试
                        continue
                    }
                } else {
                    // 未连接时不延迟，直接进行下一次尝试
                    continue
                }
            } catch (e: Exception) {

                // 如果这是最后一次尝试，返回null
                if (attempt == 2) {
                    // A failure on the last attempt also returns null.
                    return@withContext null
                }

                // 短暂延迟后再次尝试
                delay(500)
            }
        }

        // 如果所有尝试都失败，返回null
        return@withContext null
    }

    /**
     * 获取设备SN
     * 发送OTA命令获取设备序列号
     * @return 设备SN，失败返回null
     */
    suspend fun getDeviceSn(): String? = withContext(Dispatchers.IO) {
        // 首先检查是否已经有缓存的设备SN
        synchronized(deviceInfoLock) {
            if (deviceSn != null) {
                return@withContext deviceSn
            }
        }

        // 最多尝试3次发送命令
        for (attempt in 0 until 3) {
            // Same three-attempt pattern as getWifiMac, querying tag 5 and storing the serial
            // number as received, without reformatting.
            try {
                // 发送设备SN命令
                if (isConnected && isSocketValid()) {
                    // 发送前清空缓存的设备SN
                    synchronized(deviceInfoLock) {
                        deviceSn = null
                    }

                    // Query frame: D0 01 05 00 05.
                    val snFrame = createOtaFrame(5.toByte(), byteArrayOf())
                    val success = sendFrame(snFrame)

                    if (success == true) {
                        // 等待响应，最多等待3秒
                        val sn = waitForDeviceInfoResponse(5.toByte(), 3000)

                        if (sn != null && sn.isNotEmpty()) {

                            synchronized(deviceInfoLock) {
                                deviceSn = sn
                            }
                            // 成功获取设备SN，返回
                            return@withContext sn
                        } else {

                            // 如果这是最后一次尝试，返回null
                            if (attempt == 2) {
                                return@withContext null
                            }

                            // 短暂延迟后再次尝试
                            delay(500)
                            continue
                        }
                    } else {
                        // 发送失败时不延迟，直接进行下一次尝试
                        continue
                    }
                } else {
                    // 未连接时不延迟，直接进行下一次尝试
                    continue
                }
            } catch (e: Exception) {

                // 如果这是最后一次尝试，返回null
                if (attempt == 2) {
                    return@withContext null
                }

                // 短暂延迟后再次尝试
                delay(500)
            }
        }

        // 如果所有尝试都失败，返回null
        return@withContext null
    }

    /**
     * 获取设备厂商信息
     * 发送OTA命令获取设备厂商信息
     * @return 设备厂商信息，失败返回null
     */
    suspend fun getDeviceManufacturer(): String? = withContext(Dispatchers.IO) {
        // 首先检查是否已经有缓存的设备厂商信息
        synchronized(deviceInfoLock) {
            if (deviceManufacturer != null) {
                return@withContext deviceManufacturer
            }
        }

        // 最多尝试3次发送命令
        for (attempt in 0 until 3) {
            // Same three-attempt pattern as getWifiMac, querying tag 7 for the manufacturer
            // string.
            try {
                // 发送设备厂商信息命令
                if (isConnected && isSocketValid()) {
                    // 发送前清空缓存的设备厂商信息
                    synchronized(deviceInfoLock) {
                        deviceManufacturer = null
                    }

                    val manufacturerFrame = createOtaFrame(7.toByte(), byteArrayOf())
                    val success = sendFrame(manufacturerFrame)

                    if (success == true) {
                        // 等待响应，最多等待3秒
                        val manufacturer = waitForDeviceInfoResponse(7.toByte(), 3000)

                        if (manufacturer != null && manufacturer.isNotEmpty()) {

                            synchronized(deviceInfoLock) {
                                deviceManufacturer = manufacturer
                            }
                            // 成功获取设备厂商信息，返回
                            return@withContext manufacturer
                        } else {

                            // 如果这是最后一次尝试，返回null
                            if (attempt == 2) {
                                return@withContext null
                            }

                            // 短暂延迟后再次尝试
                            delay(500)
                            continue
                        }
                    } else {
                        // 发送失败时不延迟，直接进行下一次尝试
                        continue
                    }
                } else {
                    // 未连接时不延迟，直接进行下一次尝试
                    continue
                }
            } catch (e: Exception) {

                // 如果这是最后一次尝试，返回null
                if (attempt == 2) {
                    return@withContext null
                }

                // 短暂延迟后再次尝试
                delay(500)
            }
        }

        // 如果所有尝试都失败，返回null
        return@withContext null
    }

    /**
     * 获取设备根文件系统版本
     * 发送OTA命令获取板端根文件系统版本
     *
     * @return 设备根文件系统版本，失败返回null
     */
    suspend fun getDeviceVersion(): String? = withContext(Dispatchers.IO) {
        // 首先检查是否已经有缓存的设备版本
        synchronized(deviceInfoLock) {
            // Unlike the other getters, this one does not clear the field before sending, and it
            // waits 300 ms between attempts. Any non-null answer is returned, even an empty one.
            if (deviceRootfsVersion != null) {
                return@withContext deviceRootfsVersion
            }
        }

        // 最多尝试3次发送命令
        for (attempt in 0 until 3) {
            try {
                // 发送设备版本命令
                if (isConnected && isSocketValid()) {
                    // Query frame: D0 01 06 00 06.
                    val versionFrame = createOtaFrame(6.toByte(), byteArrayOf())
                    val success = sendFrame(versionFrame)

                    if (success == true) {
                        // 等待响应，最多等待3秒
                        val version = waitForDeviceInfoResponse(6.toByte(), 3000)

                        if (version != null) {
                            // 成功获取设备版本，返回
                            return@withContext version
                        } else {

                            // 如果这是最后一次尝试，返回null
                            if (attempt == 2) {
                                return@withContext null
                            }

                            // 短暂延迟后再次尝试
                            delay(300)
                            continue
                        }
                    } else {
                        // 发送失败时不延迟，直接进行下一次尝试
                        continue
                    }
                } else {
                    // 未连接时不延迟，直接进行下一次尝试
                    continue
                }
            } catch (e: Exception) {

                // 如果这是最后一次尝试，返回null
                if (attempt == 2) {
                    return@withContext null
                }

                // 短暂延迟后再次尝试
                delay(300)
            }
        }

        // 如果所有尝试都失败，返回null
        return@withContext null
    }

    /**
     * Returns the cached model, or queries tag 8 up to three times with 3 s each and 500 ms
     * between attempts. return@repeat skips the rest of that attempt, including the delay, so a
     * dead connection yields null at once.
     */
    suspend fun getDeviceModel(): String? = withContext(Dispatchers.IO) {
        synchronized(deviceInfoLock) {
            if (deviceModel != null) return@withContext deviceModel
        }
        val maxRetries = 3
        val retryDelay = 500L
        repeat(maxRetries) { attempt ->
            try {
                if (!isConnected || !isSocketValid()) return@repeat
                synchronized(deviceInfoLock) { deviceModel = null }
                val frame = createOtaFrame(8.toByte(), byteArrayOf())
                val sent = sendFrame(frame)
                // A frame that could not be sent is retried at once, without the delay
                if (sent != true) return@repeat
                val model = waitForDeviceInfoResponse(8.toByte(), 3000L)
                if (!model.isNullOrEmpty()) {
                    synchronized(deviceInfoLock) { deviceModel = model }
                    return@withContext model
                }
            } catch (e: Exception) {
                // Retried after the delay below
            }
            // No delay follows the final attempt.
            if (attempt < maxRetries - 1) delay(retryDelay)
        }
        return@withContext null
    }
    /**
     * Same pattern as getDeviceModel, querying tag 9 for the UI version.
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
     * Same pattern as getDeviceModel, querying tag 16 for the kernel version.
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
     * Same pattern as getDeviceModel, querying tag 17 for the MCU version.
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

    // 带重试机制的设备信息获取
    suspend fun getDeviceHardwareVersion(): String? = withContext(Dispatchers.IO) {
        // 先检查缓存
        synchronized(deviceInfoLock) {
            // Same retry pattern as getDeviceModel, for tag 0x12.
            if (deviceHardwareVersion != null) {
                return@withContext deviceHardwareVersion
            }
        }

        // 重试机制
        repeat(3) { attempt ->
            try {
                if (!isConnected || !isSocketValid()) {
                    return@repeat
                }

                // 清空之前的缓存
                synchronized(deviceInfoLock) { deviceHardwareVersion = null }

                // The public OTA_TAG_GET_HARDWARE_VERSION holds the same value, 0x12, as the
                // private tag constant.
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

            // Waits 500 ms only between attempts, not after the third.
            if (attempt < 2) {
                delay(500) // 重试前延迟
            }
        }

        null
    }

    /**
     * Polls the field for the tag every 100 ms until it is non-null or the timeout passes. It does
     * not check the connection, so a dropped socket still waits the full time. Callers clear the
     * field first; otherwise a cached value would return at once.
     */
    private suspend fun waitForDeviceInfoResponse(expectedTag: Byte, timeoutMillis: Long): String? = withContext(Dispatchers.IO) {
        // 轮询等待设备回复写入对应的信息字段，超时返回 null
        val startTime = System.currentTimeMillis()
        while (System.currentTimeMillis() - startTime < timeoutMillis) {
            val response = synchronized(deviceInfoLock) {
                // Each device-info tag maps to its field; any other tag reads null until the
                // timeout.
                when (expectedTag.toInt() and 0xFF) {
                    4 -> deviceMac
                    5 -> deviceSn
                    6 -> deviceRootfsVersion
                    7 -> deviceManufacturer
                    8 -> deviceModel
                    9 -> deviceUIVersion
                    16 -> deviceKernelVersion
                    17 -> deviceMCUVersion
                    18 -> deviceHardwareVersion
                    else -> null
                }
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
        // Queries one after another, and every key is present, with null for a failed query. Each
        // getter can take up to 3 × 3 s plus delays when no answer comes: 10 s, or 9.6 s for the
        // rootfs version. Nine missing answers can therefore take about 89.6 s.
        val deviceInfo = mutableMapOf<String, String?>()

        // 依次获取所有设备信息
        deviceInfo["mac"] = getWifiMac()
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
        // The download wait is meaningful only after sendFileUrl has been accepted.
        if (!isConnected || !isSocketValid()) {
            safeOnError("OTA连接已失效")
            return@withContext false
        }

        // Clears otaAckCode but not lastAckCode, which waitForSpecificAck polls. An ACK 2 that
        // arrived before this call still counts.
        resetAckStatus()
        // 300 s is a literal here; it happens to match DOWNLOAD_TIMEOUT.
        val timeoutTime = 300000 // 300秒

        Log.d(TAG, "开始等待下载完成，超时时间: ${timeoutTime / 1000}秒")

        // Cancelling the calling coroutine propagates out of this wait, since waitForSpecificAck
        // has no catch.
        val result = waitForSpecificAck(
            expectedAckCode = 0x02,
            timeoutMillis = timeoutTime.toLong()
        )

        if (result) {
            Log.d(TAG, "仪表下载完成！ACK: $otaAckCode")

            // 使用实际下载时间校准
            val actualDownloadTime = (System.currentTimeMillis() - downloadStartTime) / 1000
            // Duration measured from startDownloadProgressEstimation. With 80 s actual against a
            // 50 s estimate, the ratio is 0.625 and the factor becomes 0.7 + 0.3 × 0.625 = 0.8875.
            // The new factor feeds the flash estimate started on ACK 3.
            calibrateWithActualTime(actualDownloadTime, "download")
        } else {
            Log.w(TAG, "等待下载完成超时")
            // A timeout or an invalid socket ends the session with this error.
            safeOnError("下载超时，请检查网络或升级包地址")
        }

        return@withContext result
    }

    /**
     * 发送CRC校验和并等待设备校验结果
     * @param md5Checksum MD5校验和字符串（32位16进制）
     * @return 发送是否成功，校验失败时返回false
     */
    suspend fun sendCrcCheck(md5Checksum: String): Boolean = withContext(Dispatchers.IO) {
        if (!isConnected || !isSocketValid()) {
            safeOnError("OTA连接未建立或已失效")
            return@withContext false
        }

        // 重置ACK状态
        resetAckStatus()

        // 将MD5字符串转换为字节数组
        val md5Bytes = convertMd5StringToBytes(md5Checksum) ?: return@withContext false

        // 构建CRC校验帧
        val crcCheckFrame = createOtaFrame(0x03, md5Bytes)

        // 发送CRC校验帧
        val sendSuccess = sendFrame(crcCheckFrame)
        // A malformed checksum string returns false above without any error callback; only a send
        // failure reports one here. The frame is D0 01 03 10, the 16 bytes, then the checksum.
        if (sendSuccess != true) {
            safeOnError("发送校验和失败")
            return@withContext false
        }

        // 更新进度
        updateProgress(80, "发送校验和，开始校验...")

        // 在主线程执行
        withContext(Dispatchers.Main) {
            // Runs the step callback on the main thread before the long wait starts.
            sendCrcCheckStep()
        }

        // 等待CRC校验ACK
        val crcAckReceived = waitForCrcAckInternal(90000L) // 90秒超时

        // With no ACK, this still returns true so the flow goes on. Only failures before the frame
        // is sent, or a reported validation failure, return false.
        if (!crcAckReceived) {
            // The ACK may become 5 after the wait returned false; it is then treated as success.
            if (otaAckCode == 0x05) {
                Log.d(TAG, "检测到升级成功信号")
                handleUpgradeFinalResult(true, "OTA升级成功")
                return@withContext true
            }
            // 长时间无ACK，但不立即报错
            // 设备可能正在重启或处理
            if (!isSocketValid()) {
                // A socket that looks invalid is read as the device restarting, and the flow
                // continues.
                Log.d(TAG, "Socket已断开，设备可能正在重启")
                return@withContext true // 返回true继续后续流程
            }
            Log.w(TAG, "CRC ACK等待超时，继续流程")
            // Any other no-ACK case also returns true; later steps decide the outcome.
            return@withContext true // 继续流程
        }

        // 根据CRC ACK响应处理
        when (otaAckCode) {
            // The listener has already applied the 95% step and started the flash estimate for
            // this code; only the counting loop is stopped here.
            0x03 -> {
                // CRC校验成功
                stopSmoothProgress()
            }
            0x04 -> {
                // CRC校验失败
                Log.w(TAG, "CRC校验失败")
                // Validation failure is the only ACK that makes this method return false.
                safeOnError("固件校验失败")
                return@withContext false
            }
            0x05 -> {
                // 升级成功信号
                Log.d(TAG, "收到升级成功信号")
                handleUpgradeFinalResult(true, "OTA升级成功")
            }
            else -> {
                // Code 2, which the wait also accepts, ends up here and returns true.
                Log.w(TAG, "未知的CRC校验ACK响应: $otaAckCode")
            }
        }

        return@withContext true
    }

    /**
     * 将MD5字符串转换为字节数组
     * @param hexString MD5字符串（32位16进制）
     * @return 字节数组，失败时返回null
     */
    fun convertMd5StringToBytes(hexString: String): ByteArray? {
        // Converts the 32-character hex string into 16 bytes; any fault returns null after
        // logging.
        if (hexString.isBlank()) {
            Log.e(TAG, "MD5字符串不能为空")
            return null
        }

        // Exactly 32 characters are accepted: no separators, prefix or surrounding spaces.
        if (hexString.length != 32) {
            Log.e(TAG, "MD5字符串长度错误！应为32字符，实际为${hexString.length}字符")
            return null
        }

        val md5Bytes = ByteArray(16) // MD5是16字节
        for (i in 0 until 16) {
            val start = i * 2
            val end = start + 2
            val byteStr = hexString.substring(start, end)
            try {
                // Each pair of characters is one byte: "7f" → 127, and "a0" → 160, stored as -96.
                md5Bytes[i] = byteStr.toInt(16).toByte()
            } catch (e: NumberFormatException) {
                Log.e(TAG, "MD5字符串包含非十六进制字符！位置${start}: '$byteStr'")
                return null
            }
        }

        return md5Bytes
    }

    /**
     * 等待CRC校验ACK响应（内部使用）
     * @param timeoutMillis 超时时间（毫秒）
     * @return 是否收到有效响应
     */
    private suspend fun waitForCrcAckInternal(timeoutMillis: Long): Boolean {
        // Polls every 100 ms. It returns true on ACK 5, 3, 2 or 4 (the caller then branches on the
        // code), on the lastProgressCode indicator after 15 s, or on success indicators at the
        // timeout. While the socket is closed it keeps waiting in 500 ms steps, returning early
        // after 3 s only if indicators exist.
        val startTime = System.currentTimeMillis()
        var upgradeStarted = false
        var disconnectStartTime: Long? = null // 跟踪断开开始时间
        try {
            while (true) {
                // Cancellation throws here and is caught below, so the method returns false
                // instead of rethrowing.
                currentCoroutineContext().ensureActive()
                val elapsed = System.currentTimeMillis() - startTime
                // 超时检测
                if (elapsed > timeoutMillis) {
                    // When the timeout passes, the result rests only on the indicators gathered so
                    // far.
                    return hasUpgradeSuccessIndicators() || upgradeStarted
                }
                // 检测到升级成功，直接返回成功
                if (otaAckCode == 0x05) {
                    // Checked before the other codes, so a success ACK wins even if another code
                    // arrived earlier.
                    return true
                }
                // 检测到有效响应（0x03、0x02 或 0x04），直接返回
                if (otaAckCode == 0x03 || otaAckCode == 0x02 || otaAckCode == 0x04) {
                    // Code 4 (validation failed) also returns true; sendCrcCheck turns it into the
                    // failure.
                    return true
                }
                // 检测升级是否已经开始
                if (lastProgressCode == 0x02) {
                    // Latched once seen, so the 15 s rule below still applies even if the code
                    // changes later.
                    upgradeStarted = true
                }
                // 如果升级已开始且超过15秒，认为大概率已完成
                if (upgradeStarted && elapsed > 15000L) {
                    // For example, 16 s after the start with the indicator seen, this returns true
                    // without any ACK.
                    return true
                }
                // 处理 socket 处于关闭状态
                val s = socket
                // A locally closed socket never reaches the isSocketValid break below, so this
                // branch keeps waiting until the timeout unless indicators appear.
                if (s != null && s.isClosed) {
                    // 记录断开开始时间
                    if (disconnectStartTime == null) {
                        disconnectStartTime = System.currentTimeMillis()
                    }
                    // Measured from the first poll that found the socket closed.
                    val disconnectDuration = System.currentTimeMillis() - disconnectStartTime

                    // 断开超过3秒，检查是否有升级成功指标
                    if (disconnectDuration > 3000L) {
                        // Before 3 s, or without indicators, the loop keeps waiting.
                        val hasUpgradeIndicators = hasUpgradeSuccessIndicators()
                        if (hasUpgradeIndicators || upgradeStarted) {
                            return true
                        }
                    }
                    // 设备重启阶段 — 不能立即返回失败
                    delay(500)
                    continue
                }
                // 重置断开时间（socket恢复连接时）
                disconnectStartTime = null
                // 脱离监听（连接已失效）
                if (!isConnected || !isSocketValid()) break
                // Any other invalidity, such as the connection flag dropping, leaves the loop
                // through the break above.
                delay(100)
            }
            // Reached after the break, when the connection stopped looking valid.
            return hasUpgradeSuccessIndicators() || upgradeStarted
        } catch (e: SocketException) {
        } catch (e: CancellationException) {
            // Cancellation gives false rather than propagating to the caller.
            return false
        } catch (e: Exception) {
            Log.e(TAG, "等待CRC ACK响应异常: ${e.message}")
            return false          // 其它异常直接判失败
        }
        // SocketException 统一走宽限等待
        if (hasUpgradeSuccessIndicators()) return true
        // The grace period gives the listener 2 s more to record a success code.
        delay(2000)               // 再宽限 2 s，仍无指标才返回 false
        return hasUpgradeSuccessIndicators()
    }

    /**
     * 等待升级结果
     * @return 是否升级成功
     */
    suspend fun waitForUpgradeResult(): Boolean = withContext(Dispatchers.IO) {
        // 如果已经收到升级成功信号，直接返回成功
        if (otaAckCode == 0x05) {
            // Success already seen by the listener is returned at once.
            updateProgress(100, "升级成功！设备即将重启")
            return@withContext true
        }

        // Without a live socket and without prior success, the session ends with an error.
        if (!isConnected || !isSocketValid()) {
            safeOnError("OTA 连接已失效")
            return@withContext false
        }

        // 等待设备发送升级成功ACK
        val timeout = 180000L // 180秒超时
        val startTime = System.currentTimeMillis()
        var upgradeSuccess = false

        // Polls every 2 s for up to 180 s.
        while (System.currentTimeMillis() - startTime < timeout) {
            currentCoroutineContext().ensureActive()

            // 检查升级成功信号
            if (otaAckCode == 0x05) {
                upgradeSuccess = true
                break
            }

            // 检测Socket状态
            if (!isSocketValid()) {
                // Socket失效时，可能是设备正在重启
                delay(3000)

                // 重启后检查是否有升级成功的指标
                if (otaAckCode == 0x05 || lastAckCode == 0x05) {
                    // After the 3 s pause, a success code already seen still counts.
                    upgradeSuccess = true
                    break
                }
                // An invalid socket ends the wait after that one pause, whatever the result.
                break
            }

            delay(2000)
        }

        // 升级成功为最终进度（100%）
        if (upgradeSuccess || otaAckCode == 0x05) {
            val endTime = System.currentTimeMillis()
            // Measured from the start of upgrade estimation if it ran, otherwise from the download
            // start.
            val actualDuration = (endTime - downloadStartTime) / 1000

            // 进行最终升级时间校准
            calibrateWithActualTime(actualDuration, "upgrade")

            updateProgress(100, "升级成功，设备即将重启")
            // Fires success only if no final callback has been sent yet, for example by the ACK-5
            // handler.
            handleUpgradeFinalResult(true, "OTA 升级成功")
            return@withContext true
        }

        // 升级超时
        Log.w(TAG, "等待升级结果超时")
        // A timeout returns false without an error callback.
        return@withContext false
    }

    /**
     * header2 picks the action: 0x0C, 0x04 and 0x05 read zero-terminated text into the rootfs
     * version, MAC and serial number. 0x0F records ACK 3 with no progress change. 0x11 followed by
     * 5 records success and fires the final callback. Failures are logged and swallowed.
     */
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

                header2 == 0x0F.toByte() -> {
                    // Sets the same ACK fields as a code-3 tag-0x0B frame, but without the 95%
                    // step or the flash estimate.
                    otaAckCode = 3
                    lastAckCode = 3
                    otaAckReceived = true
                }

                header2 == 0x11.toByte() -> {
                    // When the status byte has not arrived yet, nothing is consumed beyond the two
                    // header bytes, and the byte is later read as the start of a new frame.
                    if (inputStream.available() >= 1) {
                        val statusCode = inputStream.read()
                        // Only status 5 is acted on; any other byte is consumed and dropped.
                        if (statusCode == 5) {
                            otaAckCode = 5
                            lastAckCode = 5
                            otaAckReceived = true
                            handleUpgradeFinalResult(true, "OTA升级成功")
                        }
                    }
                }

                else -> {
                    // Only the two header bytes are consumed for an unknown code.
                    Log.d(TAG, "未知特殊帧")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "处理特殊帧异常 ${e.message}")
        }
    }

    private fun formatMacAddress(mac: String): String {
        // "a1-b2-c3-d4-e5-f6" becomes "A1:B2:C3:D4:E5:F6". Any other length is returned uppercased
        // without separators: "ab:cd" gives "ABCD".
        val cleanMac = mac.replace(":", "").replace("-", "").trim()
        return (if (cleanMac.length == 12) {
            cleanMac.chunked(2).joinToString(":")
        } else cleanMac).uppercase(Locale.ROOT)
    }

    /**
     * Reads one byte at a time until a 0x00, 256 bytes, or 500 ms. From parseResponseFrames the
     * stream only holds bytes already received, so a value without a terminator takes every
     * remaining buffered byte after sleeping in 10 ms steps until the 500 ms pass.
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
                if (inputStream.available() > 0) {
                    val read = inputStream.read(buffer, bytesRead, 1)
                    if (read == -1) break
                    bytesRead += read
                    // Stopping right after the zero byte leaves the bytes of the next frame
                    // unread, so parseResponseFrames keeps them. "SN1\0" consumes 4 bytes.
                    if (buffer.sliceArray(0 until bytesRead).contains(0x00)) break
                } else {
                    Thread.sleep(10)
                }
            }

            if (bytesRead > 0) {
                // Cuts at the first zero byte, or keeps all bytes read when there is none.
                val cutIndex = buffer.indexOfFirst { it.toInt() == 0 }.let {
                    if (it != -1) it else bytesRead
                }
                // Decoded as UTF-8, then filtered the same way as handleDeviceInfoResponse.
                val data = String(buffer, 0, cutIndex, Charsets.UTF_8)
                    .trim()
                    .filter { char ->
                        char.code in 32..126 || char == ':' || char == '-' || // MAC分隔符
                                char.isDigit() || // 数字
                                char.isLetter() // 字母（大小写）
                    }

                // An empty result stores nothing, so the waiting getter keeps polling.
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
     * Builds D0 01, tag, length, data, checksum. The length byte is min(size, 255) but all data is
     * copied, so data longer than 255 bytes produces a frame whose length byte does not match. A
     * query with no data is D0 01 05 00 05.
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

        // The checksum starts after the header. For tag 02, length 03 and data 61 62 63, the sum
        // is 0x12B, which keeps 0x2B.
        val crc = calculateCrc(baseFrame, 2)
        return ByteArray(baseFrame.size + 1).apply {
            System.arraycopy(baseFrame, 0, this, 0, baseFrame.size)
            this[baseFrame.size] = crc
        }
    }

    /**
     * Sum of unsigned bytes from startIndex, kept modulo 256.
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
        // Returns true after write and flush, false when the socket looks invalid or the write
        // fails, and null when the socket field is null at the time of writing.
        return try {
            if (!isSocketValid()) {
                Log.e(TAG, "Socket无效，无法发送帧")
                // Reported through the listener directly rather than safeOnError, so this message
                // is not limited to once per session.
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
            // disconnect resets the completion flag and the ACK code first, so the safeOnError
            // that follows does fire.
            disconnect()
            safeOnError("连接已断开，发送失败")
            false
        } catch (e: Exception) {
            Log.e(TAG, "发送帧失败: ${e.message}")
            listener?.onError("发送数据失败 ${e.message}")
            false
        }
    }

    /**
     * Polls otaAckReceived every 100 ms and returns true on the first ACK of any code after
     * resetAckStatus. It returns false on timeout, an invalid socket or any exception,
     * cancellation included, since the catch takes it.
     */
    private suspend fun waitForAck(expectedTag: Byte, timeoutMillis: Long): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                val startTime = System.currentTimeMillis()
                while (!otaAckReceived) {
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

    /**
     * Polls lastAckCode for one exact code. Unlike waitForAck it has no catch, so cancellation
     * propagates.
     */
    private suspend fun waitForSpecificAck(expectedAckCode: Int, timeoutMillis: Long): Boolean =
        withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            while (lastAckCode != expectedAckCode) {
                coroutineContext.ensureActive()
                if (System.currentTimeMillis() - startTime > timeoutMillis) return@withContext false
                if (!isSocketValid()) return@withContext false
                delay(100)
            }
            true
        }

    /**
     * Sets the same ACK fields the listener sets for tag-0x0B frames, with no progress or
     * final-callback side effects.
     */
    fun handleOtaAck(tag: Byte, ackCode: Int) {
        otaTag = tag
        otaAckCode = ackCode
        lastAckCode = ackCode
        otaAckReceived = true
        Log.d(TAG, "收到OTA应答: tag=${tag.toInt() and 0xFF}, ackCode=$ackCode")
    }

    /**
     * Clears all nine cached fields under the lock, so the getters query the device again.
     */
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

    /**
     * Both the flag and the socket's local state must agree.
     */
    fun isConnected(): Boolean {
        return isConnected && isSocketValid()
    }

    /**
     * Stops the listener, estimation and counting jobs, closes the socket, then resets every
     * session field.
     */
    fun disconnect(isUpgradeSuccess: Boolean = false) {
        try {
            stopResponseListener()
            stopProgressEstimation()
            stopSmoothProgress()
            // Closing makes any pending socket call in the listener throw SocketException, which
            // ends its loop.
            socket?.close()
        } catch (e: Exception) {
            Log.e(TAG, "关闭Socket异常: ${e.message}")
        }
        socket = null
        isConnected = false
        resetAckStatus()
        resetDeviceInfo()
        // Clearing the flag lets the next session report a final result, and also lets a later
        // safeOnError in this state fire.
        upgradeCompleted.set(false)
        isUpgradeComplete = false
        lastProgressCode = -1
        lastAckCode = 0
        currentMaxProgress = 0
        currentDisplayProgress = 0
        targetDisplayProgress = 0
        downloadFileSize = 0L
        // Calibration is not kept across connections.
        calibrationFactor = 1.0
        Log.d(TAG, "OTA连接已断开")
    }

    /**
     * cancelChildren stops the listener but keeps the scope usable, so a later connect can start a
     * new listener.
     */
    fun cancelOTA() {
        Log.d(TAG, "取消OTA升级")
        stopProgressEstimation()
        stopSmoothProgress()
        coroutineScope.coroutineContext.cancelChildren()
        disconnect()
    }

    /**
     * Cancels the scope itself, so after release a listener launched by connect does not run. The
     * listener reference is cleared last.
     */
    fun release() {
        stopProgressEstimation()
        stopSmoothProgress()
        coroutineScope.cancel()
        disconnect()
        listener = null
        Log.d(TAG, "OTAService released")
    }

    /**
     * Same modulo-256 sum as calculateCrc over tag, length and data, computed from the parsed
     * parts because received bytes sit in a list.
     */
    private fun calculateCrcForReceivedFrame(tag: Byte, dataLength: Int, data: ByteArray): Byte {
        var sum = (tag.toInt() and 0xFF) + (dataLength and 0xFF)
        for (b in data) {
            sum += (b.toInt() and 0xFF)
        }
        return (sum and 0xFF).toByte()
    }

    /**
     * Codes 1 to 8 have their own text; code 9 and others get the generic text.
     */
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

    /**
     * Treats ACK 5, ACK 3 or a lastProgressCode of 2 as evidence that the upgrade got through;
     * used when no direct ACK arrives during the checksum wait.
     */
    private fun hasUpgradeSuccessIndicators(): Boolean {
        return otaAckCode == 5 || otaAckCode == 3 || lastProgressCode == 2
    }

    private fun isDeviceInfoTag(tag: Byte): Boolean {
        // tag.toInt() is signed, but every listed tag is below 0x80, so no masking is needed for
        // these cases.
        return when (tag.toInt()) {
            4, 5, 6, 7, 8, 9, 16, 17, 18 -> true
            else -> false
        }
    }

    fun getAckCode(): Int = otaAckCode

    fun getAckTag(): Byte = otaTag

    fun hasAckReceived(): Boolean = otaAckReceived

    /**
     * Leaves lastAckCode untouched; only disconnect resets that.
     */
    fun resetAckStatus() {
        otaAckReceived = false
        otaAckCode = 0
        otaTag = 0
    }

    /**
     * The listener is read when each callback runs, so replacing it redirects callbacks that are
     * already posted.
     */
    fun setOnProgressListener(listener: OnProgressListener) {
        this.listener = listener
    }
}
