/*
 * Parcelable holder for one sound-effect or ringtone list entry: display name, file name, id and a
 * customize flag. The Parcel constructor reads the four fields in the order writeToParcel writes
 * them. The companion CREATOR is what the framework calls to rebuild instances.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean

import android.os.Parcel
import android.os.Parcelable

class BbSoundEffectViewBean constructor(
    var viewName :String? = null,
    var fileName :String? = null,
    var id :String? = null,
    var isCustomize :Boolean = false
): Parcelable {

    constructor(parcel: Parcel) : this() {
        viewName = parcel.readString()
        fileName = parcel.readString()
        id = parcel.readString()
        // Any nonzero byte reads as true, and the writer only ever emits 1 or 0.
        isCustomize = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(viewName)
        parcel.writeString(fileName)
        parcel.writeString(id)
        parcel.writeByte(if (isCustomize) 1 else 0)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<BbSoundEffectViewBean> {
        override fun createFromParcel(parcel: Parcel): BbSoundEffectViewBean {
            return BbSoundEffectViewBean(parcel)
        }

        override fun newArray(size: Int): Array<BbSoundEffectViewBean?> {
            return arrayOfNulls(size)
        }
    }

}
