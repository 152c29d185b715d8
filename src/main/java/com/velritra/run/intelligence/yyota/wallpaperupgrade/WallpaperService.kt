/*
 * Runs a watch-face upgrade over a TCP link managed by BaseService. Each public suspend step
 * builds a tagged frame on the IO dispatcher, sends it, and then polls until the receive side
 * stores an acknowledgement. Incoming bytes go to parseResponseFrames, which splits them into
 * frames and passes complete ones to parseStandardFrameFromBuffer. That method writes ackCode and
 * ackReceived, the shared state the waiting steps read. The steps do not check their own order,
 * but their ACK handling assumes startWallpaper, sendFileInfo, sendFileUrl,
 * waitForDownloadComplete and sendCrcCheck follow one another. Progress is animated on the Main
 * dispatcher by updateProgress, which never lets the accepted maximum go down, so
 * resetProgressState has to run before a second upgrade reports progress.
 */
package com.velritra.run.intelligence.yyota.wallpaperupgrade

import android.util.Log
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 表盘升级服务类
 * 
 * 继承自BaseService，实现表盘升级的TCP通信协议。
 * 
 * 表盘升级流程：
 * 1. 连接设备TCP服务器
 * 2. 发送"开始表盘升级"命令（tag: 0x01）
 * 3. 发送表盘信息（文件信息）（tag: 0x02）
 * 4. 发送下载地址（文件URL）（tag: 0x03）
 * 5. 设备从URL下载表盘
 * 6. 接收下载完成通知
 * 7. 发送校验和（tag: 0x04）
 * 8. 设备校验通过，回复OK ACK
 * 9. 设置表盘
 * 10. 接收设置结果
 */
class WallpaperService : BaseService() {
    
    /**
     * 协议标签定义
     */
    companion object {
        /**
         * createWallpaperFrame writes this byte third in the frame, right after the two header
         * bytes. After sending a frame with any of these four tags, the step waits for a reply
         * frame whose tag equals TAG_ACK.
         */
        private const val TAG_START_WALLPAPER = 0x01.toByte()   // 开始壁纸升级命令
        private const val TAG_FILE_INFO = 0x02.toByte()          // 壁纸信息
        private const val TAG_FILE_URL = 0x03.toByte()           // 壁纸文件路径
        private const val TAG_CRC_CHECK = 0x04.toByte()          // 校验和
        /**
         * This tag is never sent. parseStandardFrameFromBuffer matches it on an incoming frame
         * with a good checksum and ends the operation through handleOperationFinalResult(true,
         * ...), whatever the payload holds.
         */
        private const val TAG_WP_COMPLETE = 0x08.toByte()         // 设备重启后上报壁纸设置完成（设备主动上报）
        
        /** UI 平滑过渡步长延迟（毫秒）*/
        private const val SMOOTH_STEP_DELAY_MS = 100L
        
        // ===== 进度百分比配置 =====
        // 空闲状态
        private const val PROGRESS_IDLE = 0                 // 空闲状态
        
        // 准备阶段
        private const val PROGRESS_STARTED = 0              // 已发送开始命令
        /**
         * The stage values rise in step order (30, 55, 70, then the literals 95 and 100 in
         * sendCrcCheck). The no-regress check in updateProgress depends on this, since a smaller
         * value arriving later is ignored.
         */
        private const val PROGRESS_URL_RECEIVED = 30       // 设备已确认下载地址（收到 ACK_NORMAL）
        private const val PROGRESS_DOWNLOADING = 55        // 设备下载壁纸中（收到 ACK_NORMAL）
        
        // 下载阶段
        private const val PROGRESS_DOWNLOAD_COMPLETE = 70   // 下载完成（收到 ACK_DOWNLOAD_COMPLETE）
        
        // 校验阶段
        private const val PROGRESS_VERIFYING = 80           // 设备校验中（发送 CRC 后）
        private const val PROGRESS_VERIFY_PASS = 95         // 校验通过，开始刷写（收到 ACK_VALIDATION_PASSED）
        
        // 完成阶段
        private const val PROGRESS_UPGRADING = 98           // 设备刷写固件中
        private const val PROGRESS_COMPLETE = 100           // 升级成功（收到 ACK_UPGRADE_SUCCESS）
    }

    override val TAG: String = "WallpaperService"
    
    /**
     * 当前显示进度（用于平滑过渡）
     */
    internal var currentDisplayProgress = PROGRESS_IDLE
    
    /**
     * 逻辑进度（已收到 ACK 的最大进度）
     * 用于防止进度倒退
     */
    @Volatile
    internal var currentMaxProgress = PROGRESS_IDLE
    
    /**
     * 目标显示进度（平滑过渡的目标值）
     */
    private var targetDisplayProgress = PROGRESS_IDLE
    
    /**
     * 进度过渡协程 Job
     */
    private var progressTransitionJob: Job? = null
    
    /**
     * 平滑进度动画 Job
     */
    private var smoothProgressJob: Job? = null

    /** 日志监听器，接收发送/接收帧的日志 */
    var logListener: ((String) -> Unit)? = null

    /**
     * 重置进度状态
     */
    fun resetProgressState() {
        // This must run before a second upgrade. updateProgress drops any target at or below
        // currentMaxProgress, so after a run that reached 100 every later update would be ignored
        // until this sets the maximum back to 0.
        Log.d(TAG, "🔄 [进度] 重置进度状态")
        currentMaxProgress = PROGRESS_IDLE
        currentDisplayProgress = PROGRESS_IDLE
        targetDisplayProgress = PROGRESS_IDLE
        // Cancelling both jobs stops any animation still posting values on Main. Otherwise an old
        // run could overwrite the zeroed state after this returns.
        progressTransitionJob?.cancel()
        progressTransitionJob = null
        smoothProgressJob?.cancel()
        smoothProgressJob = null
    }

    /**
     * Passes each protocol message to the optional logListener first, on whatever thread calls it
     * (often the IO dispatcher), and then to Logcat at info level.
     */
    private fun logFrame(message: String) {
        logListener?.invoke(message)
        Log.i(TAG, message)
    }

