package com.mideto.group

import android.app.Application
import com.mideto.group.bean.GroupConfig
import com.mideto.group.geohash.util.LonlatConver

/**
 * Group SDK 选项
 * @param application 宿主应用
 * @param host 群组服务的 HTTP 地址，如 http://host:port/
 * @param coordType 宿主地图的坐标类型 (LonlatConver.WGS84 / GCJ02 / BD09)，收到的位置换算到此类型
 * @param config SDK 配置项
 */
class GroupOption @JvmOverloads constructor(
    val application: Application,
    val host: String,
    val coordType: Int = LonlatConver.GCJ02,
    val config: GroupConfig = GroupConfig()
)
