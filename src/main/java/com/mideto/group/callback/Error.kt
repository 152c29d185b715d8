package com.mideto.group.callback

import android.app.Application

/**
 * Messages of the error codes the SDK knows; for other codes the server's own message stands.
 */
object Error {
    const val NETWORK = -20001
    const val PARSE = -20002
    const val EXCEPTION = -20003
    const val NOT_CONNECTED = -20004
    const val LOGIN_EXPIRED = 1015

    @JvmStatic
    fun getMessage(application: Application?, code: Int): String? = when (code) {
        NETWORK -> "网络连接失败"
        PARSE -> "数据解析失败"
        NOT_CONNECTED -> "未连接行程群"
        LOGIN_EXPIRED -> "登录已过期，请重新登录"
        else -> null
    }
}
