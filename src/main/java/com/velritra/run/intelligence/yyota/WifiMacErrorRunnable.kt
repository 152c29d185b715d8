/*
 * Runnable that shows a MAC address lookup failure in tvDeviceInfo; a null exception message
 * prints as "null".
 */
package com.velritra.run.intelligence.yyota

internal class WifiMacErrorRunnable(
    private val activity: OTAUpdateActivity,
    private val e: Exception
) : Runnable {
    override fun run() {
        activity.tvDeviceInfo.text = "获取MAC地址失败: ${e.message}"
    }
}
