/*
 * Reports a missing nearby-devices permission to the listener, if one is present.
 */
package com.velritra.run.intelligence.yyota

internal fun connectToWifiWithSpecifierPermissionFailure(
    listener: WifiConnectionManager.WifiConnectionListener?
) {
    listener?.onFailed("需要附近设备权限")
}
