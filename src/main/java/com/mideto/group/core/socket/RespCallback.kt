package com.mideto.group.core.socket

import com.mideto.group.bean.ErrorResponse

/**
 * Answer of one socket request, on the socket's thread.
 */
interface RespCallback<T> {
    fun onResponse(response: T)
    fun onFailure(error: ErrorResponse)
}
