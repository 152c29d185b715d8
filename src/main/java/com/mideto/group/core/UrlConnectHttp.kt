package com.mideto.group.core

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mideto.group.GroupOption
import com.mideto.group.bean.ErrorResponse
import com.mideto.group.bean.GroupDestination
import com.mideto.group.bean.GroupUser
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
import com.mideto.group.callback.Error
import com.mideto.group.callback.GlobalErrorCallback
import com.mideto.group.callback.ResponseCallback
import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * The group service over HttpURLConnection. Requests and answers are JSON; an answer is
 * {"code", "message", "context"} (OkResponse), code 0 being success, context the answer's bean.
 * The login's token goes in the "token" header. Calls run on one worker thread.
 */
open class UrlConnectHttp : BaseHttp {

    private val gson = Gson()
    private val worker = Executors.newSingleThreadExecutor()
    private var host = ""
    private var option: GroupOption? = null
    private var globalErrorCallback: GlobalErrorCallback? = null
    private var loginResponse: LoginResponse? = null

    override fun setOption(option: GroupOption) {
        this.option = option
        host = if (option.host.endsWith("/")) option.host else option.host + "/"
    }

    override fun setGlobalErrorCallback(callback: GlobalErrorCallback?) {
        globalErrorCallback = callback
    }

    override fun setLoginResponse(response: LoginResponse?) {
        loginResponse = response
    }

    /**
     * Sends one request and returns the answer's text; an HTTP status other than 2xx throws.
     */
    protected open fun transfer(method: String, url: String, headers: Map<String, String>, body: String?): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            headers.forEach { (k, v) -> connection.setRequestProperty(k, v) }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            if (connection.responseCode / 100 != 2) {
                throw java.io.IOException("HTTP " + connection.responseCode)
            }
            return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }

    private fun <T> call(method: String, path: String, body: Any?, type: Class<T>, callback: ResponseCallback<T>) {
        val headers = HashMap<String, String>()
        loginResponse?.let { headers["token"] = it.token }
        val json = body?.let { gson.toJson(it) }
        worker.execute {
            val text = try {
                transfer(method, host + path, headers, json)
            } catch (e: Exception) {
                LogUtil.stack(path, e)
                fail(ErrorResponse(Error.NETWORK, Error.getMessage(option?.application, Error.NETWORK)), callback)
                return@execute
            }
            try {
                LogUtil.d(path, text)
                val answer = JsonParser.parseString(text).asJsonObject
                val code = if (answer.has("code")) answer.get("code").asInt else -1
                if (code != 0) {
                    val message = Error.getMessage(option?.application, code)
                        ?: answer.get("message")?.takeIf { !it.isJsonNull }?.asString
                    fail(ErrorResponse(code, message), callback)
                } else {
                    val context = answer.get("context")
                    callback._onResponse(if (context == null || context.isJsonNull) null else gson.fromJson(context, type))
                }
            } catch (e: Exception) {
                fail(ErrorResponse(Error.PARSE, Error.getMessage(option?.application, Error.PARSE)), callback)
            }
        }
    }

    private fun fail(error: ErrorResponse, callback: ResponseCallback<*>) {
        globalErrorCallback?.let { global -> Handler(Looper.getMainLooper()).post { global.onGlobalError(error) } }
        callback._onFailure(error)
    }

    override fun login(request: LoginRequest, callback: ResponseCallback<LoginResponse>) =
        call("POST", "user/login", request, LoginResponse::class.java, callback)

    override fun logout(callback: ResponseCallback<LogoutResponse>) =
        call("POST", "user/logout", null, LogoutResponse::class.java, callback)

    override fun roomList(callback: ResponseCallback<GroupListResponse>) =
        call("GET", "room/list", null, GroupListResponse::class.java, callback)

    override fun roomPrepare(id: Long, request: GroupIntoRequest, callback: ResponseCallback<GroupIntoResponse>) =
        call("POST", "room/$id/prepare", request, GroupIntoResponse::class.java, callback)

    override fun roomWsInfoPrepare(id: Long, callback: ResponseCallback<GroupWsInfoResponse>) =
        call("GET", "room/$id/ws", null, GroupWsInfoResponse::class.java, callback)

    override fun roomCreate(request: GroupCreateRequest, callback: ResponseCallback<GroupCreateResponse>) =
        call("POST", "room/create", request.toRequestJson(), GroupCreateResponse::class.java, callback)

    override fun roomJoin(id: Long, request: GroupJoinRequest, callback: ResponseCallback<GroupJoinResponse>) =
        call("POST", "room/$id/join", request, GroupJoinResponse::class.java, callback)

    override fun roomInfo(id: Long, callback: ResponseCallback<GroupInfoResponse>) =
        call("GET", "room/$id", null, GroupInfoResponse::class.java, callback)

    override fun roomLeave(id: Long, callback: ResponseCallback<GroupLeaveResponse>) =
        call("POST", "room/$id/leave", null, GroupLeaveResponse::class.java, callback)

    override fun roomUserList(id: Long, callback: ResponseCallback<UserListResponse>) =
        call("GET", "room/$id/users", null, UserListResponse::class.java, callback)

    override fun roomSetName(id: Long, name: String, callback: ResponseCallback<GroupSetNameResponse>) =
        call("POST", "room/$id/name", mapOf("name" to name), GroupSetNameResponse::class.java, callback)

    override fun roomSetDestination(id: Long, destination: GroupDestination?, callback: ResponseCallback<GroupSetDestinationResponse>) =
        call("POST", "room/$id/destination", mapOf("dest" to (destination?.toRequestJsonString() ?: "")),
            GroupSetDestinationResponse::class.java, callback)

    override fun roomSetPassword(id: Long, request: GroupSetPasswordRequest, callback: ResponseCallback<GroupSetPasswordResponse>) =
        call("POST", "room/$id/password", request, GroupSetPasswordResponse::class.java, callback)

    override fun setUserSetting(request: SetUserSettingRequest, callback: ResponseCallback<UserSettingResponse>) =
        call("POST", "user/setting", request, UserSettingResponse::class.java, callback)

    override fun getUserSetting(id: Long, callback: ResponseCallback<GroupUser>) =
        call("GET", "user/$id/setting", null, GroupUser::class.java, callback)

    override fun changeLocationSharing(request: LocationSharingRequest, callback: ResponseCallback<LocationSharingResponse>) =
        call("POST", "user/locationSharing", request, LocationSharingResponse::class.java, callback)
}
