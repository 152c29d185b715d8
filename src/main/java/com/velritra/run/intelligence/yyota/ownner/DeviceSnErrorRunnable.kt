/*
 * Writes an SN failure text, with the exception's message, into the activity's info view.
 */
package com.velritra.run.intelligence.yyota.ownner

class DeviceSnErrorRunnable(
    private val owner: OwnnerOTAUpdateActivity,
    private val e: Exception
) : Runnable {
    override fun run() {
        owner.tvDeviceInfo.text = "获取SN序列号失败: ${e.message}"
    }
}
