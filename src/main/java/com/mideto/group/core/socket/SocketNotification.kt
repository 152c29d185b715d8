/*
 * Base listener for socket notification events: it logs each JSON payload under the subclass's
 * event name, then passes it to onNotify.
 */
package com.mideto.group.core.socket

import com.mideto.group.core.LogUtil

import io.socket.emitter.Emitter

import org.json.JSONObject

abstract class SocketNotification(protected val callback: NotificationCallback) : Emitter.Listener {

    abstract fun event(): String

    override fun call(vararg args:Any?) {
        if(args.isNotEmpty()) {
            // A missing payload, or one that is not a JSONObject, is ignored.
            if(args[0] is JSONObject) {
                val json = args[0] as JSONObject
                LogUtil.d(event(), json.toString(2))
                onNotify(json)
            }
        }
    }

    abstract fun onNotify(json:JSONObject)
}
