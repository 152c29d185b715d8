/*
 * Holds a trip group whose identity is its roomId alone. The destination is kept as JSON text,
 * parsed on the first read and rewritten on every assignment. That text, not the parsed object, is
 * what goes into a Parcel.
 */
package com.mideto.group.bean

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * 行程群组
 * @param roomId 行程房间id
 * @param name 行程群名称
 * @param joinType 行程加入方式
 * @param joinPasswd 房间密码
 * @property destination 行程目的地
 */
data class Group(
    val roomId: Long,
    var name: String = "",
    var joinType: JoinType = JoinType.ALLIN,
    var joinPasswd: String? = ""
) :
    Parcelable {
    var destination: GroupDestination? = null
        get() {
            // Parses only when nothing is cached and JSON text exists. A parse failure yields null
            // and leaves dest unchanged, so the next read tries again.
            if (field == null && !dest.isNullOrEmpty()) {
                field = try {
                    GroupDestination.convertInstance(JSONObject(dest))
                } catch (e: Exception) {
                    null
                }
            }
            return field
        }
        set(value) {
            // Assigning null stores an empty string, so later reads return null without parsing.
            dest = value?.toRequestJsonString() ?: ""
            field = value
        }

    // 目的地的 JSON 形式，destination 由它懒解析
    private var dest: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Group
        // Only roomId is compared, so two groups with the same room but different names count as
        // one entry in a set.
        return roomId == other.roomId
    }

    override fun hashCode(): Int {
        return roomId.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(roomId)
        parcel.writeString(name)
        parcel.writeString(joinType.name)
        parcel.writeString(joinPasswd)
        parcel.writeString(dest)
    }

    class Creator : Parcelable.Creator<Group> {
        override fun createFromParcel(parcel: Parcel): Group {
            // Reads the values in the exact order writeToParcel wrote them. dest is set afterwards
            // because it is not a constructor parameter.
            return Group(
                parcel.readLong(),
                parcel.readString()!!,
                JoinType.valueOf(parcel.readString()!!),
                parcel.readString()
            ).also { it.dest = parcel.readString() ?: "" }
        }

        override fun newArray(size: Int): Array<Group?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Group> = Creator()
    }
}
