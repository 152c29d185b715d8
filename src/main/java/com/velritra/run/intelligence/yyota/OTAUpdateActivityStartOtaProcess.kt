/*
 * Checks a local OTA package, makes sure the HTTP server is running to serve it, connects to the
 * device and then hands off to a confirmation step. Each failure reports through
 * otaComplete(false, ...) and returns, so a step runs only after the earlier ones succeed. Any
 * exception is reported the same way. View updates run directly on the main thread and are
 * otherwise posted through handler.
 */
package com.velritra.run.intelligence.yyota

import android.os.Looper
import android.util.Log

internal suspend fun OTAUpdateActivity.startOtaProcess(otaFilePath: String, deviceIp: String, devicePort: Int) {
    try {
        // 验证OTA文件
        val otaFile = java.io.File(otaFilePath)
        // A missing file and a zero-length file both stop here, before any server or network work.
        if (!otaFile.exists() || otaFile.length() <= 0) {
            otaComplete(false, "OTA文件不存在或为空")
            return
        }

        // 保存OTA文件路径
        currentOtaFilePath = otaFilePath
        
        Log.i(Tag, "使用OTA包: ${otaFile.name}, 大小: ${formatFileSize(otaFile.length())}")
        logInfo("使用OTA包: ${otaFile.name}, 大小: ${formatFileSize(otaFile.length())}")

        // 启动HTTP服务器（如果未启动）
        if (!isServerRunning) {
            // The server is started only when it is not already running.
            if (!startHttpServer(false)) {
                otaComplete(false, "HTTP服务器启动失败")
                return
            }
        }

        // 构建OTA文件URL
        val ipAddress = serverIpAddress ?: "192.168.0.2"
        val fileName = currentOtaFileName ?: otaFile.name
        val otaFileUrl = "http://$ipAddress:$serverPort/$fileName"
        
        // 连接仪表
        val connected = otaService.connect(deviceIp, devicePort)
        if (!connected) {
            otaComplete(false, "连接仪表失败")
            return
        }

        Log.i(Tag, "成功连接到仪表")
        logInfo("成功连接到仪表")
        // Views may only be changed on the main thread, so the label is set directly there and
        // posted otherwise.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            tvConnectionInfo.text = "连接状态: 已连接\n设备IP: $deviceIp\n端口: $devicePort"
        } else {
            handler.post {
                tvConnectionInfo.text = "连接状态: 已连接\n设备IP: $deviceIp\n端口: $devicePort"
            }
        }

        // 获取设备信息并显示确认对话框
        val deviceInfo = displayDeviceInfo()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The confirmation step gets both the URL the device will fetch and the local file
            // path.
            ConfirmOtaUpgradeRunnable(this, deviceInfo, otaFileUrl, otaFilePath).run()
        } else {
            handler.post {
                ConfirmOtaUpgradeRunnable(this, deviceInfo, otaFileUrl, otaFilePath).run()
            }
        }
    } catch (e: Exception) {
        Log.e(Tag, "OTA流程异常: ${e.message}")
        logError("OTA流程异常: ${e.message}")
        // The exception message also goes to the caller-facing result, not just the logs.
        otaComplete(false, "OTA流程异常: ${e.message}")
    }
}
