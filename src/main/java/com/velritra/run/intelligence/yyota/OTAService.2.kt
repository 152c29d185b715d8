package com.velritra.run.intelligence.yyota

import android.util.Log
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Device info and progress handling, the smooth progress animations, and the connect and start
// steps of the OTA flow.
class OTAService {

    // 进度回调接口
    interface OnProgressListener {
        fun onProgress(progress: Int, message: String)
        fun onComplete(success: Boolean, message: String)
        fun onError(error: String)
    }
    private val TAG = "OTA升级"
    @Volatile
    private var isUpgradeComplete = false

    private var listener: OnProgressListener? = null
    // 完成标志，防止重复回调
    private val upgradeCompleted = AtomicBoolean(false)
    private var socket: Socket? = null
    private var isConnected = false
    private var otaAckReceived = false
    private var otaAckCode: Int = -1
    @Volatile
    private var currentMaxProgress = 0 // 记录当前实际进度（不会倒退）
    private var currentDisplayProgress = 0 // 当前显示的进度
    /**
     * Progress mapping note: hex 0x10–0x12 follow 0x09, so 0x0A–0x0F and any other tag fall
     * through the when and are dropped.
     */
    private var targetDisplayProgress = 0 // 目标进度
    @Volatile
    private var networkLost = false
    private var responseListenerJob: Job? = null
    private var smoothProgressJob: Job? = null
    // ========== 设备信息 ==========
    var deviceMac: String? = null
    var deviceSn: String? = null
    var deviceRootfsVersion: String? = null
    var deviceManufacturer: String? = null
    var deviceModel: String? = null
    var deviceUIVersion: String? = null
    var deviceKernelVersion: String? = null
    var deviceMCUVersion: String? = null
    var deviceHardwareVersion: String? = null

    // 设备信息接收锁（防止并发修改）
    private val deviceInfoLock = Any()

