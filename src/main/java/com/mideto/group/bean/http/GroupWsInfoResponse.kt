package com.mideto.group.bean.http

/**
 * 群组连接信息：WebSocket 地址与连接 token
 */
class GroupWsInfoResponse {
    var wsServers: List<String> = emptyList()
    var token: String = ""
}