    /**
     * 更新进度百分比（带平滑过渡）
     *
     * @param progress 目标百分比（0~100）
     * @param message 进度提示消息
     * @param stepDelayMs 每步延迟毫秒数
     * @param stepSize 每步增加的百分比
     * @return Job 协程 Job，可用于等待过渡完成
     */
    private fun updateProgress(
        progress: Int,
        message: String,
        stepDelayMs: Long = SMOOTH_STEP_DELAY_MS,
        stepSize: Int = 1
    ): Job {
        // The message is logged even when the update is then rejected as a regression. The log can
        // therefore show percentages the UI never displays.
        Log.d(TAG, "📊 [进度更新] ${progress}% - $message")
        logFrame("📊 [进度] ${progress}% - $message")

        // 防止倒退：如果目标进度小于当前最大进度，忽略更新
        if (progress <= currentMaxProgress) {
            Log.d(TAG, "忽略进度倒退: 尝试设置 ${progress}%, 当前最大 ${currentMaxProgress}%")
            // Returning a Job that is already complete lets callers such as sendCrcCheck join it
            // without suspending. For example, right after resetProgressState a call with 0 lands
            // here because 0 <= 0.
            return Job().apply { complete() } // 返回已完成的 Job
        }

        // 计算步数（至少 1 步）
        val startProgress = currentDisplayProgress
        // Steps are counted from the displayed value, not the logical maximum. Example: display
        // 55, target 70 and stepSize 1 give 15 steps of 100 ms, about 1.5 s. stepSize 4 gives 15 /
        // 4 = 3 steps (59, 63, 67) and then the fill-up to 70. If the display is already at or
        // past the target, coerceAtLeast forces one step, and that step lands on the target.
        val steps = ((progress - startProgress) / stepSize).coerceAtLeast(1)

        Log.d(TAG, "平滑过渡: ${startProgress}% → ${progress}%, 步数=$steps, 步长=$stepSize")

        // 更新逻辑进度和目标进度
        currentMaxProgress = progress
        // Both values change at once, before any animation step. A second call made right away is
        // judged against the new maximum, while its animation starts from a display value that may
        // not have moved yet.
        targetDisplayProgress = progress

        // 取消之前的过渡任务
        progressTransitionJob?.cancel()

        // 启动新的平滑过渡协程
        val job = CoroutineScope(Dispatchers.Main).launch {
            for (step in 1..steps) {
                // coerceAtMost keeps the last step from passing the target when stepSize does not
                // divide the gap evenly.
                val next = (startProgress + step * stepSize).coerceAtMost(progress)
                currentDisplayProgress = next
                listener?.onProgress(next, message)
                // The delay comes after the report, so the first value shows at once and the whole
                // run takes about steps × stepDelayMs.
                delay(stepDelayMs)
            }
            // 步长除不尽时补齐到目标值
            if (currentDisplayProgress != progress) {
                currentDisplayProgress = progress
                listener?.onProgress(progress, message)
            }
        }

        progressTransitionJob = job
        return job
    }
    
    /**
     * 启动平滑进度动画（用于下载/校验等长时间等待阶段）
     *
     * @param fromProgress 起始进度
     * @param toProgress 目标进度（上限，动画不会超过此值）
     * @param message 进度提示消息
     */
    private fun startSmoothProgress(fromProgress: Int, toProgress: Int, message: String) {
        // Cancels any earlier ramp, so only one ramp moves currentDisplayProgress at a time.
        stopSmoothProgress()
        smoothProgressJob = CoroutineScope(Dispatchers.Main).launch {
            // Moves up one percent every SMOOTH_STEP_DELAY_MS and stops on reaching toProgress;
            // from 55 to 70 that is 15 ticks, about 1.5 s. If fromProgress is not below
            // toProgress, nothing is reported. Only the display value changes, so a later
            // updateProgress counts its steps from where this ramp stopped.
            var progress = fromProgress
            while (progress < toProgress) {
                progress++
                currentDisplayProgress = progress
                listener?.onProgress(progress, message)
                delay(SMOOTH_STEP_DELAY_MS)
            }
        }
    }
    
    /**
     * 停止平滑进度动画
     */
    private fun stopSmoothProgress() {
        // The step methods call this inside withContext(Dispatchers.Main), the same dispatcher the
        // ramp runs on. It cancels only the ramp job, never progressTransitionJob.
        smoothProgressJob?.cancel()
        smoothProgressJob = null
    }
    
