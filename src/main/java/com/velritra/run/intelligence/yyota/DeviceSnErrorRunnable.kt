/*
 * Runnable that shows an SN lookup failure in tvDeviceInfo; a null exception message prints as
 * "null".
 */
package com.velritra.run.intelligence.yyota

internal class DeviceSnErrorRunnable(
    private val activity: OTAUpdateActivity,
    private val e: Exception
) : Runnable {
    override fun run() {
        activity.tvDeviceInfo.text = "获取SN序列号失败: ${e.message}"
    }
}
