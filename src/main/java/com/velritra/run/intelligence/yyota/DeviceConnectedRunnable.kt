/*
 * Writes the connected device's IP and port into the connection-info TextView. Because it touches
 * a view, it must run on the thread that owns the UI.
 */
package com.velritra.run.intelligence.yyota

class DeviceConnectedRunnable(private val activity: OTAUpdateActivity, private val deviceIp: String, private val devicePort: Int) :
    Runnable {
    override fun run() {
        activity.tvConnectionInfo.text = "连接状态: 已连接\n设备IP: $deviceIp\n端口: $devicePort"
    }
}
