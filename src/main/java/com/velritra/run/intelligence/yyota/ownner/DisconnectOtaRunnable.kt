/*
 * Runnable that logs the disconnect and then disconnects the OTA service, but only while that
 * service reports itself connected.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.util.Log

class DisconnectOtaRunnable(
    private val activity: OwnnerOTAUpdateActivity
) : Runnable {
    override fun run() {
        Log.i(activity.Tag, "现在断开OTA连接")
        activity.logInfo("现在断开OTA连接")
        if (activity.otaService.isConnected) {
            activity.otaService.disconnect(true)
        }
    }
}
