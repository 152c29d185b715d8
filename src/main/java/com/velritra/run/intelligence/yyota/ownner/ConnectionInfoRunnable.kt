/*
 * Runnable that puts a connected status with the device IP and port into the connection-info view;
 * a null IP is printed as "null".
 */
package com.velritra.run.intelligence.yyota.ownner

class ConnectionInfoRunnable(
    private val activity: OwnnerOTAUpdateActivity,
    private val deviceIp: String?,
    private val devicePort: Int
) : Runnable {
    override fun run() {
        activity.tvConnectionInfo.text =
            "连接状态: 已连接\n设备IP: $deviceIp\n端口: $devicePort"
    }
}