    /**
     * 从帧缓冲区解析标准帧（协议头 D0 02）
     * 
     * 帧格式：D0 02 [Tag] [长度高8位] [长度低8位] [数据] [CRC]
     * 
     * @param frameBuffer 帧缓冲区
     * @param startOffset 帧头起始位置
     * @return 帧结束后的位置，-1 表示数据不足
     */
    override fun parseStandardFrameFromBuffer(frameBuffer: List<Byte>, startOffset: Int): Int {
        // Returns -1 while bytes are still missing, so the caller keeps the buffer and tries again
        // after the next read. Otherwise it returns the index just past the checksum byte, which
        // the caller uses to drop the consumed bytes. The dumps here print the whole buffer, not
        // just this frame.
        Log.d(TAG, "<<<< 开始解析帧，frameBuffer 大小：${frameBuffer.size}, startOffset: $startOffset")
        Log.d(TAG, "<<<< 原始数据：${frameBuffer.joinToString(" ") { "%02X".format(it) }}")
        
        // 1. 解析 Tag 和长度字段（2 字节，大端序）
        val tagIndex = startOffset + 2
        // Example: with startOffset 0, bytes 0 to 4 must all be present before the length can be
        // read, so a 4-byte buffer returns -1 here.
        val lengthEndIndex = startOffset + 5  // lengthLow 的下一个位置
        
        if (lengthEndIndex > frameBuffer.size) {
            Log.w(TAG, "<<<< 数据长度不足，需要至少 $lengthEndIndex bytes，实际 ${frameBuffer.size} bytes")
            return -1
        }
        
        val tag = frameBuffer[tagIndex]
        // The 0xFF mask stops sign extension, since byte 0x80 would otherwise become -128. Length
        // bytes 01 2C give (1 shl 8) or 44 = 300.
        val lengthHigh = (frameBuffer[startOffset + 3].toInt() and 0xFF)
        val lengthLow = (frameBuffer[startOffset + 4].toInt() and 0xFF)
        val dataLength = (lengthHigh shl 8) or lengthLow
        
        Log.d(TAG, "<<<< 解析 Tag: 0x${String.format("%02X", tag.toInt() and 0xFF)}, 长度：$dataLength bytes")
        
        // 2. 计算帧结束位置
        val frameEndIndex = lengthEndIndex + dataLength + 1  // +1 为 CRC 字节
        
        // Example: a frame at offset 0 with length 1 has its payload at index 5 and its checksum
        // at index 6, so frameEndIndex is 7. A buffer shorter than 7 bytes waits for more data.
        if (frameEndIndex > frameBuffer.size) {
            Log.w(TAG, "<<<< 数据不完整，需要 $frameEndIndex bytes，实际 ${frameBuffer.size} bytes")
            return -1
        }
        
        // 3. 提取数据内容
        val dataArray = ByteArray(dataLength)
        // Copies the payload out of the shared list, so the checksum and the handlers work on an
        // array that later buffer edits cannot change.
        for (i in 0 until dataLength) {
            dataArray[i] = frameBuffer[lengthEndIndex + i]
        }
        
        // 4. 提取 CRC 字节
        val crcIndex = lengthEndIndex + dataLength
        val receivedCrc = frameBuffer[crcIndex]
        // Recomputed with the same byte sum that createWallpaperFrame uses for outgoing frames, so
        // both directions follow one rule.
        val calculatedCrc = calculateCrcForWallpaperFrame(tag, dataLength, dataArray)
        
        Log.d(TAG, "<<<< 收到响应帧")
        Log.d(TAG, "<<<< Tag: 0x${String.format("%02X", tag.toInt() and 0xFF)}, 长度：$dataLength bytes")
        Log.d(TAG, "<<<< 数据：${dataArray.joinToString(" ") { "%02X".format(it) }}")
        Log.d(TAG, "<<<< CRC: 收到=0x${String.format("%02X", receivedCrc.toInt() and 0xFF)}, 计算=0x${String.format("%02X", calculatedCrc.toInt() and 0xFF)}")
        
        logFrame("<<<< 收到响应帧")
        logFrame("<<<< Tag: 0x${String.format("%02X", tag.toInt() and 0xFF)}, 长度：$dataLength bytes")
        logFrame("<<<< 数据：${dataArray.joinToString(" ") { "%02X".format(it) }}")
        logFrame("<<<< CRC: 收到=0x${String.format("%02X", receivedCrc.toInt() and 0xFF)}, 计算=0x${String.format("%02X", calculatedCrc.toInt() and 0xFF)} [${if (receivedCrc == calculatedCrc) "✓" else "✗"}]")
        
        // 5. 根据 Tag 分发处理
        when {
            // An ACK is accepted only with a matching checksum and at least one payload byte, and
            // only the first byte is read as the code. A zero-length ACK falls through every
            // branch and is consumed without effect. ackCode is written before the ackReceived
            // flag that the waits poll.
            receivedCrc == calculatedCrc && tag == TAG_ACK && dataLength >= 1 -> {
                // ACK 响应码
                ackCode = dataArray[0].toInt() and 0xFF
                currentTag = tag
                ackReceived = true
                
                // This label map is used only for logging. Codes outside 0 to 7 show as unknown,
                // and the stored ackCode is the same either way.
                val ackStr = mapOf(
                    0 to "正常应答 (ACK_NORMAL)",
                    1 to "异常应答 (ACK_ERROR)",
                    2 to "下载完成 (ACK_DOWNLOAD_COMPLETE)",
                    3 to "校验通过 (ACK_VALIDATION_PASSED)",
                    4 to "校验失败 (ACK_VALIDATION_FAILED)",
                    5 to "更新成功 (ACK_UPGRADE_SUCCESS)",
                    6 to "下载失败 (ACK_DOWNLOAD_FAILED)",
                    7 to "写入失败 (ACK_WRITE_FAILED)"
                )[ackCode] ?: "未知 ACK"
                Log.d(TAG, "<<<< 🔑 [ACK 收到] 0x${String.format("%02X", ackCode)} - $ackStr")
                logFrame("<<<< 🔑 [ACK 收到] 0x${String.format("%02X", ackCode)} - $ackStr")
                
                Log.d(TAG, "<<<< 完整帧解析：")
                Log.d(TAG, "<<<<   帧头：D0 02 (壁纸协议)")
                Log.d(TAG, "<<<<   Tag: 0x0B (WP_Ack)")
                Log.d(TAG, "<<<<   长度：$dataLength byte")
                Log.d(TAG, "<<<<   ACK 状态码：0x${String.format("%02X", ackCode)}")
                Log.d(TAG, "<<<<   CRC 校验：0x${String.format("%02X", calculatedCrc.toInt() and 0xFF)} ✓")
                Log.d(TAG, "<<<< 处理动作：继续执行下一步流程，无需回复")
                
                logFrame("<<<< ACK 响应码：0x${String.format("%02X", ackCode)} - $ackStr")
                logFrame("<<<< 完整帧解析：")
                logFrame("<<<<   帧头：D0 02 (壁纸协议)")
                logFrame("<<<<   Tag: 0x0B (WP_Ack)")
                logFrame("<<<<   长度：$dataLength byte")
                logFrame("<<<<   ACK 状态码：0x${String.format("%02X", ackCode)}")
                logFrame("<<<<   CRC 校验：0x${String.format("%02X", calculatedCrc.toInt() and 0xFF)} ✓")
                logFrame("<<<< 处理动作：继续执行下一步流程")
            }
            // Any payload length is accepted. The frame ends the operation through
            // handleOperationFinalResult without touching ackCode or ackReceived, so a step still
            // polling for an ACK keeps waiting.
            receivedCrc == calculatedCrc && tag == TAG_WP_COMPLETE -> {
                // 设备重启后上报壁纸设置完成（WP_COMPLETE）
                Log.d(TAG, "<<<< 设备重启后上报壁纸设置完成 (WP_COMPLETE)")
                Log.d(TAG, "<<<< 完整帧解析：")
                Log.d(TAG, "<<<<   帧头：D0 02 (壁纸协议)")
                Log.d(TAG, "<<<<   Tag: 0x08 (WP_Complete)")
                Log.d(TAG, "<<<<   长度：$dataLength byte")
                Log.d(TAG, "<<<<   数据：${dataArray.joinToString(" ") { "%02X".format(it) }}")
                Log.d(TAG, "<<<<   CRC 校验：0x${String.format("%02X", calculatedCrc.toInt() and 0xFF)} ✓")
                Log.d(TAG, "<<<< 处理动作：升级流程结束，显示成功提示")

                // 触发结束流程回调
                handleOperationFinalResult(true, "设备重启后上报壁纸设置完成")
            }
            receivedCrc == calculatedCrc && isDeviceInfoTag(tag) -> {
                // 处理版本查询和激活状态查询响应
                handleDeviceInfoResponse(tag, dataArray)
            }
            // A checksum mismatch is only logged. The frame is still consumed by the return below
            // and ackReceived stays as it was, so a waiting step runs on to its timeout unless a
            // later good frame arrives. A good frame whose tag matches no branch is dropped the
            // same way.
            receivedCrc != calculatedCrc -> {
                Log.w(TAG, "<<<< CRC 校验失败：收到=0x${String.format("%02X", receivedCrc.toInt() and 0xFF)}, 计算=0x${String.format("%02X", calculatedCrc.toInt() and 0xFF)}")
                Log.w(TAG, "<<<< 可能的原因：数据传输错误、帧格式不匹配")
            }
        }
        
        // 需要从 frameBuffer 中移除已解析的帧
        return frameEndIndex
    }
    
