package com.velritra.run.intelligence.yyota

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OTAUpdateActivity : AppCompatActivity() {
    // ================= UI组件 =================
    private lateinit var tvDeviceInfo: TextView
    private lateinit var tvStatus: TextView
    private lateinit var etDevicePort: EditText
    private lateinit var progressBar: ProgressBar

    // ================= 按钮定义 =================
    private lateinit var btnGetDeviceInfo: Button      // 获取设备信息
    private lateinit var btnRefreshDeviceInfo: Button  // 刷新设备信息
    private lateinit var btnDownload: Button           // 下载OTA包

    // ================= 服务与数据管理 =================
    private lateinit var otaService: OTAService
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or other launches.
     * Dispatchers.Main lets launched blocks touch views.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // ================= OTA相关 =================
    private var selectedOtaFilePath: String? = null
    private var currentMode: Int = -1
    private var serverIpAddress: String? = null
    private var isUpgrading: Boolean = false
    private var isServerRunning: Boolean = false // 跟踪服务器状态
    // ================= 常量 =================
    private val Tag: String
    private val defaultDevicePort: Int
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 更新下载进度
     */
    fun updateDownloadProgress(progress: Int, downloaded: Long, total: Long) {
        // May be called from any thread. The update is posted to the main looper, and exceptions
        // are logged rather than thrown to the caller.
        handler.post {
            try {
                progressBar.visibility = View.VISIBLE
                val clampedProgress = progress.coerceIn(0, 100)
                progressBar.progress = clampedProgress

                val downloadedFormatted = formatFileSize(downloaded)
                val totalFormatted = formatFileSize(total)

                // A non-positive total means the size is unknown, so only the downloaded amount is
                // shown.
                tvStatus.text = if (total > 0) {
                    "下载进度: $clampedProgress% ($downloadedFormatted/$totalFormatted)"
                } else {
                    "下载中: $downloadedFormatted"
                }

                // Checks the raw progress, not the clamped value, so any report of 100 or more
                // counts as complete and replaces the percentage text set above with the final
                // status.
                if (progress >= 100) {
                    btnDownload.isEnabled = true
                    btnDownload.text = "重新下载"
                    tvStatus.text = "状态: 下载完成 ($totalFormatted)"
                }
            } catch (e: Exception) {
                Log.e(Tag, "更新下载进度失败: ${e.message}")
            }
        }
    }

    /**
     * 格式化文件大小
     */
    private fun formatFileSize(bytes: Long): String {
        return when {
            // Uses binary units with two decimals. For example, 1536 bytes gives "1.50 KB" and
            // 3145728 bytes gives "3.00 MB". Below 1024, the raw count is shown.
            bytes >= 1024 * 1024 -> "%.2f MB".format(bytes / (1024.0 * 1024.0))
            bytes >= 1024 -> "%.2f KB".format(bytes / 1024.0)
            else -> "$bytes B"
        }
    }

    /**
     * 启动OTA流程
     */
    private fun startOta() {
        // Prevents a second concurrent run. The flag is set below, before the coroutine starts,
        // and cleared on every end path.
        if (isUpgrading) {
            Toast.makeText(this, "正在升级中...", Toast.LENGTH_SHORT).show()
            return
        }

        // 根据当前模式获取对应的OTA文件路径
        val currentOtaFilePath = when (currentMode) {
            0 -> {
                // 模式1：使用下载的文件
                if (selectedOtaFilePath.isNullOrEmpty()) {
                    Toast.makeText(this, "请先下载OTA包", Toast.LENGTH_SHORT).show()
                    return
                }
                selectedOtaFilePath
            }
            1 -> {
                // 模式2：使用选择的文件
                if (selectedOtaFilePath.isNullOrEmpty()) {
                    Toast.makeText(this, "请先选择OTA文件", Toast.LENGTH_SHORT).show()
                    return
                }
                selectedOtaFilePath
            }
            else -> null
        }

        if (currentOtaFilePath.isNullOrEmpty()) {
            Toast.makeText(this, "请先获取OTA文件", Toast.LENGTH_SHORT).show()
            return
        }

        // 检查文件是否存在
        val otaFile = File(currentOtaFilePath)
        // Rejects both a missing file and a zero-length one before any device traffic.
        if (!otaFile.exists() || otaFile.length() == 0L) {
            Toast.makeText(this, "OTA文件不存在或为空，请重新选择", Toast.LENGTH_SHORT).show()
            return
        }

        // 检查服务器状态
        if (!isServerRunning) {
            Toast.makeText(this, "请先启动HTTP服务器", Toast.LENGTH_SHORT).show()
            return
        }

        // 使用服务器的网段来确定目标设备IP
        val targetIp = getTargetDeviceIp()
        // An empty string is how getTargetDeviceIp reports that it has no server address or cannot
        // parse it.
        if (targetIp.isEmpty()) {
            Toast.makeText(this, "无法确定目标设备IP网段，请先启动服务器", Toast.LENGTH_SHORT).show()
            return
        }

        // 获取设备端口
        val devicePort = etDevicePort.text.toString().trim().let {
            // A blank field falls back to defaultDevicePort. Other text must parse as an Int, or
            // toInt() throws here, before isUpgrading is set.
            if (it.isEmpty()) defaultDevicePort else it.toInt()
        }

        // 重置UI状态
        resetUi()

        // 开始OTA升级流程
        isUpgrading = true
        updateButtons()

        Log.i(Tag, "开始OTA升级流程...")
        logInfo("开始OTA升级流程...")

        otaFile?.let {
            Log.i(Tag, "OTA文件: ${it.name}")
            logInfo("OTA文件: ${it.name}")
            Log.i(Tag, "文件大小: ${formatFileSize(it.length())}")
            logInfo("文件大小: ${formatFileSize(it.length())}")
        }

        Log.i(Tag, "目标设备: $targetIp:$devicePort")
        logInfo("目标设备: $targetIp:$devicePort")

        // 开始升级流程
        startOtaProcess(currentOtaFilePath, targetIp, devicePort)
    }

    /**
     * 根据服务器IP地址获取目标设备IP（确保同一网段）
     */
    private fun getTargetDeviceIp(): String {
        // 如果服务器IP为空，返回空字符串
        if (serverIpAddress.isNullOrEmpty()) {
            Log.w(Tag, "服务器IP地址为空，无法确定目标设备网段")
            return ""
        }

        return try {
            // 解析服务器IP地址，例如：192.168.1.100
            val serverIpParts = serverIpAddress!!.split(".")
            if (serverIpParts.size != 4) {
                Log.w(Tag, "服务器IP地址格式不正确: $serverIpAddress")
                return ""
            }

            // 固定设备IP为X.X.X.1格式
            val targetIp = "${serverIpParts[0]}.${serverIpParts[1]}.${serverIpParts[2]}.1"

            Log.i(Tag, "根据服务器IP $serverIpAddress 确定目标设备IP为 $targetIp")
            logInfo("根据服务器IP $serverIpAddress 确定目标设备IP为 $targetIp")

            targetIp
        } catch (e: Exception) {
            Log.e(Tag, "解析服务器IP地址失败: ${e.message}")
            ""
        }
    }

    /**
     * 计算下载所需的传输时间
     */
    private fun calculateDownloadTime(fileSize: Long): Long {
        // 估算传输时间
        val fileSizeMB = fileSize.toDouble() / (1024 * 1024)
        // The estimate assumes 2 MB/s and truncates. For example, 50 MB gives 25 s, 10 MB gives 5
        // s (raised to 10), and 300 MB gives 150 s (cut to 120).
        val estimatedTime = (fileSizeMB / 2.0).toLong() // 假设平均速度2MB/s

        // 设置合理的最小值和最大值
        return estimatedTime.coerceIn(10, 120) // 10秒到120秒
    }

    /**
     * 设备断开连接时的处理
     */
    fun onDeviceDisconnected() {
        // Updates the views directly on the main thread. On other threads it posts the same update
        // through handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 直接在主线程执行
            btnGetDeviceInfo.isEnabled = false
            btnRefreshDeviceInfo.isEnabled = false
            tvDeviceInfo.text = "设备信息: 未连接"
        } else {
            // 切换到主线程执行
            handler.post {
                btnGetDeviceInfo.isEnabled = false
                btnRefreshDeviceInfo.isEnabled = false
                tvDeviceInfo.text = "设备信息: 未连接"
            }
        }
    }

    private fun startOtaProcess(otaFilePath: String, deviceIp: String, devicePort: Int) {
        // Runs on Dispatchers.Main, so runOnUiThread runs its block right away. Only the service
        // calls move to IO. The order is fixed: check compatibility, send the firmware, wait, then
        // send the command. Every failure path clears isUpgrading before returning so the buttons
        // come back.
        coroutineScope.launch {
            try {
                // 1. 检查MCU版本兼容性
                logInfo("1. 检查MCU版本兼容性...")
                val mcuCompatible = withContext(Dispatchers.IO) {
                    otaService.checkMcuVersionCompatibility(otaFilePath)
                }

                if (!mcuCompatible) {
                    logError("MCU版本不兼容，升级终止")
                    runOnUiThread {
                        tvStatus.text = "状态: MCU版本不兼容"
                        isUpgrading = false
                        updateButtons()
                    }
                    return@launch
                }
                logInfo("MCU版本兼容检查通过")

                // 2. 发送固件数据
                logInfo("2. 发送固件数据到设备...")
                val firmwareSent = withContext(Dispatchers.IO) {
                    otaService.sendFirmwareFile(otaFilePath)
                }

                if (!firmwareSent) {
                    logError("固件文件传输失败")
                    runOnUiThread {
                        tvStatus.text = "状态: 固件传输失败"
                        isUpgrading = false
                        updateButtons()
                    }
                    return@launch
                }
                logInfo("固件文件传输完成")

                // 3. 延迟5秒后发送升级指令
                logInfo("3. 等待5秒后发送升级指令...")
                // Suspends without blocking the main thread, leaving the device 5000 ms between
                // the firmware transfer and the upgrade command.
                delay(5000)

                // 4. 发送升级指令
                logInfo("4. 发送升级指令到设备...")
                val commandSent = withContext(Dispatchers.IO) {
                    otaService.sendUpgradeCommand()
                }

                // isUpgrading is cleared before checkRebootStatus, so a new upgrade can be started
                // while the reboot is still being watched.
                if (commandSent) {
                    logInfo("升级指令发送完成")
                    runOnUiThread {
                        tvStatus.text = "状态: 升级指令已发送，请等待设备重启"
                        isUpgrading = false
                        updateButtons()
                    }

                    // 5. 启动重启状态检查
                    checkRebootStatus()
                } else {
                    logError("升级指令发送失败")
                    runOnUiThread {
                        tvStatus.text = "状态: 升级指令发送失败"
                        isUpgrading = false
                        updateButtons()
                    }
                }

            } catch (e: Exception) {
                Log.e(Tag, "OTA升级流程异常: ${e.message}")
                logError("OTA升级流程异常: ${e.message}")
                runOnUiThread {
                    tvStatus.text = "状态: 升级异常: ${e.message}"
                    isUpgrading = false
                    updateButtons()
                }
            }
        }
    }

    private fun getDeviceInfo() {
        if (!otaService.isConnected()) {
            Toast.makeText(this, "请先连接到设备", Toast.LENGTH_SHORT).show()
            return
        }

        coroutineScope.launch {
            try {
                tvDeviceInfo.text = "正在获取设备信息..."

                val deviceInfo = otaService.getAllDeviceInfo()

                val sb = StringBuilder()
                sb.appendLine("设备信息:")

                // Each missing key prints a "获取失败" line instead, so the text always has the same
                // rows.
                deviceInfo["mac"]?.let { sb.appendLine("MAC地址: $it") } ?: sb.appendLine("MAC地址: 获取失败")
                deviceInfo["sn"]?.let { sb.appendLine("SN序列号: $it") } ?: sb.appendLine("SN序列号: 获取失败")
                deviceInfo["manufacturer"]?.let { sb.appendLine("厂商信息: $it") } ?: sb.appendLine("厂商信息: 获取失败")
                deviceInfo["rootfsVersion"]?.let { sb.appendLine("Rootfs版本: $it") } ?: sb.appendLine("Rootfs版本: 获取失败")
                deviceInfo["model"]?.let { sb.appendLine("产品型号: $it") } ?: sb.appendLine("产品型号: 获取失败")
                deviceInfo["uiVersion"]?.let { sb.appendLine("UI版本: $it") } ?: sb.appendLine("UI版本: 获取失败")
                deviceInfo["kernelVersion"]?.let { sb.appendLine("内核版本: $it") } ?: sb.appendLine("内核版本: 获取失败")
                deviceInfo["mcuVersion"]?.let { sb.appendLine("MCU版本: $it") } ?: sb.appendLine("MCU版本: 获取失败")
                deviceInfo["hardwareVersion"]?.let { sb.appendLine("硬件版本: $it") } ?: sb.appendLine("硬件版本: 获取失败")
                sb.append("更新时间: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())}")

                if (Looper.myLooper() == Looper.getMainLooper()) {
                    tvDeviceInfo.text = sb.toString()
                    Log.i(Tag, "设备信息获取完成")
                    logInfo("设备信息获取完成")
                } else {
                    handler.post {
                        tvDeviceInfo.text = sb.toString()
                        Log.i(Tag, "设备信息获取完成")
                        logInfo("设备信息获取完成")
                    }
                }

            } catch (e: Exception) {
                Log.e(Tag, "获取设备信息失败: ${e.message}")
                logError("获取设备信息失败: ${e.message}")
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    tvDeviceInfo.text = "获取设备信息失败: ${e.message}"
                } else {
                    handler.post {
                        tvDeviceInfo.text = "获取设备信息失败: ${e.message}"
                    }
                }
            }
        }
    }

}
