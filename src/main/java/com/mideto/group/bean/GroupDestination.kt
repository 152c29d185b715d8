/*
 * Describes a trip destination whose text fields never read as null and whose coordinate is
 * derived from the geohash in loc. It converts to and from a JSON object with matching keys, which
 * Group uses to store its destination as text. Setting coordinate writes loc, and reading
 * coordinate decodes loc again.
 */
package com.mideto.group.bean

import android.os.Parcel
import android.os.Parcelable
import com.mideto.group.geohash.GeoHash
import com.mideto.group.util.CoordinateUtil
import org.json.JSONObject

/**
 * 行程目的地
 * @property poiId 地点唯一ID
 * @property name 地点名字
 * @property loc 经纬度信息，采用 geohash
 * @property descriptionText 地点描述信息
 * @property coordinate 经纬度
 * @property district 地理区域信息
 */
class GroupDestination(
) : Parcelable {
    var poiId: String? = ""
        get() = field ?: ""
    var name: String? = ""
        get() = field ?: ""
    var loc: String? = ""
        get() = field ?: ""
    var descriptionText: String? = ""
        get() = field ?: ""
    var coordinate: GroupCoordinate? = null
        get() {
            // When loc decodes, the cached coordinate is replaced on every read. If loc is empty
            // or does not decode, the last stored value is returned.
            val currentLoc = loc
            if (!currentLoc.isNullOrEmpty()) {
                GeoHash.getCoordinate(currentLoc)?.let {
                    field = GroupCoordinate(latitude = it.latitude, longitude = it.longitude)
                }
            }
            return field
        }
        set(value) {
            if (null != value) {
                // An invalid coordinate is still stored in the field but leaves loc untouched, so
                // a later read may return the coordinate decoded from the old loc instead.
                if (CoordinateUtil.isValidCoordinate(value.latitude, value.longitude)) {
                    loc = GeoHash.getGeoHash(value.latitude, value.longitude)
                }
            }
            field = value
        }
    var district: District? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupDestination> = Creator()

        fun convertInstance(jsonObject: JSONObject): GroupDestination {
            return GroupDestination().also { dest ->
                dest.poiId = jsonObject.optString("poiId")
                dest.name = jsonObject.optString("name")
                dest.loc = jsonObject.optString("loc")
                dest.descriptionText = jsonObject.optString("descriptionText")
                // A District is created only when the district key holds an object; otherwise
                // district stays null.
                jsonObject.optJSONObject("district")?.let { dist ->
                    dest.district = District().also {
                        it.address = dist.optString("address")
                        it.locality = dist.optString("locality")
                        it.place = dist.optString("place")
                        it.region = dist.optString("region")
                        it.country = dist.optString("country")
                    }
                }
            }
        }
    }

    fun toRequestJsonString(): String {
        JSONObject().apply {
            put("poiId", poiId)
            put("name", name)
            put("loc", loc)
            put("descriptionText", descriptionText)
            // The district key is left out when district is null, and convertInstance then leaves
            // district null when reading it back.
            district?.let {
                put(
                    "district",
                    JSONObject().apply {
                        put("address", it.address)
                        put("locality", it.locality)
                        put("place", it.place)
                        put("region", it.region)
                        put("country", it.country)
                    }
                )
            }
        }.also {
            return it.toString()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<GroupDestination> {
        override fun createFromParcel(parcel: Parcel): GroupDestination {
            return GroupDestination().apply {
                parcel.readInt()
            }
        }

        override fun newArray(size: Int): Array<GroupDestination?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 地理区域信息
     * @property address 详细街道信息
     * @property locality 城镇信息
     * @property place 边界信息
     * @property region 区域信息
     * @property country 国家信息
     */
    class District {
        var address: String = ""
        var locality: String = ""
        var place: String = ""
        var region: String = ""
        var country: String = ""
    }
}
