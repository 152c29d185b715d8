package com.mideto.group.core.socket

/**
 * Takes each server notification once parsed into its bean (bean.socket.ntf).
 */
fun interface NotificationCallback {
    fun onNotify(ntf: Any)
}
