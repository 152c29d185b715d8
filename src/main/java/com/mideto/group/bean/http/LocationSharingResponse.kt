package com.mideto.group.bean.http

/**
 * 位置共享开关应答
 */
class LocationSharingResponse
