/*
 * Builds one list line per scan result, showing its SSID and signal level in dBm.
 */
package com.velritra.run.intelligence.yyota

import android.net.wifi.ScanResult

internal object ScanResultLabelFormatter : (ScanResult) -> CharSequence {
    override fun invoke(it: ScanResult) = "- ${it.SSID} (${it.level}dBm)"
}
