package com.mideto.group.bean.http

/**
 * 加入行程群：所带密码
 */
class GroupJoinRequest(var joinPasswd: String = "")
