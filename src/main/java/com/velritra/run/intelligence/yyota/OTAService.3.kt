package com.velritra.run.intelligence.yyota

import android.util.Log
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OTAService {
    private val TAG = OTAService::class.java.simpleName

    /**
     * Volatile because IO coroutines read it while other threads update it.
     */
    @Volatile
    private var currentMaxProgress = 0
    private var isConnected = false
    private var otaAckCode = 0

    // 下载进度估算相关参数
    private var progressEstimationJob: Job? = null
    private var downloadStartTime = 0L
    private var downloadFileSize = 0L
    private var calibrationFactor = 1.0  // 校准因子，用于调整估算准确性

    // ==================== OTA 升级核心方法 ====================


    /**
     * 发送文件下载地址
     * @param fileUrl 升级包下载URL
     * @param fileSize 文件大小（字节）
     * @return 是否发送成功
     */
    suspend fun sendFileUrl(fileUrl: String, fileSize: Long): Boolean = withContext(Dispatchers.IO) {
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
        val command = createOtaFrame(0x02, urlBytes)
        val sentResult: Boolean? = sendFrame(command)
        if (sentResult != true) {
            safeOnError("发送下载地址失败")
            return@withContext false
        }

        // 在主线程中提示URL已发送
        withContext(Dispatchers.Main) {
            notifyUrlAccepted()
        }

        // 等待仪表确认URL地址
        val ackSuccess = waitForAck(0x0B, 15000L)

        if (!ackSuccess) {
            safeOnError("等待文件 URL ACK 超时")
            return@withContext false
        }

        // ACK成功才进入下载状态
        when (otaAckCode) {
            0 -> {
                // 停止初始的平滑进度更新
                stopSmoothProgress()

                // 立即将进度跳到30%，开始真正的下载阶段
                updateProgress(30, "仪表已确认下载地址，开始下载...")
                startDownloadProgressEstimation(fileSize)
                true
            }
            1 -> {
                safeOnError("仪表拒绝下载地址")
                false
            }
            else -> {
                // An unknown ack code fails without calling safeOnError.
                Log.w(TAG, "未知的文件URL ACK响应: $otaAckCode")
                false
            }
        }
    }

    /**
     * 格式化文件大小显示
     */
    private fun formatFileSize(bytes: Long): String {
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
        if (fileSizeMB <= 0.0) return 30L
        val baseSpeed = 1.0 * calibrationFactor  // MB/s
        // At factor 1.0, a 50 MB file gives 50 s. Anything under 5 MB gives 5 s, and anything over
        // 180 MB gives 180 s. A larger factor means faster speed and a shorter estimate.
        return (fileSizeMB / baseSpeed).toLong().coerceIn(5, 180)
    }

    /**
     * 计算下载超时时间
     * 基于最小速率 200KB/s + 安全余量
     */
    private fun calculateDownloadTimeoutMillis(fileSize: Long): Long {
        if (fileSize <= 0L) {
            // Unknown size always gives 600000 ms, because coerceIn lifts 300000 to the lower
            // bound.
            return 300000L.coerceIn(
                600000L,
                1800000L,
            )
        }
        // Worst case is 200 KB/s. For a 50 MB file, 52428800 / 204800 = 256 s, plus 120 s gives
        // 376000 ms, which is raised to the 10-minute floor. The 30-minute cap applies from about
        // 328 MB.
        val worstCaseSpeedBytesPerSecond = 200L * 1024L
        val estimatedSeconds =
            (fileSize / worstCaseSpeedBytesPerSecond)
                .coerceAtLeast(60L) + 120L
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
        // The ratio is capped at 0.99, so the result tops out at 55 + 14 = 69. It never reaches
        // the 70 that ends the download wait loop.
        val ratio = (elapsedSeconds.toDouble() / totalSeconds).coerceIn(0.0, 0.99)
        return (55 + (ratio * 15).toInt()).coerceIn(55, 69)
    }

    /**
     * 计算升级进度百分比
     * 进度范围：95% -> 98%
     */
    private fun calculateUpgradeProgress(elapsedSeconds: Long, totalSeconds: Long): Int {
        if (totalSeconds <= 0) return 95
        // The full ratio is allowed here. For example, 10 s of 20 s gives 95 + 1 = 96, and the end
        // gives 98.
        val ratio = (elapsedSeconds.toDouble() / totalSeconds).coerceIn(0.0, 1.0)
        return (95 + (ratio * 3).toInt()).coerceIn(95, 98)
    }

    /**
     * 启动下载进度估算
     */
    private fun startDownloadProgressEstimation(fileSize: Long) {
        downloadStartTime = System.currentTimeMillis()

        // 使用固定的校准因子，不依赖历史数据
        calibrationFactor = 1.0

        val fileSizeMB = fileSize.toDouble() / (1024 * 1024)

        // 估算下载时间
        val estimatedSeconds = estimateDownloadSeconds(fileSizeMB)

        // 格式化文件大小显示
        val sizeText = formatFileSize(fileSize)
        val sizeMBText = "%.2f".format(fileSizeMB)

        Log.d(TAG, "========== 开始下载进度估算 ==========")
        Log.d(TAG, "文件大小: $sizeText (${sizeMBText}MB)")
        Log.d(TAG, "预估下载时间: ${estimatedSeconds}秒")
        Log.d(TAG, "=====================================")

        progressEstimationJob?.cancel()
        // This scope is not tied to the caller. The job ends only by its own loop exit or by
        // cancel.
        progressEstimationJob = CoroutineScope(Dispatchers.IO).launch {
            // 一次性提示：开始下载预估
            withContext(Dispatchers.Main) {
                showDownloadEstimateStart()
            }

            // 静默等待下载完成，不逐秒更新进度
            while (isConnected && currentMaxProgress < 70) {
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
        downloadStartTime = System.currentTimeMillis()

        // Flash写入速度估算：3MB/s，保守一些
        val fileSizeMB = fileSize.toDouble() / (1024 * 1024)
        val flashWriteSpeedMBps = 3.0 * calibrationFactor
        // 保守估计，加8秒安全时间
        val estimatedSeconds = ((fileSizeMB / flashWriteSpeedMBps).toLong() + 8)
            .coerceIn(8, 60)

        Log.d(TAG, "========== 开始升级进度估算 ==========")
        Log.d(TAG, "文件大小: ${formatFileSize(fileSize)} (${"%.2f".format(fileSizeMB)}MB)")
        Log.d(TAG, "Flash写入速度: ${"%.1f".format(flashWriteSpeedMBps)}MB/s")
        Log.d(TAG, "预估升级时间: ${estimatedSeconds}秒")
        Log.d(TAG, "=====================================")

        // Download and upgrade share one job slot, so starting one cancels the other.
        progressEstimationJob?.cancel()
        progressEstimationJob = CoroutineScope(Dispatchers.IO).launch {
            var lastProgress = 95

            // 尚未进入95%阶段时先设置起始进度
            if (currentMaxProgress < 95) {
                withContext(Dispatchers.Main) {
                    setUpgradeStartProgress()
                }
            }

            while (isConnected && currentMaxProgress < 98) {
                val elapsed = (System.currentTimeMillis() - downloadStartTime) / 1000
                val progress = calculateUpgradeProgress(elapsed, estimatedSeconds)

                // Progress only moves forward, and at most once per 0.5 s step.
                if (progress > lastProgress && progress <= 98) {
                    withContext(Dispatchers.Main) {
                        setUpgradeProgress(progress)
                    }
                    Log.d(TAG, "升级进度: $progress% (已耗时 ${elapsed}秒/$estimatedSeconds 秒)")
                    lastProgress = progress
                }

                // 如果超过预估时间+20秒，停止估算
                if (elapsed > estimatedSeconds + 20) {
                    Log.w(TAG, "升级超时，停止估算")
                    break
                }

                delay(500)  // 每0.5秒检查一次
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
     * 根据实际耗时校准
     */
    fun calibrateWithActualTime(actualSeconds: Long, stage: String) {
        val estimatedSeconds = when (stage) {
            "download" -> estimateDownloadSeconds(downloadFileSize.toDouble() / (1024 * 1024))
            "upgrade" -> {
                val fileSizeMB = downloadFileSize.toDouble() / (1024 * 1024)
                (fileSizeMB / (3.0) + 8).toLong()
            }
            else -> return
        }

        // For example, factor 1.0, actual 100 s and estimate 50 s give 0.7 + 2 × 0.3 = 1.3.
        if (estimatedSeconds > 0 && actualSeconds > 0) {
            // 新校准因子 = 旧因子 * 0.7 + 实际/预估 * 0.3，限制在 0.5 ~ 2.0
            calibrationFactor = (calibrationFactor * 0.7 + actualSeconds.toDouble() / estimatedSeconds * 0.3)
                .coerceIn(0.5, 2.0)
            Log.d(TAG, "校准更新: stage=$stage, 实际=${actualSeconds}秒, 预估=${estimatedSeconds}秒, 新校准因子=${"%.2f".format(calibrationFactor)}")
        }
    }

}
