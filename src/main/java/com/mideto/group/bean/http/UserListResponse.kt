package com.mideto.group.bean.http

import com.mideto.group.bean.GroupUser

/**
 * 行程群成员列表
 */
class UserListResponse {
    var users: List<GroupUser> = emptyList()
}
