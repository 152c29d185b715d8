/*
 * Runs a firmware upgrade on a device over one raw TCP socket and reports progress and the final
 * result to a listener. connect opens the socket and starts a background loop that copies incoming
 * bytes into a shared buffer. The loop splits them into three kinds of frame: standard frames that
 * start D0 01, two-byte progress frames that start 00, and special frames that start 01. From
 * these it records ACK codes and device-info fields. startOTA, sendFileUrl and sendCrcCheck send
 * checksummed frames, and they, waitForDownloadComplete and waitForUpgradeResult poll the ACK
 * fields that loop writes. Progress only rises through currentMaxProgress, and safeOnComplete and
 * safeOnError share one atomic flag until connect or disconnect clears it.
 */
package com.velritra.run.intelligence.yyota

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.text.Charsets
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
 * One socket is held at a time. release cancels coroutineScope itself, so a later connect on the
 * same instance cannot start its response loop in that scope.
 */
class OTAService {
    internal val TAG = "OTAService"

    /**
     * onProgress is called from coroutines on the main dispatcher. The safe* helpers also post
     * onComplete and onError to main. connect and sendFrame call onError directly on the calling
     * thread, without the completion flag.
     */
    internal var listener: OnProgressListener? = null
    /**
     * onComplete and onError are the final outcomes that the completion flag guards. onProgress
     * receives percentages that only grow between resets.
     */
    public interface OnProgressListener {
        public fun onProgress(progress: Int, message: String)
        public fun onComplete(success: Boolean, message: String)
        public fun onError(error: String)
    }

    @Volatile
    private var isUpgradeComplete = false

    /**
     * safeOnError's check of otaAckCode and its flag update are atomic with respect to
     * safeOnComplete because both run under this lock.
     */
    private val finalResultLock = Any()

    // 应用全局协程作用域，用于网络操作
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // 进度估算相关
    private var progressEstimationJob: Job? = null

    // 平滑过渡协程任务（实现递进过渡）
    private var progressTransitionJob: Job? = null

    /**
     * Holds whichever ramp is running, toward 30 or toward 80. Both starters cancel it first, so
     * at most one ramp runs at a time.
     */
    private var smoothProgressJob: Job? = null

    // 响应监听协程任务
    private var responseListenerJob: Job? = null

    /**
     * Set when download estimation starts and set again when upgrade estimation starts. Elapsed
     * times computed later count from the most recent of these.
     */
    private var downloadStartTime: Long = 0L
    /**
     * Comes from sendFileUrl. A value of 0 means the size is unknown. It feeds the download
     * timeout, the upgrade estimate and calibration.
     */
    private var downloadFileSize: Long = 0L
    /**
     * Multiplies the assumed speeds. calibrateWithActualTime keeps it in 0.5 to 2.0, and download
     * estimation and disconnect put it back to 1.0.
     */
    private var calibrationFactor = 1.0 // 速度校准因子

    // 进度状态机管理：维护最大进度（仅递增），避免进度倒退
    @Volatile
    internal var currentMaxProgress = 0
    /**
     * May lag behind currentMaxProgress while an animation is still stepping. A new transition
     * starts from this value, not from the target.
     */
    internal var currentDisplayProgress = 0 // 当前UI显示的进度（用于平滑过渡起始点）
    private var targetDisplayProgress = 0 // 目标进度

    // 保存最后一次进度代码
    @Volatile
    private var lastProgressCode = -1

    // 成员变量：保存最后收到的ACK代码
    @Volatile
    private var lastAckCode = 0

    /**
     * Set by any ACK frame, by special frames 0x0F and 0x11, and by handleOtaAck. resetAckStatus
     * clears it. waitForAck ends on it and the smooth ramps stop on it.
     */
    internal var otaAckReceived = false

    // 统一的原子保护最终结果回调，防止竞态条件
    private val upgradeCompleted = AtomicBoolean(false)

    /**
     * Becomes true only after a successful connect. disconnect and notifyNetworkLost clear it, and
     * the response loop exits once it is false.
     */
    internal var isConnected: Boolean = false

    /**
     * Holds the last ACK code. After resetAckStatus it reads 0, the same value as ACK_NORMAL, so a
     * bare 0 means something only once otaAckReceived is true.
     */
    internal var otaAckCode: Int = 0

    private var otaTag: Byte = 0

    /**
     * Only connect assigns a live socket, and disconnect sets it to null. notifyNetworkLost closes
     * it but keeps the reference.
     */
    private var socket: Socket? = null

    @Volatile
    internal var networkLost: Boolean = false

    /**
     * This and the following device fields form a cache that the response loop and the getters
     * write under deviceInfoLock. Any non-null value makes its getter return at once without
     * asking the device.
     */
    var deviceSn: String? = null

    var deviceManufacturer: String? = null

    var deviceModel: String? = null

    var deviceUIVersion: String? = null

    var deviceMCUVersion: String? = null

    var deviceKernelVersion: String? = null

    var deviceRootfsVersion: String? = null

    var deviceHardwareVersion: String? = null

    var deviceMac:String? = null

    // 设备信息锁对象，确保多线程下的原子操作
    internal val deviceInfoLock = Any()

    // 协议常量定义
    public companion object {
        // 协议帧头 (双字节)
        private const val PROTOCOL_HEADER1: Byte = 0xD0.toByte()
        // Together with PROTOCOL_HEADER1 these two bytes begin every frame createOtaFrame builds,
        // and parseResponseFrames uses them to find standard frames.
        private const val PROTOCOL_HEADER2: Byte = 0x01.toByte()

        // 标签定义
        private const val TAG_START_OTA: Byte = 0x01.toByte()
        private const val TAG_FILE_URL: Byte = 0x02.toByte()
        private const val TAG_CRC_CHECK: Byte = 0x03.toByte()
        // Has the same value as the 11 and 0x0B passed to waitForAck. Its expectedTag argument is
        // not compared, so the tag is not checked there.
        private const val TAG_ACK: Byte = 0x0B.toByte()

        // 特殊响应标签定义 - 设备信息
        private const val TAG_GET_WIFI_MAC: Byte = 0x04.toByte()
        private const val TAG_GET_SN: Byte = 0x05.toByte()
        private const val TAG_GET_MANUFACTURER: Byte = 0x07.toByte()
        private const val TAG_GET_DEVICE_MODEL: Byte = 0x08.toByte()
        private const val TAG_GET_UI_VERSION: Byte = 0x09.toByte()
        // In handleDeviceInfoResponse, tag 0x06 fills deviceRootfsVersion, and getDeviceVersion
        // sends this tag.
        private const val TAG_GET_VERSION: Byte = 0x06.toByte()
        private const val TAG_GET_MCU_VERSION: Byte = 0x11.toByte()
        private const val TAG_GET_KERNEL_VERSION: Byte = 0x10.toByte()
        private const val TAG_GET_HARDWARE_VERSION: Byte = 0x12.toByte()

        // 通知重启标签
        private const val TAG_NOTIFY_REBOOT: Byte = 0x13.toByte()

        // 特殊帧头
        private const val SPECIAL_HEADER2_VERSION :Byte = 0x0C.toByte()
        // A frame whose first byte is this value, and which is not D0 01, goes to
        // handleSpecialFrame. That method chooses what to do from the second byte.
        private const val SPECIAL_HEADER1: Byte = 0x01.toByte()
        private const val SPECIAL_HEADER2_MAC: Byte = 0x04.toByte()
        private const val SPECIAL_HEADER2_SN: Byte = 0x05.toByte()

        // ACK代码定义
        private const val ACK_NORMAL = 0
        // startOTA and sendFileUrl treat an ACK code of 1 as the device refusing the step.
        private const val ACK_ERROR = 1
        private const val ACK_DOWNLOAD_COMPLETE = 2
        private const val ACK_VALIDATION_PASSED = 3
        private const val ACK_VALIDATION_FAILED = 4
        // Code 5 also appears as the literals 5 and 0x05 in sendCrcCheck, waitForCrcAckInternal,
        // waitForUpgradeResult and hasUpgradeSuccessIndicators.
        private const val ACK_UPGRADE_SUCCESS = 5
        private const val ACK_UPGRADE_FAILED_PRE_CHECK = 6
        private const val ACK_UPGRADE_FAILED_READBACK = 7

        // 超时配置（单位：毫秒）
        private const val CONNECT_TIMEOUT = 10000L // 连接超时
        private const val OTA_TIMEOUT = 15000L // OTA请求超时
        // 根据文件大小动态计算下载超时
        private const val CONSERVATIVE_DOWNLOAD_SPEED_BYTES = 200 * 1024L // 200KB/s保守估算
        private const val DOWNLOAD_TIMEOUT_BUFFER_SECONDS = 120L // 2分钟缓冲
        // calculateDownloadTimeoutMillis clamps to the same 600000 to 1800000 ms range, written
        // there as literals.
        private const val MIN_DOWNLOAD_TIMEOUT = 10 * 60 * 1000L // 最小10分钟
        private const val MAX_DOWNLOAD_TIMEOUT = 30 * 60 * 1000L // 最大30分钟
        private const val DOWNLOAD_TIMEOUT = 300000L // 默认值
        private const val UPGRADE_TIMEOUT = 180000L // 升级/校验超时（3分钟）
        private const val READ_TIMEOUT = 60000L // 读取响应超时

        // 平滑过渡配置：1%步进 + 固定延迟（可根据需求调整）
        private const val SMOOTH_STEP_DELAY_MS = 100L // 每步延迟100ms

        // 核心里程碑进度阈值（用于业务阶段识别，非步进）
        private const val PROGRESS_IDLE = 0
        private const val PROGRESS_STARTED = 0
        // handleProgressFrame maps device status codes onto the same values as literals, for
        // example status 0x02 to 30 and status 0x04 to 70.
        private const val PROGRESS_URL_RECEIVED = 30
        private const val PROGRESS_DOWNLOADING = 55
        private const val PROGRESS_DOWNLOAD_COMPLETE = 70
        private const val PROGRESS_VERIFYING = 80
        private const val PROGRESS_VERIFY_PASS = 95
        private const val PROGRESS_UPGRADING = 98
        private const val PROGRESS_COMPLETE = 100

        // Device information request tags
        private const val TAG_BICYCLE_DEVICE_MODEL = 0x08.toByte()      // 获取设备型号
        // These three and TAG_BICYCLE_DEVICE_MODEL have the same values as the matching TAG_GET_*
        // constants. getDeviceModel, getDeviceUIVersion, getDeviceKernelVersion and
        // getDeviceMCUVersion use them for their query frames.
        private const val TAG_BICYCLE_DEVICE_UI_VERSION = 0x09.toByte() // 获取设备UI版本号
        private const val TAG_BICYCLE_DEVICE_KERNEL_VERSION = 0x10.toByte() // 获取设备Kernel版本
        private const val TAG_BICYCLE_DEVICE_MCU_VERSION = 0x11.toByte()    // 获取设备MCU版本
    }


