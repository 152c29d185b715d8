package com.mideto.group.bean.socket

import com.mideto.group.bean.GroupUser

/**
 * 在线成员，各带其上报的位置
 */
class OnlineMembersResponse {
    var onlineList: List<GroupUser>? = null
}
