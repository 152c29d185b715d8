package com.mideto.group.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 群成员位置
 * @param latitude 纬度
 * @param longitude 经度
 */
@Parcelize
data class GroupCoordinate(
    val latitude: Double,
    val longitude: Double
): Parcelable
