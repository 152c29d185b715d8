/*
 * Carries one ringtone choice for the change screen: display name, file, index, check flag and a
 * nested BbSoundEffectViewBean. It implements Parcelable, and the companion CREATOR rebuilds
 * instances from a Parcel.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * 上传声音界面的更换铃声数据类
 */
class BbSoundEffectSetChangeBean constructor (

    var name: String? = null,
    var file: File? = null,
    var index: Number? = null,
    var check: Boolean? = null,
    var bean : BbSoundEffectViewBean? = null
): Parcelable {
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        file = TODO("file")
    }

    /**
     * Parcel data has no field tags, so a reader gets values back only in the order they are
     * written here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(check)
        parcel.writeParcelable(bean, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BbSoundEffectSetChangeBean> {
        override fun createFromParcel(parcel: Parcel): BbSoundEffectSetChangeBean {
            return BbSoundEffectSetChangeBean(parcel)
        }

        override fun newArray(size: Int): Array<BbSoundEffectSetChangeBean?> {
            return arrayOfNulls(size)
        }
    }

}
