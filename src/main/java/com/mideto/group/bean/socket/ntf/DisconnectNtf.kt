/*
 * Holder of a user id and a type string, where TYPE_CROWD_OUT is the only type value named here.
 */
package com.mideto.group.bean.socket.ntf

class DisconnectNtf {

    var userId: Long = 0
    var type: String = ""

    companion object {
        const val TYPE_CROWD_OUT = "CROWD_OUT"
    }
}
