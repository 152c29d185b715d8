package com.velritra.run.intelligence.yyota

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.io.File

@SuppressLint("SetTextI18n")
class OTAUpdateActivity : AppCompatActivity() {

    internal lateinit var Tag: String

    // HTTP服务器相关组件
    private var isServerRunning = false
    private var selectedOtaFilePath: String? = null
    internal var currentOtaFileName: String? = null

    private lateinit var btnStart: Button
    private lateinit var btnStartServer: Button
    private lateinit var btnStopServer: Button
    private lateinit var tvServerInfo: TextView
    private lateinit var serverFilesDir: File
    internal lateinit var handler: Handler
    internal var serverIpAddress: String? = null
    internal var serverPort: Int = 2025

    internal var isUpgrading: Boolean = false
    private var isDownloading: Boolean = false

    /**
     * 启动HTTP服务器（使用前台服务）
     */
    internal fun startHttpServer(isTest: Boolean): Boolean {
        // A repeat call while running counts as success and does not restart the server with a new
        // file.
        if (isServerRunning) {
            Toast.makeText(this, "HTTP服务器已在运行", Toast.LENGTH_SHORT).show()
            return true
        }
        // 检查是否已选择OTA文件
        if (currentOtaFileName.isNullOrEmpty() || selectedOtaFilePath.isNullOrEmpty()) {
            Toast.makeText(this, "请先选择OTA文件", Toast.LENGTH_SHORT).show()
            Log.w(Tag, "HTTP服务器启动失败：未选择OTA文件")
            logWarning("HTTP服务器启动失败：未选择OTA文件")
            return false
        }

        // 检查OTA文件是否存在
        val otaFile = File(serverFilesDir, currentOtaFileName!!)
        Log.i(Tag, "检查OTA文件: ${otaFile.absolutePath}")
        Log.i(
            Tag, "文件存在: ${otaFile.exists()}, 文件大小: ${if (otaFile.exists()) otaFile.length() else 0L}"
        )

        if (!otaFile.exists()) {
            Toast.makeText(this, "OTA文件不存在，请重新选择", Toast.LENGTH_SHORT).show()
            Log.w(Tag, "HTTP服务器启动失败：OTA文件不存在: ${otaFile.absolutePath}")
            logWarning("HTTP服务器启动失败：OTA文件不存在: ${otaFile.absolutePath}")
            return false
        }

        // An existing but zero-length file is refused, so an empty image is never served.
        if (otaFile.length() == 0L) {
            Toast.makeText(this, "OTA文件为空，请重新选择", Toast.LENGTH_SHORT).show()
            Log.w(Tag, "HTTP服务器启动失败：OTA文件为空")
            logWarning("HTTP服务器启动失败：OTA文件为空")
            return false
        }


        // 设置服务监听器（已在主线程时直接执行，否则切换到主线程）
        HttpServerService.setServerListener(object : HttpServerService.ServerListener {
            override fun onServerStarted(ip: String, port: Int) {
                val report = Runnable {
                    // The running flag is set here, not when the start intent is sent. So a true
                    // return from startHttpServer only means the start was requested.
                    isServerRunning = true
                    serverIpAddress = ip

                    val otaUrl = "http://$ip:$port/${otaFile.name}"

                    Log.i(Tag, "HTTP服务器启动成功")
                    logInfo("HTTP服务器启动成功")
                    Log.i(Tag, "服务器IP: $ip")
                    logInfo("服务器IP: $ip")
                    Log.i(Tag, "OTA文件URL: $otaUrl")
                    logInfo("OTA文件URL: $otaUrl")

                    updateServerUI()
                    Toast.makeText(
                        this@OTAUpdateActivity, "HTTP服务器已启动\n文件URL: $otaUrl", Toast.LENGTH_LONG
                    ).show()
                }
                // Service callbacks may arrive on any thread. Each one runs inline when already on
                // the main thread and is otherwise posted to handler, so the views are only
                // touched on the main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) report.run() else handler.post(report)
            }

            override fun onServerStopped() {
                val report = Runnable {
                    isServerRunning = false
                    updateServerUI()

                    Log.i(Tag, "HTTP服务器已停止")
                    logInfo("HTTP服务器已停止")
                }
                if (Looper.myLooper() == Looper.getMainLooper()) report.run() else handler.post(report)
            }

            override fun onClientConnected(clientIp: String) {
                val report = Runnable {
                    Log.i(Tag, "客户端连接: $clientIp")
                    logInfo("客户端连接: $clientIp")
                }
                if (Looper.myLooper() == Looper.getMainLooper()) report.run() else handler.post(report)
            }

            override fun onFileRequested(fileName: String, clientIp: String) {
                val report = Runnable {
                    Log.i(Tag, "客户端 $clientIp 请求文件: $fileName")
                    logInfo("客户端 $clientIp 请求文件: $fileName")
                }
                if (Looper.myLooper() == Looper.getMainLooper()) report.run() else handler.post(report)
            }

            override fun onError(error: String) {
                val report = Runnable {
                    Log.e(Tag, "服务器错误: $error")
                    logError("服务器错误: $error")
                }
                if (Looper.myLooper() == Looper.getMainLooper()) report.run() else handler.post(report)
            }
        })

        // 启动HTTP服务器
        val intent = Intent(this, HttpServerService::class.java).apply {
            // These action strings and extra keys must match what HttpServerService handles.
            action = "com.ikotek.core.action.START_SERVER"
            putExtra("file_path", otaFile.absolutePath)
            putExtra("file_name", otaFile.name)
            putExtra("port", serverPort)
        }

        // From API 26, a background start must use startForegroundService, and the service then
        // has to enter the foreground itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }

        // True here means the service was asked to start. Running state is confirmed later through
        // onServerStarted.
        return true
    }

