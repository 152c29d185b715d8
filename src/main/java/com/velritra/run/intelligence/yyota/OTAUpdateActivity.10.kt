package com.velritra.run.intelligence.yyota

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// ========================= OTAUpdateActivity - HTTP升级 =========================

/**
 * 固件升级界面
 * 使用HTTP升级方式
 */
class OTAUpdateActivity : AppCompatActivity() {
    private val Tag = "OTA_Device_Log"

    // UI 组件
    private lateinit var tvStatus: TextView
    private lateinit var tvLogs: TextView
    private lateinit var tvConnectionInfo: TextView
    private lateinit var progressBar: ProgressBar

    // HTTP服务
    private lateinit var otaService: OTAService
    private var isServerRunning = false
    private var currentDeviceIp: String? = null
    private var currentDownloadClient: String? = null
    private var currentOtaFilePath: String? = null // 当前 OTA 升级的文件路径（用于 HTTP 下载）

    // 设备正在下载升级文件
    private var isDeviceDownloading = false

    // 协程与主线程 Handler
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    // 状态
    private var isUpgrading = false

    // OTA 终态锁：防止 otaComplete() 重复执行
    private var otaCompleted = false

    // 最近一次 OTA 完成后计算的优雅延迟（秒）
    var lastCalculatedGracefulDelay: Long = 0

    private var isDownloading = false
    private val handler = Handler(Looper.getMainLooper())

    // 节流：上次刷新进度的时间（ms）
    private var lastProgressUpdateTime = 0L

    // ---------- OTA 生命周期 ----------

    /** 停止 OTA */
    private fun stopOta() {
        // Returns without doing anything when neither upgrading nor downloading is in progress.
        if (!isUpgrading && !isDownloading) return

        // Both flags are cleared before the coroutine starts, so a second stopOta call returns at
        // the guard above.
        isUpgrading = false
        isDownloading = false
        updateButtons()

        coroutineScope.launch {
            try {
                otaService.cancelOTA()
                otaService.disconnect()

                // 停止HTTP服务器
                if (isServerRunning) {
                    stopHttpServer()
                }

                // 删除临时 OTA 文件（仅路径含 my_software 的临时文件）
                currentOtaFilePath?.let { filePath ->
                    if (filePath.contains("my_software")) {
                        try {
                            val file = java.io.File(filePath)
                            if (file.exists()) {
                                file.delete()
                                Log.i(Tag, "已删除临时文件")
                                logInfo("已删除临时文件")
                            }
                        } catch (e: Exception) {
                            // 忽略删除失败
                        }
                    }
                }
                // Once the path is cleared, calculateGracefulShutdownDelay finds no file and falls
                // back to 30 s.
                currentOtaFilePath = null

                // The label is only written on the main thread. When running elsewhere, the write
                // is posted to the main handler.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    tvConnectionInfo.text = "连接状态: 已断开"
                } else {
                    handler.post {
                        tvConnectionInfo.text = "连接状态: 已断开"
                    }
                }
            } catch (e: Exception) {
                Log.e(Tag, "停止OTA时出错: ${e.message}")
                logError("停止OTA时出错: ${e.message}")
            }
        }

