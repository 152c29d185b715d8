package com.mideto.group.bean

import android.location.Location
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 行程群群成员
 * @property userId 用户Id
 * @property nickName 用户昵称
 * @property avatar 用户头像
 * @property location 成员上报的位置
 */
@Parcelize
class GroupUser() : Parcelable {
    /**
     * 用户Id
     */
    var userId: Long = 0

    /**
     * 用户昵称
     */
    var nickName: String = ""

    /**
     * 用户头像
     */
    var avatar: String = ""

    /**
     * 成员上报的位置
     */
    var location: Location? = null
}
