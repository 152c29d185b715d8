/*
 * Reports an exception to the listener as an onFailed message built from its text, and does
 * nothing when the listener is null.
 */
package com.velritra.run.intelligence.yyota

/**
 * 建议异常回调
 */
internal suspend fun reportSuggestionException(
    listener: WifiConnectionManager.WifiConnectionListener?,
    e: Exception
) {
    listener?.onFailed("连接异常: ${e.message}")
}
