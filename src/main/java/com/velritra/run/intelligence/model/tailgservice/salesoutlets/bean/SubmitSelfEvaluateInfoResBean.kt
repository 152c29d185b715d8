/*
 * Carries the result of submitting a self-evaluation, namely the award number text and the award
 * flag. It is Parcelable so it can travel in a Bundle or Intent. The Parcel constructor reads the
 * fields in the same order writeToParcel writes them.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean

import android.os.Parcel
import android.os.Parcelable

data class SubmitSelfEvaluateInfoResBean(
    var awardNum: String? = "",
    var awardStatus: Boolean? = false
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(awardNum)
        // writeValue lets a null awardStatus come back as null rather than false.
        parcel.writeValue(awardStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitSelfEvaluateInfoResBean> {
        override fun createFromParcel(parcel: Parcel): SubmitSelfEvaluateInfoResBean {
            return SubmitSelfEvaluateInfoResBean(parcel)
        }

        override fun newArray(size: Int): Array<SubmitSelfEvaluateInfoResBean?> {
            return arrayOfNulls(size)
        }
    }
}
