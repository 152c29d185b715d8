package com.mideto.group.bean.http

import com.mideto.group.bean.Group

/**
 * 进入前查到的行程群（是否需要密码）
 */
class GroupIntoResponse {
    var group: Group? = null
}
