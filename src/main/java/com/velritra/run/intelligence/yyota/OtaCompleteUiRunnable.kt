/*
 * Applies the final OTA result to the UI. On success it sets progress to complete, colours the
 * status green and clears the download tracking fields. If the HTTP server is running, it also
 * schedules a staged shutdown: the server stops after the calculated grace delay, then OTA
 * disconnects 5 seconds later. A success dialog follows 3 seconds after run. On failure it shows a
 * red status with the message, stops a running server and toasts the message. Both paths end by
 * logging the message.
 */
package com.velritra.run.intelligence.yyota

import android.util.Log
import android.widget.Toast

class OtaCompleteUiRunnable(private val realSuccess: Boolean, private val activity: OTAUpdateActivity, private val message: String) :
    Runnable {
    override fun run() {
        if (realSuccess) {
            activity.progressBar.progress = 100
            activity.tvStatus.text = "状态: 升级成功"
            activity.tvStatus.setTextColor(activity.resources.getColor(android.R.color.holo_green_dark, null))

            // 修改连接状态显示
            activity.tvConnectionInfo.text = "连接状态: 升级完成\n仪表已重启"
            activity.tvConnectionInfo.setTextColor(activity.resources.getColor(android.R.color.holo_green_dark, null))

            Log.i(activity.Tag, "✅ UI显示: 升级成功")

            if (activity.isServerRunning) {
                // 使用计算出的延迟时间
                val gracefulDelay = activity.calculateGracefulShutdownDelay()
                activity.lastCalculatedGracefulDelay = gracefulDelay
                Log.i(activity.Tag, "等待${gracefulDelay}秒让仪表完成固件刷写和验证...")
                activity.logInfo("等待${gracefulDelay}秒让仪表完成固件刷写和验证...")

                // The grace delay is in seconds, so it is scaled to milliseconds; a delay of 30
                // stops the server 30000 ms after run.
                activity.handler.postDelayed({
                    Log.i(activity.Tag, "现在关闭HTTP服务器")
                    activity.logInfo("现在关闭HTTP服务器")
                    activity.stopHttpServer()

                    activity.handler.postDelayed({
                        Log.i(activity.Tag, "现在断开OTA连接")
                        activity.logInfo("现在断开OTA连接")
                        val otaService = activity.otaService
                        // The link may have dropped during the wait, so disconnect is called only
                        // while it is still connected.
                        if (otaService.isConnected()) {
                            otaService.disconnect(true)
                        }
                    }, 5000)
                }, gracefulDelay * 1000L)
            }

            // 立即清理下载相关的状态
            activity.currentDeviceIp = null
            activity.currentDownloadClient = null
            activity.isDeviceDownloading = false

            Log.i(activity.Tag, "升级成功，准备显示成功弹框...")
            // This timer runs separately from the shutdown chain, so with a grace delay above 3
            // seconds the dialog appears before the server stops.
            activity.handler.postDelayed({
                activity.showUpgradeSuccessDialog()
            }, 3000)
        } else {
            activity.tvStatus.text = "状态: 升级失败"
            Log.e(activity.Tag, "OTA升级失败: $message")
            activity.tvStatus.setTextColor(activity.resources.getColor(android.R.color.holo_red_dark, null))
            activity.tvConnectionInfo.text = "连接状态: 失败\n$message"

            // 如果HTTP服务器正在运行,将其停止
            if (activity.isServerRunning) {
                activity.stopHttpServer()
            }

            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
        Log.i(activity.Tag, message)
        activity.logInfo(message)
    }
}
