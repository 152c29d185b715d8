/*
 * Turns a caught exception into a failure report; a null message prints as "null".
 */
package com.velritra.run.intelligence.yyota

class LegacyExceptionNotifier(
    private val listener: WifiConnectionManager.WifiConnectionListener?,
    private val e: Exception
) {
    fun dispatch() {
        listener?.onFailed("连接异常: ${e.message}")
    }
}