    /**
     * 计算壁纸协议帧的 CRC
     * 
     * 算法：Tag + Length_H + Length_L + Data[0..N-1]
     */
    private fun calculateCrcForWallpaperFrame(tag: Byte, dataLength: Int, dataArray: ByteArray): Byte {
        // Adds the tag, both length bytes and every payload byte as unsigned values, then keeps
        // the low 8 bits. Example: tag 03, length 0x0014 (20) and payload bytes summing to 2000
        // give 3 + 0 + 20 + 2000 = 2023, and 2023 and 0xFF = 0xE7.
        val tagInt: Int = tag.toInt() and 0xFF
        val lengthHigh: Int = (dataLength shr 8) and 0xFF
        val lengthLow: Int = dataLength and 0xFF
        
        var crc: Int = tagInt + lengthHigh + lengthLow
        
        for (dataByte in dataArray) {
            crc += dataByte.toInt() and 0xFF
        }
        
        return (crc and 0xFF).toByte()
    }
    
    /**
     * 第一步：发送"开始表盘升级"命令（tag: 0x01）
     * 
     * @return Boolean 设备是否正常应答
     */
    suspend fun startWallpaper(): Boolean = withContext(Dispatchers.IO) {
        // Each step checks both the connection flag and the socket before touching ACK state. A
        // dropped link therefore fails at once through safeOnError instead of waiting out a
        // timeout.
        if (!isConnected || !isSocketValid()) {
            safeOnError("连接未建立或已失效")
            return@withContext false
        }
        
        // 重置 ACK 状态
        resetAckStatus()
        
        // 构建"开始壁纸升级"帧
        val frame = createWallpaperFrame(TAG_START_WALLPAPER, ByteArray(0))
        
        // 发送日志
        logFrame(">>>> 发送开始壁纸更新指令")
        logFrame(">>>> Tag: 0x01 (WP_Start)")
        logFrame(">>>> 数据长度：0 bytes")
        logFrame(">>>> 完整帧：${frame.joinToString(" ") { "%02X".format(it) }}")
        
        // 添加详细的帧解析日志
        logFrame(">>>> 帧解析：")
        logFrame(">>>>   帧头：D0 02 (壁纸协议)")
        logFrame(">>>>   Tag: 0x01")
        logFrame(">>>>   长度：00 00 (0 bytes)")
        logFrame(">>>>   CRC: 0x${String.format("%02X", frame.last())}")
        
        // If the send fails, nothing is awaited and the method returns straight away, so the ACK
        // state reset just above is left cleared.
        val success = sendFrame(frame)
        if (success != true) {
            safeOnError("发送开始壁纸升级命令失败")
            return@withContext false
        }
        
        // 等待ACK响应
        val ackReceived = waitForAck(TAG_ACK, OTA_TIMEOUT)
        Log.d(TAG, "waitForAck 返回：ackReceived=$ackReceived, ackCode=$ackCode")
        if (!ackReceived) {
            safeOnError("等待开始命令 ACK 超时")
            return@withContext false
        }
        
        Log.d(TAG, "收到 ACK 响应码：0x${String.format("%02X", ackCode)}")
        
        // Only the normal code lets the flow continue. The error code is reported through
        // safeOnError. Any other code, for example a later-stage code arriving early, returns
        // false without a listener error.
        return@withContext when (ackCode) {
            ACK_NORMAL -> {
                // 正常应答（ACK_NORMAL = 0x00）
                Log.d(TAG, "ACK 正常，继续执行下一步")
                // After resetProgressState, currentMaxProgress is 0, so this call with 0 is
                // rejected by the no-regress check. It only logs, and the display keeps its
                // current value.
                updateProgress(0, "设备已确认开始壁纸升级")
                true
            }
            ACK_ERROR -> {
                // 异常应答（ACK_ERROR = 0x01）
                Log.e(TAG, "ACK 错误，设备拒绝")
                safeOnError("设备拒绝开始壁纸升级")
                return@withContext false
            }
            else -> {
                Log.w(TAG, "未知的开始命令 ACK 响应码：0x${String.format("%02X", ackCode)}")
                return@withContext false
            }
        }
    }
    
    /**
     * 第二步：发送壁纸信息（tag: 0x02）
     * 
     * @param fileSize 壁纸文件大小（字节，32位）
     * @param width 壁纸宽度（像素，16位）
     * @param height 壁纸高度（像素，16位）
     * @param format 壁纸格式（8位）
     * @return Boolean 设备是否正常应答
     */
    suspend fun sendFileInfo(fileSize: Long, width: Int, height: Int, format: Int): Boolean = withContext(Dispatchers.IO) {
        if (!isConnected || !isSocketValid()) {
            safeOnError("连接未建立或已失效")
            return@withContext false
        }
        
        // 重置 ACK 状态
        resetAckStatus()
        
        // 构建壁纸信息帧
        val fileInfoData = ByteArray(10)
        // file_size: 32位 = 4字节 (0-3)
        fileInfoData[0] = ((fileSize shr 24) and 0xFF).toByte()
        // Big-endian: 1234567 (0x0012D687) becomes 00 12 D6 87 in bytes 0 to 3. The masks keep
        // only the low 32 bits of the Long.
        fileInfoData[1] = ((fileSize shr 16) and 0xFF).toByte()
        fileInfoData[2] = ((fileSize shr 8) and 0xFF).toByte()
        fileInfoData[3] = (fileSize and 0xFF).toByte()
        // width: 16位 = 2字节 (4-5)
        fileInfoData[4] = ((width shr 8) and 0xFF).toByte()
        // Width and height keep their low 16 bits. 466 is sent as 01 D2, and 70000 would be sent
        // as 11 70.
        fileInfoData[5] = (width and 0xFF).toByte()
        // height: 16位 = 2字节 (6-7)
        fileInfoData[6] = ((height shr 8) and 0xFF).toByte()
        fileInfoData[7] = (height and 0xFF).toByte()
        // format: 8位 = 1字节 (8)
        fileInfoData[8] = format.toByte()
        // reserved: 8位 = 1字节 (9) 保留字段（使用固定值 0）
        fileInfoData[9] = 0x00.toByte()
        
        // format keeps only its low 8 bits through toByte. The ten payload bytes make a 16-byte
        // frame with length field 00 0A.
        val frame = createWallpaperFrame(TAG_FILE_INFO, fileInfoData)
        
        // 发送日志
        logFrame(">>>> 发送壁纸信息指令")
        logFrame(">>>> Tag: 0x02 (WP_File_Info)")
        logFrame(">>>> 数据长度：10 bytes")
        logFrame(">>>> 文件大小：$fileSize, 分辨率：${width}x$height, 格式：$format")
        logFrame(">>>> 完整帧：${frame.joinToString(" ") { "%02X".format(it) }}")
        
        // 添加详细的帧解析日志
        logFrame(">>>> 帧解析：")
        logFrame(">>>>   帧头：D0 02 (壁纸协议)")
        logFrame(">>>>   Tag: 0x02")
        logFrame(">>>>   长度：00 0A (10 bytes)")
        logFrame(">>>>   数据结构 (wp_file_info_t):")
        logFrame(">>>>     file_size: 0x${fileInfoData.slice(0..3).joinToString("") { "%02X".format(it) }} ($fileSize)")
        logFrame(">>>>     width: 0x${fileInfoData.slice(4..5).joinToString("") { "%02X".format(it) }} ($width)")
        logFrame(">>>>     height: 0x${fileInfoData.slice(6..7).joinToString("") { "%02X".format(it) }} ($height)")
        logFrame(">>>>     format: 0x${String.format("%02X", format)} ($format)")
        logFrame(">>>>     reserved: 0x00")
        logFrame(">>>>   CRC: 0x${String.format("%02X", frame.last())}")
        
        val success = sendFrame(frame)
        if (success != true) {
            safeOnError("发送壁纸信息失败")
            return@withContext false
        }
        
        // 等待设备确认
        val ackReceived = waitForAck(TAG_ACK, OTA_TIMEOUT)
        Log.d(TAG, "sendFileInfo: waitForAck 返回：ackReceived=$ackReceived, ackCode=$ackCode")
        if (!ackReceived) {
            safeOnError("等待壁纸信息 ACK 超时")
            return@withContext false
        }

        Log.d(TAG, "sendFileInfo: 收到 ACK 响应码：0x${String.format("%02X", ackCode)}")

        // Unlike the start and URL steps, a normal answer here changes no progress.
        return@withContext when (ackCode) {
            ACK_NORMAL -> {
                // 正常应答（ACK_NORMAL = 0x00）：设备已确认信息，可以继续发送URL
                Log.d(TAG, "sendFileInfo: ACK 正常，继续执行下一步")
                true
            }
            ACK_ERROR -> {
                // 异常应答（ACK_ERROR = 0x01）：设备拒绝
                Log.e(TAG, "sendFileInfo: ACK 错误，设备拒绝")
                safeOnError("设备拒绝壁纸信息")
                return@withContext false
            }
            else -> {
                Log.w(TAG, "sendFileInfo: 未知的壁纸信息 ACK 响应码：0x${String.format("%02X", ackCode)}")
                return@withContext false
            }
        }
    }
    