    /**
     * Any value less than or equal to currentMaxProgress is rejected, equal values included.
     * currentMaxProgress jumps to the target at once, so later calls compare against the target
     * and not against the animated display. Each call cancels the running transition, and the next
     * one starts from wherever the display had reached.
     */
    internal fun updateProgress(progress: Int, message: String, stepDelayMs: Long = SMOOTH_STEP_DELAY_MS, stepSize: Int = 1) {
        // 1. 防倒退校准：仅允许递增，不允许倒退
        if (progress <= currentMaxProgress) {
            Log.d(TAG, "忽略进度倒退: 尝试设置 $progress%, 当前最大 $currentMaxProgress%")
            return
        }

        // 2. 动态计算1%的步进数（如37→65需要28步，38→65为27步，39→65为26步）
        val startProgress = currentDisplayProgress
        val progressDiff = progress - startProgress
        // Example with stepSize 3 from 37 to 65: the gap of 28 gives 9 steps. They show 40, 43,
        // 46, 49, 52, 55, 58, 61 and finally 65. A gap smaller than stepSize still gives one step.
        val steps = (progressDiff / stepSize).coerceAtLeast(1) // 确保至少1步
        Log.d(TAG, "平滑过渡: $startProgress% → $progress%, 步数=$steps, 步长=$stepSize")

        // 3. 更新目标进度状态
        currentMaxProgress = progress
        // targetDisplayProgress is assigned here and in the resets only.
        targetDisplayProgress = progress

        // 4. 取消上一个平滑任务，避免冲突
        progressTransitionJob?.cancel()

        // 5. 启动递进式平滑过渡（在主线程执行UI更新）
        progressTransitionJob = CoroutineScope(Dispatchers.Main).launch {
            for (step in 1..steps) {
                // The last step always lands exactly on progress. coerceAtMost stops earlier steps
                // from passing it.
                val nextProgress = if (step == steps) progress else (startProgress + step * stepSize).coerceAtMost(progress)
                currentDisplayProgress = nextProgress
                listener?.onProgress(nextProgress, message)
                // The last value is shown without a trailing delay. With 28 steps of 100 ms, the
                // last update appears after 27 delays, about 2.7 s.
                if (step < steps) {
                    delay(stepDelayMs)
                }
            }
        }
    }


