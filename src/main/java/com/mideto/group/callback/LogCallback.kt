package com.mideto.group.callback

/**
 * Takes the SDK's log output in place of logcat (LogUtil.setLogCallback).
 */
interface LogCallback {

    fun log(priority: Int, tag: String, msg: String)

    fun log(tag: String, throwable: Throwable)
}