    /**
     * 第三步：发送文件URL（tag: 0x03）
     * 
     * @param fileUrl 文件下载URL
     * @return Boolean 设备是否正常应答
     */
    suspend fun sendFileUrl(fileUrl: String): Boolean = withContext(Dispatchers.IO) {
        if (!isConnected || !isSocketValid()) {
            safeOnError("连接未建立或已失效")
            return@withContext false
        }
        
        // This check runs before resetAckStatus, so a blank URL leaves the ACK state from the
        // previous step untouched.
        if (fileUrl.isBlank()) {
            safeOnError("壁纸文件URL不能为空")
            return@withContext false
        }
        
        // 重置 ACK 状态
        resetAckStatus()
        
        // 构建URL帧
        val urlBytes = fileUrl.toByteArray(Charsets.UTF_8)
        // The payload is the UTF-8 bytes with no terminator. Non-ASCII characters take several
        // bytes each, so the length field counts bytes, not characters.
        val frame = createWallpaperFrame(TAG_FILE_URL, urlBytes)
        
        // 发送日志
        logFrame(">>>> 发送文件 URL 指令")
        logFrame(">>>> Tag: 0x03 (WP_File_URL)")
        logFrame(">>>> 数据长度：${urlBytes.size} bytes")
        logFrame(">>>> URL: $fileUrl")
        logFrame(">>>> URL 字节数组 (十六进制): ${urlBytes.joinToString(" ") { "%02X".format(it) }}")
        // Bytes are signed, so every byte of a multibyte UTF-8 sequence is negative, falls outside
        // 32..126 and prints as '?'.
        logFrame(">>>> URL 字节数组 (ASCII): ${urlBytes.map { if (it in 32..126) it.toInt().toChar() else '?' }.joinToString("")}")
        logFrame(">>>> 完整帧：${frame.joinToString(" ") { "%02X".format(it) }}")
        
        // 添加详细的帧解析日志
        logFrame(">>>> 帧解析：")
        logFrame(">>>>   帧头：D0 02 (壁纸协议)")
        logFrame(">>>>   Tag: 0x03")
        logFrame(">>>>   长度：${String.format("%02X %02X", (urlBytes.size shr 8) and 0xFF, urlBytes.size and 0xFF)} (${urlBytes.size} bytes)")
        logFrame(">>>>   URL 数据：$fileUrl")
        logFrame(">>>>   CRC: 0x${String.format("%02X", frame.last())}")
        
        val success = sendFrame(frame)
        if (success != true) {
            safeOnError("发送下载地址失败")
            return@withContext false
        }
        
        // 等待ACK响应（设备确认收到URL，下一步设备将开始下载）
        val ackReceived = waitForAck(TAG_ACK, OTA_TIMEOUT)
        Log.d(TAG, "sendFileUrl: waitForAck 返回：ackReceived=$ackReceived, ackCode=$ackCode")
        if (!ackReceived) {
            safeOnError("等待文件 URL ACK 超时")
            return@withContext false
        }
        
        Log.d(TAG, "sendFileUrl: 收到 ACK 响应码：0x${String.format("%02X", ackCode)}")
        
        return@withContext when (ackCode) {
            ACK_NORMAL -> {
                // 正常应答（ACK_NORMAL = 0x00）：设备已确认收到URL，下一步开始下载
                Log.d(TAG, "sendFileUrl: ACK 正常，设备开始下载")
                // The first call sets the maximum to 30 and starts an animation. The second passes
                // because 55 > 30, cancels the first and starts from the display value read right
                // away, which the first animation may not have moved yet. From 0 that is 55 steps
                // of 100 ms, about 5.5 s, and 30 may never be shown on its own.
                updateProgress(PROGRESS_URL_RECEIVED, "设备已确认下载地址")
                updateProgress(PROGRESS_DOWNLOADING, "设备下载壁纸中...")
                true
            }
            ACK_ERROR -> {
                // 异常应答（ACK_ERROR = 0x01）：设备拒绝
                Log.e(TAG, "sendFileUrl: ACK 错误，设备拒绝")
                safeOnError("设备拒绝下载地址")
                return@withContext false
            }
            else -> {
                Log.w(TAG, "sendFileUrl: 未知的文件 URL ACK 响应码：0x${String.format("%02X", ackCode)}")
                return@withContext false
            }
        }
    }
    
