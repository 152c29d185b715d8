/*
 * Holder of a GroupUser, which must be assigned before it is read, and a room id.
 */
package com.mideto.group.bean.socket.bcst

import com.mideto.group.bean.GroupUser

class MemberStatusBcst {
    lateinit var groupUser: GroupUser
    var roomId: Long = 0
}
