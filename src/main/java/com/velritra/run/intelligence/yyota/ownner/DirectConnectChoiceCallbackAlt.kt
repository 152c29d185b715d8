/*
 * Behaves like DirectConnectChoiceCallback: true starts a direct connection with the stored SSID
 * and password, and false is ignored.
 */
package com.velritra.run.intelligence.yyota.ownner

/**
 * WiFi直接连接备选-选择回调
 */
class DirectConnectChoiceCallbackAlt(
    private val activity: OwnnerOTAUpdateActivity,
    private val ssid: String,
    private val password: String
) : (Boolean) -> Unit {
    override fun invoke(proceed: Boolean) {
        if (proceed) {
            activity.directConnectToWifi(ssid, password)
        }
    }
}
