package com.mideto.group.bean.http

/**
 * 修改群内昵称与头像；roomId 为 0 时取当前连接的群
 */
class SetUserSettingRequest(var nickName: String = "", var avatar: String = "") {
    var roomId: Long = 0
}
