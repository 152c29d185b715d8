/*
 * A Boolean callback that starts a Wi-Fi connection with the captured SSID and password when given
 * true; false does nothing.
 */
package com.velritra.run.intelligence.yyota.ownner

internal class ConnectWifiOnResult(
    private val activity: OwnnerOTAUpdateActivity,
    private val ssid: String,
    private val password: String
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            activity.connectToWifi(ssid, password)
        }
    }
}
