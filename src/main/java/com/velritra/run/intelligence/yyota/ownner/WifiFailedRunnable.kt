/*
 * A Runnable for a failed connection. It sets the status, shows a long toast suggesting a manual
 * connection, logs an error, and then opens the activity's error dialog for the SSID.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.widget.Toast

class WifiFailedRunnable(
    private val activity: OwnnerOTAUpdateActivity,
    private val error: String,
    private val ssid: String
) : Runnable {
    override fun run() {
        activity.updateWiFiStatus("连接失败: $error")
        Toast.makeText(activity, "WiFi连接失败\n$error\n\n请尝试手动连接", Toast.LENGTH_LONG).show()
        activity.logError("WiFi连接失败: $error")
        activity.showWifiErrorDialog(ssid, error)
    }
}
