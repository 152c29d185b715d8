/*
 * Reports a failed connection in four steps: the status text, a long toast suggesting a manual
 * connection, an error log entry, and finally the activity's error dialog for this SSID and error.
 */
package com.velritra.run.intelligence.yyota

import android.widget.Toast

class WifiFailedRunnable(private val activity: OTAUpdateActivity, private val error: String, private val ssid: String) : Runnable {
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