    /**
     * 第四步：等待下载完成通知（ACK_DOWNLOAD_COMPLETE = 02H）
     * 设备从 URL 下载表盘完成后，会上报下载完成通知
     *
     * @return Boolean 下载是否成功完成
     */
    suspend fun waitForDownloadComplete(): Boolean = withContext(Dispatchers.IO) {
        if (!isConnected || !isSocketValid()) {
            safeOnError("连接已失效")
            return@withContext false
        }

        // 重置 ACK 状态
        resetAckStatus()

        Log.d(TAG, "🔄 [流程] 开始等待下载完成，超时时间: ${DOWNLOAD_TIMEOUT / 1000}秒")
        logFrame("🔄 [流程] 开始等待下载完成，超时: ${DOWNLOAD_TIMEOUT / 1000}秒")

        // 在主线程停止平滑进度动画
        withContext(Dispatchers.Main) {
            // This stops only the ramp job. The transition toward 55 started by sendFileUrl keeps
            // running during the download wait.
            stopSmoothProgress()
        }

        // 等待下载完成 ACK（02H）
        val downloadCompleteReceived = waitForSpecificAckWithLog(ACK_DOWNLOAD_COMPLETE, DOWNLOAD_TIMEOUT)

        // A true result comes from any non-failure code at or above ACK_DOWNLOAD_COMPLETE, so the
        // ackCode logged here can belong to a later stage.
        if (downloadCompleteReceived) {
            Log.d(TAG, "✅ [流程] 设备下载完成！ACK码: 0x${String.format("%02X", ackCode)}")
            logFrame("✅ [流程] 设备下载完成！ACK码: 0x${String.format("%02X", ackCode)}")
            // 下载完成，显示70%
            updateProgress(PROGRESS_DOWNLOAD_COMPLETE, "壁纸下载完成")
            return@withContext true
        } else {
            Log.w(TAG, "❌ [流程] 等待下载完成超时，未收到ACK码 0x${String.format("%02X", ACK_DOWNLOAD_COMPLETE)}")
            logFrame("❌ [流程] 等待下载完成超时")
            // Failure codes and real timeouts both take this branch and report the same timeout
            // message.
            safeOnError("下载超时")
            return@withContext false
        }
    }
    
    /**
     * 第五步：发送校验和（tag: 0x04）
     * 设备下载完成后，需要发送CRC进行校验
     * 发送CRC后，等待设备返回校验通过ACK（ACK_VALIDATION_PASSED = 03H），此时设备开始刷写固件，更新进度条到95%
     * 等待设备返回升级成功ACK（ACK_UPGRADE_SUCCESS = 05H），此时设备刷写固件完成
     * 
     * @param crc32 表盘文件的CRC32校验和（32位，大端序）
     * @return Boolean 校验是否成功
     */
    suspend fun sendCrcCheck(crc32: Long): Boolean = withContext(Dispatchers.IO) {
        if (!isConnected || !isSocketValid()) {
            safeOnError("连接已失效")
            return@withContext false
        }
        
        // 重置 ACK 状态
        resetAckStatus()
        
        // 构建CRC帧（32位CRC，4字节）
        val crcData = ByteArray(4)
        // Big-endian, as in the file-info frame: 0x1A2B3C4D is sent as 1A 2B 3C 4D, and bits above
        // 32 in the Long are dropped.
        crcData[0] = ((crc32 shr 24) and 0xFF).toByte()
        crcData[1] = ((crc32 shr 16) and 0xFF).toByte()
        crcData[2] = ((crc32 shr 8) and 0xFF).toByte()
        crcData[3] = (crc32 and 0xFF).toByte()
        
        // The four payload bytes give a 10-byte frame. Its last byte is the byte-sum checksum,
        // which is separate from the CRC32 carried inside it.
        val frame = createWallpaperFrame(TAG_CRC_CHECK, crcData)
        
        // 发送日志
        logFrame(">>>> 发送 CRC 校验指令")
        logFrame(">>>> Tag: 0x04 (WP_CRC)")
        logFrame(">>>> 数据长度：4 bytes")
        logFrame(">>>> CRC32: 0x${String.format("%08X", crc32)}")
        logFrame(">>>> 完整帧：${frame.joinToString(" ") { "%02X".format(it) }}")
        
        // 添加详细的帧解析日志
        logFrame(">>>> 帧解析：")
        logFrame(">>>>   帧头：D0 02 (壁纸协议)")
        logFrame(">>>>   Tag: 0x04")
        logFrame(">>>>   长度：00 04 (4 bytes)")
        logFrame(">>>>   CRC 数据：0x${crcData.joinToString("") { "%02X".format(it) }}")
        logFrame(">>>>   CRC: 0x${String.format("%02X", frame.last())}")
        
        val success = sendFrame(frame)
        if (success != true) {
            safeOnError("发送校验和失败")
            return@withContext false
        }
        // CRC发送成功，在主线程停止平滑进度动画
        withContext(Dispatchers.Main) {
            stopSmoothProgress()
        }

        // 等待校验通过ACK（03H），设备将开始刷写固件
        Log.d(TAG, "🔄 [流程] 等待校验通过 ACK (期望: 0x${String.format("%02X", ACK_VALIDATION_PASSED)})")
        logFrame("🔄 [流程] 等待校验通过 ACK (期望: 0x${String.format("%02X", ACK_VALIDATION_PASSED)})")
        // The validation wait uses OTA_TIMEOUT, while the later upgrade wait uses UPGRADE_TIMEOUT.
        val validationPassed = waitForSpecificAckWithLog(ACK_VALIDATION_PASSED, OTA_TIMEOUT)

        if (!validationPassed) {
            Log.w(TAG, "❌ [流程] 等待校验通过 ACK 超时")
            logFrame("❌ [流程] 等待校验通过 ACK 超时")
            safeOnError("等待校验 ACK 超时")
            return@withContext false
        }

        Log.d(TAG, "✅ [流程] 校验通过 ACK 收到")
        logFrame("✅ [流程] 校验通过 ACK 收到")

        // 校验通过，更新进度到95%，开始固件刷写
        updateProgress(95, "校验通过，开始刷写固件")
        // The 95 update above was launched from IO and animates on Main. This stop ends only the
        // ramp job and leaves that transition running.
        withContext(Dispatchers.Main) {
            stopSmoothProgress()
        }

        // 等待升级成功ACK（05H），设备刷写固件完成
        Log.d(TAG, "🔄 [流程] 等待升级成功 ACK (期望: 0x${String.format("%02X", ACK_UPGRADE_SUCCESS)})")
        logFrame("🔄 [流程] 等待升级成功 ACK (期望: 0x${String.format("%02X", ACK_UPGRADE_SUCCESS)})")
        // A failure code here returns false with a timeout message, even though progress has
        // already been raised to 95.
        val upgradeSuccess = waitForSpecificAckWithLog(ACK_UPGRADE_SUCCESS, UPGRADE_TIMEOUT)

        if (!upgradeSuccess) {
            Log.w(TAG, "[流程] 等待升级成功 ACK 超时")
            logFrame("[流程] 等待升级成功 ACK 超时")
            safeOnError("等待升级结果超时")
            return@withContext false
        }

        Log.d(TAG, "✅ [流程] 升级成功 ACK 收到")
        logFrame("✅ [流程] 升级成功 ACK 收到")

        // 最终完成，更新进度到100%（停止动画）
        val complete = updateProgress(100, "壁纸升级成功")
        withContext(Dispatchers.Main) {
            // Waits for the transition to 100 to finish before returning. Example: if the
            // transition toward 95 had reached 80 when the call to 100 cancelled it, the new one
            // runs 20 steps of 100 ms, so sendCrcCheck returns about 2 s later. If 100 was
            // rejected, join returns at once on the completed Job.
            complete.join()
            stopSmoothProgress()
        }

        return@withContext true
    }
    
