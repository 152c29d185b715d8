/*
 * Holds five string fields and carries them between Android components through a Parcel. The
 * Parcel constructor reads the strings in exactly the order writeToParcel writes them, so adding,
 * removing or reordering a field means changing both places together.
 */
package com.velritra.run.intelligence.model.bind_car.bean

import android.os.Parcel
import android.os.Parcelable

data class PreferencesBean(var carType: String = "", var coding: String = "", var frame: String = "", var isSale: String = "", var storeCode: String = "") : Parcelable {
    /**
     * The !! makes reading throw a NullPointerException if a null string sits at that position.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carType)
        parcel.writeString(coding)
        parcel.writeString(frame)
        parcel.writeString(isSale)
        parcel.writeString(storeCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks up this object by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PreferencesBean> {
        override fun createFromParcel(parcel: Parcel): PreferencesBean {
            return PreferencesBean(parcel)
        }

        override fun newArray(size: Int): Array<PreferencesBean?> {
            return arrayOfNulls(size)
        }
    }
}
