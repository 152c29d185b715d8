/*
 * Reports an HTTP server error string as an error entry in Logcat and in the activity's log.
 */
package com.velritra.run.intelligence.yyota

import android.util.Log

class ServerErrorRunnable(private val activity: OTAUpdateActivity, private val error: String) :
    Runnable {
    override fun run() {
        Log.e(activity.Tag, "服务器错误: $error")
        activity.logError("服务器错误: $error")
    }
}
