package com.mideto.group.bean

/**
 * 目的地变更方式: 设置、修改、清除
 */
enum class DestinationChangeType {
    ADD,
    EDIT,
    DELETE
}
