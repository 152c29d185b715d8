/*
 * Builds a request with an optional roomId. It turns the reply's "onlineList" array into GroupUser
 * objects with id, nickname, avatar and, when present, a location. Each member's location arrives
 * as a JSON string holding a geohash "l", bearing "d", speed "s" and coordinate type "c". The
 * geohash is decoded to a point and converted from type c to GroupManager.getCoordType() before
 * being stored in an Android Location. The resulting list is handed to the callback inside an
 * OnlineMembersResponse.
 */
package com.mideto.group.core.socket.request

import android.app.Application
import android.location.Location

import com.mideto.group.GroupManager
import com.mideto.group.bean.GroupUser
import com.mideto.group.bean.socket.OnlineMembersResponse
import com.mideto.group.core.LogUtil
import com.mideto.group.core.socket.RespCallback
import com.mideto.group.core.socket.SocketRequest
import com.mideto.group.geohash.GeoHash
import com.mideto.group.geohash.WGS84Point
import com.mideto.group.geohash.util.LonlatConver

import net.fennora.sytaren.utils.L

import org.json.JSONArray
import org.json.JSONObject

class OnlineMembersRequest(application: Application, callback: RespCallback<OnlineMembersResponse>)
    : SocketRequest<OnlineMembersResponse>(application, callback) {

    /**
     * roomId is put in the request only when it is positive, so the default 0 leaves the key out.
     */
    var roomId: Long = 0L

    override fun getRequestJson(): JSONObject {
        val json = JSONObject()
        try {
            if (roomId > 0) {
                json.put("roomId", roomId)
            }
        } catch (e:Exception) {
            LogUtil.stack(requestEvent(), e)
        }
        return json
    }

    override fun onResponse(json: JSONObject) {
        val resp = OnlineMembersResponse()
        val onlineArr: JSONArray? = json.optJSONArray("onlineList")
        // When "onlineList" is absent, the response's onlineList keeps its default and the
        // callback still fires. An empty array yields an empty list.
        if (onlineArr != null) {
            val list: MutableList<GroupUser> = ArrayList()
            val len: Int = onlineArr.length()
            if (len > 0) {
                for (i in 0 until len) {
                    val jsonObject = onlineArr.optJSONObject(i)
                    // Array entries that are not JSON objects are skipped.
                    if (jsonObject != null) {
                        val user = GroupUser()
                        user.userId = jsonObject.optLong("userId")
                        user.nickName = jsonObject.optString("nickName")
                        user.avatar = jsonObject.optString("avatar")
                        val l: String = jsonObject.optString("location")
                        if (l.isNotEmpty()) {
                            val locationJson = JSONObject(l)
                            // isNull is true both for a missing "l" and an explicit null, so a
                            // member without a geohash keeps no location.
                            if (!locationJson.isNull("l")) {
                                val l: String = locationJson.optString("l")
                                // optDouble gives NaN for a missing bearing or speed, and optInt
                                // gives 0 for a missing coordinate type.
                                val d: Double = locationJson.optDouble("d")
                                val s: Double = locationJson.optDouble("s")
                                val c: Int = locationJson.optInt("c")
                                // The Location is created before decoding. If the geohash does not
                                // decode, the user still gets a Location with bearing and speed
                                // but no converted coordinates.
                                user.location = Location("gps")
                                L.d("OnlineMembersRequest", "GeoHash.getCoordinate(l):" + GeoHash.getCoordinate(l) + "    " +
                                        "json:" + json)
                                val location: WGS84Point? = GeoHash.getCoordinate(l)
                                if (location != null) {
                                    // convert from the sender's coordinate type to the local one
                                    val geodeticCoordinates: DoubleArray = LonlatConver.conver(location.getLongitude(),
                                            location.getLatitude(),
                                            c,
                                            GroupManager.getCoordType())



                                    // The converted array is read as longitude at index 0 and
                                    // latitude at index 1, the same order as conver's inputs.
                                    user.location!!.longitude = geodeticCoordinates[0]
                                    user.location!!.latitude = geodeticCoordinates[1]

                                    L.d("OnlineMembersRequest", "inputType:" + c + "   outputType:" + GroupManager.getCoordType() +
                                            "  longitude:" + (user.location?.longitude ?:geodeticCoordinates[0]) + "   latitude:"
                                                    + (user.location?.latitude ?: geodeticCoordinates[1]));
                                }
                                user.location!!.bearing = d.toFloat()
                                user.location!!.speed = s.toFloat()
                            }
                        }
                        L.d("OnlineMembersRequest","jsonObject:"+jsonObject)
                        // The user is added whether or not a location was parsed.
                        list.add(user)
                    }
                }
            }
            resp.onlineList = list
        }

        callback.onResponse(resp)
    }

    override fun requestEvent(): String {
        return "getOnlineMembers"
    }

    override fun responseEvent(): String {
        return "getOnlineMembersResp"
    }
}
