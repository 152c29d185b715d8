/*
 * Shows a connection exception's message both in the WiFi status text and as a long toast.
 */
package com.velritra.run.intelligence.yyota

import android.widget.Toast

class WifiConnectExceptionReporter(private val activity: OTAUpdateActivity, private val e: Exception) : Runnable {
    override fun run() {
        activity.updateWiFiStatus("连接异常: ${e.message}")
        Toast.makeText(
            activity,
            "WiFi连接异常\n${e.message}",
            Toast.LENGTH_LONG
        ).show()
    }
}
