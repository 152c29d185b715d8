package com.mideto.group.bean.http

/**
 * 退出行程群应答
 */
class GroupLeaveResponse
