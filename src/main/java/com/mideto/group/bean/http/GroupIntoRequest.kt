package com.mideto.group.bean.http

/**
 * 进入行程群前的检查：所带密码
 */
class GroupIntoRequest(var joinPasswd: String = "")
