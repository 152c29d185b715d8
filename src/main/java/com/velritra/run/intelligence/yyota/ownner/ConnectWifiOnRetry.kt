/*
 * A Boolean callback that reruns the activity's Wi-Fi connection with the captured SSID and
 * password when given true; false is ignored.
 */
package com.velritra.run.intelligence.yyota.ownner

internal class ConnectWifiOnRetry(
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
