/*
 * Plain holder of a group's new name with its room and user ids.
 */
package com.mideto.group.bean.socket.bcst

class GroupNameChangedBcst {
    var roomId: Long = 0
    var userId: Long = 0
    var name: String = ""
}
