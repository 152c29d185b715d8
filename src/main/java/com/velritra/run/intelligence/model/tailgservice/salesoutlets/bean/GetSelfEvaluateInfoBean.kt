/*
 * Holds a store's self-evaluation info: its id, tags, title, self-evaluation flag, display
 * location with description, and whether a reward exists. It implements Parcelable so it can be
 * passed between Android components. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so adding or reordering a field means changing both or values land in
 * the wrong properties.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean

import android.os.Parcel
import android.os.Parcelable
import com.velritra.run.intelligence.model.home.bean.EvaluateTagBean

// 评价信息返回 Bean
data class GetSelfEvaluateInfoBean(
    var evaluateId: String ?="",
    var evaluateTags :List<EvaluateTagBean>? = emptyList(),
    var evaluateTitle: String ?="",    // 标题抬头
    var selfEvaluateStatus: Boolean? = false,  // 自评标记
    var showLocation: String? = "",    // 展示的位置
    var showLocationDesc: String? = "",  // 展示的位置描述
    var existAward: Boolean ?=false    // 是否存在奖励

):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(EvaluateTagBean.CREATOR),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(evaluateId)
        // A null list is written as a marker that createTypedArrayList reads back as null.
        parcel.writeTypedList(evaluateTags)
        parcel.writeString(evaluateTitle)
        // writeValue and readValue keep a null Boolean as null instead of forcing false.
        parcel.writeValue(selfEvaluateStatus)
        parcel.writeString(showLocation)
        parcel.writeString(showLocationDesc)
        parcel.writeValue(existAward)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetSelfEvaluateInfoBean> {
        override fun createFromParcel(parcel: Parcel): GetSelfEvaluateInfoBean {
            return GetSelfEvaluateInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<GetSelfEvaluateInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
