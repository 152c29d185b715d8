/*
 * Carries a store's name, id and code, and CREATOR reads them back from a Parcel in the order
 * writeToParcel writes them.
 */
package com.velritra.run.intelligence.model.bind_car.bean

import android.os.Parcel
import android.os.Parcelable

data class GetStoreInfoBean(
    //门店名称
    var storeName: String,
    //门店id
    var storeId: String,
    //门店编码
    var storeCode: String,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeName)
        out.writeString(storeId)
        out.writeString(storeCode)
    }

    /**
     * Returning 0 marks the Parcel as holding no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetStoreInfoBean> = object : Parcelable.Creator<GetStoreInfoBean> {
            override fun createFromParcel(parcel: Parcel): GetStoreInfoBean {
                // The !! calls hold for parcels built by writeToParcel, because the non-null
                // fields never write a null string.
                return GetStoreInfoBean(parcel.readString()!!, parcel.readString()!!,parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GetStoreInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
