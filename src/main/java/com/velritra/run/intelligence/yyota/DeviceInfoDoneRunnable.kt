/*
 * Runnable that shows the gathered device info text in tvDeviceInfo, then records completion in
 * Logcat and the activity log.
 */
package com.velritra.run.intelligence.yyota

import android.util.Log

internal class DeviceInfoDoneRunnable(
    private val activity: OTAUpdateActivity,
    private val infoText: StringBuilder
) : Runnable {
    override fun run() {
        // The builder is read only here, so anything appended after this runs is not shown.
        activity.tvDeviceInfo.text = infoText.toString()
        Log.i(activity.Tag, "设备信息获取完成")
        activity.logInfo("设备信息获取完成")
    }
}
