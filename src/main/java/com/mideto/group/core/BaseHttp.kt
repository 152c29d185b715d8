package com.mideto.group.core

import com.mideto.group.GroupOption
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
import com.mideto.group.callback.GlobalErrorCallback
import com.mideto.group.callback.ResponseCallback

/**
 * The group service's HTTP calls. Each answers its callback once; a failure also goes to the
 * global error callback.
 */
interface BaseHttp {
    fun setOption(option: GroupOption)
    fun setGlobalErrorCallback(callback: GlobalErrorCallback?)
    fun setLoginResponse(response: LoginResponse?)
    fun login(request: LoginRequest, callback: ResponseCallback<LoginResponse>)
    fun logout(callback: ResponseCallback<LogoutResponse>)
    fun roomList(callback: ResponseCallback<GroupListResponse>)
    fun roomPrepare(id: Long, request: GroupIntoRequest, callback: ResponseCallback<GroupIntoResponse>)
    fun roomWsInfoPrepare(id: Long, callback: ResponseCallback<GroupWsInfoResponse>)
    fun roomCreate(request: GroupCreateRequest, callback: ResponseCallback<GroupCreateResponse>)
    fun roomJoin(id: Long, request: GroupJoinRequest, callback: ResponseCallback<GroupJoinResponse>)
    fun roomInfo(id: Long, callback: ResponseCallback<GroupInfoResponse>)
    fun roomLeave(id: Long, callback: ResponseCallback<GroupLeaveResponse>)
    fun roomUserList(id: Long, callback: ResponseCallback<UserListResponse>)
    fun roomSetName(id: Long, name: String, callback: ResponseCallback<GroupSetNameResponse>)
    fun roomSetDestination(id: Long, destination: GroupDestination?, callback: ResponseCallback<GroupSetDestinationResponse>)
    fun roomSetPassword(id: Long, request: GroupSetPasswordRequest, callback: ResponseCallback<GroupSetPasswordResponse>)
    fun setUserSetting(request: SetUserSettingRequest, callback: ResponseCallback<UserSettingResponse>)
    fun getUserSetting(id: Long, callback: ResponseCallback<GroupUser>)
    fun changeLocationSharing(request: LocationSharingRequest, callback: ResponseCallback<LocationSharingResponse>)
}
