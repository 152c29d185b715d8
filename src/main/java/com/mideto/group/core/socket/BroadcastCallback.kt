package com.mideto.group.core.socket

/**
 * Takes each group broadcast once parsed into its bean (bean.socket.bcst).
 */
fun interface BroadcastCallback {
    fun onBroadcast(bcst: Any)
}
