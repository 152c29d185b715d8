/*
 * Shows the disconnected state in the connection label. Run it on the main thread.
 */
package com.velritra.run.intelligence.yyota

class StopOtaDisconnectedRunnable(private val activity: OTAUpdateActivity) : Runnable {
    override fun run() {
        activity.tvConnectionInfo.text = "连接状态: 已断开"
    }
}
