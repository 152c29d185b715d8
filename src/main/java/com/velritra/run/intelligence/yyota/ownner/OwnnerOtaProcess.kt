/*
 * Extends the OTA activity with a suspend routine that checks the package file, reuses or starts
 * the HTTP server, builds the download URL, connects to the device and then hands the transfer to
 * continueOtaProcess in a new coroutine. Every failure, including a thrown exception, ends through
 * otaComplete(false, ...) and returns.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.os.Looper
import android.util.Log
import java.io.File
import kotlinx.coroutines.launch

internal suspend fun OwnnerOTAUpdateActivity.runOtaProcess(
    otaFilePath: String,
    ipAddress: String,
    port: Int
) {
    try {
        val otaFile = File(otaFilePath)
        // A missing file and an empty file are rejected with the same message.
        if (!otaFile.exists() || otaFile.length() == 0L) {
            otaComplete(false, "OTA文件不存在或为空")
            return
        }

        currentOtaFilePath = otaFilePath
        Log.i(Tag, "使用OTA包: ${otaFile.name}, 大小: ${formatFileSize(otaFile.length())}")
        logInfo("使用OTA包: ${otaFile.name}, 大小: ${formatFileSize(otaFile.length())}")

        // 2. 启动HTTP服务器
        if (!isServerRunning) {
            // The server is started only when isServerRunning is false, so an already running
            // server is reused.
            if (!startHttpServer(false)) {
                otaComplete(false, "HTTP服务器启动失败")
                return
            }
        }

        // 3. 准备OTA URL
        val serverIp = serverIpAddress ?: "192.168.0.2"
        val otaUrl = "http://$serverIp:$serverPort/${currentOtaFileName ?: otaFile.name}"

        // 4. 连接仪表
        val connected = otaService.connect(ipAddress, port)
        if (!connected) {
            otaComplete(false, "连接仪表失败")
            return
        }

        Log.i(Tag, "成功连接到仪表")
        logInfo("成功连接到仪表")

        // 更新UI显示连接成功
        if (Looper.myLooper() == Looper.getMainLooper()) {
            tvConnectionInfo.text = "连接状态: 已连接\n设备IP: $ipAddress\n端口: $port"
        } else {
            handler.post {
                tvConnectionInfo.text = "连接状态: 已连接\n设备IP: $ipAddress\n端口: $port"
            }
        }
        val displayResult = displayDeviceInfo()

        // 5. 开始OTA传输
        if (Looper.myLooper() == Looper.getMainLooper()) {
            coroutineScope.launch {
                continueOtaProcess(otaUrl, otaFilePath)
            }
        } else {
            handler.post {
                coroutineScope.launch {
                    continueOtaProcess(otaUrl, otaFilePath)
                }
            }
        }

    } catch (e: Exception) {
        Log.e(Tag, "OTA流程异常: ${e.message}")
        logError("OTA流程异常: ${e.message}")
        otaComplete(false, "OTA流程异常: ${e.message}")
    }
}
