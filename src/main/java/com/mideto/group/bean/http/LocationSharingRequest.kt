package com.mideto.group.bean.http

/**
 * 开关在群内共享位置：locationSharing 为 1 共享，0 不共享
 */
class LocationSharingRequest(var roomId: Long, var locationSharing: Long)
