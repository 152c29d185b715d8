/*
 * Passes a fixed failure message to onFailed unless listener is null.
 */
package com.velritra.run.intelligence.yyota

fun notifyListenerFailed(listener: WifiConnectionManager.WifiConnectionListener?) {
    listener?.onFailed("连接失败，请在弹出的对话框中点击连接")
}
