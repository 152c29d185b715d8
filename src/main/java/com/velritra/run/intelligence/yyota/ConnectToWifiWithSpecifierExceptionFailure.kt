/*
 * Reports a connection exception to the optional listener, including its message.
 */
package com.velritra.run.intelligence.yyota

internal fun connectToWifiWithSpecifierExceptionFailure(
    listener: WifiConnectionManager.WifiConnectionListener?,
    e: Exception
) {
    listener?.onFailed("连接异常: ${e.message}")
}
