package com.mideto.group.bean

/**
 * 行程加入方式: ALLIN 任何人可加入, PASSWORD 凭密码加入
 */
enum class JoinType {
    ALLIN,
    PASSWORD
}
