/*
 * Confirmation callback: only a true result makes the activity connect directly to the held SSID
 * with the held password.
 */
package com.velritra.run.intelligence.yyota

/**
 * 直接连接WiFi的callback
 */
class DirectConnectFirstCallback(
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
