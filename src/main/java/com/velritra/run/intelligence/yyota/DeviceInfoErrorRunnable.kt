/*
 * Runnable that shows a device-info failure in tvDeviceInfo; a null exception message prints as
 * "null".
 */
package com.velritra.run.intelligence.yyota

internal class DeviceInfoErrorRunnable(
    private val activity: OTAUpdateActivity,
    private val e: Exception
) : Runnable {
    override fun run() {
        activity.tvDeviceInfo.text = "获取设备信息失败: ${e.message}"
    }
}
