package com.mideto.group.core.socket

import android.location.Location
import com.mideto.group.GroupManager
import com.mideto.group.GroupOption
import com.mideto.group.bean.DestinationChangeType
import com.mideto.group.bean.ErrorResponse
import com.mideto.group.bean.GroupDestination
import com.mideto.group.bean.GroupUser
import com.mideto.group.bean.JoinType
import com.mideto.group.bean.WsConnParams
import com.mideto.group.bean.socket.GroupConnectResponse
import com.mideto.group.bean.socket.OnlineMembersResponse
import com.mideto.group.bean.socket.ReportLocationResponse
import com.mideto.group.bean.socket.bcst.GroupDestinationChangedBcst
import com.mideto.group.bean.socket.bcst.GroupNameChangedBcst
import com.mideto.group.bean.socket.bcst.GroupPasswordChangedBcst
import com.mideto.group.bean.socket.bcst.MemberLocationSharingBcst
import com.mideto.group.bean.socket.bcst.MemberReportLocationBcst
import com.mideto.group.bean.socket.bcst.MemberSettingChangedBcst
import com.mideto.group.bean.socket.bcst.MemberStatusBcst
import com.mideto.group.bean.socket.ntf.DisconnectNtf
import com.mideto.group.callback.Error
import com.mideto.group.callback.ListenCallback
import com.mideto.group.callback.ResponseCallback
import com.mideto.group.core.MemoryCache
import com.mideto.group.geohash.GeoHash
import com.mideto.group.geohash.util.LonlatConver
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject

/**
 * The connection to one group over socket.io: joins with the connection token, reports this
 * member's location, asks for the members online, and hands the group's broadcasts to the
 * ListenCallback. One group at a time; connecting to another drops the first.
 */
class WebSocket(private val cache: MemoryCache) {

    private var socket: Socket? = null
    private var roomId = 0L
    private var requests: RequestFactory? = null
    private var connectCallback: ResponseCallback<GroupConnectResponse>? = null
    private var listenCallback: ListenCallback? = null

    /**
     * The join request's answer completes a groupConnect.
     */
    val mJoinRespCallback = object : RespCallback<GroupConnectResponse> {
        override fun onResponse(response: GroupConnectResponse) {
            connectCallback?._onResponse(response)
            connectCallback = null
        }

        override fun onFailure(error: ErrorResponse) {
            connectCallback?._onFailure(error)
            connectCallback = null
        }
    }

    private val broadcasts = BroadcastCallback { bcst ->
        val l = listenCallback ?: return@BroadcastCallback
        when (bcst) {
            is MemberStatusBcst -> l.onMemberStatus(bcst)
            is MemberReportLocationBcst -> l.onMemberReportLocation(bcst)
            is MemberLocationSharingBcst -> l.onMemberLocationSharing(bcst)
            is MemberSettingChangedBcst -> l.onMemberSettingChanged(bcst)
            is GroupNameChangedBcst -> l.onGroupNameChanged(bcst)
            is GroupPasswordChangedBcst -> l.onGroupPasswordChanged(bcst)
            is GroupDestinationChangedBcst -> l.onGroupDestinationChanged(bcst)
        }
    }

    private val notifications = NotificationCallback { ntf ->
        if (ntf is DisconnectNtf) {
            listenCallback?.onDisconnect(ntf)
        }
    }

    fun setOption(option: GroupOption) {
        cache.application = option.application
        requests = RequestFactory(option.application, this)
    }

    fun setListenCallback(callback: ListenCallback?) {
        listenCallback = callback
    }

    fun isConnected(): Boolean = socket?.connected() == true

    fun roomId(): Long = roomId

    /**
     * Connects to the first of wsServers and joins groupId with the token; callback gets the join
     * answer, or the failure to connect.
     */
    fun groupConnect(groupId: Long, wsConnParams: WsConnParams, callback: ResponseCallback<GroupConnectResponse>) {
        groupDisconnect()
        val factory = requests
        val server = wsConnParams.wsServers.firstOrNull()
        if (factory == null || server == null) {
            callback._onFailure(ErrorResponse(Error.NETWORK, Error.getMessage(cache.application, Error.NETWORK)))
            return
        }
        roomId = groupId
        connectCallback = callback
        val options = IO.Options()
        options.query = "roomId=$groupId"
        val s = IO.socket(server, options)
        socket = s
        s.on(Socket.EVENT_CONNECT) {
            factory.join.token = wsConnParams.token
            factory.join.emit(s)
        }
        s.on(Socket.EVENT_CONNECT_ERROR) {
            val cb = connectCallback ?: return@on
            groupDisconnect()
            cb._onFailure(ErrorResponse(Error.NETWORK, Error.getMessage(cache.application, Error.NETWORK)))
        }
        listeners().forEach { s.on(it.event(), it) }
        notification("disconnectNtf") { DisconnectNtf().apply { userId = it.optLong("userId"); type = it.optString("type") } }
            .let { s.on(it.event(), it) }
        s.connect()
    }