    /**
     * 第六步：等待升级成功ACK（05H）
     * 设备刷写完成后会上报升级成功ACK
     * 
     * @return Boolean 升级是否成功
     */
    suspend fun waitForUpgradeResult(): Boolean = withContext(Dispatchers.IO) {
        // This waits for the same code that sendCrcCheck already waits for, but it calls
        // resetAckStatus first and uses UPGRADE_TIMEOUT.
        if (!isConnected || !isSocketValid()) {
            safeOnError("连接已失效")
            return@withContext false
        }
        
        // 重置 ACK 状态
        resetAckStatus()
        
        Log.d(TAG, "开始等待壁纸设置结果，超时时间: ${UPGRADE_TIMEOUT / 1000}秒")
        
        // 等待升级成功ACK
        val upgradeSuccess = waitForSpecificAckWithLog(ACK_UPGRADE_SUCCESS, UPGRADE_TIMEOUT)
        
        if (upgradeSuccess) {
            Log.d(TAG, "壁纸设置成功！ACK码: $ackCode")
            // Reports 95 straight to the listener, bypassing updateProgress, so currentMaxProgress
            // and currentDisplayProgress keep their values.
            listener?.onProgress(95, "壁纸设置成功")
            return@withContext true
        } else {
            Log.w(TAG, "等待壁纸设置结果超时，未收到 ACK 码$ACK_UPGRADE_SUCCESS")
            safeOnError("壁纸设置超时")
            return@withContext false
        }
    }
    
    /**
     * 等待特定ACK码（带详细日志）
     * 
     * @param expectedCode 期望的ACK码
     * @param timeoutMillis 超时时间（毫秒）
     * @return Boolean 是否收到期望的ACK
     */
    private suspend fun waitForSpecificAckWithLog(expectedCode: Int, timeoutMillis: Long): Boolean = withContext(kotlinx.coroutines.Dispatchers.IO) {
        // Polls by wall clock: the flag is checked every 100 ms until timeoutMillis has passed. A
        // 30000 ms timeout means about 300 checks, and a match is seen up to 100 ms after its
        // frame is parsed.
        val startTime = System.currentTimeMillis()
        
        // 使用日志记录等待详情
        Log.d(TAG, "[等待 ACK] 期望值: 0x${String.format("%02X", expectedCode)}, 超时: ${timeoutMillis / 1000}秒")
        logFrame("[等待 ACK] 期望值: 0x${String.format("%02X", expectedCode)}, 超时: ${timeoutMillis / 1000}秒")
        
        while (System.currentTimeMillis() - startTime < timeoutMillis) {
            // Throws CancellationException once the calling coroutine is cancelled. Cancelling an
            // upgrade therefore ends the wait within one poll instead of after the full timeout.
            coroutineContext.ensureActive()
            
            // A failure code (0x04, 0x06, 0x07) ends the wait with false. Any other ACK code
            // numerically at or above expectedCode ends the wait with true, so
            // matching is by order, not equality. The ackReceived flag is not cleared here. A
            // later wait with no resetAckStatus in between sees the same ackCode again, so in
            // sendCrcCheck a single ACK_UPGRADE_SUCCESS satisfies both the validation wait and the
            // upgrade wait at once.
            if (ackReceived) {
                Log.d(TAG, "[等待 ACK] 收到: 0x${String.format("%02X", ackCode)}, 期望: 0x${String.format("%02X", expectedCode)}")
                if (ackCode == 4 || ackCode == 6 || ackCode == 7) {
                    Log.w(TAG, "[等待 ACK] 收到失败应答: 0x${String.format("%02X", ackCode)}")
                    logFrame("[等待 ACK] 收到失败应答: 0x${String.format("%02X", ackCode)}")
                    return@withContext false
                }
                // 只要收到的 ACK 码 >= 期望值，就认为是匹配的
                // 这处理了设备可能跳过某些 ACK 码的情况（如直接发送 ACK_UPGRADE_SUCCESS 而不发送 ACK_VALIDATION_PASSED）
                if (ackCode >= expectedCode) {
                    Log.d(TAG, "[等待 ACK] 匹配成功（收到 >= 期望值，说明已到达或跳过该阶段）")
                    logFrame("[等待 ACK] 匹配成功（收到 0x${String.format("%02X", ackCode)} >= 期望 0x${String.format("%02X", expectedCode)}）")
                    return@withContext true
                } else {
                    Log.d(TAG, "[等待 ACK] 不匹配，继续等待...")
                }
            }
            
            // delay suspends rather than blocks, so the IO thread is free between checks.
            delay(100)
        }
        
        Log.w(TAG, "[等待 ACK] 超时: 期望 0x${String.format("%02X", expectedCode)}")
        logFrame("[等待 ACK] 超时: 期望 0x${String.format("%02X", expectedCode)}")
        return@withContext false
    }
    
    /**
     * Reads nothing from the stream, so in parseResponseFrames a special header consumes exactly
     * its two bytes.
     */
    override fun handleSpecialFrame(header2: Byte, inputStream: InputStream) {
        // 壁纸协议不涉及单字节特殊帧
    }

    override fun isDeviceInfoTag(tag: Byte): Boolean {
        // 壁纸协议不需要版本查询和激活状态查询
        return false
    }

    override fun handleDeviceInfoResponse(tag: Byte, data: ByteArray) {
        // 壁纸协议不需要处理设备信息响应
        Log.d(TAG, "收到设备信息响应，但壁纸协议不支持此功能：tag=${tag.toInt() and 0xFF}")
    }
    
