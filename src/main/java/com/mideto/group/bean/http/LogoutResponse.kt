package com.mideto.group.bean.http

/**
 * 退出登录应答
 */
class LogoutResponse
