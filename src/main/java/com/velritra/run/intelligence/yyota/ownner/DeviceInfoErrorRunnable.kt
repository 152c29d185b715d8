/*
 * Writes a device-info failure text, with the exception's message, into the activity's info view.
 */
package com.velritra.run.intelligence.yyota.ownner

class DeviceInfoErrorRunnable(
    private val owner: OwnnerOTAUpdateActivity,
    private val e: Exception
) : Runnable {
    override fun run() {
        owner.tvDeviceInfo.text = "获取设备信息失败: ${e.message}"
    }
}
