/*
 * Reports a timeout to the listener and asks the user to confirm in the system dialog.
 */
package com.velritra.run.intelligence.yyota

internal fun connectToWifiWithSpecifierTimeoutFailure(
    listener: WifiConnectionManager.WifiConnectionListener?
) {
    listener?.onFailed("连接超时，请在系统对话框中点击连接")
}
