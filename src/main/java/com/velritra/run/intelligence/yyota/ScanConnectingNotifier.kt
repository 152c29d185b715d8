/*
 * dispatch passes the stored SSID to onConnecting; a null listener skips the call.
 */
package com.velritra.run.intelligence.yyota

/**
 * 封装连接中回调。
 */
class ScanConnectingNotifier(
    private val listener: WifiConnectionManager.WifiConnectionListener?,
    private val ssid: String
) {
    fun dispatch() {
        listener?.onConnecting(ssid)
    }
}