    /**
     * 处理设备信息响应（根据tag设置对应的字段）
     */
    private fun handleDeviceInfoResponse(tag: Byte, data: ByteArray) {
        try {
            // 第一步：将字节数组转为字符串并移除首尾空白
            val rawValue = String(data, Charsets.UTF_8).trim()

            // 第二步：只保留ASCII可打印字符和常见分隔符
            val sb = StringBuilder()
            for (char in rawValue) {
                // ' '..'~' already covers ':', '-' and the ASCII digits and letters;
                // isDigit/isLetter also keep non-ASCII letters and digits, and control characters
                // are dropped.
                if (char in ' '..'~' || char == ':' || char == '-' || char.isDigit() || char.isLetter()) {
                    sb.append(char)
                }
            }
            val cleanValue = sb.toString()

            Log.d(TAG, "收到设备信息响应: tag=${tag.toInt() and 0xFF}, data=$cleanValue")

            synchronized(deviceInfoLock) {
                // The byte is masked with 0xFF so tags above 0x7F compare as 0..255 instead of
                // negative values.
                when (tag.toInt() and 0xFF) {
                    0x04 -> deviceMac = formatMacAddress(cleanValue)
                    0x05 -> deviceSn = cleanValue
                    0x06 -> deviceRootfsVersion = cleanValue
                    0x07 -> deviceManufacturer = cleanValue
                    0x08 -> deviceModel = cleanValue
                    0x09 -> deviceUIVersion = cleanValue
                    0x10 -> deviceKernelVersion = cleanValue
                    0x11 -> deviceMCUVersion = cleanValue
                    0x12 -> deviceHardwareVersion = cleanValue
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "处理设备信息响应异常: ${e.message}")
        }
    }
    /**
     * 处理进度帧
     */
    private fun handleProgressFrame(statusCode: Byte) {
        val code = statusCode.toInt() and 0xFF
        Log.d(TAG, "收到进度帧: code=$code")

        // 映射下位机状态码到进度
        val newProgress = when (code) {
            0x01 -> 0   // 准备OTA升级
            0x02 -> 30  // 升级包准备完毕
            0x03 -> 55  // 升级包解析完毕
            0x04 -> 70  // 开始烧录归档
            0x05 -> 80  // 烧录部分完毕
            0x06 -> 95  // 烧录归档完毕
            0x07 -> 98  // 固件签名校验和状态标记完毕
            0x08, 0x09 -> 100 // 准备升级归档 / 准备就绪，等待重启
            else -> -1  // 未知状态
        }

        // 进度只能增加
        if (newProgress >= 0 && newProgress > currentMaxProgress) {
            updateProgress(newProgress, "仪表进度: ${getProgressMessage(code)}")

            // 当收到70%以上进度时，停止所有估算
            if (newProgress >= 70) {
                stopSmoothProgress()
                stopProgressEstimation()
            }
        }
    }

    /**
     * 处理升级完成状态（防止重复调用）
     */
    private fun handleUpgradeFinalResult(success: Boolean, message: String) {
        Log.d(TAG, "🔄 [升级完成] handleUpgradeFinalResult 被调用：success=$success, message=$message")

        // 标记升级已完成
        isUpgradeComplete = true

        // 防止重复回调
        if (upgradeCompleted.get()) {
            Log.d(TAG, "⚠️ [升级完成] 升级已完成，忽略重复调用")
            return
        }

        if (success) {
            Log.d(TAG, "✅ [升级完成] 升级成功，准备回调")
            safeOnComplete(true, message)
        } else {
            safeOnError(message)
        }
    }
    /**
     * 停止响应监听器
     */
    private fun stopResponseListener() {
        responseListenerJob?.cancel()
        responseListenerJob = null
    }

    /**
     * 从当前进度平滑增长到30%，防止重复启动和进度回退
     */
    private fun startSmoothProgressFromZero(onComplete: (() -> Unit)? = null) {
        // 先停止上一个平滑进度任务，避免并发
        stopSmoothProgress()

        smoothProgressJob = CoroutineScope(Dispatchers.Main).launch {
            var currentProgress = currentDisplayProgress
            Log.d(TAG, "开始平滑进度: $currentProgress% → 30%")

            // One percent per 100 ms, so going from 0 to 30 takes about 3 s. The loop stops early
            // once the ACK flag is set.
            while (currentProgress < 30 && !otaAckReceived) {
                delay(100) // 每100毫秒增长1%
                currentProgress++
                if (currentProgress > currentMaxProgress) {
                    currentMaxProgress = currentProgress
                    currentDisplayProgress = currentProgress
                    listener?.onProgress(currentProgress, "准备OTA升级...")
                    Log.d(TAG, "平滑进度: $currentProgress%")
                }
            }

            Log.d(TAG, "平滑进度结束，当前进度: $currentProgress%")
            // Runs when the loop ends normally; if the job is cancelled during delay, the
            // cancellation exception skips this call.
            onComplete?.invoke()
        }
    }
    /**
     * 启动校验平滑进度（从当前进度平滑增长到80%）
     */
    private fun startVerifySmoothProgress() {
        stopSmoothProgress()

        smoothProgressJob = CoroutineScope(Dispatchers.Main).launch {
            var currentProgress = currentDisplayProgress
            Log.d(TAG, "开始校验平滑进度: $currentProgress% → 80%")

            // From 0 this takes about 8 s, and it is capped at 80.
            while (currentProgress < 80 && !otaAckReceived) {
                delay(100)
                currentProgress++
                if (currentProgress > currentMaxProgress) {
                    currentMaxProgress = currentProgress
                    currentDisplayProgress = currentProgress
                    listener?.onProgress(currentProgress, "校验固件包中...")
                    Log.d(TAG, "校验平滑进度: $currentProgress%")
                }
            }
            Log.d(TAG, "校验平滑进度结束，当前进度: $currentProgress%")
            // 不执行任何进度更新，让其他地方控制进度
        }
    }
    /**
     * 停止平滑进度增长
     */
    private fun stopSmoothProgress() {
        smoothProgressJob?.cancel()
        smoothProgressJob = null
    }

    /**
     * 建立OTA连接
     */
    suspend fun connect(hostAddress: String, port: Int): Boolean = withContext(Dispatchers.IO) {
        // 重置完成标志
        isUpgradeComplete = false

        // 确保每次连接时重置完成标志
        upgradeCompleted.set(false)

        // 重置所有状态变量
        networkLost = false
        // Reset before any disconnect so a new session starts from 0 and the no-regress check
        // accepts its first values.
        currentMaxProgress = 0
        currentDisplayProgress = 0
        targetDisplayProgress = 0

        if (isConnected) {
            // 清理之前的连接
            disconnect()
        }

        try {
            Log.d(TAG, "尝试连接到OTA服务器 $hostAddress:$port")

            val newSocket = Socket()
            // soTimeout limits each blocking read to 60 s, while the 10 s argument below limits
            // only the connect attempt.
            newSocket.soTimeout = 60000 // 60秒超时
            newSocket.connect(InetSocketAddress(hostAddress, port), 10000) // 10秒超时

            if (newSocket.isConnected) {
                socket = newSocket
                isConnected = true
                startResponseListener()
                updateProgress(0, "OTA 连接建立成功 ")

                Log.d(TAG, "OTA 连接建立成功 isConnected $isConnected")
                return@withContext true
            }
        } catch (e: SocketTimeoutException) {
            Log.e(TAG, "连接超时: ${e.message}")
            listener?.onError("连接超时，请检查设备是否在线")
        } catch (e: Exception) {
            Log.e(TAG, "建立OTA连接失败: ${e.message}")
            listener?.onError("连接失败: ${e.message}")
            disconnect()
        }

        return@withContext false
    }

    /**
     * 启动OTA升级
     */
    suspend fun startOTA(): Boolean = withContext(Dispatchers.IO) {
        if (!isConnected || !isSocketValid()) {
            safeOnError("OTA连接未建立或已失效")
            return@withContext false
        }

        resetAckStatus()

        // 开始OTA命令帧
        val frame = createOtaFrame(1.toByte(), ByteArray(1))
        val sendResult = sendFrame(frame)

        if (sendResult != true) {
            safeOnError("发送开始 OTA 命令失败")
            return@withContext false
        }

        updateProgress(0, "通知仪表开始 OTA...")

        // The smooth job runs in its own scope, so it keeps ticking while this IO coroutine blocks
        // in waitForAck below.
        withContext(Dispatchers.Main) {
            startSmoothProgressFromZero()
        }

        // 等待开始命令ACK，超时15秒
        val ackReceived = waitForAck(11.toByte(), 15000)

        if (!ackReceived) {
            safeOnError("等待开始命令 ACK 超时")
            return@withContext false
        }

        // Only code 0 succeeds. Codes other than 0 and 1 return false without notifying the
        // listener.
        when (otaAckCode) {
            0 -> {
                // 仪表已准备好升级
                updateProgress(30, "仪表已确认开始 OTA")
                return@withContext true
            }
            1 -> {
                // 仪表未准备好升级
                safeOnError("仪表拒绝开始OTA")
                return@withContext false
            }
            else -> {
                Log.w(TAG, "未知的开始命令ACK响应: $otaAckCode")
                return@withContext false
            }
        }
    }
}
