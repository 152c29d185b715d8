package com.mideto.group.bean.http

import com.mideto.group.bean.Group

/**
 * 加入的行程群
 */
class GroupJoinResponse {
    var group: Group? = null
}
