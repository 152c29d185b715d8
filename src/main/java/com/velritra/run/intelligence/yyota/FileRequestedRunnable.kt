/*
 * Logs which client asked for which file, to Logcat and to the activity's log view.
 */
package com.velritra.run.intelligence.yyota

import android.util.Log

class FileRequestedRunnable(private val activity: OTAUpdateActivity, private val clientIp: String, private val fileName: String) :
    Runnable {
    override fun run() {
        Log.i(activity.Tag, "客户端 $clientIp 请求文件: $fileName")
        activity.logInfo("客户端 $clientIp 请求文件: $fileName")
    }
}
