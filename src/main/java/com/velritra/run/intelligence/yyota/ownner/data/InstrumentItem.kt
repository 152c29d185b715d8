/*
 * Carries upgrade-package metadata and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel in a fixed sequence, and Creator rebuilds an
 * instance by reading them back in that same sequence. CREATOR exposes that Creator to the
 * framework.
 */
package com.velritra.run.intelligence.yyota.ownner.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so InstrumentItem() builds an empty record.
 */
data class InstrumentItem(
    var id: Int = 0,
    var platform: String = "",  // 平台
    var model: String = "",     // 设备型号
    var type: Int = 0,          // 升级类型
    var versionName: String = "",       // 版本名称
    var versionFullName: String = "",   // 全版本号
    var fileName: String = "",          // 文件名
    var isUpdate: Int = 0,      // 是否升级
    var isForceUpdate: Int = 0, // 是否强制升级
    var remark: String = "",    // 升级包描述
    var firmVersionName: String = "",   // 固件包版本号
    var downloadUrl: String = "",       // 下载路径
    var fileUrl: String = "",           // 文件路径
    var fileHash: String = ""           // 文件哈希值
) : Parcelable {

    /**
     * The field order here is the wire format: any reordering must also be made in
     * createFromParcel, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(platform)
        parcel.writeString(model)
        parcel.writeInt(type)
        parcel.writeString(versionName)
        parcel.writeString(versionFullName)
        parcel.writeString(fileName)
        parcel.writeInt(isUpdate)
        parcel.writeInt(isForceUpdate)
        parcel.writeString(remark)
        parcel.writeString(firmVersionName)
        parcel.writeString(downloadUrl)
        parcel.writeString(fileUrl)
        parcel.writeString(fileHash)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InstrumentItem> {
        /**
         * Reads mirror writeToParcel one for one. The non-null String fields never write null, so
         * the !! checks hold for parcels this class wrote.
         */
        override fun createFromParcel(parcel: Parcel): InstrumentItem {
            return InstrumentItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InstrumentItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstrumentItem> = Creator()
    }
}
