/*
 * Holder of a user's changed nickname and avatar, both defaulting to empty strings.
 */
package com.mideto.group.bean.socket.bcst

class MemberSettingChangedBcst {
    var userId: Long = 0
    var nickName: String = ""
    var avatar: String = ""
}
