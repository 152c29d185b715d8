package com.mideto.group.callback

import com.mideto.group.bean.ErrorResponse

/**
 * Every failed request, besides its own callback (e.g. 1015, the login expired). Called on the
 * main thread.
 */
abstract class GlobalErrorCallback {

    abstract fun onGlobalError(error: ErrorResponse)

    fun _onGlobalError(error: ErrorResponse) {
        ResponseCallback.MAIN.post { onGlobalError(error) }
    }
}
