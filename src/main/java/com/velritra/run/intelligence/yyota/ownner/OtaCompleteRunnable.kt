/*
 * Applies the final OTA result to the activity's views and schedules teardown on its handler. On
 * success it shows a green status and, if the HTTP server is running, waits a computed grace
 * period before posting StopHttpServerRunnable. It also clears the device-tracking fields and
 * posts the success dialog 3 s later. On failure it shows a red status, stops the server at once,
 * shows either a dialog or a toast, and opens the result screen. Both paths end by logging the
 * message.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.util.Log
import android.widget.Toast

class OtaCompleteRunnable(
    private val realSuccess: Boolean,
    private val activity: OwnnerOTAUpdateActivity,
    private val message: String
) : Runnable {
    override fun run() {
        // realSuccess alone picks the branch; message reaches the views only on failure but is
        // logged in both cases.
        if (realSuccess) {
            activity.progressBar.progress = 100
            activity.tvStatus.text = "状态: 升级成功"
            activity.tvStatus.setTextColor(
                activity.resources.getColor(
                    android.R.color.holo_green_dark,
                    null
                )
            )
            activity.tvConnectionInfo.text = "连接状态: 升级完成\n仪表已重启"
            activity.tvConnectionInfo.setTextColor(
                activity.resources.getColor(
                    android.R.color.holo_green_dark,
                    null
                )
            )

            Log.i(activity.Tag, "✅ UI显示: 升级成功")

            // 智能停止HTTP服务器 - 根据实际延迟时间
            if (activity.isServerRunning) {
                // The returned delay is saved as lastCalculatedGracefulDelay and treated as
                // seconds. For example, 10 posts the server stop 10000 ms later, and
                // StopHttpServerRunnable then posts the OTA disconnect 5000 ms after that, 15 s in
                // total.
                val actualDelay =
                    activity.calculateGracefulShutdownDelay()
                activity.lastCalculatedGracefulDelay = actualDelay
                Log.i(activity.Tag, "等待${actualDelay}秒让仪表完成固件刷写和验证...")
                activity.logInfo("等待${actualDelay}秒让仪表完成固件刷写和验证...")

                // 根据实际延迟时间停止服务器
                activity.handler.postDelayed(
                    StopHttpServerRunnable(activity),
                    (actualDelay * 1000).toLong()
                )
            }

            // 清理状态
            activity.currentDeviceIp = null
            // These fields are cleared on success whether or not the server was running.
            activity.currentDownloadClient = null
            activity.isDeviceDownloading = false

            // The dialog is posted 3000 ms out, independent of the grace delay, so with a delay
            // above 3 s it appears while the server is still up.
            Log.i(activity.Tag, "升级成功，准备显示成功弹框...")

            // 延迟显示升级成功弹框
            activity.handler.postDelayed(
                ShowUpgradeSuccessRunnable(activity),
                3000
            ) // 延迟3秒显示弹框
        } else {
            // Unlike success, the server is stopped synchronously here with no grace period and no
            // scheduled OTA disconnect, and the connection-info text color is left unchanged.
            activity.tvStatus.text = "状态: 升级失败"
            Log.e(activity.Tag, "OTA升级失败: $message")
            activity.tvStatus.setTextColor(
                activity.resources.getColor(
                    android.R.color.holo_red_dark,
                    null
                )
            )
            // If the message contains the specific network-disconnected phrase, a dedicated dialog
            // is shown; any other failure gets a short toast.
            activity.tvConnectionInfo.text = "连接状态: 失败\n$message"

            // 失败时立即停止HTTP服务器
            if (activity.isServerRunning) {
                activity.stopHttpServer()
            }

            // 检查是否是网络断开错误
            if (message.contains("网络连接已断开")) {
                // 显示专门的网络断开对话框
                activity.showNetworkDisconnectDialog(message)
            } else {
                // 显示普通的失败提示
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }

            // 显示结果界面
            activity.showResultOta(false)
        }
        // Runs for both outcomes, after the branch-specific view updates.
        Log.i(activity.Tag, message)
        activity.logInfo(message)
    }
}
