/*
 * Marks the HTTP server as stopped on the activity, refreshes the server UI and logs the stop to
 * Logcat and the log view.
 */
package com.velritra.run.intelligence.yyota

import android.util.Log

class ServerStoppedRunnable(private val activity: OTAUpdateActivity) : Runnable {
    override fun run() {
        activity.isServerRunning = false
        activity.updateServerUI()
        Log.i(activity.Tag, "HTTP服务器已停止")
        activity.logInfo("HTTP服务器已停止")
    }
}
