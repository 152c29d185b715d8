/*
 * Formats a scan result as one list line holding its SSID and its signal level in dBm.
 */
package com.velritra.run.intelligence.yyota.ownner

import android.net.wifi.ScanResult

internal object ScanResultFormatter : (ScanResult) -> CharSequence {
    override fun invoke(it: ScanResult): CharSequence = "- ${it.SSID} (${it.level}dBm)"
}
