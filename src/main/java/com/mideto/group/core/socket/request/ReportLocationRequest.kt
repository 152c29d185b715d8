/*
 * Encodes the current location as a geohash together with its bearing, speed and the local
 * coordinate type. These are the same "l", "d", "s" and "c" keys that OnlineMembersRequest reads
 * from each member's location. Any reply becomes an empty ReportLocationResponse for the callback.
 */
package com.mideto.group.core.socket.request

import android.app.Application
import android.location.Location

import com.mideto.group.GroupManager
import com.mideto.group.bean.socket.ReportLocationResponse
import com.mideto.group.core.LogUtil
import com.mideto.group.core.socket.RespCallback
import com.mideto.group.core.socket.SocketRequest
import com.mideto.group.geohash.GeoHash

import org.json.JSONObject

class ReportLocationRequest(application: Application, callback: RespCallback<ReportLocationResponse>)
    : SocketRequest<ReportLocationResponse>(application, callback) {

    /**
     * When this is null, getRequestJson returns an empty object.
     */
    var location: Location? = null

    override fun getRequestJson(): JSONObject {
        val json = JSONObject()
        try {
            val loc = location
            if (loc != null) {
                // GeoHash.getGeoHash takes latitude first, whereas LonlatConver.conver takes
                // longitude first.
                json.put("l", GeoHash.getGeoHash(loc.latitude, loc.longitude))

                json.put("d", loc.bearing)
                json.put("s", loc.speed)
                // "c" tells a reader which coordinate system the decoded point is in, so it can
                // convert the point to its own system.
                json.put("c", GroupManager.getCoordType())
            }
        } catch (e:Exception) {
            LogUtil.stack(requestEvent(), e)
        }
        return json
    }

    override fun onResponse(json: JSONObject) {
        callback.onResponse(ReportLocationResponse())
    }

    override fun requestEvent(): String {
        return "location"
    }

    override fun responseEvent(): String {
        return ""
    }
}
