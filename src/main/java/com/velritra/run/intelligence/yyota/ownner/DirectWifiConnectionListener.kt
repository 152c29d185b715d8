/*
 * Turns Wi-Fi connection events into updates on the activity, making sure each one runs on the
 * main thread. Every callback updates the Wi-Fi status line and writes to the activity log. On
 * success it also shows the IP, pre-fills a .1 device address on 192.168.x.x networks and clears
 * the retry counter. On failure it shows a toast and an error dialog for the SSID given at
 * construction.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.os.Looper
import android.widget.Toast
import com.velritra.run.intelligence.yyota.WifiConnectionManager

internal class DirectWifiConnectionListener(
    private val owner: OwnnerOTAUpdateActivity,
    private val targetSsid: String
) : WifiConnectionManager.WifiConnectionListener {

    // Runs the block right away on the main thread, otherwise posts it to the activity's handler
    private fun runOnMain(block: () -> Unit) {
        // Views and toasts may only be touched on the main thread, so callbacks from other threads
        // go through the handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            owner.handler.post { block() }
        }
    }

    override fun onConnecting(ssid: String) {
        runOnMain {
            owner.updateWiFiStatus("正在连接: $ssid")
            owner.logInfo("WiFi连接中: $ssid")
        }
    }

    override fun onConnected(ssid: String) {
        runOnMain {
            owner.updateWiFiStatus("已连接: $ssid")
            val wifiInfo = owner.wifiConnectionManager.getCurrentWifiInfo()
            val deviceIp = wifiInfo?.let { owner.wifiConnectionManager.formatIpAddress(it.ipAddress) } ?: "未知"
            Toast.makeText(owner, "WiFi连接成功\nSSID: $ssid\nIP: $deviceIp", Toast.LENGTH_LONG).show()
            owner.logInfo("WiFi连接成功: $ssid, IP: $deviceIp")

            if (deviceIp.startsWith("192.168.")) {
                val parts = deviceIp.split(".")
                if (parts.size == 4) {
                    val newIp = "${parts[0]}.${parts[1]}.${parts[2]}.1"
                    owner.etDeviceIp.setText(newIp)
                    owner.logInfo("自动填入设备IP: $newIp")
                }
            }
            // The counter is reset only here. Failure and disconnect leave it as it is.
            owner.wifiConnectRetryCount = 0
        }
    }

    override fun onFailed(error: String) {
        runOnMain {
            owner.updateWiFiStatus("连接失败: $error")
            Toast.makeText(owner, "WiFi连接失败\n$error\n\n请尝试手动连接", Toast.LENGTH_LONG).show()
            owner.logError("WiFi连接失败: $error")
            // The dialog gets the SSID passed at construction, not one from the callback.
            owner.showWifiErrorDialog(targetSsid, error)
        }
    }

    override fun onDisconnected(ssid: String) {
        runOnMain {
            owner.updateWiFiStatus("连接断开: $ssid")
            owner.logWarning("WiFi连接断开: $ssid")
        }
    }
}
