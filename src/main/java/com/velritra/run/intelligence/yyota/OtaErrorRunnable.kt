/*
 * Runnable that reports an OTA failure; a message containing 连接 or 断开 first marks the device
 * disconnected, then otaComplete runs with false.
 */
package com.velritra.run.intelligence.yyota

internal class OtaErrorRunnable(
    private val errorMessage: String,
    private val activity: OTAUpdateActivity
) : Runnable {
    override fun run() {
        if (errorMessage.contains("连接") || errorMessage.contains("断开")) {
            activity.onDeviceDisconnected()
        }
        activity.otaComplete(false, errorMessage)
    }
}
