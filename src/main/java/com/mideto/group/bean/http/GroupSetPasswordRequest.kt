package com.mideto.group.bean.http

import com.mideto.group.bean.JoinType

/**
 * 修改加入方式与密码
 */
class GroupSetPasswordRequest(var joinType: JoinType, var joinPasswd: String = "")
