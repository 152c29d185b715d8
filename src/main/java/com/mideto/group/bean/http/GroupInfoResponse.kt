package com.mideto.group.bean.http

import com.mideto.group.bean.Group

/**
 * 行程群信息
 */
class GroupInfoResponse {
    var group: Group? = null
}
