package com.mideto.group.bean.http

import com.mideto.group.bean.Group

/**
 * 已加入的行程群列表
 */
class GroupListResponse {
    var list: List<Group> = emptyList()
}
