/*
 * Records a successful HTTP server start on the activity by setting the running flag and the
 * server IP. It then logs the download URL, refreshes the server UI and shows the URL in a long
 * toast.
 */
package com.velritra.run.intelligence.yyota

import android.util.Log
import android.widget.Toast
import java.io.File

class ServerStartedRunnable(private val activity: OTAUpdateActivity, private val ip: String, private val port: Int, private val otaFile: File) :
    Runnable {
    override fun run() {
        activity.isServerRunning = true
        activity.serverIpAddress = ip
        // Only the file's name goes into the URL path, not its directory.
        val fileUrl = "http://$ip:$port/${otaFile.name}"

        Log.i(activity.Tag, "HTTP服务器启动成功")
        activity.logInfo("HTTP服务器启动成功")
        Log.i(activity.Tag, "服务器IP: $ip")
        activity.logInfo("服务器IP: $ip")
        Log.i(activity.Tag, "OTA文件URL: $fileUrl")
        activity.logInfo("OTA文件URL: $fileUrl")

        activity.updateServerUI()
        Toast.makeText(
            activity,
            "HTTP服务器已启动\n文件URL: $fileUrl",
            Toast.LENGTH_LONG
        ).show()
    }
}
