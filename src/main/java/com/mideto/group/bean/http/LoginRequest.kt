package com.mideto.group.bean.http

/**
 * 登录请求：宿主的用户 id、昵称与头像
 */
class LoginRequest(val userId: String, val nickName: String = "", val avatar: String = "")
