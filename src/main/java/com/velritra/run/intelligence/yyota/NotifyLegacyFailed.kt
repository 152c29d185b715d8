/*
 * Tells the listener, if there is one, that adding the network config failed.
 */
package com.velritra.run.intelligence.yyota

internal fun WifiConnectionManager.notifyLegacyFailed(
    listener: WifiConnectionManager.WifiConnectionListener?,
) {
    listener?.onFailed("添加网络配置失败")
}
