package com.velritra.run.intelligence.yyota

import android.util.Log
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OTAService1 {

    private val TAG = "OTAService"

    private val upgradeCompleted = AtomicBoolean(false)

    @Volatile private var isUpgradeComplete = false

    // 进度控制变量
    @Volatile private var currentMaxProgress = 0   // 保证进度不回退的最大值
    private var smoothProgressJob: Job? = null      // 平滑进度协程
    private var currentDisplayProgress = 0          // 当前显示的进度（包含动画）
    private var targetDisplayProgress = 0           // 目标显示进度

    private var deviceMac: String? = null
    private var deviceSn: String? = null
    private var deviceRootfsVersion: String? = null
    private var deviceManufacturer: String? = null
    private var deviceModel: String? = null
    private var deviceUIVersion: String? = null
    private var deviceMCUVersion: String? = null
    private var deviceHardwareVersion: String? = null
    private var deviceKernelVersion: String? = null

    private var socket: Socket? = null
    private var isConnected = false

    private var responseListenerJob: Job? = null

    // 设备信息响应同步
    private val deviceInfoLock = Any()

    // OTA ACK 状态跟踪
    private var otaAckReceived = false
    private var otaAckCode = -1

    interface OnProgressListener {
        fun onProgress(progress: Int, message: String)
        fun onComplete(success: Boolean, message: String)
        fun onError(error: String)
    }

    private var listener: OnProgressListener? = null

    // -----------------------------------
    // 设备信息响应处理
    // -----------------------------------
    private fun handleDeviceInfoResponse(tag: Byte, data: ByteArray) {
        try {
            // Keeps printable ASCII plus any letter or digit, removing control bytes from the
            // payload.
            val value = String(data).trim()
                .filter { it.code in 32..126 || it in ":-" || it.isDigit() || it.isLetter() }

            Log.d(TAG, "收到设备信息响应: tag=${tag.toInt() and 0xFF}, data=$value")

            synchronized(deviceInfoLock) {
                // Masked to read the tag as unsigned. Tags not listed here are ignored.
                when (tag.toInt() and 0xFF) {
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
            // Both final codes map to 100, so whichever arrives first is reported and the other is
            // ignored.
            0x08, 0x09 -> 100
            else -> -1
        }

        // 确保进度只增不减
        if (pct >= 0 && pct > currentMaxProgress) {
            updateProgress(pct, "仪表进度: ${getProgressMessage(code)}")

            // 当进度达到70%时，停止预估进度
            if (pct >= 70) {
                stopSmoothProgress()
                stopProgressEstimation()
            }
        }
    }

    // -----------------------------------
    // 最终结果处理
    // -----------------------------------
    private fun handleUpgradeFinalResult(success: Boolean, message: String) {
        // This flag is set before the guard, so it is true even when the result was already
        // delivered.
        isUpgradeComplete = true

        // Once upgradeCompleted is set, no second completion or error is reported.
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
        responseListenerJob?.cancel()
        responseListenerJob = null
    }

    // -----------------------------------
    // 平滑进度控制
    // -----------------------------------
    private fun startSmoothProgressFromZero(onComplete: (() -> Unit)? = null) {
        // Cancels any running animation so two jobs never race on the same progress fields.
        stopSmoothProgress()

        smoothProgressJob = CoroutineScope(Dispatchers.Main).launch {
            // The animation starts from the shown value and climbs one percent every 100 ms. From
            // 0 to 30 that takes about 3 s. It stops early once otaAckReceived is set.
            var currentProgress = currentDisplayProgress
            val targetProgress = 30

            Log.d(TAG, "开始平滑进度: ${currentProgress}% → ${targetProgress}%")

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
                    if (currentProgress >= targetProgress || otaAckReceived) break
                    delay(100)
                }
            }

            Log.d(TAG, "平滑进度结束，当前进度: $currentProgress%")
            // This runs after a normal finish, even when the loop was skipped, but not after the
            // job is cancelled.
            onComplete?.invoke()
        }
    }

    /**
     * Same stepping as the start animation, but toward 80. From 30 this takes about 5 s.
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

    private fun stopSmoothProgress() {
        smoothProgressJob?.cancel()
        smoothProgressJob = null
    }

// -----------------------------------
// OTA 连接
// -----------------------------------

    suspend fun connect(hostAddress: String, port: Int): Boolean = withContext(Dispatchers.IO) {
        // Progress state is reset first. Otherwise a high maximum left from a previous session
        // would block every new update.
        upgradeCompleted.set(false)
        isUpgradeComplete = false
        currentMaxProgress = 0
        currentDisplayProgress = 0
        targetDisplayProgress = 0

        if (isConnected) disconnect()

        return@withContext try {
            Log.d(TAG, "尝试连接到OTA服务器 $hostAddress:$port")
            val s = Socket()
            // 120 s read timeout for the long flashing phase. The connect attempt itself is
            // limited to 10 s.
            s.soTimeout = 120000
            s.connect(InetSocketAddress(hostAddress, port), 10000)

            if (s.isConnected) {
                socket = s
                isConnected = true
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
            Log.e(TAG, "建立OTA连接失败: ${e.message}")
            listener?.onError("连接失败: ${e.message}")
            disconnect()
            false
        }
    }

    suspend fun startOTA(): Boolean = withContext(Dispatchers.IO) {
        if (!isConnected || !isSocketValid()) {
            safeOnError("OTA连接未建立或已失效")
            return@withContext false
        }

        // Clear the ACK state before sending, so an earlier ACK cannot satisfy this wait.
        resetAckStatus()
        // 开始 OTA 命令帧
        val startFrame = createOtaFrame(1.toByte(), ByteArray(1))
        val sent = sendFrame(startFrame)

        if (sent != true) {
            safeOnError("发送开始 OTA 命令失败")
            return@withContext false
        }

        updateProgress(0, "通知仪表开始 OTA...")

        // 切换到主线程启动平滑进度
        withContext(Dispatchers.Main) {
            startSmoothProgressFromZero()
        }

        // 等待开始命令 ACK
        val ackReceived = waitForAck(11.toByte(), 15000)

        if (!ackReceived) {
            safeOnError("等待开始命令 ACK 超时")
            return@withContext false
        }

        // Only code 0 counts as accepted. Codes other than 0 and 1 return false without an error
        // callback.
        return@withContext when (otaAckCode) {
            0 -> { // ACK 0：已确认开始OTA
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
}
