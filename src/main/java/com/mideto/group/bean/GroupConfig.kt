package com.mideto.group.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Group SDK 配置项
 * @param roomJoinedMaxSize 允许加入房间数量
 */
@Parcelize
data class GroupConfig (
    val roomJoinedMaxSize: Int = 50, // 允许加入房间数量
): Parcelable
