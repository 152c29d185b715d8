/*
 * Shows the built device-info text in the activity's info view, then records completion in Logcat
 * and in the activity's own log.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.util.Log

class DeviceInfoRunnable(
    private val owner: OwnnerOTAUpdateActivity,
    private val infoText: StringBuilder
) : Runnable {
    override fun run() {
        owner.tvDeviceInfo.text = infoText.toString()
        Log.i(owner.Tag, "设备信息获取完成")
        owner.logInfo("设备信息获取完成")
    }
}