    fun groupDisconnect() {
        socket?.let {
            it.off()
            it.disconnect()
        }
        socket = null
        roomId = 0
        connectCallback = null
    }

    fun release() {
        groupDisconnect()
        listenCallback = null
    }

    fun reportLocation(location: Location, callback: ResponseCallback<ReportLocationResponse>?) {
        val factory = requests ?: return
        factory.mReportLocationCallback = callback
        factory.reportLocation.location = location
        factory.reportLocation.emit(socket)
    }

    fun getOnlineMembers(id: Long, callback: ResponseCallback<OnlineMembersResponse>) {
        val factory = requests ?: return
        factory.mOnlineMembersCallback = callback
        factory.onlineMembers.roomId = id
        factory.onlineMembers.emit(socket)
    }

    private fun broadcast(event: String, parse: (JSONObject) -> Any) = object : SocketBroadcast(broadcasts) {
        override fun event() = event
        override fun onBroadcast(json: JSONObject) = callback.onBroadcast(parse(json))
    }

    private fun notification(event: String, parse: (JSONObject) -> Any) = object : SocketNotification(notifications) {
        override fun event() = event
        override fun onNotify(json: JSONObject) = callback.onNotify(parse(json))
    }

    private fun listeners() = listOf(
        broadcast("memberStatus") { MemberStatusBcst().apply { groupUser = user(it.optJSONObject("user")); roomId = it.optLong("roomId") } },
        broadcast("memberReportLocation") { MemberReportLocationBcst().apply { userId = it.optLong("userId"); location = location(it.optString("location")) } },
        broadcast("memberLocationSharing") {
            MemberLocationSharingBcst().apply { groupUser = user(it.optJSONObject("user")); locationSharing = it.optLong("locationSharing") }
        },
        broadcast("memberSettingChanged") {
            MemberSettingChangedBcst().apply { userId = it.optLong("userId"); nickName = it.optString("nickName"); avatar = it.optString("avatar") }
        },
        broadcast("groupNameChanged") { GroupNameChangedBcst().apply { roomId = it.optLong("roomId"); userId = it.optLong("userId"); name = it.optString("name") } },
        broadcast("groupPasswordChanged") {
            GroupPasswordChangedBcst().apply {
                roomId = it.optLong("roomId")
                joinType = runCatching { JoinType.valueOf(it.optString("joinType")) }.getOrDefault(JoinType.ALLIN)
                joinPasswd = it.optString("joinPasswd")
            }
        },
        broadcast("groupDestinationChanged") {
            GroupDestinationChangedBcst().apply {
                roomId = it.optLong("roomId")
                userId = it.optLong("userId")
                type = runCatching { DestinationChangeType.valueOf(it.optString("type")) }.getOrDefault(DestinationChangeType.EDIT)
                dest = it.optString("dest").takeIf { d -> d.isNotEmpty() }?.let { d -> GroupDestination.convertInstance(JSONObject(d)) }
            }
        }
    )

    private fun user(json: JSONObject?) = GroupUser().apply {
        if (json != null) {
            userId = json.optLong("userId")
            nickName = json.optString("nickName")
            avatar = json.optString("avatar")
            location = location(json.optString("location"))
        }
    }

    /**
     * A member's location as ReportLocationRequest sends it (l geohash, d bearing, s speed, c the
     * sender's coordinate type), converted to this app's coordinate type; null without a position.
     */
    private fun location(text: String): Location? {
        if (text.isEmpty()) return null
        val json = JSONObject(text)
        val point = GeoHash.getCoordinate(json.optString("l")) ?: return null
        val lonLat = LonlatConver.conver(point.longitude, point.latitude, json.optInt("c"), GroupManager.getCoordType())
        return Location("gps").apply {
            longitude = lonLat[0]
            latitude = lonLat[1]
            bearing = json.optDouble("d").toFloat()
            speed = json.optDouble("s").toFloat()
        }
    }
}
