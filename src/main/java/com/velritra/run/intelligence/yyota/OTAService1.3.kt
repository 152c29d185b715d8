package com.velritra.run.intelligence.yyota

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OTAService1 {

    // 状态管理
    @Volatile private var isConnected = false

    // 当前 maxProgress
    @Volatile private var currentMaxProgress = 0

    companion object {
        // ACK 命令值
        private const val ACK_FILE_URL = 11

        // ========== 速度模型常量（MB/s）==========
        private const val DOWNLOAD_SPEED_MBPS = 1.0
        private const val FLASH_WRITE_SPEED_MBPS = 3.0  // Flash写入速度

        // ========== 进度区间常量 ==========
        private const val DOWNLOAD_START = 55
        private const val DOWNLOAD_END = 69
        /**
         * This is an inclusive count of the 55..69 band, so it is 15 rather than 14.
         */
        private const val DOWNLOAD_RANGE = DOWNLOAD_END - DOWNLOAD_START + 1  // 15%

        private const val UPGRADE_START = 95
        private const val UPGRADE_END = 98  // 最高98%，等待完成到100%
        /**
         * This is exclusive, unlike DOWNLOAD_RANGE, so a ratio of 1.0 lands exactly on 98. The
         * last step to 100 is left to completion.
         */
        private const val UPGRADE_RANGE = UPGRADE_END - UPGRADE_START  // 3%
    }

    // 进度估算任务
    private var progressEstimationJob: Job? = null
    private var downloadStartTime: Long = 0
    private var downloadFileSize: Long = 0

    // 动态校准因子（根据实际情况调整）
    private var calibrationFactor = 1.0

    // ACK 响应码
    @Volatile private var otaAckCode = -1

    private val TAG: String = "OTAService"

    /**
     * 发送OTA文件URL
     */
    suspend fun sendFileUrl(fileUrl: String, fileSize: Long): Boolean = withContext(Dispatchers.IO) {
        if (!isConnected || !isSocketValid()) {
            safeOnError("OTA连接未建立或已失效")
            return@withContext false
        }
        if (fileUrl.isBlank()) {
            safeOnError("升级包URL不能为空")
            return@withContext false
        }

        downloadFileSize = fileSize
        // The ACK state is cleared before sending so a code left from an earlier frame is not read
        // as this reply.
        resetAckStatus()

        val urlBytes = fileUrl.toByteArray(Charsets.UTF_8)
        val frame = createOtaFrame(2, urlBytes)
        val sent = sendFrame(frame)

        if (sent == null || !sent) {
            safeOnError("发送下载地址失败")
            return@withContext false
        }

        // 通知URL已发送
        withContext(Dispatchers.Main) {
            reportUrlSent()
        }

        // 等待 ACK
        val ackReceived = waitForAck(ACK_FILE_URL.toByte(), 15000)

        if (!ackReceived) {
            safeOnError("等待文件 URL ACK 超时")
            return@withContext false
        }

        // 0 means accepted and 1 means rejected. Any other code returns false without calling
        // safeOnError.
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

                return@withContext true
            }
            else -> {
                Log.w(TAG, "未知的文件URL ACK响应: $otaAckCode")
                return@withContext false
            }
        }
    }

    /**
     * 格式化文件大小
     */
    private fun formatFileSize(bytes: Long): String {
        return when {
            bytes >= 1024 * 1024 -> String.format("%.2f MB", bytes.toDouble() / (1024.0 * 1024))
            bytes >= 1024 -> String.format("%.2f KB", bytes.toDouble() / 1024.0)
            // Zero and negative sizes show "未知".
            bytes > 0 -> "$bytes B"
            else -> "未知"
        }
    }

    /**
     * 估算下载时间（秒）
     * @param fileSizeMB 文件大小(MB)
     */
    private fun estimateDownloadSeconds(fileSizeMB: Double): Long {
        if (fileSizeMB <= 0) return 30  // 默认30秒
        val seconds = (fileSizeMB / (DOWNLOAD_SPEED_MBPS * calibrationFactor)).toLong()
        // The download estimate is clamped to 5..180 s. For example, 2 MB gives 2 s, which becomes
        // 5, and 300 MB becomes 180.
        return seconds.coerceIn(5, 180)
    }

    /**
     * 计算下载进度百分比（55-69%）
     * @param elapsedSeconds 已耗时
     * @param totalSeconds 预估总耗时
     */
    private fun calculateDownloadProgress(elapsedSeconds: Long, totalSeconds: Long): Int {
        if (totalSeconds <= 0) return DOWNLOAD_START
        // The ratio is capped at 0.99 so the download band tops out at 69 and never reaches 70.
        // For example, 0.99 * 15 = 14.85, which truncates to 14, and 55 + 14 = 69.
        val ratio = (elapsedSeconds.toDouble() / totalSeconds).coerceIn(0.0, 0.99)
        return (DOWNLOAD_START + (ratio * DOWNLOAD_RANGE).toInt()).coerceIn(DOWNLOAD_START, DOWNLOAD_END)
    }

    /**
     * 计算升级进度百分比（95-98%）
     * @param elapsedSeconds 已耗时
     * @param totalSeconds 预估总耗时
     */
    private fun calculateUpgradeProgress(elapsedSeconds: Long, totalSeconds: Long): Int {
        if (totalSeconds <= 0) return UPGRADE_START
        val ratio = (elapsedSeconds.toDouble() / totalSeconds).coerceIn(0.0, 1.0)
        return (UPGRADE_START + (ratio * UPGRADE_RANGE).toInt()).coerceIn(UPGRADE_START, UPGRADE_END)
    }

    /**
     * 开始下载进度估算（55% -> 69%）
     */
    private fun startDownloadProgressEstimation(fileSize: Long) {
        downloadStartTime = System.currentTimeMillis()
        // The factor is reset before every download estimate, so calibration done earlier does not
        // carry into this phase.
        calibrationFactor = 1.0

        val fileSizeMB = fileSize.toDouble() / (1024 * 1024)
        val estimatedTotalSeconds = estimateDownloadSeconds(fileSizeMB)

        Log.d(TAG, "========== 开始下载进度估算 ==========")
        Log.d(TAG, "文件大小: ${formatFileSize(fileSize)} (${"%.2f".format(fileSizeMB)}MB)")
        Log.d(TAG, "预估下载时间: ${estimatedTotalSeconds}秒")
        Log.d(TAG, "=====================================")

        // Both estimators share one job, so cancelling here keeps only one loop alive.
        progressEstimationJob?.cancel()
        progressEstimationJob = CoroutineScope(Dispatchers.IO).launch {
            // 通知开始下载阶段
            withContext(Dispatchers.Main) {
                reportDownloadStart()
            }

            // This runs until progress passes 69 or the link drops.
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
        // The download start time is reused as the start of the upgrade phase.
        downloadStartTime = System.currentTimeMillis()

        val fileSizeMB = fileSize.toDouble() / (1024 * 1024)
        // 升级时间 = Flash写入时间 + 8秒
        val flashSeconds = (fileSizeMB / (FLASH_WRITE_SPEED_MBPS * calibrationFactor)).toLong()
        val estimatedTotalSeconds = flashSeconds + 8
        // The upgrade estimate is clamped to 8..60 s. For example, 30 MB gives 10 + 8 = 18 s, and
        // 300 MB gives 108 s, which is clamped to 60.
        val coerced = estimatedTotalSeconds.coerceIn(8, 60)

        Log.d(TAG, "========== 开始升级进度估算 ==========")
        Log.d(TAG, "文件大小: ${formatFileSize(fileSize)} (${"%.2f".format(fileSizeMB)}MB)")
        Log.d(TAG, "Flash写入速度: ${"%.1f".format(FLASH_WRITE_SPEED_MBPS * calibrationFactor)}MB/s")
        Log.d(TAG, "预估升级时间: ${coerced}秒")
        Log.d(TAG, "=====================================")

        progressEstimationJob?.cancel()
        progressEstimationJob = CoroutineScope(Dispatchers.IO).launch {
            var lastReportedProgress = UPGRADE_START

            // 通知开始写入阶段
            if (currentMaxProgress < UPGRADE_START) {
                withContext(Dispatchers.Main) {
                    reportUpgradeStart()
                }
            }

            while (isConnected && currentMaxProgress < UPGRADE_END) {
                val elapsedSeconds = (System.currentTimeMillis() - downloadStartTime) / 1000
                val calculatedProgress = calculateUpgradeProgress(elapsedSeconds, coerced)

                // Only rising values are reported, which keeps the shown progress monotonic within
                // the upgrade phase.
                if (calculatedProgress > lastReportedProgress && calculatedProgress <= UPGRADE_END) {
                    lastReportedProgress = calculatedProgress
                    withContext(Dispatchers.Main) {
                        reportUpgradeProgress(calculatedProgress)
                    }
                    Log.d(TAG, "升级进度: ${calculatedProgress}% (已耗时 ${elapsedSeconds}秒/${coerced} 秒)")
                }

                // The loop gives up 20 s past the estimate, so progress stays at or below 98 if
                // completion never arrives.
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
        val estimatedSeconds = when (stage) {
            "download" -> estimateDownloadSeconds(downloadFileSize.toDouble() / (1024 * 1024))
            "upgrade" -> ((downloadFileSize.toDouble() / (1024 * 1024) / FLASH_WRITE_SPEED_MBPS) + 8).toLong()
            else -> return
        }
        if (estimatedSeconds <= 0 || actualSeconds <= 0) return
        val ratio = actualSeconds.toDouble() / estimatedSeconds
        val alpha = 0.3
        // This is a moving average with 30% weight on the newest ratio, clamped to 0.5..2.0. For
        // example, a factor of 1.0 and a ratio of 2.0 give 0.7 + 0.6 = 1.3.
        calibrationFactor = (calibrationFactor * (1 - alpha) + ratio * alpha).coerceIn(0.5, 2.0)
        Log.d(TAG, "校准更新: stage=$stage, 实际=${actualSeconds}秒, 预估=${estimatedSeconds}秒, 新校准因子=${"%.2f".format(calibrationFactor)}")
    }
}
