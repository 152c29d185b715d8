/*
 * Runnable that puts the MAC lookup failure and exception message into the device-info view.
 */
package com.velritra.run.intelligence.yyota.ownner

class ShowWifiMacErrorRunnable(
    private val activity: OwnnerOTAUpdateActivity,
    private val e: Exception
) : Runnable {
    override fun run() {
        activity.tvDeviceInfo.text = "获取MAC地址失败: ${e.message}"
    }
}
