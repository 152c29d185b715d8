/*
 * A Runnable that reports a connection exception by putting its message into the Wi-Fi status and
 * a long toast; a null message prints as null.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.widget.Toast

class WifiConnectErrorRunnable(
    private val activity: OwnnerOTAUpdateActivity,
    private val e: Exception
) : Runnable {
    override fun run() {
        activity.updateWiFiStatus("连接异常: ${e.message}")
        Toast.makeText(activity, "WiFi连接异常\n${e.message}", Toast.LENGTH_LONG).show()
    }
}
