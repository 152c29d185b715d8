package net.fennora.custom.home

import android.util.Log

/** The custom home's logging, under the caller's tag. */
object LogUtil {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
