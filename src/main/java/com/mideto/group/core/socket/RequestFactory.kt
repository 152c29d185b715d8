/*
 * Creates the socket requests for one Application and WebSocket and routes their replies. The join
 * request reports straight to the WebSocket's join callback. The location and online-members
 * requests each forward their outcome to a callback field the caller sets, then clear that field,
 * so the callback fires at most once for each assignment.
 */
package com.mideto.group.core.socket

import android.app.Application

import com.mideto.group.bean.ErrorResponse
import com.mideto.group.bean.socket.OnlineMembersResponse
import com.mideto.group.bean.socket.ReportLocationResponse
import com.mideto.group.callback.ResponseCallback
import com.mideto.group.core.socket.request.JoinRequest
import com.mideto.group.core.socket.request.OnlineMembersRequest
import com.mideto.group.core.socket.request.ReportLocationRequest

class RequestFactory(application: Application, webSocket: WebSocket) {

    /**
     * Set this before the reply arrives. Assigning it again replaces the earlier callback, which
     * then never hears back.
     */
    var mReportLocationCallback:ResponseCallback<ReportLocationResponse>? = null

    var mOnlineMembersCallback:ResponseCallback<OnlineMembersResponse>? = null

    var join:JoinRequest = JoinRequest(application, webSocket.mJoinRespCallback)

    val reportLocation = ReportLocationRequest(application, object : RespCallback<ReportLocationResponse> {

        override fun onResponse(response:ReportLocationResponse) {
            mReportLocationCallback?._onResponse(response)
            // Cleared after use so a later reply cannot reach a stale caller.
            mReportLocationCallback = null
        }

        override fun onFailure(error:ErrorResponse) {
            mReportLocationCallback?._onFailure(error)
            mReportLocationCallback = null
        }
    })

    val onlineMembers = OnlineMembersRequest(application, object : RespCallback<OnlineMembersResponse> {

        override fun onResponse(response:OnlineMembersResponse) {
            mOnlineMembersCallback?._onResponse(response)
            mOnlineMembersCallback = null
        }

        override fun onFailure(error:ErrorResponse) {
            mOnlineMembersCallback?._onFailure(error)
            mOnlineMembersCallback = null
        }
    })
}
