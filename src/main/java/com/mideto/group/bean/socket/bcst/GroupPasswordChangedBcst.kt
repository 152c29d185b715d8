/*
 * Holder of a room's join type, which defaults to ALLIN, and its join password.
 */
package com.mideto.group.bean.socket.bcst

import com.mideto.group.bean.JoinType

class GroupPasswordChangedBcst {
    var roomId: Long = 0
    var joinType: JoinType = JoinType.ALLIN
    var joinPasswd: String = ""
}
