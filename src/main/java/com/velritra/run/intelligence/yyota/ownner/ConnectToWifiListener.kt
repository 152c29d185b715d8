/*
 * Relays WiFi connection events from WifiConnectionManager to the OTA activity and moves each
 * callback onto the main thread before it touches views, toasts or dialogs. On success it reads
 * the current IP and shows it. For 192.168 networks it also fills the device IP field with the .1
 * address and resets the activity's retry counter. On failure it opens a manual-connection dialog
 * for the SSID given at construction.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.os.Looper
import android.widget.Toast
import com.velritra.run.intelligence.yyota.WifiConnectionManager

/**
 * WiFi连接监听器
 */
class ConnectToWifiListener(
    private val activity: OwnnerOTAUpdateActivity,
    private val ssid: String
) : WifiConnectionManager.WifiConnectionListener {

    // 已在主线程时直接执行，否则投递到主线程Handler
    private inline fun runOnMainThread(crossinline block: () -> Unit) {
        // A caller already on the main thread runs the block at once, so its UI changes are done
        // before the callback returns rather than queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            activity.handler.post { block() }
        }
    }

    override fun onConnecting(ssid: String) {
        runOnMainThread {
            activity.updateWiFiStatus("正在连接: $ssid")
            activity.logInfo("WiFi连接中: $ssid")
        }
    }
    
    override fun onConnected(ssid: String) {
        runOnMainThread {
            activity.updateWiFiStatus("已连接: $ssid")
            
            // 获取IP地址
            val currentWifiInfo = activity.wifiConnectionManager.getCurrentWifiInfo()
            // When there is no WiFi info or no IP, "未知" is shown instead, and the gateway step
            // below is skipped because that text does not start with 192.168.
            val ipAddress = currentWifiInfo?.ipAddress?.let { 
                activity.wifiConnectionManager.formatIpAddress(it) 
            } ?: "未知"
            
            Toast.makeText(activity, "WiFi连接成功\nSSID: $ssid\nIP: $ipAddress", Toast.LENGTH_LONG).show()
            activity.logInfo("WiFi连接成功: $ssid, IP: $ipAddress")
            
            // 自动设置设备IP（默认为网关地址）
            // 如果IP地址是192.168.x.x格式，将网关设置为同网段的.1地址
            if (ipAddress.startsWith("192.168.")) {
                val parts = ipAddress.split(".")
                if (parts.size == 4) {
                    val gateway = "${parts[0]}.${parts[1]}.${parts[2]}.1"
                    activity.etDeviceIp.setText(gateway)
                    activity.logInfo("自动填入设备IP: $gateway")
                }
            }
            
            // 重置重试计数
            activity.wifiConnectRetryCount = 0
        }
    }
    
    override fun onFailed(error: String) {
        runOnMainThread {
            activity.updateWiFiStatus("连接失败: $error")
            Toast.makeText(activity, "WiFi连接失败\n$error\n\n请尝试手动连接", Toast.LENGTH_LONG).show()
            activity.logError("WiFi连接失败: $error")
            
            // 显示错误弹窗，引导用户手动连接
            activity.showWifiErrorDialog(ssid, error)
        }
    }
    
    override fun onDisconnected(ssid: String) {
        runOnMainThread {
            activity.updateWiFiStatus("连接断开: $ssid")
            activity.logWarning("WiFi连接断开: $ssid")
        }
    }
}
