/*
 * Reports the outcome of a Wi-Fi scan for one SSID. If the network was found, it updates the
 * status and log with its signal level. If it is missing, it raises the activity's shared retry
 * counter and shows a dialog. Below the retry limit, that dialog offers retry, direct connect or
 * cancel, and it closes itself after five seconds. At the limit, it shows a checklist instead and
 * offers no retry.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.net.wifi.ScanResult
import androidx.appcompat.app.AlertDialog

// 处理WiFi扫描结果
internal suspend fun handleWifiScanResult(
    targetNetwork: ScanResult?,
    ownerActivity: OwnnerOTAUpdateActivity,
    ssid: String,
    scanResults: List<ScanResult>,
    password: String
) {
    if (targetNetwork != null) {
        // The signal level is looked up again by SSID through the connection manager rather than
        // read from targetNetwork, and is shown out of 5.
        val signalLevel = ownerActivity.wifiConnectionManager.getWifiSignalLevel(ssid)
        ownerActivity.updateWiFiStatus("发现目标WiFi: $ssid, 信号强度: $signalLevel/5")
        ownerActivity.logInfo("发现目标WiFi: $ssid, 信号强度: $signalLevel/5, BSSID: ${targetNetwork.BSSID}")
    } else {
        ownerActivity.updateWiFiStatus("未找到目标WiFi: $ssid")
        ownerActivity.logWarning("未找到目标WiFi: $ssid, 扫描到 ${scanResults.size} 个网络")

        // 增加重试计数
        ownerActivity.wifiConnectRetryCount++

        // 如果重试次数太多，停止重试并提示检查事项
        if (ownerActivity.wifiConnectRetryCount >= ownerActivity.MAX_WIFI_CONNECT_RETRIES) {
            AlertDialog.Builder(ownerActivity)
                .setTitle("未找到目标WiFi")
                .setMessage("经过多次尝试，仍然无法找到目标WiFi网络。\n\n" +
                        "请确认：\n1. WiFi网络是否开启\n2. 设备是否在WiFi信号范围内\n3. SSID名称是否正确")
                .setPositiveButton("确定", null)
                .show()
            return
        }

        // The list holds at most the first 10 scanned networks, one line each via
        // ScanResultFormatter, followed by the current count against the limit.
        val msg = AlertDialog.Builder(ownerActivity)
            .setTitle("未找到目标WiFi")
            .setMessage("扫描到的WiFi网络:\n" +
                    scanResults.take(10).joinToString("\n", transform = ScanResultFormatter) +
                    "\n\n重试次数: ${ownerActivity.wifiConnectRetryCount}/${ownerActivity.MAX_WIFI_CONNECT_RETRIES}")
            .setPositiveButton("重试") { _, _ ->
                ownerActivity.connectToWifi(ssid, password)
            }
            .setNeutralButton("直接连接") { _, _ ->
                ownerActivity.directConnectToWifi(ssid, password)
            }
            .setNegativeButton("取消", null)
            .create()

        msg.show()

        // 5秒后自动关闭提示
        ownerActivity.handler.postDelayed({
            // The isShowing check skips the dismiss when the user has already closed the dialog
            // with one of its buttons.
            if (msg.isShowing) {
                msg.dismiss()
            }
        }, 5000)
    }
}
