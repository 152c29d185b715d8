/*
 * Wraps a response code, a message and an optional payload; only code 0 counts as success.
 */
package com.mideto.group.bean

/**
 * 标准响应数据
 */
class OkResponse<T>(val code: Int, val message: String) {

    var context: T? = null
        private set

    constructor(code: Int, message: String, context: T) :
            this(code, message) {
        this.context = context
    }


    fun success() = code == 0

}
