package com.mideto.group.bean.http

/**
 * 设置目的地应答
 */
class GroupSetDestinationResponse
