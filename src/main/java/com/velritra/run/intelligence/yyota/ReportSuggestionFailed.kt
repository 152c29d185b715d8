/*
 * Reports a failed network-suggestion add, with its status code, through onFailed, and does
 * nothing when the listener is null.
 */
package com.velritra.run.intelligence.yyota

/**
 * 添加网络建议失败回调
 */
internal suspend fun reportSuggestionFailed(
    listener: WifiConnectionManager.WifiConnectionListener?,
    status: Int
) {
    listener?.onFailed("添加网络建议失败($status)，尝试其他方式")
}
