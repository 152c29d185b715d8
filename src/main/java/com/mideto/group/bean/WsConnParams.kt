package com.mideto.group.bean

/**
 * Only wsServers can be reassigned; token stays fixed after construction.
 */
data class WsConnParams(
    var wsServers: List<String>, // WebSocket 地址
    val token: String, // 登录 token
)
