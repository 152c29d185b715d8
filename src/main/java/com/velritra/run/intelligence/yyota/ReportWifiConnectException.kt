/*
 * Extension that shows a Wi-Fi connection exception in the status line and in a short toast; a
 * null message prints as "null".
 */
package com.velritra.run.intelligence.yyota

import android.widget.Toast

internal fun OTAUpdateActivity.reportWifiConnectException(e: Exception) {
        updateWiFiStatus("连接异常: ${e.message}")
        Toast.makeText(this, "WiFi连接异常: ${e.message}", Toast.LENGTH_SHORT).show()
    }
