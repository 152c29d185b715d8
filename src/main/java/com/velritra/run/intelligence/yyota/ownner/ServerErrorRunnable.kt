/*
 * Runnable that reports a server error text at error level to Logcat and the activity's error log.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.util.Log

class ServerErrorRunnable(
    private val activity: OwnnerOTAUpdateActivity,
    private val error: String
) : Runnable {
    override fun run() {
        Log.e(activity.Tag, "服务器错误: $error")
        activity.logError("服务器错误: $error")
    }
}
