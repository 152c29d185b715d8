/*
 * Builds a request object that carries a token and turns the reply's "dest" field into a
 * GroupConnectResponse for the callback. The "dest" field holds a JSON object encoded as a string,
 * so it is parsed twice. requestEvent and responseEvent supply the event name strings.
 */
package com.mideto.group.core.socket.request

import android.app.Application

import com.mideto.group.bean.GroupDestination
import com.mideto.group.bean.socket.GroupConnectResponse
import com.mideto.group.core.LogUtil
import com.mideto.group.core.socket.RespCallback
import com.mideto.group.core.socket.SocketRequest

import org.json.JSONObject

class JoinRequest(application: Application, callback: RespCallback<GroupConnectResponse>)
    : SocketRequest<GroupConnectResponse>(application, callback) {

    /**
     * getRequestJson reads this when it runs, so it must be set before the request JSON is built.
     */
    var token = ""

    override fun getRequestJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put("token", token)
        } catch (e:Exception) {
            LogUtil.stack(requestEvent(), e)
        }
        return json
    }

    override fun onResponse(json: JSONObject) {
        val resp = GroupConnectResponse()

        // If dest is not valid JSON, the exception is only printed. The callback below still
        // receives a response with dest left unset.
        try {
            val dest: String = json.optString("dest")
            // optString yields an empty string when "dest" is missing. In that case no parsing is
            // attempted.
            if (dest.isNotEmpty()) {
                val jsonObject = JSONObject(dest)
                resp.dest = GroupDestination.convertInstance(jsonObject)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        callback.onResponse(resp)
    }

    override fun requestEvent(): String {
        return "join"
    }

    override fun responseEvent(): String {
        return "joinResp"
    }
}
