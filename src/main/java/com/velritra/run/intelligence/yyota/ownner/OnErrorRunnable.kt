/*
 * Runnable that reports an OTA error. It marks the device disconnected when the text contains
 * either connection-related word, and then always completes the OTA as failed.
 */
package com.velritra.run.intelligence.yyota.ownner

class OnErrorRunnable(
    private val error: String,
    private val activity: OwnnerOTAUpdateActivity
) : Runnable {
    override fun run() {
        if (error.contains("连接") || error.contains("断开")) {
            activity.onDeviceDisconnected()
        }
        activity.otaComplete(false, error)
    }
}
