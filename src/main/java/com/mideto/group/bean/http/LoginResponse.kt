package com.mideto.group.bean.http

/**
 * 登录应答：之后请求所带的 token 与群组用户 id
 */
class LoginResponse {
    var token: String = ""
    var userId: Long = 0
}
