/*
 * Runnable that runs once the HTTP server is up. It sets isServerRunning and serverIpAddress
 * first, so both are in place before updateServerUI and startOta run.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.util.Log
import java.io.File

class ServerStartedRunnable(
    private val activity: OwnnerOTAUpdateActivity,
    private val ip: String,
    private val port: Int,
    private val otaFile: File
) : Runnable {
    override fun run() {
        activity.isServerRunning = true
        activity.serverIpAddress = ip

        val fileUrl = "http://$ip:$port/${otaFile.name}"
        Log.i(activity.Tag, "HTTP服务器启动成功")
        activity.logInfo("HTTP服务器启动成功")
        Log.i(activity.Tag, "服务器IP: $ip")
        activity.logInfo("服务器IP: $ip")
        Log.i(activity.Tag, "OTA文件URL: $fileUrl")
        activity.logInfo("OTA文件URL: $fileUrl")

        activity.updateServerUI()

        // 启动OTA升级
        activity.startOta()
    }
}
