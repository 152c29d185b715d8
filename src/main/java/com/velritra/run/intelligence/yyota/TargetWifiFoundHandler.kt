/*
 * Reports the outcome of a scan for one target SSID. It takes the matching scan result, which is
 * null when no match was found, along with the full result list. When the network is found, the
 * status and the info log show its signal level. When it is missing, the activity's shared retry
 * counter goes up. Once the counter reaches the activity's limit, only a plain alert is shown.
 * Otherwise a dialog lists the scanned networks and offers to retry or connect directly, and it
 * closes itself after five seconds.
 */
package com.velritra.run.intelligence.yyota

import android.net.wifi.ScanResult

import androidx.appcompat.app.AlertDialog

internal class TargetWifiFoundHandler(
    private val finalTargetNetwork: ScanResult?,
    private val activity: OTAUpdateActivity,
    private val ssid: String,
    private val scanResults: List<ScanResult>,
    private val password: String
) : Runnable {
    override fun run() {
        if (finalTargetNetwork != null) {
            // The level is queried again by SSID from the connection manager, and the messages
            // show it out of 5.
            val signalLevel = activity.wifiConnectionManager.getWifiSignalLevel(ssid)
            activity.updateWiFiStatus("发现目标WiFi: $ssid, 信号强度: $signalLevel/5")
            activity.logInfo("发现目标WiFi: $ssid, 信号强度: $signalLevel/5, BSSID: ${finalTargetNetwork.BSSID}")
        } else {
            // 未找到目标WiFi
            activity.updateWiFiStatus("未找到目标WiFi: $ssid")
            activity.logWarning("未找到目标WiFi: $ssid, 扫描到 ${scanResults.size} 个网络")

            // 检查重试次数限制
            activity.wifiConnectRetryCount++

            if (activity.wifiConnectRetryCount >= activity.MAX_WIFI_CONNECT_RETRIES) {
                // 超过最大重试次数，提示用户并停止重试
                AlertDialog.Builder(activity)
                    .setTitle("未找到目标WiFi")
                    .setMessage("经过多次尝试，仍然无法找到目标WiFi网络。\n\n请确认：\n1. WiFi网络是否开启\n2. 设备是否在WiFi信号范围内\n3. SSID名称是否正确")
                    .setPositiveButton("确定", null)
                    .show()
                // Returning here skips the retry dialog. The counter is not reset here, so every
                // later miss also ends in this alert until a successful connection resets it.
                return
            }

            // At most the first ten results are listed, so 25 scanned networks give 10 lines.
            val networkList = scanResults.take(10).joinToString("\n", transform = ScanResultLabelFormatter)

            val dialog = AlertDialog.Builder(activity)
                .setTitle("未找到目标WiFi")
                .setMessage("扫描到的WiFi网络:\n$networkList\n\n重试次数: ${activity.wifiConnectRetryCount}/${activity.MAX_WIFI_CONNECT_RETRIES}")
                .setPositiveButton("重试") { _, _ ->
                    activity.connectToWifi(ssid, password)
                }
                .setNeutralButton("直接连接") { _, _ ->
                    activity.directConnectToWifi(ssid, password)
                }
                .setNegativeButton("取消", null)
                .create()

            dialog.show()

            // The dialog is dismissed automatically after 5000 ms. The isShowing check skips a
            // dialog that the user has already closed with a button.
            activity.handler.postDelayed({
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }, 5000)
        }
    }
}
