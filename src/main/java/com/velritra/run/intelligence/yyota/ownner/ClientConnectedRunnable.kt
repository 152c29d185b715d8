/*
 * Runnable that logs a newly connected client's IP to both Logcat and the activity's own log.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.util.Log

class ClientConnectedRunnable(
    private val activity: OwnnerOTAUpdateActivity,
    private val clientIp: String
) : Runnable {
    override fun run() {
        Log.i(activity.Tag, "客户端连接: $clientIp")
        activity.logInfo("客户端连接: $clientIp")
    }
}
