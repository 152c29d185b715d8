package com.mideto.group.bean.http

import com.mideto.group.bean.Group

/**
 * 创建的行程群
 */
class GroupCreateResponse {
    var group: Group? = null
}
