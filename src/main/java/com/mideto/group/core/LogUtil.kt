/*
 * Logs statically and emits nothing unless print is true. When a LogCallback is set, messages go
 * to it along with the matching android.util.Log priority constant. Otherwise they go straight to
 * android.util.Log.
 */
package com.mideto.group.core

import android.util.Log
import com.mideto.group.callback.LogCallback

class LogUtil {
    companion object {
        /**
         * Global switch shared by every method below, and it is off by default.
         */
        var print = false
        private var sLogCallback: LogCallback? = null

        fun setLogCallback(callback: LogCallback?) {
            sLogCallback = callback
        }

        fun v(tag: String, msg: String) {
            if (print) {
                if (sLogCallback == null) {
                    Log.v(tag, msg)
                } else {
                    sLogCallback!!.log(Log.VERBOSE, tag, msg)
                }
            }
        }

        fun d(tag: String, msg: String) {
            if (print) {
                if (sLogCallback == null) {
                    Log.d(tag, msg)
                } else {
                    sLogCallback!!.log(Log.DEBUG, tag, msg)
                }
            }
        }

        fun w(tag: String, msg: String) {
            if (print) {
                if (sLogCallback == null) {
                    Log.w(tag, msg)
                } else {
                    sLogCallback!!.log(Log.WARN, tag, msg)
                }
            }
        }

        fun e(tag: String, msg: String) {
            if (print) {
                if (sLogCallback == null) {
                    Log.e(tag, msg)
                } else {
                    sLogCallback!!.log(Log.ERROR, tag, msg)
                }
            }
        }

        /**
         * Always writes to Log.w and ignores any LogCallback. It captures the current call stack
         * through a new Error, so the output includes this method's own frame, one frame per line.
         */
        fun stack(tag: String, msg: String) {
            if (print) {
                Log.w(tag, msg)
                val stackTrace = Error().stackTrace
                val stringBuilder = StringBuilder()
                for (i in stackTrace.indices) {
                    stringBuilder.append(stackTrace[i].toString()).append("\n")
                }
                Log.w(tag, stringBuilder.toString())
            }
        }

        /**
         * With a callback set, the callback receives the Throwable itself. Without one, only its
         * stack frames are written at warn level, without its message.
         */
        fun stack(tag: String, throwable: Throwable) {
            if (print) {
                if (sLogCallback == null) {
                    val stackTrace = throwable.stackTrace
                    val stringBuilder = StringBuilder()
                    for (i in stackTrace.indices) {
                        stringBuilder.append(stackTrace[i].toString()).append("\n")
                    }
                    Log.w(tag, stringBuilder.toString())
                } else {
                    sLogCallback!!.log(tag, throwable)
                }
            }
        }
    }
}
