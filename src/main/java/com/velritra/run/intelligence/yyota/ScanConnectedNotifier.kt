/*
 * Defers a success callback; dispatch does nothing when the listener is null.
 */
package com.velritra.run.intelligence.yyota

/**
 * 封装连接成功回调。
 */
class ScanConnectedNotifier(
    private val listener: WifiConnectionManager.WifiConnectionListener?,
    private val ssid: String
) {
    fun dispatch() {
        listener?.onConnected(ssid)
    }
}
