/*
 * Runnable that records which file a client asked for, writing the client IP and file name to
 * Logcat and the activity log.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.util.Log

class FileRequestedRunnable(
    private val activity: OwnnerOTAUpdateActivity,
    private val clientIp: String,
    private val fileName: String
) : Runnable {
    override fun run() {
        Log.i(activity.Tag, "客户端 $clientIp 请求文件: $fileName")
        activity.logInfo("客户端 $clientIp 请求文件: $fileName")
    }
}
