/*
 * A callback that calls connectToWifi with the stored SSID and password only when it receives
 * true. False does nothing.
 */
package com.velritra.run.intelligence.yyota

internal class WifiReconnectOnResultFirst(private val activity: OTAUpdateActivity, private val ssid: String, private val password: String) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.connectToWifi(ssid, password)
        }
    }
}
