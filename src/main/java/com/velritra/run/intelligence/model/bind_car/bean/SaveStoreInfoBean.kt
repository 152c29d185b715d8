/*
 * Carries one store-binding record of seven strings across Android component boundaries as a
 * Parcelable. writeToParcel writes the fields in declaration order, and CREATOR reads them back in
 * that same order.
 */
package com.velritra.run.intelligence.model.bind_car.bean

import android.os.Parcel
import android.os.Parcelable

data class SaveStoreInfoBean(
    var storeId: String,
    var uid: String,
    var vin: String,
    var storeName: String,
    var uphone: String,
    var username: String,
    var storeCode: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SaveStoreInfoBean> {
        /**
         * Reads the strings by position, so the order must match writeToParcel exactly. Each !!
         * throws a NullPointerException if the parcel holds a null string in that slot.
         */
        override fun createFromParcel(parcel: Parcel): SaveStoreInfoBean {
            return SaveStoreInfoBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SaveStoreInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(uid)
        parcel.writeString(vin)
        parcel.writeString(storeName)
        parcel.writeString(uphone)
        parcel.writeString(username)
        parcel.writeString(storeCode)
    }
}
