package com.mideto.group.bean.http

import com.mideto.group.bean.GroupDestination
import com.mideto.group.bean.JoinType

/**
 * 创建行程群：名称、加入方式、密码与目的地
 */
class GroupCreateRequest(
    var name: String,
    var joinType: JoinType = JoinType.ALLIN,
    var joinPasswd: String = "",
    var destination: GroupDestination? = null
) {
    /**
     * 目的地以 JSON 文本发送，与群组信息里的 dest 相同
     */
    fun toRequestJson(): Map<String, Any> = mapOf(
        "name" to name,
        "joinType" to joinType.name,
        "joinPasswd" to joinPasswd,
        "dest" to (destination?.toRequestJsonString() ?: "")
    )
}
