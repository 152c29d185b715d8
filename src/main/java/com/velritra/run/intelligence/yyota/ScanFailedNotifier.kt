/*
 * Passes a caller-supplied error message to onFailed when dispatch runs; a null listener skips it.
 */
package com.velritra.run.intelligence.yyota

/**
 * 封装连接失败回调。
 */
class ScanFailedNotifier(
    private val listener: WifiConnectionManager.WifiConnectionListener?,
    private val errorMessage: String
) {
    fun dispatch() {
        listener?.onFailed(errorMessage)
    }
}
