/*
 * Picks an HTTP backend when it is constructed and forwards the request-style calls (login, room
 * list, create, join, settings) to it. It forwards group connection, location reports and
 * online-member queries to a WebSocket that shares its MemoryCache. setOption must run before most
 * calls: it stores the option, hands the application to the cache, configures both transports,
 * installs the inner error callback and pushes the cached login into the backend. Login state
 * lives in MemoryCache and is mirrored into the backend by setLoginResponse, by a successful
 * logout and by error code 1015.
 */
package com.mideto.group.core

import android.location.Location
import androidx.core.util.Preconditions
import com.mideto.group.GroupOption
import com.mideto.group.bean.ErrorResponse
import com.mideto.group.bean.GroupDestination
import com.mideto.group.bean.GroupUser
import com.mideto.group.bean.WsConnParams
import com.mideto.group.bean.http.GroupCreateRequest
import com.mideto.group.bean.http.GroupCreateResponse
import com.mideto.group.bean.http.GroupInfoResponse
import com.mideto.group.bean.http.GroupIntoRequest
import com.mideto.group.bean.http.GroupIntoResponse
import com.mideto.group.bean.http.GroupJoinRequest
import com.mideto.group.bean.http.GroupJoinResponse
import com.mideto.group.bean.http.GroupLeaveResponse
import com.mideto.group.bean.http.GroupListResponse
import com.mideto.group.bean.http.GroupSetDestinationResponse
import com.mideto.group.bean.http.GroupSetNameResponse
import com.mideto.group.bean.http.GroupSetPasswordRequest
import com.mideto.group.bean.http.GroupSetPasswordResponse
import com.mideto.group.bean.http.GroupWsInfoResponse
import com.mideto.group.bean.http.LocationSharingRequest
import com.mideto.group.bean.http.LocationSharingResponse
import com.mideto.group.bean.http.LoginRequest
import com.mideto.group.bean.http.LoginResponse
import com.mideto.group.bean.http.LogoutResponse
import com.mideto.group.bean.http.SetUserSettingRequest
import com.mideto.group.bean.http.UserListResponse
import com.mideto.group.bean.http.UserSettingResponse
import com.mideto.group.bean.socket.GroupConnectResponse
import com.mideto.group.bean.socket.OnlineMembersResponse
import com.mideto.group.bean.socket.ReportLocationResponse
import com.mideto.group.callback.GlobalErrorCallback
import com.mideto.group.callback.ListenCallback
import com.mideto.group.callback.ResponseCallback
import com.mideto.group.core.socket.WebSocket