    /**
     * 停止HTTP服务器
     */
    internal fun stopHttpServer() {
        // Does nothing when the server is not marked running.
        if (isServerRunning) {
            val intent = Intent(this, HttpServerService::class.java).apply {
                action = "com.ikotek.core.action.STOP_SERVER"
            }
            // The stop request uses startService. Local state is reset right away without waiting
            // for onServerStopped, which later repeats the reset and the log.
            startService(intent)

            isServerRunning = false
            updateServerUI()

            Log.i(Tag, "HTTP服务器已停止")
            logInfo("HTTP服务器已停止")
            Toast.makeText(this, "HTTP服务器已停止", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 更新服务器UI状态
     */
    internal fun updateServerUI() {
        // Both branches hold the same UI logic and must be kept in sync.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 已经在主线程，直接执行
            if (isServerRunning) {
                // Falls back to the local address when no IP has been reported yet.
                val ip = serverIpAddress ?: getLocalIpAddress()
                // Shows a placeholder file name when none is set.
                val otaUrl = "http://$ip:$serverPort/${currentOtaFileName ?: "my_software.swu"}"

                btnStartServer.isEnabled = false
                btnStopServer.isEnabled = true

                tvServerInfo.text = "HTTP服务器: 运行中\n" + "文件URL: $otaUrl\n" +
                        "本地IP: $ip\n" +
                        "文件名: ${currentOtaFileName ?: "my_software.swu"}\n" +
                        "状态: 等待设备连接下载"

                tvServerInfo.setTextColor(getResources().getColor(android.R.color.holo_green_dark, null))

                // This only enables btnStart and never disables it.
                if (selectedOtaFilePath != null) {
                    btnStart.isEnabled = true
                }
            } else {
                // Starting is allowed only with a file selected and no upgrade or download in
                // progress.
                btnStartServer.isEnabled = selectedOtaFilePath != null && !isUpgrading && !isDownloading
                btnStopServer.isEnabled = false

                if (selectedOtaFilePath != null) {
                    tvServerInfo.text = "HTTP服务器: 已停止\n文件已就绪，点击启动服务器"
                } else {
                    tvServerInfo.text = "HTTP服务器: 未启动\n请先选择OTA文件"
                }

                tvServerInfo.setTextColor(getResources().getColor(android.R.color.holo_red_dark, null))
            }
        } else {
            // 不在主线程，通过handler切换到主线程
            handler.post {
                if (isServerRunning) {
                    val ip = serverIpAddress ?: getLocalIpAddress()
                    val otaUrl = "http://$ip:$serverPort/${currentOtaFileName ?: "my_software.swu"}"

                    btnStartServer.isEnabled = false
                    btnStopServer.isEnabled = true

                    tvServerInfo.text = "HTTP服务器: 运行中\n" + "文件URL: $otaUrl\n" +
                            "本地IP: $ip\n" +
                            "文件名: ${currentOtaFileName ?: "my_software.swu"}\n" +
                            "状态: 等待设备连接下载"

                    tvServerInfo.setTextColor(getResources().getColor(android.R.color.holo_green_dark, null))

                    if (selectedOtaFilePath != null) {
                        btnStart.isEnabled = true
                    }
                } else {
                    btnStartServer.isEnabled = selectedOtaFilePath != null && !isUpgrading && !isDownloading
                    btnStopServer.isEnabled = false

                    if (selectedOtaFilePath != null) {
                        tvServerInfo.text = "HTTP服务器: 已停止\n文件已就绪，点击启动服务器"
                    } else {
                        tvServerInfo.text = "HTTP服务器: 未启动\n请先选择OTA文件"
                    }

                    tvServerInfo.setTextColor(getResources().getColor(android.R.color.holo_red_dark, null))
                }
            }
        }
    }

}
