package com.velritra.run.intelligence.yyota

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OTAUpdateActivity : AppCompatActivity() {

    //====================日志记录加载========================================
    internal lateinit var Tag: String

    private lateinit var tvLog: TextView
    private lateinit var logScrollView: ScrollView

    private val logList = mutableListOf<String>()

    //====================日志记录加载 End========================================

    private val CAMERA_PERMISSION_REQUEST_CODE = 1003
    // 日志
    private val maxLogLines = MAX_LOG_LINES

    // UI
    internal lateinit var tvStatus: TextView
    internal lateinit var tvConnectionInfo: TextView
    internal lateinit var progressBar: ProgressBar

    // OTA 更新按钮

    private lateinit var btnStart: Button
    private lateinit var btnStop: Button
    private lateinit var btnSelectFile: Button



    // OTA 更新状态
    internal var isUpgrading = false
    private var isDownloading = false
    private var otaCompleted = false


    // OTA 本地、网络模式
    private lateinit var rbNetworkMode: RadioButton
    private lateinit var rbLocalMode: RadioButton


    // OTA网络升级
    private lateinit var etOtaUrl: EditText
    private lateinit var btnDownload: Button

    // OTA 本地/网络模式状态
    private var currentMode = 0

    // 本地OTA服务
    internal lateinit var otaService: OTAService

    // 下载服务
    private lateinit var btnStartServer: Button
    private lateinit var btnStopServer: Button
    internal var isServerRunning = false

    // 设备信息
    private lateinit var btnGetDeviceInfo: Button
    private lateinit var btnRefreshDeviceInfo: Button
    internal lateinit var etDeviceIp: EditText
    private lateinit var etDevicePort: EditText

    // 主线程Handler
    internal lateinit var handler: Handler
    private var selectedOtaFilePath: String? = null
    private var isScrollingToTop = false // 标记当前是否在滚动到顶部

    // 防重复弹窗的标记变量
    private var isSuccessDialogShowing = false
    private var lastDialogShowTime = 0L

    internal fun showUpgradeSuccessDialog() {
        // 检查Activity是否有效
        if (isFinishing || isDestroyed) {
            Log.d(Tag, "Activity已销毁，跳过弹窗")
            return
        }

        // 防重复检查
        if (isSuccessDialogShowing) {
            Log.i(Tag, "成功对话框正在显示，跳过重复弹出")
            return
        }

        val currentTime = System.currentTimeMillis()
        // A second call within 3000 ms of the last shown dialog is ignored even if that dialog was
        // already closed. The flag above covers the time the dialog stays open.
        if (currentTime - lastDialogShowTime < 3000) { // 3秒内不重复
            Log.i(Tag, "成功对话框最近已显示过，跳过")
            return
        }

        // 标记对话框正在显示
        isSuccessDialogShowing = true
        lastDialogShowTime = currentTime

        Log.i(Tag, "⏸️  保持OTA连接开放，等待设备完成所有操作...")
        logInfo("⏸️  保持OTA连接开放，等待设备完成所有操作...")

        // 使用AlertDialog，并保持连接
        val dialog = AlertDialog.Builder(this)
            .setTitle("升级成功")
            .setMessage("""OTA固件升级已完成！

仪表状态：
• 固件下载完成
• CRC校验通过
• 固件刷写成功
• 仪表已重启

⏳ 系统正在进行最后验证...
请勿关闭应用。""".trimIndent())
            .setPositiveButton("确定") { dialog, which ->
                // 标记对话框已关闭
                isSuccessDialogShowing = false

                // 用户点击确定后，继续保持连接
                Log.i(Tag, "用户点击确定，保持应用运行...")
                logInfo("用户点击确定，保持应用运行...")
            }
            .setNegativeButton("查看日志") { dialog, which ->
                // 查看日志，滚动到底部
                val scrollAmount = tvLog.layout?.let {
                    // getLineTop(lineCount) is the y just below the last line. Before the first
                    // layout, layout is null and the scroll goes to 0.
                    it.getLineTop(tvLog.lineCount)
                } ?: 0
                tvLog.scrollTo(0, scrollAmount)
                isSuccessDialogShowing = false // 关闭也标记
            }
            .setCancelable(false) // 设置不可点击外部取消
            .create()

        // 添加关闭监听器
        dialog.setOnDismissListener {
            isSuccessDialogShowing = false
            Log.i(Tag, "对话框已关闭，继续保持连接中...")
        }

        dialog.show()

        // 15秒后自动关闭（给用户时间阅读）
        handler.postDelayed({
            if (dialog.isShowing) {
                dialog.dismiss()
                isSuccessDialogShowing = false
            }
        }, 15000)

        Log.i(Tag, "升级成功对话框已弹出（保持网络连接）")
    }
    private fun resetUi() {
        progressBar.progress = 0
        tvStatus.text = "状态: 准备中..."
        tvConnectionInfo.text = "连接状态: 未连接"
        otaCompleted = false
        // This drops every pending runnable on the handler, including the 15 s auto-dismiss of the
        // success dialog and the delayed log scrolls.
        handler.removeCallbacksAndMessages(null)
    }

    internal fun updateButtons() {
        // A selected path counts only while the file still exists on disk.
        val hasFile = selectedOtaFilePath != null && File(selectedOtaFilePath!!).exists()

        // 升级按钮：没有固件文件时禁用
        val enableStart = !isUpgrading && !isDownloading && hasFile &&isServerRunning

        // 升级中或下载中都可以停止
        val enableStop = isUpgrading || isDownloading

        // 选择文件：升级或下载中禁用
        val enableSelect = !isUpgrading && !isDownloading



        // 下载按钮：网络模式
        val enableDownload = !isUpgrading && !isDownloading && currentMode == 0

        // 服务控制按钮
        val enableStartServer = !isUpgrading && !isDownloading && hasFile && !isServerRunning


        btnStart.isEnabled = enableStart
        btnStop.isEnabled = enableStop
        btnSelectFile.isEnabled = enableSelect
        btnDownload.isEnabled = enableDownload
        btnStartServer.isEnabled = enableStartServer
        btnStopServer.isEnabled = isServerRunning && !isUpgrading && !isDownloading

        // 输入框状态
        etDeviceIp.isEnabled = !isUpgrading && !isDownloading
        etDevicePort.isEnabled = !isUpgrading && !isDownloading
        etOtaUrl.isEnabled = !isUpgrading && !isDownloading && currentMode == 0

        // 模式切换
        rbNetworkMode.isEnabled = !isUpgrading && !isDownloading
        rbLocalMode.isEnabled = !isUpgrading && !isDownloading

        progressBar.visibility = View.VISIBLE

        // 设备信息按钮状态
        val isConnected = otaService.isConnected()
        btnGetDeviceInfo.isEnabled = isConnected && !isUpgrading && !isDownloading
        btnRefreshDeviceInfo.isEnabled = isConnected && !isUpgrading && !isDownloading
    }

    //====================日志记录加载========================================
    // ==================== 日志管理方法 ====================

    internal fun logInfo(message: String) {
        logWithLevel(message, "INFO")
    }

    internal fun logError(message: String) {
        logWithLevel(message, "ERROR")
    }

    internal fun logWarning(message: String) {
        logWithLevel(message, "WARN")
    }

    private fun logWithLevel(message: String, level: String) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe and
        // this method runs on any thread.
        val timestamp = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        val logEntry = "[$timestamp] [$level] $message"

        // 添加到内存列表
        synchronized(logList) {
            logList.add(logEntry)
            // 限制内存中的日志大小
            if (logList.size > maxLogLines) {
                // Trimming drops the oldest tenth in one step, not one entry per call. For
                // example, with 1000 allowed lines the 1001st entry removes 100 entries, leaving
                // 901. If the limit is below 10, removeCount is 0 and nothing is removed.
                val removeCount = maxLogLines / 10
                if (removeCount > 0) {
                    logList.subList(0, removeCount).clear()
                }
            }
        }

        // 确保在主线程更新UI
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updateLogUI(logEntry)
        } else {
            handler.post { updateLogUI(logEntry) }
        }
    }

    private fun updateLogUI(newEntry: String) {
        try {
            // 保持TextView中的行数不超过最大值
            val currentLines = tvLog.text.toString().split("\n").filter { it.isNotEmpty() }

            // The TextView line count is tracked apart from logList. At 800 non-empty lines the
            // view is rebuilt from the last 500 entries of logList. Those entries already include
            // newEntry, because logWithLevel adds it before calling here.
            if (currentLines.size >= 800) {
                // 如果TextView中行数太多，只保留最后500条日志
                synchronized(logList) {
                    val newText = logList.takeLast(500).joinToString("\n")
                    tvLog.text = newText
                }
            } else {
                // 追加新条目
                tvLog.append("$newEntry\n")
            }

            // 只有在不滚动到顶部时才滚动到底部
            if (!isScrollingToTop) {
                // The short delay lets the appended text be laid out before scrolling, so the
                // scroll reaches the new bottom. While isScrollingToTop is set, auto-scroll is
                // skipped.
                handler.postDelayed({
                    logScrollView.fullScroll(ScrollView.FOCUS_DOWN)
                }, 100)
            }

        } catch (e: Exception) {
            // 防止日志更新失败导致崩溃
            Log.e(Tag, "更新日志UI失败: ${e.message}")
        }
    }


    // 导出日志功能
    private fun exportLog() {
        try {
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val fileName = "ota_log_$timestamp.txt"

            // 获取日志内容
            val logContent = synchronized(logList) {
                logList.joinToString("\n")
            }

            // 保存到外部存储
            val file = File(getExternalFilesDir(null), fileName)
            file.writeText(logContent)

            // 分享文件
            val uri = FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                file
            )

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Without this grant, the receiving app cannot open the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            startActivity(Intent.createChooser(shareIntent, "导出日志"))

            Toast.makeText(this, "日志已导出: ${file.absolutePath}", Toast.LENGTH_LONG).show()
            Log.i(Tag, "日志已导出到: ${file.absolutePath}")

        } catch (e: Exception) {
            Log.e(Tag, "导出日志失败: ${e.message}")
            Toast.makeText(this, "导出日志失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    //====================日志记录加载 End========================================


    // 辅助方法：确保在主线程执行
    private fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            handler.post { action() }
        }
    }

    // 相机权限检查和扫码启动
    private fun checkCameraPermissionAndScan() {
        // Android 13+ 需要 NEARBY_WIFI_DEVICES 权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.NEARBY_WIFI_DEVICES) !=
                PackageManager.PERMISSION_GRANTED) {

                Log.i(Tag, "请求 NEARBY_WIFI_DEVICES 权限")

                // A rationale is shown when the user has denied before. Choosing "取消" makes no
                // request.
                if (shouldShowRequestPermissionRationale(Manifest.permission.NEARBY_WIFI_DEVICES)) {
                    AlertDialog.Builder(this)
                        .setTitle("需要附近设备权限")
                        .setMessage("连接仪表WiFi需要\"附近设备\"权限，用于扫描和连接WiFi网络")
                        .setPositiveButton("授予权限") { _, _ ->
                            requestPermissions(
                                arrayOf(Manifest.permission.NEARBY_WIFI_DEVICES),
                                1005
                            )
                        }
                        .setNegativeButton("取消", null)
                        .show()
                } else {
                    requestPermissions(
                        arrayOf(Manifest.permission.NEARBY_WIFI_DEVICES),
                        1005
                    )
                }
                return
            }
        }
        // Android 10 到 12 需要位置权限
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {

                Log.i(Tag, "请求位置权限")
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    1004
                )
                return
            }
        }

        // 检查相机权限（扫码需要）
        if (checkSelfPermission(Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED) {

            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE
            )
            return
        }

        // 所有权限都已授予，启动扫码
        startQRCodeScanner()
    }
}
