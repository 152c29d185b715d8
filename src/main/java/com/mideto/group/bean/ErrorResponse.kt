/*
 * Describes a failure by a code and a message, built either directly or from a caught throwable
 * that is kept alongside.
 */
package com.mideto.group.bean

/**
 * 错误响应
 */
class ErrorResponse {
    //自定义错误码
    val code: Int
    val message: String?

    /*捕获到的Exception原始信息*/
    var throwable: Throwable? = null
        private set

    constructor(code: Int, message: String?) {
        this.code = code
        this.message = message
    }

    /**
     * Uses a fixed code, and a throwable with no message gives an empty string.
     */
    constructor(throwable: Throwable) : this(-20003, throwable.message ?: "") {
        this.throwable = throwable
    }

    override fun toString(): String {
        return "ErrorResponse(code=$code, message='$message', throwable=$throwable)"
    }
}
