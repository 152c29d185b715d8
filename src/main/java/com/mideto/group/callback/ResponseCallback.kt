package com.mideto.group.callback

import android.os.Handler
import android.os.Looper
import com.mideto.group.bean.ErrorResponse

/**
 * Answer of one request. The SDK calls _onResponse / _onFailure from its worker threads; they hand
 * the answer to onResponse / onFailure on the main thread.
 */
abstract class ResponseCallback<T> {

    abstract fun onResponse(response: T?)

    abstract fun onFailure(error: ErrorResponse)

    fun _onResponse(response: T?) {
        MAIN.post { onResponse(response) }
    }

    fun _onFailure(error: ErrorResponse) {
        MAIN.post { onFailure(error) }
    }

    internal companion object {
        val MAIN = Handler(Looper.getMainLooper())
    }
}
