/*
 * Mutable holder for a destination change: a nullable destination, a change type defaulting to
 * EDIT, and room and user ids.
 */
package com.mideto.group.bean.socket.bcst

import com.mideto.group.bean.DestinationChangeType
import com.mideto.group.bean.GroupDestination

class GroupDestinationChangedBcst {
    var dest: GroupDestination? = null
    var type: DestinationChangeType = DestinationChangeType.EDIT
    var roomId: Long = 0
    var userId: Long = 0
}
