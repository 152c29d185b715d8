/*
 * Function-typed callback that starts a direct WiFi connection with the stored SSID and password
 * only when it receives true; false does nothing.
 */
package com.velritra.run.intelligence.yyota.ownner

/**
 * WiFi直接连接-选择回调
 */
class DirectConnectChoiceCallback(
    private val activity: OwnnerOTAUpdateActivity,
    private val ssid: String,
    private val password: String
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        if (selected) {
            activity.directConnectToWifi(ssid, password)
        }
    }
}
