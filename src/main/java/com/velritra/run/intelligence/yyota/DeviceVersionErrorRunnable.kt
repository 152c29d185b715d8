/*
 * Runnable that shows a Rootfs version lookup failure in tvDeviceInfo; a null exception message
 * prints as "null".
 */
package com.velritra.run.intelligence.yyota

internal class DeviceVersionErrorRunnable(
    private val activity: OTAUpdateActivity,
    private val e: Exception
) : Runnable {
    override fun run() {
        activity.tvDeviceInfo.text = "获取Rootfs版本失败: ${e.message}"
    }
}
