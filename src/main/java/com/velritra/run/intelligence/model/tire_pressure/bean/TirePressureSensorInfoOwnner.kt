/*
 * A Parcelable holder for one tire sensor's values. A Parcel carries no field names, so
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order and with the
 * same types. CREATOR exposes the Creator as the static field that Android looks up.
 */
package com.velritra.run.intelligence.model.tire_pressure.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 轮胎数据
 */
data class TirePressureSensorInfoOwnner(
    var seq: Int = 0,
    var mac: String? = null,
    var tag: Int = 0,
    var alertPressureHigh: Float = 0f,
    var alertPressureLow: Float = 0f,
    var pressure: Float = 0f,
    var temperature: Int = 0,
    var voltage: Int = 0,
    var flag: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(seq)
        parcel.writeString(mac)
        parcel.writeInt(tag)
        parcel.writeFloat(alertPressureHigh)
        parcel.writeFloat(alertPressureLow)
        parcel.writeFloat(pressure)
        parcel.writeInt(temperature)
        parcel.writeInt(voltage)
        // flag is non-null, so readString returns a string when reading parcels written here, and
        // the !! in createFromParcel holds.
        parcel.writeString(flag)
    }

    /**
     * 0 signals that none of the written fields are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TirePressureSensorInfoOwnner> {
        override fun createFromParcel(parcel: Parcel): TirePressureSensorInfoOwnner {
            return TirePressureSensorInfoOwnner(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TirePressureSensorInfoOwnner?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TirePressureSensorInfoOwnner> = Creator()
    }

}
