/*
 * Runnable that clears the server-running flag before refreshing the server UI, then logs the
 * stop.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.util.Log

class ServerStoppedRunnable(
    private val activity: OwnnerOTAUpdateActivity
) : Runnable {
    override fun run() {
        activity.isServerRunning = false
        activity.updateServerUI()
        Log.i(activity.Tag, "HTTP服务器已停止")
        activity.logInfo("HTTP服务器已停止")
    }
}
