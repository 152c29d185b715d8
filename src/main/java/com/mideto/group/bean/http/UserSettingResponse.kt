package com.mideto.group.bean.http

/**
 * 修改成员设置应答
 */
class UserSettingResponse
