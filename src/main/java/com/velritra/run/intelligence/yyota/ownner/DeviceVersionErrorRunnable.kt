/*
 * Writes a Rootfs version failure text, with the exception's message, into the activity's info
 * view.
 */
package com.velritra.run.intelligence.yyota.ownner

class DeviceVersionErrorRunnable(
    private val owner: OwnnerOTAUpdateActivity,
    private val e: Exception
) : Runnable {
    override fun run() {
        owner.tvDeviceInfo.text = "获取Rootfs版本失败: ${e.message}"
    }
}