        // launch returns at once, so this status is set before cancel, disconnect and cleanup have
        // finished.
        Log.i(Tag, "操作已停止")
        logInfo("操作已停止")
        tvStatus.text = "状态: 已停止"
    }

    // ---------- 进度与完成回调 ----------

    /**
     * 更新进度条（持续刷新 + 颜色随进度变化）
     */
    fun updateProgress(progress: Int, message: String) {
        // Updates at 100 or above still pass after isUpgrading is cleared, so a late completion
        // value still shows.
        if (!isUpgrading && progress < 100) return

        // 节流：避免高频重绘导致 UI 抖动（100ms 窗口，100% 或升级成功消息必刷新）
        val now = System.currentTimeMillis()
        // The 100 ms throttle never drops a 100% update or a success message, so the final state
        // always reaches the UI.
        if (now - lastProgressUpdateTime < 100 && progress < 100 && !message.contains("升级成功")) {
            return
        }
        lastProgressUpdateTime = now

        val updateUi: () -> Unit = {
            val safeProgress = progress.coerceAtMost(100)

            progressBar.progress = safeProgress
            progressBar.visibility = View.VISIBLE

            if (safeProgress == 100) {
                if (message.contains("升级成功")) {
                    tvStatus.text = "状态: 升级成功"
                    tvStatus.setTextColor(resources.getColor(android.R.color.holo_green_dark, null))
                    tvConnectionInfo.text = "连接状态: 升级完成"
                    tvConnectionInfo.setTextColor(resources.getColor(android.R.color.holo_green_dark, null))
                } else {
                    tvStatus.text = "状态: $message"
                    tvStatus.setTextColor(resources.getColor(android.R.color.holo_orange_dark, null))
                    tvConnectionInfo.text = "连接状态: 验证中..."
                    tvConnectionInfo.setTextColor(resources.getColor(android.R.color.holo_orange_dark, null))
                }
            } else {
                // 状态文本显示实时百分比
                tvStatus.text = "状态: $message ($safeProgress%)"

                // 进度颜色：75-89% 蓝色，其余橙色
                val color = when {
                    // Only 75–89% is blue. Values of 90 and above use the same orange as values
                    // below 75.
                    safeProgress >= 90 -> android.R.color.holo_orange_dark
                    safeProgress >= 75 -> android.R.color.holo_blue_dark
                    else -> android.R.color.holo_orange_dark
                }
                tvStatus.setTextColor(resources.getColor(color, null))
                tvConnectionInfo.setTextColor(resources.getColor(color, null))
            }
            Log.i(Tag, "进度: ${safeProgress}% - $message")
            logInfo("进度: ${safeProgress}% - $message")
        }

        // Views are touched only on the main thread, so calls from other threads are posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updateUi()
        } else {
            handler.post { updateUi() }
        }
    }

    /**
     * OTA完成回调
     * 成功定义：hasAck5 || (progress==100% && 设备已断开 && success)
     */
    fun otaComplete(success: Boolean, message: String) {
        // 防重复：在入口拦截后续调用，避免所有后处理逻辑重复触发
        if (otaCompleted) {
            Log.i(Tag, "OTA完成流程已执行，忽略重复调用: $message")
            return
        }
        // The lock is set before any check, so a later call is ignored even when this one ends in
        // failure.
        otaCompleted = true

        // 计算判定条件
        val hasAck5 = try { otaService.hasAckReceived() && otaService.getAckCode() == 5 } catch (_: Exception) { false }
        // This reads the bar's value, not a passed-in number. It relies on updateProgress always
        // letting 100 through its throttle.
        val progressAt100 = progressBar.progress == 100
        val isDisconnected = !otaService.isConnected
        val progressIndicatesSuccess = progressAt100 && isDisconnected
        // An ACK code of 5 is enough on its own. Without it, success needs all three of: the bar
        // at 100, the link down, and the caller's success flag.
        val isRealSuccess = hasAck5 || (progressIndicatesSuccess && success)

        if (hasAck5) {
            Log.i(Tag, "升级判定为成功：原因 = 设备发送 ACK_UPGRADE_SUCCESS(0x05)")
        } else if (progressIndicatesSuccess && success) {
            Log.i(Tag, "升级判定为成功：原因 = 进度 100% + 设备已断开 (重启关闭连接) + 回调确认")
        } else {
            Log.w(Tag, "⚠升级未能确认成功：hasAck5=$hasAck5, progressIndicatesSuccess=$progressIndicatesSuccess, success=$success")
            logWarning("升级结果不明确：ACK=$hasAck5 进度=$progressAt100 连接=${!isDisconnected}")
        }

        // 清理升级状态
        isUpgrading = false
        updateButtons()

        // 更新 UI
        val updateUi: () -> Unit = {
            if (isRealSuccess) {
                progressBar.progress = 100
                tvStatus.text = "状态: 升级成功"
                tvStatus.setTextColor(resources.getColor(android.R.color.holo_green_dark, null))
                tvConnectionInfo.text = "连接状态: 升级完成\n仪表已重启"
                tvConnectionInfo.setTextColor(resources.getColor(android.R.color.holo_green_dark, null))
                Log.i(Tag, "✅ UI显示: 升级成功")

                // 升级成功：计算优雅延迟后关闭 HTTP 服务器
                if (isServerRunning) {
                    val delay = calculateGracefulShutdownDelay()
                    lastCalculatedGracefulDelay = delay
                    Log.i(Tag, "等待${delay}秒让仪表完成固件刷写和验证...")
                    logInfo("等待${delay}秒让仪表完成固件刷写和验证...")
                    // The delay is in seconds and postDelayed takes milliseconds. The server stop
                    // runs well after the 3 s success dialog.
                    handler.postDelayed({ stopHttpServer() }, delay * 1000)
                }

                // 清除 OTA 会话
                currentDeviceIp = null
                // Clears the session so the next upgrade starts from no device or client.
                currentDownloadClient = null
                isDeviceDownloading = false  // 解除下载锁

                // 延迟 3 秒显示成功弹框
                Log.i(Tag, "升级成功，准备显示成功弹框...")
                handler.postDelayed({
                    showSuccessDialogAndDelayedScan()
                }, 3000)

            } else {
                tvStatus.text = "状态: 升级失败"
                Log.e(Tag, "OTA升级失败: $message")
                tvStatus.setTextColor(resources.getColor(android.R.color.holo_red_dark, null))
                tvConnectionInfo.text = "连接状态: 失败\n$message"
                // 非成功场景无需优雅延迟，立即关闭
                if (isServerRunning) stopHttpServer()
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }

            Log.i(Tag, message)
            logInfo(message)
        }

        // Same rule as in updateProgress: the UI block runs directly on the main thread and is
        // posted otherwise.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updateUi()
        } else {
            handler.post { updateUi() }
        }
    }

    // ---------- 工具方法 ----------

    /**
     * 计算优雅延迟时间
     */
    private fun calculateGracefulShutdownDelay(): Long {
        return try {
            val file = currentOtaFilePath?.let { java.io.File(it) }
            if (file != null && file.exists()) {
                // Converts the file length from bytes to MB.
                val fileSizeMB = file.length() / (1024.0 * 1024.0)
                // The delay is three seconds per MB plus eight, then clamped to 15–60 s. For
                // example, 5 MB gives 23 s and is kept, 1 MB gives 11 s and is raised to 15, and
                // 20 MB gives 68 s and is cut to 60.
                val estimatedSeconds = (3 * fileSizeMB).toLong() + 8

                // 保持15-60秒的范围
                val clampedDelay = estimatedSeconds.coerceIn(15, 60)

                Log.i(Tag, "文件大小: ${"%.2f".format(fileSizeMB)}MB, 估算完成时间: ${estimatedSeconds}秒")
                logInfo("文件大小: ${"%.2f".format(fileSizeMB)}MB, 估算完成时间: ${estimatedSeconds}秒")

                clampedDelay
            } else {
                // Used when no OTA path is set or the file is gone.
                30L  // 文件不存在时默认30秒
            }
        } catch (e: Exception) {
            Log.w(Tag, "计算延迟时间出错: ${e.message}")
            30L  // 出错时默认30秒
        }
    }
}
