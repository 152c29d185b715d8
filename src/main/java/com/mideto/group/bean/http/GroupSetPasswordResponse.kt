package com.mideto.group.bean.http

/**
 * 修改密码应答
 */
class GroupSetPasswordResponse
