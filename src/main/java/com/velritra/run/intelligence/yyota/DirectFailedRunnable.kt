/*
 * Runnable for a failed direct connection. It shows the error in the status text and a long toast,
 * logs it, and then opens the Wi-Fi error dialog for the SSID.
 */
package com.velritra.run.intelligence.yyota

import android.widget.Toast

/**
 * 直接连接失败的Runnable
 */
class DirectFailedRunnable(
    private val activity: OTAUpdateActivity,
    private val error: String,
    private val ssid: String
) : Runnable {
    
    override fun run() {
        activity.updateWiFiStatus("连接失败: $error")
        Toast.makeText(
            activity,
            "WiFi连接失败\n$error\n\n请尝试手动连接",
            Toast.LENGTH_LONG
        ).show()
        activity.logError("WiFi连接失败: $error")
        activity.showWifiErrorDialog(ssid, error)
    }
}
