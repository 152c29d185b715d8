/*
 * Logs a newly connected client's IP to both Logcat and the activity's on-screen log when run.
 */
package com.velritra.run.intelligence.yyota

import android.util.Log

class ClientConnectedRunnable(private val activity: OTAUpdateActivity, private val clientIp: String) :
    Runnable {
    override fun run() {
        Log.i(activity.Tag, "客户端连接: $clientIp")
        activity.logInfo("客户端连接: $clientIp")
    }
}
