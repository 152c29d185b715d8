/*
 * Runnable that sets the activity's connection label to show a disconnected state.
 */
package com.velritra.run.intelligence.yyota.ownner

class StopOtaDisconnectedRunnable(
    private val activity: OwnnerOTAUpdateActivity
) : Runnable {
    override fun run() {
        activity.tvConnectionInfo.text = "连接状态: 已断开"
    }
}
