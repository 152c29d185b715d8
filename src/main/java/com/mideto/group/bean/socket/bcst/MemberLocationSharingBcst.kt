/*
 * Holder pairing a GroupUser, which must be set before it is read, with a location-sharing value.
 */
package com.mideto.group.bean.socket.bcst

import com.mideto.group.bean.GroupUser

class MemberLocationSharingBcst {
    lateinit var groupUser: GroupUser
    var locationSharing: Long = 0
}
