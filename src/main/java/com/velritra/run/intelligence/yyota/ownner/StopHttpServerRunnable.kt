/*
 * Runnable that stops the HTTP server immediately, then posts DisconnectOtaRunnable on the
 * activity's handler to run 5000 ms later.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.util.Log

class StopHttpServerRunnable(
    private val activity: OwnnerOTAUpdateActivity
) : Runnable {
    override fun run() {
        Log.i(activity.Tag, "现在关闭HTTP服务器")
        activity.logInfo("现在关闭HTTP服务器")
        activity.stopHttpServer()

        // 然后延迟断开OTA连接
        activity.handler.postDelayed(
            DisconnectOtaRunnable(activity),
            5000
        )
    }
}
