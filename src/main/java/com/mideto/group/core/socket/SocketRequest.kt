/*
 * Base for request/response exchanges over a Socket.IO socket. emit sends the subclass's request
 * JSON and listens once for the reply event. call then routes that reply to either onResponse or
 * callback.onFailure.
 */
package com.mideto.group.core.socket

import android.app.Application

import com.mideto.group.bean.ErrorResponse
import com.mideto.group.callback.Error
import com.mideto.group.core.LogUtil

import io.socket.client.Socket
import io.socket.emitter.Emitter

import net.fennora.sytaren.utils.L

import org.json.JSONException
import org.json.JSONObject

abstract class SocketRequest<T>(private val application: Application, protected val callback: RespCallback<T>) : Emitter.Listener {

    private var socket:Socket? = null

    abstract fun requestEvent(): String
    abstract fun responseEvent(): String

    fun emit(socket: Socket?) {
        // If there is no socket, or it is disconnected, nothing is sent and the callback is never
        // invoked.
        if(socket != null && socket.connected()) {
            this.socket = socket
            if(responseEvent().isNotEmpty()) {
                // Removing the listener first keeps repeated emits from stacking duplicate
                // listeners.
                socket.off(responseEvent(), this)
                socket.on(responseEvent(), this)
            }
            socket.run {
                val requestJson = getRequestJson()
                L.d("SocketRequest", "requestJson:${requestJson}")
                LogUtil.d(requestEvent(), requestJson.toString(2))
                emit(requestEvent(), requestJson)
            }
        }
    }

    open fun getRequestJson(): JSONObject {
        return JSONObject()
    }

    override fun call(vararg args:Any?) {
        // Detaching on the first reply means each emit handles exactly one response.
        socket?.run {
            off(responseEvent(), this@SocketRequest)
            this@SocketRequest.socket = null
        }
        if(args.isNotEmpty()) {
            if(args[0] is JSONObject) {
                val json = args[0] as JSONObject
                LogUtil.d(responseEvent(), json.toString(2))
                // A missing code becomes -1 and so counts as a failure. A known code's message
                // from Error takes priority over the server's message text.
                val errorCode = json.optInt("code", -1)
                var errorMssageTmp = Error.getMessage(application, errorCode)
                if(errorMssageTmp == null) {
                    errorMssageTmp = json.optString("message")
                }
                val errorMessage = errorMssageTmp
                // Only code 0 reaches onResponse.
                if(errorCode != 0) {
                    callback.onFailure(ErrorResponse(errorCode, errorMessage))
                } else {
                    onResponse(json)
                }
            }
        }
    }

    @Throws(JSONException::class)
    abstract fun onResponse(json:JSONObject)
}
