/*
 * Reports a connection timeout as a failure with fixed text; does nothing without a listener.
 */
package com.velritra.run.intelligence.yyota

class LegacyTimeoutNotifier(
    private val listener: WifiConnectionManager.WifiConnectionListener?
) {
    fun dispatch() {
        listener?.onFailed("连接超时，请检查密码是否正确")
    }
}
