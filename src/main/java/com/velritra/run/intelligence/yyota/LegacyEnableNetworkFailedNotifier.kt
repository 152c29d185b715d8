/*
 * Reports a failed network enable to an optional listener with fixed text.
 */
package com.velritra.run.intelligence.yyota

class LegacyEnableNetworkFailedNotifier(
    private val listener: WifiConnectionManager.WifiConnectionListener?
) {
    fun dispatch() {
        listener?.onFailed("启用网络失败")
    }
}