class GroupManagerImpl internal constructor() :
    BaseHttp {

    private var mGlobalErrorCallback: GlobalErrorCallback? = null

    /**
     * Holds the login and application for this class, and the same instance is handed to
     * mWebSocket below.
     */
    private val mMemoryCache = MemoryCache()
    /**
     * Reading this before setOption throws UninitializedPropertyAccessException, so the
     * checkNotNull(option) calls below fail early instead of reaching a transport that was never
     * configured.
     */
    private lateinit var option: GroupOption

    private val mHttp: BaseHttp

    init {
        // If Class.forName finds Retrofit, the Retrofit backend is used; when the lookup throws,
        // the catch falls back to the URL-connection backend.
        mHttp = try {
            Class.forName("retrofit2.Retrofit")
            RetrofitHttp()
        } catch (e: Exception) {
            UrlConnectHttp()
        }
    }

    /**
     * Installed on mHttp in setOption, so every backend error passes through here before it
     * reaches the callback set by setGlobalErrorCallback.
     */
    private val mInnerGlobalErrorCallback = object : GlobalErrorCallback() {
        override fun onGlobalError(error: ErrorResponse) {
            // Login is cleared in both the cache and the backend before the outer callback runs,
            // so that callback already sees the logged-out state.
            if (error.code == 1015) {
                //登录过期
                mMemoryCache.loginResponse = null
                mHttp.setLoginResponse(null)
            }
            // If no outer callback was set, the error is dropped after the 1015 handling.
            mGlobalErrorCallback?._onGlobalError(error)
        }
    }

    /**
     * Built after mMemoryCache is initialized and given that same instance.
     */
    private val mWebSocket = WebSocket(mMemoryCache)

    /**
     * Only the socket is released, and the HTTP backend keeps its option and login.
     */
    fun release() {
        mWebSocket.release()
    }

    /**
     * The backend gets its option first, then the error hook, then the login the cache currently
     * holds, so later calls start from the same login state as the cache.
     */
    override fun setOption(option: GroupOption) {
        Preconditions.checkNotNull(option)

        this.option = option
        mMemoryCache.application = option.application
        mHttp.setOption(option)
        mWebSocket.setOption(option)
        mHttp.setGlobalErrorCallback(mInnerGlobalErrorCallback)
        mHttp.setLoginResponse(mMemoryCache.loginResponse)
    }

    override fun setGlobalErrorCallback(callback: GlobalErrorCallback?) {
        this.mGlobalErrorCallback = callback
    }

    /**
     * Keeps cache and backend in step, and passing null clears login in both.
     */
    override fun setLoginResponse(response: LoginResponse?) {
        mMemoryCache.loginResponse = response
        mHttp.setLoginResponse(response)
    }

    /**
     * Reads the cache only, not the backend.
     */
    internal fun getLoginResponse(): LoginResponse? {
        return mMemoryCache.loginResponse
    }

    /**
     * This checkNotNull(option) pattern, repeated below, rejects use before setOption.
     */
    override fun login(request: LoginRequest, callback: ResponseCallback<LoginResponse>) {
        Preconditions.checkNotNull(option)
        Preconditions.checkNotNull(request)

        mHttp.login(request, callback)
    }

    /**
     * On success, login is cleared through setLoginResponse before the caller is told; on failure,
     * the stored login is left as it was.
     */
    override fun logout(callback: ResponseCallback<LogoutResponse>) {
        Preconditions.checkNotNull(option)
        mHttp.logout(object : ResponseCallback<LogoutResponse>() {
            override fun onResponse(response: LogoutResponse?) {
                setLoginResponse(null)
                callback._onResponse(response)
            }

            override fun onFailure(error: ErrorResponse) {
                callback._onFailure(error)
            }
        })
    }

    override fun roomList(callback: ResponseCallback<GroupListResponse>) {
        Preconditions.checkNotNull(option)
        mHttp.roomList(callback)
    }

    override fun roomPrepare(id: Long, request: GroupIntoRequest, callback: ResponseCallback<GroupIntoResponse>) {
        Preconditions.checkNotNull(option)
        Preconditions.checkNotNull(request)
        mHttp.roomPrepare(id, request, callback)
    }

    override fun roomWsInfoPrepare(id: Long, callback: ResponseCallback<GroupWsInfoResponse>) {
        Preconditions.checkNotNull(option)
        mHttp.roomWsInfoPrepare(id, callback)
    }

    override fun roomCreate(
        request: GroupCreateRequest,
        callback: ResponseCallback<GroupCreateResponse>,
    ) {
        Preconditions.checkNotNull(option)
        Preconditions.checkNotNull(request)
        mHttp.roomCreate(request, callback)
    }

    override fun roomJoin(id: Long, request: GroupJoinRequest, callback: ResponseCallback<GroupJoinResponse>) {
        Preconditions.checkNotNull(option)
        Preconditions.checkNotNull(request)
        mHttp.roomJoin(id, request, callback)
    }

    override fun roomInfo(id: Long, callback: ResponseCallback<GroupInfoResponse>) {
        Preconditions.checkNotNull(option)
        mHttp.roomInfo(id, callback)
    }

    /**
     * Unlike most calls here, this has no option check and forwards straight to the backend;
     * roomSetName and roomSetDestination do the same.
     */
    override fun roomLeave(id: Long, callback: ResponseCallback<GroupLeaveResponse>) {
        mHttp.roomLeave(id, callback)
    }

    override fun roomUserList(id: Long, callback: ResponseCallback<UserListResponse>) {
        Preconditions.checkNotNull(option)
        mHttp.roomUserList(id, callback)
    }

    override fun roomSetName(
        id: Long,
        name: String,
        callback: ResponseCallback<GroupSetNameResponse>,
    ) {
        mHttp.roomSetName(id, name, callback)
    }

    override fun roomSetDestination(
        id: Long,
        destination: GroupDestination?,
        callback: ResponseCallback<GroupSetDestinationResponse>,
    ) {
        mHttp.roomSetDestination(id, destination, callback)
    }

    override fun roomSetPassword(
        id: Long,
        request: GroupSetPasswordRequest,
        callback: ResponseCallback<GroupSetPasswordResponse>,
    ) {
        Preconditions.checkNotNull(request)
        mHttp.roomSetPassword(id, request, callback)
    }

    override fun setUserSetting(
        request: SetUserSettingRequest,
        callback: ResponseCallback<UserSettingResponse>,
    ) {
        Preconditions.checkNotNull(option)
        Preconditions.checkNotNull(request)
        // A roomId of 0 is treated as unset and filled from the live socket. For example, with
        // roomId 0 while connected to room 42, the caller's request object is changed to 42 before
        // sending. When not connected, it goes out as 0.
        if (request.roomId == 0L && mWebSocket.isConnected()) {
            request.roomId = mWebSocket.roomId()
        }
        mHttp.setUserSetting(request, callback)
    }

    override fun getUserSetting(
        id: Long,
        callback: ResponseCallback<GroupUser>,
    ) {
        Preconditions.checkNotNull(option)
        mHttp.getUserSetting(id, callback)
    }

    override fun changeLocationSharing(
        request: LocationSharingRequest,
        callback: ResponseCallback<LocationSharingResponse>,
    ) {
        Preconditions.checkNotNull(option)
        Preconditions.checkNotNull(request)
        mHttp.changeLocationSharing(request, callback)
    }

    /**
     * 连接指定的群组，与[roomJoin]无关
     */
    fun groupConnect(
        groupId: Long,
        wsConnParams: WsConnParams,
        callback: ResponseCallback<GroupConnectResponse>,
    ) {
        // Only the parameters are checked, and the socket relies on the option it received in
        // setOption.
        Preconditions.checkNotNull(wsConnParams)
        Preconditions.checkNotNull(callback)
        mWebSocket.groupConnect(groupId, wsConnParams, callback)
    }

    /**
     * 断开连接
     */
    fun groupDisconnect() {
        mWebSocket.groupDisconnect()
    }

    /**
     * 用群组的监听器
     */
    fun setListenCallback(callback: ListenCallback?) {
        // Passing null is forwarded unchanged to the socket.
        mWebSocket.setListenCallback(callback)
    }

    /**
     * Reflects the socket's state only, not whether login is present.
     */
    fun isGroupConnected(): Boolean {
        return mWebSocket.isConnected()
    }

    fun reportLocation(
        location: Location,
        callback: ResponseCallback<ReportLocationResponse>?,
    ) {
        // The callback may be null, and the report is still forwarded.
        mWebSocket.reportLocation(location, callback)
    }

    fun getOnlineMembers(id: Long, callback: ResponseCallback<OnlineMembersResponse>) {
        mWebSocket.getOnlineMembers(id, callback)
    }

}