    /**
     * The first caller to flip upgradeCompleted wins, and later calls do nothing until connect or
     * disconnect clears the flag. The listener is read when the posted coroutine runs, so if
     * release has cleared it by then, nothing is called.
     */
    private fun safeOnComplete(success: Boolean, message: String) {
        synchronized(finalResultLock) {
            if (upgradeCompleted.compareAndSet(false, true)) {
                Log.d(TAG, "触发最终回调 success=$success, message=$message")
                // Posting to main means this callback arrives after any progress updates already
                // queued on the main thread.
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
        // While otaAckCode is 5, every error is dropped, even before the completion flag is set.
        // resetAckStatus or disconnect bring the code back to 0 and end this suppression.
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
        // These checks read only the socket's local state. A close by the remote end is not seen
        // here until a read or write fails. A null socket, or any exception, gives false.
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
        // Cancelling first ensures that a reconnect never leaves two loops reading the same
        // stream.
        responseListenerJob?.cancel()
        // The loop runs in coroutineScope, so cancelOTA's cancelChildren and release stop it as
        // well as stopResponseListener.
        responseListenerJob = coroutineScope.launch {
            Log.d(TAG, "开始监听仪表响应")

            // 使用共享的接收缓冲区，确保所有读取操作共享同一个缓冲区状态
            val receiveBuffer = mutableListOf<Byte>()

            // The loop continues only while isConnected is true and the socket still looks valid.
            while (isConnected && isSocketValid()) {
                try {
                    val inputStream = socket?.getInputStream() ?: continue

                    // 使用共享的接收缓冲区解析帧
                    if (inputStream.available() > 0) {
                        // The parser is called only when bytes are waiting and reads only what
                        // available() reports, so the loop never blocks in read. With the 100 ms
                        // delay, a frame can wait up to about 100 ms before it is handled.
                        parseResponseFrames(inputStream, receiveBuffer) }
                    // 解析失败不中断监听，避免异常断开
                    delay(100)
                } catch (e: SocketTimeoutException) {
                    // 超时正常，继续循环
                    delay(100)
                } catch (e: SocketException) {
                    // 检测到Socket关闭时，退出监听
                    Log.e(TAG, "Socket已关闭，停止监听: ${e.message}")
                    // A SocketException ends the loop for good. Only a new connect starts a new
                    // one.
                    break
                } catch (e: Exception) {
                    // When the failure happens after isConnected has gone false, there is no
                    // delay, and the loop condition then ends the loop.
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
        // Drains every waiting byte into the shared buffer and then walks it with consumedBytes,
        // an absolute index of the first unparsed byte. Frames that cannot be finished yet stay in
        // the buffer for the next call. Example: buffer D0 01 0B 01 05 11 00 04 holds an ACK frame
        // with code 5 and checksum 0x0B+0x01+0x05=0x11, taking 6 bytes. It is followed by progress
        // status 4, which maps to 70, so all 8 bytes are removed.
        try {
            // 1. 读取所有可用数据到共享的接收缓冲区
            while (inputStream.available() > 0) {
                // read() returns one byte at a time as an int from 0 to 255, and toByte keeps its
                // bit pattern.
                frameBuffer.add(inputStream.read().toByte())
            }

            // 快速检查，如果缓冲区数据不足，直接返回
            if (frameBuffer.size < 2) return


            // consumedBytes only moves forward. Everything before it is removed from the front of
            // the buffer after the loop.
            var consumedBytes = 0

            // 遍历缓冲区中的所有字节，寻找有效的帧头
            while (consumedBytes + 2 <= frameBuffer.size) {
                // At least two bytes are present here because of the loop bound, so both header
                // reads stay in range.
                val header1 = frameBuffer[consumedBytes]
                val header2 = frameBuffer[consumedBytes + 1]

                // 优先检查标准帧头 (D0 01)
                if (header1 == PROTOCOL_HEADER1 && header2 == PROTOCOL_HEADER2) {
                    // 发现标准帧头，尝试解析
                    val parsedFrameLength = parseStandardFrameFromBuffer(frameBuffer, consumedBytes)
                    // -1 means the standard frame is incomplete. Its bytes stay at the front of
                    // the buffer and parsing resumes there when more data arrives.
                    if (parsedFrameLength == -1) {
                        // 当前标准帧数据不足，跳出循环，等待下一批数据
                        break
                    } else {
                        // The returned value is the absolute offset just past the frame, so it
                        // replaces consumedBytes instead of being added to it.
                        consumedBytes = parsedFrameLength
                    }
                }
                // 次检查进度帧头 (00)
                else if (header1 == 0x00.toByte()) {
                    // Any pair that starts with 00 is read as a progress frame, whatever the
                    // second byte is.
                    handleProgressFrame(header2)
                    // 进度帧长度为2，直接跳过
                    consumedBytes += 2
                }
                // 再检查其他特殊帧头 (如 0x01 0x0C)
                else if (header1 == SPECIAL_HEADER1) {
                    // The buffered bytes after the two header bytes are passed on as a stream so
                    // the handler can read the frame body.
                    val body = frameBuffer.subList(consumedBytes + 2, frameBuffer.size).toByteArray().inputStream()
                    // Example: the buffer holds 10 bytes with a special frame at index 0, and the
                    // handler reads 4 of the 8 body bytes. available() is then 4, so consumedBytes
                    // becomes 10 - 4 = 6.
                    handleSpecialFrame(header2, body)
                    // 特殊帧解析后，跳过帧头及handleSpecialFrame已消费的数据
                    consumedBytes = frameBuffer.size - body.available()
                }
                else {
                    // An unknown first byte triggers a search forward for the next D0 01.
                    var foundValidHeader = false
                    // 估算需要查找的最大范围，防止无限循环
                    val maxSearchLength = frameBuffer.size - 1
                    // Only D0 01 is searched for. A 00 progress pair or an 01 special frame lying
                    // between the unknown byte and the next standard header is skipped without
                    // being parsed.
                    for (i in consumedBytes until maxSearchLength) {
                        if (frameBuffer[i] == PROTOCOL_HEADER1 && frameBuffer[i + 1] == PROTOCOL_HEADER2) {
                            consumedBytes = i
                            foundValidHeader = true
                            break
                        }
                    }
                    // When no D0 01 pair is found, the whole buffer is dropped, including unparsed
                    // bytes before consumedBytes, except a trailing D0 that may start the next frame.
                    if (!foundValidHeader) {
                        // 没有找到任何有效帧头，清空缓冲区（保留末尾的帧头首字节）
                        if (frameBuffer.last() == PROTOCOL_HEADER1) consumedBytes = frameBuffer.size - 1 else frameBuffer.clear()
                        // Parsing stops until more data arrives, because no complete header is
                        // left to try.
                        break
                    }
                    // 继续循环以处理找到的帧头
                }
            }

            // 最后，将所有已处理的数据从共享缓冲区中移除
            if (consumedBytes > 0) {
                // The isNotEmpty guard turns this into a no-op when the no-header branch has
                // already cleared the buffer while consumedBytes is still positive.
                for (i in 0 until consumedBytes) {
                    if (frameBuffer.isNotEmpty()) {
                        frameBuffer.removeAt(0)
                    }
                }
            }

        } catch (e: Exception) {
            // Clearing the buffer also drops any partial frame, so its remaining bytes arrive
            // without their start and go through the header search.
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

        // Frame layout: D0 01, tag, one length byte from 0 to 255, the data, then one checksum
        // byte. A frame therefore needs 5 + length bytes. A length of 255 needs 260.
        val tag = frameBuffer[startOffset + 2]
        val dataLength = frameBuffer[startOffset + 3].toInt() and 0xFF

        // 2. 检查是否有足够的数据读取完整的数据区和CRC
        val requiredLength = 4 + dataLength + 1
        // Returning -1 before any byte is consumed lets the caller keep the whole frame and retry
        // once more bytes are buffered.
        if (startOffset + requiredLength > frameBuffer.size) {
            // 数据不足，等待更多数据
            return -1
        }

        // 3. 读取完整的数据和CRC
        val data = ByteArray(dataLength)
        for (i in 0 until dataLength) {
            data[i] = frameBuffer[startOffset + 4 + i]
        }
        // The checksum byte comes right after the data.
        val receivedCrc = frameBuffer[startOffset + 4 + dataLength]

        // 4. CRC校验
        val calculatedCrc = calculateCrcForReceivedFrame(tag, dataLength, data)
        // On a mismatch the frame's content is ignored, and its declared length is still used to
        // skip it.
        if (receivedCrc != calculatedCrc) {
            Log.w(TAG, "CRC校验失败")
            // CRC校验失败，跳过此帧
            return startOffset + requiredLength // 跳过此帧
        }

        // 5. 根据Tag处理数据...
        if (tag == TAG_ACK && dataLength >= 1) {
            // An ACK frame with no data falls to the device-info branch. 0x0B is not a device-info
            // tag, so that frame is only skipped.
            otaAckCode = data[0].toInt() and 0xFF
            lastAckCode = otaAckCode // 保存最后一次ACK代码
            otaTag = tag
            otaAckReceived = true
            Log.d(TAG, "监听到ACK响应: code=$otaAckCode")

            // Only codes 5, 2 and 3 trigger work here. Every other code is just recorded for the
            // waiting methods to poll.
            when (otaAckCode) {
                ACK_UPGRADE_SUCCESS -> {
                    Log.d(TAG, "升级成功 ACK")
                    Log.d(TAG, "🚀 [重启指令] 准备发送 0x13 通知重启指令")
                    // The order is: mark done, stop the ramp, show 100, stop estimation, send the
                    // reboot frame, and only then deliver the final success callback.
                    isUpgradeComplete = true
                    // 停止平滑过渡任务，避免后续进度更新
                    stopSmoothProgress()
                    // 仅更新一次进度，后续不再重复调用
                    updateProgress(PROGRESS_COMPLETE, "升级成功！")
                    stopProgressEstimation()
                    // 发送通知重启命令
                    sendNotifyReboot()
                    Log.d(TAG, "🚀 [重启指令] 0x13 指令发送完成，仪表将立即重启")
                    // 触发最终成功回调
                    safeOnComplete(true, "OTA 升级成功")
                }
                // An ACK of 2 shows 70 and stops the silent download wait in
                // startDownloadProgressEstimation.
                ACK_DOWNLOAD_COMPLETE -> {
                    Log.d(TAG, "下载完成ACK")
                    stopSmoothProgress()
                    // When a progress frame has already pushed currentMaxProgress to 70 or higher,
                    // this update is ignored.
                    updateProgress(PROGRESS_DOWNLOAD_COMPLETE, "升级包下载完成，开始校验") // 70%：递进到70%
                    stopProgressEstimation() // 停止时间评估
                }
                ACK_VALIDATION_PASSED -> {
                    Log.d(TAG, "校验通过ACK")
                    stopSmoothProgress()
                    // After 95 is set, the flash-write estimator is started with the size recorded
                    // in sendFileUrl.
                    updateProgress(PROGRESS_VERIFY_PASS, "校验通过，开始刷写固件") // 95%：递进到95%+启动刷写评估器
                    startUpgradeProgressEstimation(downloadFileSize)
                }
            }
        }
        // 处理其他设备信息
        else if (isDeviceInfoTag(tag)) {
            // Device-info answers that arrive as standard frames fill the same cache fields as the
            // special-frame path.
            handleDeviceInfoResponse(tag, data)
        }
        // A frame that is neither an ACK nor device info is still consumed and has no effect.
        return startOffset + requiredLength // 成功解析并返回下一帧的起始位置
    }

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
                // ':' and '-' already lie inside ' '..'~', so those two checks add nothing beyond
                // the range.
                if (char in ' '..'~' || char == ':' || char == '-' || char.isDigit() || char.isLetter()) {
                    sb.append(char)
                }
            }
            val cleanValue = sb.toString()

            Log.d(TAG, "收到设备信息响应: tag=${tag.toInt() and 0xFF}, data=$cleanValue")

            // Writes are made under deviceInfoLock so that the getters, which clear and then read
            // the same field under the lock, see either null or a whole value.
            synchronized(deviceInfoLock) {
                when (tag.toInt() and 0xFF) {
                    // The MAC is normalised here, so the second formatMacAddress call in
                    // getWifiMac leaves it unchanged.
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
        // Maps a device status byte to a milestone and passes it on only when it is above the
        // current maximum. Example: status 0x04 while the maximum is 55 moves the target to 70.
        // Because 70 is at least 70, it also stops the ramp and the estimator.
        val code = statusCode.toInt() and 0xFF
        Log.d(TAG, "收到进度帧: code=$code")

        // 映射下位机状态码到进度
        val newProgress = when (code) {
            // Status 0x01 maps to 0, which can never pass the currentMaxProgress check below, so
            // it changes nothing.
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
            // The text comes from getProgressMessage, which uses its own labels for the same
            // status codes.
            updateProgress(newProgress, "仪表进度: ${getProgressMessage(code)}")

            // 当收到70%以上进度时，停止所有估算
            if (newProgress >= 70) {
                // Stopping happens after updateProgress has started the transition, and that
                // transition runs in its own job, which these calls do not cancel.
                stopSmoothProgress()
                stopProgressEstimation()
            }
        }
    }

    /**
     * 处理升级完成状态（防止重复调用）
     */
    private fun handleUpgradeFinalResult(success: Boolean, message: String) {
        // The early get() only skips logging for a repeated call. The compareAndSet inside
        // safeOnComplete or safeOnError is what decides which outcome is delivered.
        Log.d(TAG, "🔄 [升级完成] handleUpgradeFinalResult 被调用：success=$success, message=$message")

        // 标记升级已完成
        isUpgradeComplete = true

        // 防止重复回调
        if (upgradeCompleted.get()) {
            // isUpgradeComplete has already been set above, even when this call is a repeat.
            Log.d(TAG, "⚠️ [升级完成] 升级已完成，忽略重复调用")
            return
        }

        // A failure goes through safeOnError, which drops the message when otaAckCode is already
        // 5.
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
        // Setting the field to null after cancelling lets the next startResponseListener find
        // nothing to cancel.
        responseListenerJob?.cancel()
        responseListenerJob = null
    }

    /**
     * 从当前进度平滑增长到30%，防止重复启动和进度回退
     */
    internal fun startSmoothProgressFromZero(onComplete: (() -> Unit)? = null) {
        // 先停止上一个平滑进度任务，避免并发
        stopSmoothProgress()

        // Adds 1% every 100 ms up to 30, so a ramp from 0 takes about 3 s. It stops early once any
        // ACK sets otaAckReceived. onComplete runs after a normal or ACK-triggered end, but not
        // after cancellation, because delay throws before the call is reached.
        smoothProgressJob = CoroutineScope(Dispatchers.Main).launch {
            var currentProgress = currentDisplayProgress
            Log.d(TAG, "开始平滑进度: $currentProgress% → 30%")

            // The counter keeps counting even when nothing is shown. It reports only values above
            // currentMaxProgress, so after updateProgress has moved the maximum ahead, the ramp is
            // silent until it passes it.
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
            onComplete?.invoke()
        }
    }
    /**
     * 启动校验平滑进度（从当前进度平滑增长到80%）
     */
    internal fun startVerifySmoothProgress() {
        // Works like startSmoothProgressFromZero but climbs to 80. From 70 it takes about 1 s. If
        // otaAckReceived is already true when it starts, the loop never runs.
        stopSmoothProgress()

        smoothProgressJob = CoroutineScope(Dispatchers.Main).launch {
            var currentProgress = currentDisplayProgress
            Log.d(TAG, "开始校验平滑进度: $currentProgress% → 80%")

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
        // Progress and completion state are reset before the old connection is torn down.
        // disconnect resets them again and also clears the cached device info.
        currentMaxProgress = 0
        currentDisplayProgress = 0
        targetDisplayProgress = 0

        if (isConnected) {
            // 清理之前的连接
            disconnect()
        }

        try {
            Log.d(TAG, "尝试连接到OTA服务器 $hostAddress:$port")

            // The 60 s read timeout affects only blocking reads. The response loop reads only
            // after available() reports bytes, so it seldom reaches that timeout.
            val newSocket = Socket()
            newSocket.soTimeout = 60000 // 60秒超时
            // This 10 s connect timeout has the same value as CONNECT_TIMEOUT.
            newSocket.connect(InetSocketAddress(hostAddress, port), 10000) // 10秒超时

            if (newSocket.isConnected) {
                socket = newSocket
                isConnected = true
                // The response loop starts only after socket and isConnected are set, because its
                // loop condition checks both.
                startResponseListener()
                updateProgress(0, "OTA 连接建立成功 ")

                Log.d(TAG, "OTA 连接建立成功 isConnected $isConnected")
                return@withContext true
            }
        } catch (e: SocketTimeoutException) {
            Log.e(TAG, "连接超时: ${e.message}")
            // A timeout is reported directly to the listener, outside the completion flag, and the
            // socket created here is not stored.
            listener?.onError("连接超时，请检查设备是否在线")
        } catch (e: Exception) {
            Log.e(TAG, "建立OTA连接失败: ${e.message}")
            listener?.onError("连接失败: ${e.message}")
            disconnect()
        }

        // Reached after either catch, and whenever connect returns without the socket reporting
        // connected.
        return@withContext false
    }

    /**
     * 启动OTA升级
     */
    suspend fun startOTA(): Boolean = withContext(Dispatchers.IO) {
        // Fails through safeOnError, so this error becomes the final outcome for the connection.
        if (!isConnected || !isSocketValid()) {
            safeOnError("OTA连接未建立或已失效")
            return@withContext false
        }

        // Clearing the ACK state means an ACK left over from an earlier exchange cannot end the
        // wait below.
        resetAckStatus()

        // 开始OTA命令帧
        val frame = createOtaFrame(1.toByte(), ByteArray(1))
        // The start frame carries one zero data byte: D0 01 01 01 00, then checksum 0x01+0x01+0x00
        // = 0x02.
        val sendResult = sendFrame(frame)

        // null, returned when there is no output stream, counts as failure here just like false.
        if (sendResult != true) {
            safeOnError("发送开始 OTA 命令失败")
            return@withContext false
        }

        updateProgress(0, "通知仪表开始 OTA...")

        // withContext(Main) returns as soon as the ramp is launched. The ramp runs alongside the
        // wait below and stops itself once the ACK arrives.
        withContext(Dispatchers.Main) {
            startSmoothProgressFromZero()
        }

        // 等待开始命令ACK，超时15秒
        val ackReceived = waitForAck(11.toByte(), 15000)

        // A false result also covers a socket that became invalid or a cancellation while waiting,
        // and all of them are reported as a timeout.
        if (!ackReceived) {
            safeOnError("等待开始命令 ACK 超时")
            return@withContext false
        }

        // Codes 0 and 1 carry meaning here. Any other code returns false without any listener
        // callback.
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

    // ==================== OTA 升级核心方法 ====================


    /**
     * 发送文件下载地址
     * @param fileUrl 升级包下载URL
     * @param fileSize 文件大小（字节）
     * @return 是否发送成功
     */
    suspend fun sendFileUrl(fileUrl: String, fileSize: Long): Boolean = withContext(Dispatchers.IO) {
        // The same preconditions as startOTA. Each failure here ends the connection's outcome
        // through safeOnError.
        if (!isConnected || !isSocketValid()) {
            safeOnError("OTA连接未建立或已失效")
            return@withContext false
        }

        // 验证URL
        if (fileUrl.isBlank()) {
            safeOnError("升级包URL不能为空")
            return@withContext false
        }

        // 记录文件大小并启动下载进度估算
        downloadFileSize = fileSize

        // 重置应答状态
        resetAckStatus()

        // 发送URL
        val urlBytes = fileUrl.toByteArray(Charsets.UTF_8)
        // The frame's length field is one byte, so 255 is the largest body createOtaFrame can
        // describe exactly.
        if (urlBytes.size > 255) {
            safeOnError("升级包URL过长")
            return@withContext false
        }
        val command = createOtaFrame(0x02, urlBytes)
        val sentResult: Boolean? = sendFrame(command)
        // A null or false send result aborts the step. sendFrame may already have reported its own
        // error to the listener.
        if (sentResult != true) {
            safeOnError("发送下载地址失败")
            return@withContext false
        }

        // 在主线程中提示URL已发送
        withContext(Dispatchers.Main) {
            // The action object is built with this service and invoked on the main dispatcher
            // before the ACK wait.
            SendFileUrlAction(this@OTAService)()
        }

        // 等待仪表确认URL地址
        val ackSuccess = waitForAck(0x0B, 15000L)

        // As in startOTA, any first ACK after the reset ends the wait, whatever its tag.
        if (!ackSuccess) {
            safeOnError("等待文件 URL ACK 超时")
            return@withContext false
        }

        // ACK成功才进入下载状态
        when (otaAckCode) {
            // Example: the ramp has already reached 30, so updateProgress(30) finds 30 <=
            // currentMaxProgress and returns. Stopping the ramp still prevents further ramp
            // updates.
            0 -> {
                // 停止初始的平滑进度更新
                stopSmoothProgress()

                // 立即将进度跳到30%，开始真正的下载阶段
                updateProgress(30, "仪表已确认下载地址，开始下载...")
                // Starts the clock that waitForDownloadComplete later uses to calibrate.
                startDownloadProgressEstimation(fileSize)
                // The branch value becomes the result of withContext and so the method's return
                // value.
                true
            }
            1 -> {
                safeOnError("仪表拒绝下载地址")
                false
            }
            else -> {
                Log.w(TAG, "未知的文件URL ACK响应: $otaAckCode")
                false
            }
        }
    }

    /**
     * 格式化文件大小显示
     */
    private fun formatFileSize(bytes: Long): String {
        // Examples: 1572864 gives "1.50 MB", 2048 gives "2.00 KB", 512 gives "512 B", and 0 or a
        // negative value gives the unknown-size text. format uses the default locale, so the
        // decimal separator may vary with the device.
        return when {
            bytes >= 1024 * 1024 -> "%.2f MB".format(bytes / (1024.0 * 1024.0))
            bytes >= 1024 -> "%.2f KB".format(bytes / 1024.0)
            bytes > 0 -> "$bytes B"
            else -> "未知"
        }
    }

    /**
     * 计算预估下载时间
     * 基于1MB/s的基准速率，应用校准因子
     */
    private fun estimateDownloadSeconds(fileSizeMB: Double): Long {
        // An unknown or zero size is assumed to take 30 s.
        if (fileSizeMB <= 0.0) return 30L
        val baseSpeed = 1.0 * calibrationFactor  // MB/s
        // Example at factor 1.0: 50 MB gives 50 s, 0.5 MB truncates to 0 and is raised to 5, and
        // 400 MB is capped at 180. A factor of 2.0 halves each estimate before clamping.
        return (fileSizeMB / baseSpeed).toLong().coerceIn(5, 180)
    }

    /**
     * 计算下载超时时间
     * 基于最小速率 200KB/s + 安全余量
     */
    private fun calculateDownloadTimeoutMillis(fileSize: Long): Long {
        if (fileSize <= 0L) {
            // For an unknown size, 300000 lies below the range, so the result is always the 600000
            // ms floor of 10 minutes.
            return 300000L.coerceIn(
                600000L,
                1800000L,
            )
        }
        // Assumes a worst-case rate of 200 KB/s, the same as CONSERVATIVE_DOWNLOAD_SPEED_BYTES.
        val worstCaseSpeedBytesPerSecond = 200L * 1024L
        val estimatedSeconds =
            (fileSize / worstCaseSpeedBytesPerSecond)
                .coerceAtLeast(60L) + 120L
        // Examples: 100 MB gives 104857600 / 204800 = 512 s, plus 120 = 632 s, so 632000 ms. 5 MB
        // gives 25 s, raised to 60, plus 120 = 180 s, then lifted to the 600000 floor. 500 MB
        // gives 2680 s and is capped at 1800000.
        return (estimatedSeconds * 1000L).coerceIn(
            600000L,
            1800000L,
        )
    }

    /**
     * 计算下载进度百分比
     * 进度范围：55% -> 69%
     */
    private fun calculateDownloadProgress(elapsedSeconds: Long, totalSeconds: Long): Int {
        if (totalSeconds <= 0) return 55
        val ratio = (elapsedSeconds.toDouble() / totalSeconds).coerceIn(0.0, 0.99)
        return (55 + (ratio * 15).toInt()).coerceIn(55, 69)
    }

    /**
     * 计算升级进度百分比
     * 进度范围：95% -> 98%
     */
    private fun calculateUpgradeProgress(elapsedSeconds: Long, totalSeconds: Long): Int {
        if (totalSeconds <= 0) return 95
        // The ratio is capped at 1.0, so elapsed time beyond the estimate never pushes the result
        // past 98.
        val ratio = (elapsedSeconds.toDouble() / totalSeconds).coerceIn(0.0, 1.0)
        // The fraction is truncated, so 96 needs a third of the estimate, 97 needs two thirds, and
        // 98 needs all of it. With 18 s estimated, that is 6 s, 12 s and 18 s.
        return (95 + (ratio * 3).toInt()).coerceIn(95, 98)
    }

    /**
     * 启动下载进度估算
     */
    private fun startDownloadProgressEstimation(fileSize: Long) {
        // Records the download start, which waitForDownloadComplete later compares against to
        // measure the real download time.
        downloadStartTime = System.currentTimeMillis()

        // 使用固定的校准因子，不依赖历史数据
        calibrationFactor = 1.0

        // 1024 * 1024 is an Int product, but the division happens on Double, so large sizes do not
        // overflow.
        val fileSizeMB = fileSize.toDouble() / (1024 * 1024)

        // 估算下载时间
        val estimatedSeconds = estimateDownloadSeconds(fileSizeMB)

        // 格式化文件大小显示
        val sizeText = formatFileSize(fileSize)
        // This string is used only in the log lines below.
        val sizeMBText = "%.2f".format(fileSizeMB)

        Log.d(TAG, "========== 开始下载进度估算 ==========")
        Log.d(TAG, "文件大小: $sizeText (${sizeMBText}MB)")
        Log.d(TAG, "预估下载时间: ${estimatedSeconds}秒")
        Log.d(TAG, "=====================================")

        // Only one estimator exists at a time. Starting the download wait replaces any earlier
        // estimator.
        progressEstimationJob?.cancel()
        // The job lives in its own IO scope, not in coroutineScope, so stopProgressEstimation is
        // what stops it. cancelChildren on the service scope does not reach it.
        progressEstimationJob = CoroutineScope(Dispatchers.IO).launch {
            // 一次性提示：开始下载预估
            withContext(Dispatchers.Main) {
                // The action runs once on the main dispatcher before the silent wait starts.
                StartDownloadProgressEstimationAction(this@OTAService)()
            }

            // 静默等待下载完成，不逐秒更新进度
            while (isConnected && currentMaxProgress < 70) {
                // Shows no progress of its own. It only waits until currentMaxProgress reaches 70,
                // through ACK 2 or progress status 4, or until the connection drops.
                if (isConnected && isSocketValid()) {
                    // 每500ms检查一次是否需要停止，但不更新进度
                    delay(500)
                } else {
                    Log.w(TAG, "下载进度估算：连接已断开")
                    break
                }
            }
            Log.d(TAG, "下载进度估算结束")
        }
    }

    /**
     * 启动升级进度估算
     */
    private fun startUpgradeProgressEstimation(fileSize: Long) {
        // Resets the shared start time, so waitForUpgradeResult later counts its total from the
        // validation ACK, not from the start of the download.
        downloadStartTime = System.currentTimeMillis()

        // Flash写入速度估算：3MB/s，保守一些
        val fileSizeMB = fileSize.toDouble() / (1024 * 1024)
        // Example: 30 MB at 3 MB/s is 10 s, plus 8 s margin, gives 18 s. The clamp keeps every
        // estimate within 8 to 60 s, and a factor of 2.0 doubles the assumed speed.
        val flashWriteSpeedMBps = 3.0 * calibrationFactor
        // 保守估计，加8秒安全时间
        val estimatedSeconds = ((fileSizeMB / flashWriteSpeedMBps).toLong() + 8)
            .coerceIn(8, 60)

        Log.d(TAG, "========== 开始升级进度估算 ==========")
        Log.d(TAG, "文件大小: ${formatFileSize(fileSize)} (${"%.2f".format(fileSizeMB)}MB)")
        Log.d(TAG, "Flash写入速度: ${"%.1f".format(flashWriteSpeedMBps)}MB/s")
        Log.d(TAG, "预估升级时间: ${estimatedSeconds}秒")
        Log.d(TAG, "=====================================")

        progressEstimationJob?.cancel()
        // Has the same scope rules as the download estimator. Only stopProgressEstimation or its
        // own loop conditions end it.
        progressEstimationJob = CoroutineScope(Dispatchers.IO).launch {
            // Starts at 95 so that only 96, 97 and 98 are ever passed to the hold action.
            var lastProgress = 95

            // 尚未进入95%阶段时先设置起始进度
            if (currentMaxProgress < 95) {
                // On the path from the validation ACK, updateProgress(95) has already set
                // currentMaxProgress to 95, so this branch is skipped there.
                withContext(Dispatchers.Main) {
                    StartUpgradeProgressEstimationAction(this@OTAService)()
                }
            }

            // The loop also ends when something else raises currentMaxProgress to 98 or more, such
            // as progress status 0x07 or a success ACK.
            while (isConnected && currentMaxProgress < 98) {
                val elapsed = (System.currentTimeMillis() - downloadStartTime) / 1000
                val progress = calculateUpgradeProgress(elapsed, estimatedSeconds)

                // Each new level is passed once to UpgradeProgressHoldAction on the main
                // dispatcher, along with this service.
                if (progress > lastProgress && progress <= 98) {
                    withContext(Dispatchers.Main) {
                        UpgradeProgressHoldAction(this@OTAService, progress)()
                    }
                    Log.d(TAG, "升级进度: $progress% (已耗时 ${elapsed}秒/$estimatedSeconds 秒)")
                    lastProgress = progress
                }

                // 如果超过预估时间+20秒，停止估算
                if (elapsed > estimatedSeconds + 20) {
                    // Example: with 18 s estimated, the estimator gives up once more than 38 s
                    // have elapsed.
                    Log.w(TAG, "升级超时，停止估算")
                    break
                }

                // Whole seconds are compared, so polling every 500 ms sees each new second within
                // half a second.
                delay(500)  // 每0.5秒检查一次
            }
            Log.d(TAG, "升级进度估算结束")
        }
    }

    /**
     * 停止进度估算
     */
    private fun stopProgressEstimation() {
        // Setting the field to null lets a later start skip cancelling a job that has already
        // finished.
        progressEstimationJob?.cancel()
        progressEstimationJob = null
        Log.d(TAG, "停止进度估算")
    }

    /**
     * 根据实际耗时校准
     */
    fun calibrateWithActualTime(actualSeconds: Long, stage: String) {
        // For download, the estimate uses the current factor. For upgrade, it uses a fixed 3 MB/s
        // plus 8 s, without the 8 to 60 clamp. Any other stage name returns without a change. A
        // result faster than estimated gives estimate/actual > 1 and raises the factor. Because
        // download estimation resets the factor to 1.0, a download calibration affects only the
        // later upgrade estimate of the same run.
        val estimatedSeconds = when (stage) {
            "download" -> estimateDownloadSeconds(downloadFileSize.toDouble() / (1024 * 1024))
            "upgrade" -> {
                val fileSizeMB = downloadFileSize.toDouble() / (1024 * 1024)
                (fileSizeMB / (3.0) + 8).toLong()
            }
            else -> return
        }

        // For example, factor 1.0, actual 100 s and estimate 50 s give 0.7 + 0.5 × 0.3 = 0.85.
        if (estimatedSeconds > 0 && actualSeconds > 0) {
            // 新校准因子 = 旧因子 * 0.7 + 预估/实际 * 0.3，限制在 0.5 ~ 2.0
            calibrationFactor = (calibrationFactor * 0.7 + estimatedSeconds.toDouble() / actualSeconds * 0.3)
                .coerceIn(0.5, 2.0)
            // The update is skipped when either duration is 0. An actual time under one second
            // truncates to 0 and leaves the factor unchanged.
            Log.d(TAG, "校准更新: stage=$stage, 实际=${actualSeconds}秒, 预估=${estimatedSeconds}秒, 新校准因子=${"%.2f".format(calibrationFactor)}")
        }
    }

    // Queries the rootfs version (tag 0x06); the result is not written back to the cache
    suspend fun getDeviceVersion(): String? = withContext(Dispatchers.IO) {
        // A cached value skips the device query completely.
        synchronized(deviceInfoLock) { deviceRootfsVersion }?.let { return@withContext it }
        // Up to three attempts. A continue inside the try skips the 300 ms pause, so with no
        // connection all three attempts end at once.
        for (attempt in 0 until 3) {
            try {
                if (!isConnected || !isSocketValid()) continue
                val sent = sendFrame(createOtaFrame(0x06.toByte(), ByteArray(0)))
                if (sent != true) continue
                // The action is called with a 3000 ms timeout, this service and tag 0x06. Its
                // non-null result is returned as it is.
                val response = WaitForDeviceInfoResponseAction(3000L, this@OTAService, 0x06.toByte())()
                if (response != null) {
                    return@withContext response
                }
            } catch (e: Exception) {
            }
            // The pause comes only between attempts, never after the last one.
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
                // This getter has no connection check of its own. With an invalid socket,
                // sendFrame reports to the listener's onError on each attempt.
                Log.d(TAG, "getWifiMac isConnected $isConnected  isSocketValid ${isSocketValid()}")
                synchronized(deviceInfoLock) {
                    // Clearing the cache first means a MAC cached before this request cannot be
                    // mistaken for the answer to it.
                    deviceMac = null
                }
                val sent = sendFrame(createOtaFrame(0x04.toByte(), ByteArray(0)))
                if (sent != true) continue
                val response = WaitForDeviceInfoResponseAction(3000L, this@OTAService, 0x04.toByte())()
                // An empty string counts as no answer and leads to another attempt.
                if (!response.isNullOrEmpty()) {
                    // Formatting is idempotent, so a value the response loop has already formatted
                    // comes out the same.
                    val formattedMac = formatMacAddress(response)
                    synchronized(deviceInfoLock) {
                        deviceMac = formattedMac
                    }
                    return@withContext formattedMac
                }
            } catch (e: Exception) {
                LogUtils.e("获取WiFi MAC失败: " + e.message)
                // A continue from the catch skips the 500 ms pause before the next attempt.
                continue
            }
            if (attempt < 2) {
                delay(500L)
            }
        }
        null
    }

    /**
     * Separators are removed and the result is uppercased with Locale.ROOT, so case mapping does
     * not depend on the device language.
     */
    private fun formatMacAddress(mac: String): String {
        val clean = mac.replace(":", "").replace("-", "").trim()
        // Examples: "aa-bb-cc-dd-ee-ff" becomes "AA:BB:CC:DD:EE:FF". "abc" has length 3 and
        // becomes just "ABC", with no colons inserted.
        return (if (clean.length == 12) clean.chunked(2).joinToString(":") else clean).uppercase(Locale.ROOT)
    }

    // Queries the SN (tag 0x05)
    suspend fun getDeviceSn(): String? = withContext(Dispatchers.IO) {
        // Follows the same cache, clear, send and wait pattern as the MAC query, with tag 0x05, a
        // connection check before each send, and failures swallowed silently.
        synchronized(deviceInfoLock) { deviceSn }?.let { return@withContext it }
        for (attempt in 0 until 3) {
            try {
                if (!isConnected || !isSocketValid()) continue
                synchronized(deviceInfoLock) {
                    // The SN may also arrive through special frame 01 05. Either path fills this
                    // same field.
                    deviceSn = null
                }
                val sent = sendFrame(createOtaFrame(0x05.toByte(), ByteArray(0)))
                if (sent != true) continue
                val response = WaitForDeviceInfoResponseAction(3000L, this@OTAService, 0x05.toByte())()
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
        // Follows the same pattern with tag 0x07. Only a standard frame fills deviceManufacturer,
        // since no special frame maps to it.
        synchronized(deviceInfoLock) { deviceManufacturer }?.let { return@withContext it }
        for (attempt in 0 until 3) {
            try {
                if (!isConnected || !isSocketValid()) continue
                synchronized(deviceInfoLock) {
                    deviceManufacturer = null
                }
                val sent = sendFrame(createOtaFrame(0x07.toByte(), ByteArray(0)))
                if (sent != true) continue
                val response = WaitForDeviceInfoResponseAction(3000L, this@OTAService, 0x07.toByte())()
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

    suspend fun getDeviceModel(): String? = withContext(Dispatchers.IO) {
        // The return happens inside the synchronized block, and the lock is released as the block
        // exits.
        synchronized(deviceInfoLock) { if (deviceModel != null) return@withContext deviceModel }
        for (i in 0 until 3) {
            try {
                // Not connected or send failed: go to the next attempt without waiting
                if (!isConnected || !isSocketValid()) continue
                synchronized(deviceInfoLock) { deviceModel = null }
                // A send result of null counts as failure, like false, because only true
                // continues.
                if (sendFrame(createOtaFrame(TAG_BICYCLE_DEVICE_MODEL, ByteArray(0))) != true) continue
                val model = WaitForDeviceInfoResponseAction(3000, this@OTAService, TAG_BICYCLE_DEVICE_MODEL)()
                if (!model.isNullOrEmpty()) {
                    synchronized(deviceInfoLock) { deviceModel = model }
                    return@withContext model
                }
            } catch (ignored: Exception) {
            }
            // Worst case when the device is silent: three action waits of 3000 ms each plus two
            // 500 ms pauses.
            if (i < 2) delay(500)
        }
        null
    }

    /**
     * Follows the same pattern as getDeviceModel, using tag 0x09 and the deviceUIVersion cache.
     */
    suspend fun getDeviceUIVersion(): String? = withContext(Dispatchers.IO) {
        synchronized(deviceInfoLock) { if (deviceUIVersion != null) return@withContext deviceUIVersion }
        for (i in 0 until 3) {
            try {
                if (!isConnected || !isSocketValid()) continue
                synchronized(deviceInfoLock) { deviceUIVersion = null }
                if (sendFrame(createOtaFrame(TAG_BICYCLE_DEVICE_UI_VERSION, ByteArray(0))) != true) continue
                val uiVersion = WaitForDeviceInfoResponseAction(3000, this@OTAService, TAG_BICYCLE_DEVICE_UI_VERSION)()
                if (!uiVersion.isNullOrEmpty()) {
                    synchronized(deviceInfoLock) { deviceUIVersion = uiVersion }
                    return@withContext uiVersion
                }
            } catch (ignored: Exception) {
            }
            if (i < 2) delay(500)
        }
        null
    }

    /**
     * Follows the same pattern as getDeviceModel, using tag 0x10 and the deviceKernelVersion
     * cache.
     */
    suspend fun getDeviceKernelVersion(): String? = withContext(Dispatchers.IO) {
        synchronized(deviceInfoLock) { if (deviceKernelVersion != null) return@withContext deviceKernelVersion }
        for (i in 0 until 3) {
            try {
                if (!isConnected || !isSocketValid()) continue
                synchronized(deviceInfoLock) { deviceKernelVersion = null }
                if (sendFrame(createOtaFrame(TAG_BICYCLE_DEVICE_KERNEL_VERSION, ByteArray(0))) != true) continue
                val kernelVersion = WaitForDeviceInfoResponseAction(3000, this@OTAService, TAG_BICYCLE_DEVICE_KERNEL_VERSION)()
                if (!kernelVersion.isNullOrEmpty()) {
                    synchronized(deviceInfoLock) { deviceKernelVersion = kernelVersion }
                    return@withContext kernelVersion
                }
            } catch (ignored: Exception) {
            }
            if (i < 2) delay(500)
        }
        null
    }

    /**
     * Follows the same pattern as getDeviceModel, using tag 0x11 and the deviceMCUVersion cache.
     */
    suspend fun getDeviceMCUVersion(): String? = withContext(Dispatchers.IO) {
        synchronized(deviceInfoLock) { if (deviceMCUVersion != null) return@withContext deviceMCUVersion }
        for (i in 0 until 3) {
            try {
                if (!isConnected || !isSocketValid()) continue
                synchronized(deviceInfoLock) { deviceMCUVersion = null }
                if (sendFrame(createOtaFrame(TAG_BICYCLE_DEVICE_MCU_VERSION, ByteArray(0))) != true) continue
                val mcuVersion = WaitForDeviceInfoResponseAction(3000, this@OTAService, TAG_BICYCLE_DEVICE_MCU_VERSION)()
                if (!mcuVersion.isNullOrEmpty()) {
                    synchronized(deviceInfoLock) { deviceMCUVersion = mcuVersion }
                    return@withContext mcuVersion
                }
            } catch (ignored: Exception) {
            }
            if (i < 2) delay(500)
        }
        null
    }

    /**
         * 获取设备硬件版本
         * @return 硬件版本字符串，如果获取失败返回null
         */
        suspend fun getDeviceHardwareVersion(): String? = withContext(Dispatchers.IO) {
            // Follows the same retry pattern as the other getters but is written as a while loop.
            // It waits with the local waitForDeviceInfoResponse helper instead of the action
            // class.
            synchronized(deviceInfoLock) {
                if (deviceHardwareVersion != null) {
                    return@withContext deviceHardwareVersion
                }
            }
            
            // 重试机制
            val maxRetries = 3
            // Each attempt increments retryCount exactly once, whether it ends by continue or by
            // falling through, so the loop runs at most three times.
            var retryCount = 0
            
            while (retryCount < maxRetries) {
                try {
                    if (!isConnected || !isSocketValid()) {
                        retryCount++
                        continue
                    }
                    
                    synchronized(deviceInfoLock) {
                        // Clearing the field is required, because the local wait helper returns as
                        // soon as this field is non-empty.
                        deviceHardwareVersion = null
                    }
                    
                    // 18 is 0x12, the TAG_GET_HARDWARE_VERSION value. The frame is D0 01 12 00 12.
                    val frame = createOtaFrame(18, ByteArray(0))
                    val success = sendFrame(frame)
                    
                    // 发送失败时直接进入下一次重试，不等待
                    if (success != true) {
                        retryCount++
                        continue
                    }
                    
                    // The answer arrives indirectly. The response loop writes
                    // deviceHardwareVersion when a tag 0x12 frame arrives, and the helper polls
                    // that field.
                    val result = waitForDeviceInfoResponse(18, 3000)
                    if (result != null && result.isNotEmpty()) {
                        synchronized(deviceInfoLock) {
                            deviceHardwareVersion = result
                        }
                        return@withContext result
                    }
                } catch (e: Exception) {
                    // 异常按本次失败处理，继续重试
                }
                
                // Worst case when the device is silent: 3 × 3000 ms plus 2 × 500 ms, about 10 s.
                retryCount++
                if (retryCount < maxRetries) {
                    delay(500)
                }
            }
            
            null
        }

        /**
         * 等待设备信息响应
         */
        private suspend fun waitForDeviceInfoResponse(expectedTag: Byte, timeoutMillis: Long): String? = withContext(Dispatchers.IO) {
            // Polls every 200 ms until the timeout. Only tag 18 has a field to check, so for any
            // other tag the loop always runs out and returns null.
            val startTime = System.currentTimeMillis()
            
            while (System.currentTimeMillis() - startTime < timeoutMillis) {
                try {
                    // 检查硬件版本
                    if (expectedTag == 18.toByte()) {
                        // The field is read under deviceInfoLock so that the response loop's write
                        // is seen whole.
                        val hwVersion = synchronized(deviceInfoLock) { deviceHardwareVersion }
                        if (hwVersion != null && hwVersion.isNotEmpty()) return@withContext hwVersion
                    }
                } catch (e: Exception) {
                    delay(200)
                }
                delay(200)
            }
            
            null
        }

        /**
         * 获取设备所有信息
         * 在IO线程执行，串行获取所有设备信息
         * @return 设备信息Map
         */
        suspend fun getAllDeviceInfo(): Map<String, String?> = withContext(Dispatchers.IO) {
            // Each getter runs in turn and may wait for retries, so the total time is the sum of
            // them all. A null value means that item was neither cached nor returned.
            mapOf(
                "mac" to getWifiMac(),
                "sn" to getDeviceSn(),
                "rootfsVersion" to getDeviceVersion(),
                "manufacturer" to getDeviceManufacturer(),
                "model" to getDeviceModel(),
                "uiVersion" to getDeviceUIVersion(),
                "kernelVersion" to getDeviceKernelVersion(),
                "mcuVersion" to getDeviceMCUVersion(),
                "hardwareVersion" to getDeviceHardwareVersion()
            )
        }

    /**
     * 等待下载完成
     */
    suspend fun waitForDownloadComplete(): Boolean = withContext(Dispatchers.IO) {
        // Unlike sendCrcCheck, this step sends no frame. It only waits for the device to report
        // that the download has finished.
        if (!isConnected || !isSocketValid()) {
            safeOnError("OTA连接已失效")
            return@withContext false
        }
        
        // Only the ACK flag, tag and code are cleared. The download-complete code kept in
        // lastAckCode still counts if it arrived before this call.
        resetAckStatus()
        
        // Example: a file of 100 MB gives 632000 ms, and an unknown size gives 600000 ms.
        val totalTimeoutMillis = calculateDownloadTimeoutMillis(downloadFileSize)
        val totalTimeoutSeconds = totalTimeoutMillis / 1000
        Log.d(TAG, "开始等待下载完成，超时时间: ${totalTimeoutSeconds}秒, 文件大小: ${formatFileSize(downloadFileSize)}")
        
        // Checks every 10 ms. A socket that becomes invalid ends the wait early with false.
        val success = waitForSpecificAck(2, totalTimeoutMillis)
        
        if (success) {
            Log.d(TAG, "仪表下载完成！ACK: $otaAckCode")
            // Measured from when the URL ACK started download estimation, in whole seconds.
            val actualDownloadTime = (System.currentTimeMillis() - downloadStartTime) / 1000
            calibrateWithActualTime(actualDownloadTime, "download")
            return@withContext true
        } else {
            // Returns false without any listener callback. The caller decides what to report.
            Log.w(TAG, "等待下载完成超时，文件大小: ${formatFileSize(downloadFileSize)}, 已等待: ${totalTimeoutMillis / 1000}秒")
            return@withContext false
        }
    }

    /**
     * 发送CRC校验码
     * 
     * @param md5Checksum MD5校验和的十六进制字符串(32位)
     * @return 是否成功
     */
    suspend fun sendCrcCheck(md5Checksum: String): Boolean = withContext(Dispatchers.IO) {
        // 严格检查连接状态
        if (!isConnected || !isSocketValid()) {
            // Fails through safeOnError, so this becomes the final outcome of the connection.
            safeOnError("OTA连接未建立或已失效")
            return@withContext false
        }
        
        // Clears the ACK state so that only an answer to this checksum frame can end the wait
        // below.
        resetAckStatus()
        
        // 3.1 转换MD5为字节数组
        val checkData = convertMd5StringToBytes(md5Checksum) ?: return@withContext false
        
        // 3.2 发送CRC校验帧（Tag 0x03）
        val crcFrame = createOtaFrame(0x03.toByte(), checkData)
        // The frame carries 16 bytes, so it is 21 bytes long: header, tag 0x03, length 0x10, data
        // and checksum. A bad MD5 string returns false before this point, without any listener
        // callback.
        val success = sendFrame(crcFrame)
        if (success == null || !success) {
            safeOnError("发送校验和失败")
            return@withContext false
        }
        
        // When progress has already passed 80, for example after an early success ACK, this update
        // is ignored.
        updateProgress(80, "发送校验和，开始校验...")
        
        withContext(Dispatchers.Main) {
        }
        
        // 3.3 等待CRC校验结果（先等待ACK，超时后检查设备重启信号）
        if (!waitForCrcAckInternal(90000)) {
            // CRC ACK 等待超时或连接断开
            if (otaAckCode == 5) {
                 // 已经收到升级成功信号
                 Log.d(TAG, "检测到升级成功信号")
                 // The code can be 5 here when the success ACK arrived just after the wait gave
                 // up.
                 handleUpgradeFinalResult(true, "OTA 升级成功")
                 return@withContext true
            }
            
            if (!isSocketValid()) {
                // Socket已断开，设备可能正在重启
                Log.d(TAG, "Socket 已断开，设备可能正在重启")
                // All three branches after a failed wait return true. The only answer that gives
                // false is code 4 below.
                return@withContext true
            }
            
            // 没收到ACK且Socket仍有效，继续流程
            Log.w(TAG, "CRC ACK 等待超时，继续流程")
            return@withContext true
        }
        
        // 处理 ACK
        when (otaAckCode) {
            // The response loop has already moved progress to 95 and started the upgrade estimator
            // for this code.
            3 -> {
                // CRC校验通过
                stopSmoothProgress()
            }
            // safeOnError becomes the final outcome unless a success code is recorded at that
            // moment.
            4 -> {
                // CRC校验失败的情况
                Log.w(TAG, "CRC校验失败")
                safeOnError("固件校验失败")
                return@withContext false
            }
            5 -> { // OTA_ACK_UPGRADE_SUCCESS
                // 升级成功
                Log.d(TAG, "收到升级成功信号")
                handleUpgradeFinalResult(true, "OTA 升级成功")
            }
            else -> {
                // Code 2 can land here, because the wait accepts it. The method still returns
                // true.
                Log.w(TAG, "未知的CRC校验ACK响应: $otaAckCode")
            }
        }
        
        return@withContext true
    }

    /**
     * 将MD5字符串转换为字节数组
     */
    fun convertMd5StringToBytes(hexString: String): ByteArray? {
        // The string must be exactly 32 hexadecimal characters, and each pair becomes one byte.
        // Example: "0f" gives 15 and "ff" gives 0xFF as a signed byte. Upper and lower case are
        // both accepted.
        if (hexString.isBlank()) {
            Log.e(TAG, "MD5 字符串不能为空")
            return null
        }
        if (hexString.length != 32) {
            Log.e(TAG, "MD5 字符串长度错误！应为 32 字符，实际为${hexString.length}字符")
            return null
        }

        // MD5 is 16 bytes, which is 32 hex characters.
        val bytes = ByteArray(16)
        for (i in 0 until 16) {
            val hexPair = hexString.substring(i * 2, i * 2 + 2)
            try {
                bytes[i] = hexPair.toInt(16).toByte()
            } catch (e: NumberFormatException) {
                Log.e(TAG, "MD5 字符串包含非十六进制字符！位置${i * 2}: '$hexPair'")
                return null
            }
        }
        return bytes
    }

    /**
     * 发送通知重启指令（Tag 0x13）
     * OTA升级完成后，通知仪表重启以应用新固件
     */
    private fun sendNotifyReboot() {
        // Sends a tag 0x13 frame with no data and does not wait for any answer. The device may
        // close the connection right after.
        Log.d(TAG, "🔔 [重启指令] sendNotifyReboot() 被调用")
        
        if (!isSocketValid()) {
            Log.w(TAG, "⚠️ [重启指令] Socket 已无效，设备可能已重启断开连接")
            return
        }
        
        // Tag: APP_NOTIFY_REBOOT (0x13), Data: 空
        val frame = createOtaFrame(0x13.toByte(), byteArrayOf())
        Log.d(TAG, ">>>> [重启指令] 发送通知重启指令")
        Log.d(TAG, ">>>> [重启指令] Tag: 0x13 (App_Notify_Reboot)")
        // The logged frame is D0 01 13 00 13. The checksum is 0x13 + 0x00.
        Log.d(TAG, ">>>> [重启指令] 完整帧：${frame.joinToString(" ") { "%02X".format(it) }}")
        
        try {
            // sendFrame handles its own exceptions, so a failed send shows up only through its
            // return value and its error callbacks.
            sendFrame(frame)
            Log.d(TAG, "✅ [重启指令] 通知重启指令已发送，仪表将立即重启")
        } catch (e: Exception) {
            Log.w(TAG, "⚠️ [重启指令] 发送异常（设备可能已断开）：${e.message}")
        }
    }

    /**
     * 等待CRC校验ACK响应（内部版本）
     */
    private suspend fun waitForCrcAckInternal(timeoutMs: Long): Boolean {
        // Polls every 100 ms. It returns true as soon as an ACK of 2, 3, 4 or 5 appears, so true
        // means an answer arrived, not that the check passed. On timeout it returns true only if
        // success indicators or the progress-code flag are present.
        val startTime = System.currentTimeMillis()
        var socketClosedByDevice = false
        var socketClosedByDeviceTime: Long? = null
        
        try {
            while (true) {
                // Cancellation is checked on every pass. The resulting exception is caught below
                // and turned into false.
                currentCoroutineContext().ensureActive()
                
                val elapsed = System.currentTimeMillis() - startTime
                if (elapsed > timeoutMs) {
                    // This is the last decision once timeoutMs has passed, even while the
                    // closed-socket branch keeps the loop going.
                    if (hasUpgradeSuccessIndicators()) return true
                    if (socketClosedByDevice) return true
                    return false
                }
                
                // ✅ 检查 ACK/包含升级成功信号 (otaAckCode == 5)
                if (otaAckCode == 5) {
                    return true
                }
                // Code 4, failed validation, also returns true here. sendCrcCheck tells the codes
                // apart.
                if (otaAckCode == 3 || otaAckCode == 2 || otaAckCode == 4) {
                    return true
                }
                
                if (lastProgressCode == 2) {
                    socketClosedByDevice = true
                }
                
                if (socketClosedByDevice && elapsed > 15000) {
                    return true
                }
                
                // Once the socket has been closed for more than 3 s, the loop returns if any
                // indicator is set. Otherwise it keeps waiting in 500 ms steps until the overall
                // timeout.
                if (socket?.isClosed == true) {
                    if (socketClosedByDeviceTime == null) {
                        socketClosedByDeviceTime = System.currentTimeMillis()
                    }
                    
                    val socketClosedDuration = System.currentTimeMillis() - socketClosedByDeviceTime!!
                    // The timer starts when the closed state is first seen and is cleared again
                    // whenever an open socket is seen.
                    if (socketClosedDuration > 3000) {
                        if (hasUpgradeSuccessIndicators()) return true
                        if (socketClosedByDevice) return true
                    }
                    
                    delay(500)
                    continue
                }
                
                // Reached when isConnected is false or a stream is shut down while the socket
                // itself is not closed.
                if (!isConnected || !isSocketValid()) {
                    break
                }
                
                delay(100)
                // Reset on every pass with an open socket, so the 3 s count measures continuous
                // closure only.
                socketClosedByDeviceTime = null
            }
            
            // 连接已失效
            if (!hasUpgradeSuccessIndicators() && !socketClosedByDevice) return false
            // Reached after the break. Success indicators or the progress-code flag turn a lost
            // connection into true.
            return true
        } catch (e: SocketException) {
            // Socket 异常时在下面检查升级结果
        } catch (e: CancellationException) {
            // java.util.concurrent.CancellationException is the base of coroutine cancellation on
            // the JVM. Cancelling the caller therefore returns false instead of propagating.
            return false
        } catch (e: Exception) {
            Log.e(TAG, "等待CRC ACK响应异常: ${e.message}")
            return false
        }
        
        // Socket 异常后检查升级成功信号
        if (hasUpgradeSuccessIndicators()) return true
        
        // Gives the response loop 2 s to record a late success code before the final check.
        delay(2000)
        return hasUpgradeSuccessIndicators()
    }

    /**
     * 等待升级结果（检查Socket状态和设备信息）
     * 支持协程取消
     * 
     * @return 是否升级成功
     */
    suspend fun waitForUpgradeResult(): Boolean = withContext(Dispatchers.IO) {
        // 如果已经收到升级成功信号，直接返回
        if (otaAckCode == 0x05.toInt()) { // OTA_ACK_UPGRADE_SUCCESS
            // Returns at once when the success ACK has already been recorded. The 100% update is
            // ignored if progress is already at 100.
            updateProgress(100, "升级成功！设备即将重启")
            return@withContext true
        }

        // 静默检查连接状态
        if (!isConnected || !isSocketValid()) {
            // Fails through safeOnError, so this becomes the connection's final outcome unless one
            // was already delivered.
            safeOnError("OTA 连接已失效")
            return@withContext false
        }
        
        // 智能等待：检查升级成功码或 Socket 断开
        val startTime = System.currentTimeMillis()
        // Same length as UPGRADE_TIMEOUT, three minutes.
        val maxWaitTime = 180000L // 3 分钟保护
        var successSignalDetected = false
        
        // Checks every 2 s, so a success code is noticed up to 2 s late.
        while (System.currentTimeMillis() - startTime < maxWaitTime) {
            currentCoroutineContext().ensureActive()
            
            // ✅ 关键：检查 otaAckCode 是否变成了 0x05 (升级成功)
            if (otaAckCode == 0x05.toInt()) {
                successSignalDetected = true
                break
            }

            // Socket 已断开，设备可能在重启，等待后再检查成功码
            if (!isSocketValid()) {
                // The 3 s pause gives the response loop time to record a code that came in just
                // before the socket closed.
                delay(3000)
                // lastAckCode also counts, because resetAckStatus leaves it alone. disconnect sets
                // both codes to 0.
                if (otaAckCode == 0x05.toInt() || lastAckCode == 0x05.toInt()) {
                     successSignalDetected = true
                }
                break
            }
            
            // 每 2 秒检查一次 Socket 状态
            delay(2000)
        }
        
        // Without a success code the method returns false and sends no callback.
        if (!successSignalDetected && otaAckCode != 0x05.toInt()) {
            // 如果既没检测到信号，也没检测到成功码，且循环结束，可能是超时
            Log.w(TAG, "等待升级结果超时")
            return@withContext false
        }
        
        // 计算实际总耗时 (从开始下载到现在)
        val totalSeconds = (System.currentTimeMillis() - downloadStartTime) / 1000
        
        // 再次校准，确保进度百分之百对准
        calibrateWithActualTime(totalSeconds, "upgrade")
        
        // Ignored if progress is already 100. The success callback after it still goes through the
        // completion flag.
        updateProgress(100, "升级成功，设备即将重启")
        
        // Delivers success only if no final result has been delivered since the last reset.
        handleUpgradeFinalResult(true, "OTA 升级成功")
        
        return@withContext true
    }

    /**
     * Reads the body from an in-memory copy of the buffered bytes after the two header bytes.
     * Whatever it reads is counted as consumed by the caller. Exceptions are logged and do not
     * reach the parser.
     */
    private fun handleSpecialFrame(header2: Byte, inputStream: InputStream) {
        try {
            // toInt keeps the sign of the byte, and every case label is below 0x80, so each one
            // matches its own byte value.
            when (header2.toInt()) {
                // The body is a text field, ended by 0x00 or by running out of bytes. It fills the
                // same rootfs field as standard tag 0x06.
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
                // Reads no body bytes. It records code 3 as if a validation ACK had arrived, but
                // unlike the standard ACK path it moves no progress and starts no estimator.
                0x0F -> {
                    otaAckCode = 0x03
                    lastAckCode = otaAckCode
                    otaAckReceived = true
                }
                // Reads one status byte. Status 5 records success and delivers the final result
                // directly, without the 100% update or the reboot frame the standard ACK path
                // sends.
                0x11 -> {
                    // When the status byte has not arrived yet, nothing is read, and the caller
                    // still counts the two header bytes as consumed.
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

    private fun handleDeviceInfoStream(
        inputStream: InputStream,
        type: String,
        onData: (String) -> Unit
    ) {
        // Reads one byte at a time until it reads a 0x00, 256 bytes or 500 ms. The stream is an
        // in-memory copy, so once it is drained the loop sleeps in 10 ms steps until the 500 ms
        // pass, and the response loop stalls meanwhile. Example: a body of 'A' 'B' 00 D0 01 …
        // stops after the 00, and D0 01 is left for the parser.
        try {
            val maxLength = 256
            val buffer = ByteArray(maxLength)
            var receivedLength = 0
            val readStart = System.currentTimeMillis()
            val readTimeout = 500L

            while (System.currentTimeMillis() - readStart < readTimeout && receivedLength < maxLength) {
                if (inputStream.available() > 0) {
                    // Reading a single byte lets the terminator check below stop right after the
                    // 0x00, which is itself counted as consumed.
                    val readLen = inputStream.read(buffer, receivedLength, 1)
                    if (readLen == -1) break
                    receivedLength += readLen

                    // Each pass copies the bytes read so far to look for the terminator.
                    if (buffer.sliceArray(0 until receivedLength).contains(0x00.toByte())) {
                        break
                    }
                } else {
                    Thread.sleep(10)
                }
            }

            if (receivedLength > 0) {
                // The unused part of the buffer is already zero, so without a terminator the first
                // zero found is at receivedLength. Example: "SN123" with no 00 gives index 5, the
                // same as receivedLength.
                val strEnd = buffer.indexOfFirst { it == 0x00.toByte() }
                val validLength = if (strEnd != -1) strEnd else receivedLength
                val dataStr = String(buffer, 0, validLength, Charsets.UTF_8).trim()


                // Uses the same character filter as handleDeviceInfoResponse.
                val validStr = dataStr.filter {
                    it in ' '..'~' || it == ':' || it == '-' || it.isDigit() || it.isLetter()
                }
                // Text that filters down to nothing leaves the cached field unchanged.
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
     * Builds D0 01, tag, length and data, then appends a one-byte checksum over everything from
     * the tag onward. Example: an SN query with no data is D0 01 05 00 05.
     */
    fun createOtaFrame(tag: Byte, data: ByteArray): ByteArray {
        // The length byte stops at 255. sendFileUrl rejects longer URLs before reaching this
        // point.
        val dataLen = minOf(data.size, 255).toByte()
        val frame = ByteArray(4 + data.size)
        frame[0] = 0xD0.toByte()
        frame[1] = 0x01
        frame[2] = tag
        frame[3] = dataLen
        if (data.isNotEmpty()) System.arraycopy(data, 0, frame, 4, data.size)
        // The checksum starts at index 2, so it covers the tag, the length and the data, which is
        // the same rule calculateCrcForReceivedFrame applies to incoming frames.
        val checksum = calculateCrc(frame, 2)
        val result = ByteArray(frame.size + 1)
        System.arraycopy(frame, 0, result, 0, frame.size)
        result[result.size - 1] = checksum
        return result
    }

    /**
     * Returns the low 8 bits of the unsigned byte sum. Example: tag 0x02, length 3 and data 0x80
     * 0x90 0xA0 sum to 437, and 437 & 0xFF = 0xB5.
     */
    private fun calculateCrc(data: ByteArray, startIndex: Int): Byte {
        var sum = 0
        for (i in startIndex until data.size) sum += data[i].toInt() and 0xFF
        return (sum and 0xFF).toByte()
    }

    /**
     * Returns true once the write and flush succeed, false on any failure, and null when there is
     * no output stream. Callers compare the result with true. The write blocks the calling thread.
     */
    private fun sendFrame(frame: ByteArray): Boolean? {
        try {
            if (!isSocketValid()) {
                Log.e(TAG, "Socket无效，无法发送帧")
                listener?.onError("连接已失效，发送失败")
                return false
            }
            // `?: return null` covers a socket that became null between the validity check and
            // this line.
            socket?.getOutputStream()?.apply {
                write(frame)
                flush()
            } ?: return null
            Log.d(TAG, "发送帧成功: 长度=${frame.size} 字节")
            return true
        } catch (e: SocketException) {
            Log.e(TAG, "发送帧失败：Socket已关闭")
            // disconnect clears the completion flag and the ACK code before safeOnError runs, so
            // an earlier success code or result does not suppress this error.
            disconnect()
            safeOnError("连接已断开，发送失败")
            return false
        } catch (e: Exception) {
            Log.e(TAG, "发送帧失败: ${e.message}")
            listener?.onError("发送数据失败 ${e.message}")
            return false
        }
    }

    /**
     * Only otaAckReceived is checked, so the first ACK of any tag after resetAckStatus ends the
     * wait with true. expectedTag is not compared.
     */
    private suspend fun waitForAck(expectedTag: Byte, timeoutMs: Long): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                val startTime = System.currentTimeMillis()
                while (!otaAckReceived) {
                    // ensureActive and delay throw CancellationException on cancellation. The
                    // catch below turns it into false.
                    ensureActive()
                    // The comparison is strict, so with 15000 ms the wait can run up to one 100 ms
                    // poll past the limit.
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
     * returns true immediately. The wait ends with false once the socket is no longer valid.
     */
    private suspend fun waitForSpecificAck(expectedAckCode: Int, timeoutMs: Long): Boolean {
        // Polls every 10 ms and looks only at the code, not at otaAckReceived. No catch is
        // present, so cancellation propagates to the caller.
        return withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            while (System.currentTimeMillis() - startTime < timeoutMs) {
                if ((lastAckCode and 0xFF) == expectedAckCode) return@withContext true
                if (!isSocketValid()) return@withContext false
                delay(10)
            }
            false
        }
    }

    /**
     * Sets the same fields as an incoming ACK frame but none of that path's progress or
     * final-result handling. Waiting methods see it like any other ACK.
     */
    fun handleOtaAck(tag: Byte, ackCode: Int) {
        otaTag = tag
        otaAckCode = ackCode
        lastAckCode = ackCode
        otaAckReceived = true
        Log.d(TAG, "收到OTA应答: tag=${tag.toInt() and 0xFF}, ackCode=$ackCode")
    }

    /**
     * Clearing all fields under the lock makes every getter query the device again.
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
     * Combines the stored flag with the socket's current local state.
     */
    fun isConnected(): Boolean {
        return isConnected && isSocketValid()
    }

    /**
     * Stops the listener loop and the jobs before closing the socket, then resets every piece of
     * per-connection state. That includes the completion flag, so a later final callback can be
     * delivered again.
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

        // Clearing socket makes isSocketValid return false, and sendFrame and the getters then
        // fail fast.
        socket = null
        isConnected = false

        Log.e(TAG, "disconnect: $isConnected", )

        resetAckStatus()
        resetDeviceInfo()
        // Once this flag is cleared, safeOnComplete or safeOnError can fire again, even for this
        // same attempt.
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

    /**
     * Stops the work and closes the connection but sends no listener callback.
     */
    fun cancelOTA() {
        Log.d(TAG, "取消OTA升级")
        stopProgressEstimation()
        stopSmoothProgress()
        // Cancels the jobs running in coroutineScope, such as the response loop, while the scope
        // itself stays usable for a later connect.
        coroutineScope.coroutineContext.cancelChildren()
        disconnect()
    }

    fun notifyNetworkLost() {
        Log.e(TAG, "收到外部网络断开通知")
        // The flag is set even when no connection is open.
        networkLost = true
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

    /**
     * Unlike cancelOTA, this cancels the scope itself, so later launches in it start already
     * cancelled. The listener is cleared last, and callbacks already posted to main then find it
     * null.
     */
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
        // Computes the same sum as createOtaFrame, built from parts. Example: tag 0x0B, length 1
        // and data 0x05 give 0x11.
        var sum = (tag.toInt() and 0xFF) + (dataLength and 0xFF)
        for (b in data) sum += b.toInt() and 0xFF
        return (sum and 0xFF).toByte()
    }

    private fun getProgressMessage(progressCode: Int): String {
        // Labels used only in the message text of handleProgressFrame. Codes outside 1 to 8,
        // status 0x09 included, get the generic text.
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
        // Code 3, validation passed, also counts as success here, alongside code 5.
        return otaAckCode == 0x05 || otaAckCode == 0x03 || lastProgressCode == 2
    }

    private fun isDeviceInfoTag(tag: Byte): Boolean {
        // The nine tags handled by handleDeviceInfoResponse. TAG_ACK 0x0B is not among them.
        return tag == 0x04.toByte() || tag == 0x05.toByte() || tag == 0x06.toByte() ||
                tag == 0x07.toByte() || tag == 0x08.toByte() || tag == 0x09.toByte() ||
                tag == 0x10.toByte() || tag == 0x11.toByte() || tag == 0x12.toByte()
    }

    /**
     * These three read the fields that resetAckStatus clears and each later ACK overwrites.
     */
    fun getAckCode(): Int = otaAckCode
    fun getAckTag(): Byte = otaTag
    fun hasAckReceived(): Boolean = otaAckReceived

    /**
     * Run before each step's wait so an ACK from an earlier step cannot end the next one. Because
     * the reset code 0 equals ACK_NORMAL, callers check otaAckReceived before trusting the code.
     */
    fun resetAckStatus() {
        otaAckReceived = false
        otaAckCode = 0
        otaTag = 0
    }

    /**
     * Replaces any earlier listener. Callbacks already posted read the field when they run, so
     * they reach the new listener.
     */
    fun setOnProgressListener(listener: OnProgressListener) {
        this.listener = listener
    }
}
