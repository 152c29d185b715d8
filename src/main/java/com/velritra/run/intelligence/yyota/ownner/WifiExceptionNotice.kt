/*
 * Shows a Wi-Fi exception's message both in the status line and in a short toast.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.widget.Toast

internal fun OwnnerOTAUpdateActivity.showWifiExceptionNotice(e: Exception) {
    updateWiFiStatus("连接异常: ${e.message}")
    Toast.makeText(this, "WiFi连接异常: ${e.message}", Toast.LENGTH_SHORT).show()
}