    /**
     * 解析响应帧（统一入口）
     * 将 InputStream 中的数据累积到 frameBuffer，然后解析
     * 
     * @param inputStream InputStream
     * @param frameBuffer MutableList<Byte> 帧缓冲区
     */
    override fun parseResponseFrames(inputStream: InputStream, frameBuffer: MutableList<Byte>) {
        // Bytes left in frameBuffer when this returns, such as a partial frame, stay there to be
        // completed by the next call.
        try {
            // 1. 将 InputStream 中的数据添加到 frameBuffer
            while (inputStream.available() > 0) {
                // available() limits the loop to bytes that can be read without blocking. Each
                // read() yields 0..255, which is narrowed to a signed Byte.
                frameBuffer.add(inputStream.read().toByte())
            }
            
            // 2. 解析 frameBuffer 中的帧
            if (frameBuffer.size >= 2) {
                var offset = 0
                // At least two bytes are needed to tell the frame kinds apart. A single trailing
                // byte waits for the next call.
                while (offset + 2 <= frameBuffer.size) {
                    val b0 = frameBuffer[offset]
                    val b1 = frameBuffer[offset + 1]
                    
                    when {
                        // 标准输出帧（协议头 D0 02）
                        b0 == PROTOCOL_HEADER1 && b1 == 0x02.toByte() -> {
                            // parseStandardFrameFromBuffer reads by absolute index, so the offset
                            // is passed in instead of trimming the buffer first.
                            val nextOffset = parseStandardFrameFromBuffer(frameBuffer, offset)
                            if (nextOffset == -1) {
                                // Leaves offset at the header, so the removal below keeps the
                                // incomplete frame at the front of the buffer.
                                break // 等待更多数据
                            }
                            offset = nextOffset
                        }
                        
                        // 进度上报帧（协议头 00）
                        b0 == 0x00.toByte() -> {
                            // Progress frames are a fixed two bytes, a 00 header and one value
                            // byte. Any 00 found at the current offset is read this way.
                            handleProgressFrame(b1)
                            offset += 2
                        }
                        
                        // 特殊帧
                        b0 == SPECIAL_HEADER1 -> {
                            handleSpecialFrame(b1, inputStream)
                            offset += 2
                        }
                        
                        // 无效帧，继续查找
                        else -> {
                            var found = false
                            // The scan starts at offset, where D0 02 was already ruled out, so any
                            // hit lies further on and the loop always advances. If no header
                            // remains, the buffer is dropped except a trailing D0.
                            for (i in offset until frameBuffer.size - 1) {
                                if (frameBuffer[i] == PROTOCOL_HEADER1 && frameBuffer[i + 1] == 0x02.toByte()) {
                                    offset = i
                                    found = true
                                    break
                                }
                            }
                            if (!found) {
                                // 清空无效数据（保留末尾的帧头首字节），退出循环
                                if (frameBuffer.last() == PROTOCOL_HEADER1) offset = frameBuffer.size - 1 else frameBuffer.clear()
                                break
                            }
                        }
                    }
                }
                
                // 移除 frameBuffer 中已处理的数据
                if (offset > 0) {
                    // After the clear above, offset can be larger than the emptied list. The
                    // isNotEmpty check keeps removeAt from throwing on an empty list.
                    for (i in 0 until offset) {
                        if (frameBuffer.isNotEmpty()) {
                            frameBuffer.removeAt(0)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "解析响应帧异常：${e.message}")
            // Any exception drops every buffered byte, including a partial frame. Parsing then
            // restarts from whatever header appears in fresh data.
            frameBuffer.clear() // 异常时清空缓冲区
        }
    }

    /**
     * 取消壁纸升级
     */
    fun cancelWallpaper() {
        // The progress values are not reset here, so resetProgressState is still needed before
        // starting again.
        try {
            // 重置状态
            progressTransitionJob?.cancel()
            stopSmoothProgress()
            disconnect()
            // The cancel is reported through listener.onError directly, not through safeOnError,
            // after disconnect has run.
            listener?.onError("壁纸升级已取消")
        } catch (e: Exception) {
            Log.e(TAG, "取消壁纸升级异常: ${e.message}")
        }
    }

    /**
     * 构建壁纸升级的 TCP 协议帧
     *
     * 帧格式：
     * - 帧头：   0xD0 0x02（壁纸协议）
     * - TAG：    1 字节（命令类型）
     * - 长度：   2 字节（数据部分长度，大端序）
     * - 数据：   N 字节
     * - CRC：   1 字节（校验和，算法：TAG + Length_H + Length_L + Data[0..N-1]）
     * - 帧尾：   无帧尾
     *
     * @param tag 协议标签
     * @param data 数据内容字节数组
     * @return 完整的 TCP 协议帧字节数组
     */
    private fun createWallpaperFrame(tag: Byte, data: ByteArray): ByteArray {
        // Example: the start command with an empty payload gives PROTOCOL_HEADER1, 02, 01, 00 00,
        // 01. That is six bytes, with checksum 1 + 0 + 0 = 1.
        val dataLength = data.size
        
        // 计算校验和：tag + length_H + length_L + data[0..N-1]
        val tagInt = tag.toInt() and 0xFF
        // Only the low 16 bits of the size go into the length field, so a payload must stay within
        // 65535 bytes for the field to match what follows.
        val lengthHigh = (dataLength shr 8) and 0xFF
        val lengthLow = dataLength and 0xFF
        
        var checksumInt = tagInt + lengthHigh + lengthLow
        for (byte in data) {
            checksumInt += byte.toInt() and 0xFF
        }
        
        // 构建帧：帧头(2) + TAG(1) + 长度(2) + 数据(N) + CRC(1) = 6 + N 字节
        val frame = ByteArray(6 + dataLength)
        var index = 0
        
        // 帧头：0xD0 0x02 (壁纸协议)
        frame[index++] = PROTOCOL_HEADER1
        frame[index++] = 0x02.toByte()
        
        // TAG
        frame[index++] = tag
        
        // 长度（大端序）
        frame[index++] = lengthHigh.toByte()
        frame[index++] = lengthLow.toByte()
        
        // 数据
        System.arraycopy(data, 0, frame, index, dataLength)
        index += dataLength
        
        // CRC
        frame[index] = (checksumInt and 0xFF).toByte()

        Log.d(TAG, "创建壁纸协议帧：tag=$tagInt, length=$dataLength, crc=${checksumInt and 0xFF}, frameSize=${frame.size}")
        Log.d(TAG, "帧数据：${frame.joinToString(" ") { "%02X".format(it) }}")

        return frame
    }

}
