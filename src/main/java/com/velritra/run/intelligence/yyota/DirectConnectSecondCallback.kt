/*
 * Same confirmation pattern: false does nothing, and true calls directConnectToWifi with the held
 * SSID and password.
 */
package com.velritra.run.intelligence.yyota

class DirectConnectSecondCallback(
    private val activity: OTAUpdateActivity,
    private val ssid: String,
    private val password: String
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            activity.directConnectToWifi(ssid, password)
        }
    }
}
