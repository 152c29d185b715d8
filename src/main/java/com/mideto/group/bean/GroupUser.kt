/*
 * Represents a trip group member with an id, a nickname, an avatar and a last reported Location.
 * The class uses a custom Parceler because its properties are not primary constructor parameters,
 * so generated parceling would carry none of them.
 */
package com.mideto.group.bean

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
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

    companion object : Parceler<GroupUser> {
        override fun GroupUser.write(parcel: Parcel, flags: Int) {
            parcel.writeLong(userId)
            parcel.writeString(nickName)
            parcel.writeString(avatar)
            parcel.writeParcelable(location, flags)
        }

        override fun create(parcel: Parcel): GroupUser = GroupUser().apply {
            userId = parcel.readLong()
            // Null strings read back as empty, which keeps the non-null property types. Values
            // must be read in the same order write stored them.
            nickName = parcel.readString() ?: ""
            avatar = parcel.readString() ?: ""
            location = parcel.readParcelable(Location::class.java.classLoader)
        }
    }
}
