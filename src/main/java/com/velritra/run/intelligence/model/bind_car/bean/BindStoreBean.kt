/*
 * Holds the result of binding a vehicle and turns it into an Android Parcel and back.
 * writeToParcel and createFromParcel must list the eight fields in the same order, because a
 * Parcel stores values without their names.
 */
package com.velritra.run.intelligence.model.bind_car.bean

import android.os.Parcel
import android.os.Parcelable

data class BindStoreBean(
    //车辆是否支持蓝牙
    var isBluetooth: String?,
    //车辆id
    var bindSuccCarId: String?,
    //车辆名称
    var bindSuccCarName: String?,
    //车辆子密码
    var childrenPswd: MutableList<String>?,
    //车辆主密码
    var mainPswd: String?,
    //车辆mac地址
    var bindSuccCarMac: String?,
    //车辆串号
    var bindSuccImei: String?,
    //车架号
    var frame: String?

) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(isBluetooth)
        out.writeString(bindSuccCarId)
        out.writeString(bindSuccCarName)
        // A null list is written as a length of -1, which createStringArrayList reads back as
        // null.
        out.writeStringList(childrenPswd)
        out.writeString(mainPswd)
        out.writeString(bindSuccCarMac)
        out.writeString(bindSuccImei)
        out.writeString(frame)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BindStoreBean> = object : Parcelable.Creator<BindStoreBean> {
            override fun createFromParcel(parcel: Parcel): BindStoreBean {
                // The reads follow the write order above, so moving one field on either side
                // shifts every later value.
                return BindStoreBean(parcel.readString(), parcel.readString(),parcel.readString(),parcel.createStringArrayList(),parcel.readString(),parcel.readString(), parcel.readString(),parcel.readString())
            }

            override fun newArray(size: Int): Array<BindStoreBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
