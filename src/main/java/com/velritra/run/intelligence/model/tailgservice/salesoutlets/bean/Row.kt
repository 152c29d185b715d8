package com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean

import android.os.Parcel
import android.os.Parcelable
import com.velritra.run.intelligence.model.home.bean.EvaluateTagBean

/**
 * 门店评价列表的一条评价
 */
data class Row(
    var id: String? = "",
    var comprehensiveScore: String? = "",   // 综合评分
    var evaluateTags: List<EvaluateTagBean>? = emptyList(),
    var evaluateContent: String? = "",
    var evaluateImgs: String? = "",         // 评价图片地址
    var evaluateOssIds: String? = "",       // 评价图片ossId
    var anonymitySubmit: String? = "",      // 匿名提交
    var submitTime: String? = "",
    var userAvatar: String? = "",
    var userNickName: String? = "",
    var editStatus: Boolean? = false,       // 可编辑
    var deleteStatus: Boolean? = false      // 可删除
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(EvaluateTagBean.CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(comprehensiveScore)
        parcel.writeTypedList(evaluateTags)
        parcel.writeString(evaluateContent)
        parcel.writeString(evaluateImgs)
        parcel.writeString(evaluateOssIds)
        parcel.writeString(anonymitySubmit)
        parcel.writeString(submitTime)
        parcel.writeString(userAvatar)
        parcel.writeString(userNickName)
        parcel.writeValue(editStatus)
        parcel.writeValue(deleteStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Row> {
        override fun createFromParcel(parcel: Parcel): Row {
            return Row(parcel)
        }

        override fun newArray(size: Int): Array<Row?> {
            return arrayOfNulls(size)
        }
    }
}
