package com.mideto.group.bean.socket

import com.mideto.group.bean.GroupDestination

/**
 * 加入群组连接的应答，带群组当前的目的地（没有时为 null）
 */
class GroupConnectResponse {
    var dest: GroupDestination? = null
}
