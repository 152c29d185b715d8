package com.mideto.group.callback

import com.mideto.group.bean.socket.bcst.GroupDestinationChangedBcst
import com.mideto.group.bean.socket.bcst.GroupNameChangedBcst
import com.mideto.group.bean.socket.bcst.GroupPasswordChangedBcst
import com.mideto.group.bean.socket.bcst.MemberLocationSharingBcst
import com.mideto.group.bean.socket.bcst.MemberReportLocationBcst
import com.mideto.group.bean.socket.bcst.MemberSettingChangedBcst
import com.mideto.group.bean.socket.bcst.MemberStatusBcst
import com.mideto.group.bean.socket.ntf.DisconnectNtf

/**
 * What the connected group broadcasts, and the server's notice that this connection ends. Called
 * on the socket's thread; each method does nothing unless overridden.
 */
abstract class ListenCallback {
    open fun onMemberStatus(bcst: MemberStatusBcst) {}
    open fun onMemberReportLocation(bcst: MemberReportLocationBcst) {}
    open fun onMemberLocationSharing(bcst: MemberLocationSharingBcst) {}
    open fun onMemberSettingChanged(bcst: MemberSettingChangedBcst) {}
    open fun onGroupNameChanged(bcst: GroupNameChangedBcst) {}
    open fun onGroupPasswordChanged(bcst: GroupPasswordChangedBcst) {}
    open fun onGroupDestinationChanged(bcst: GroupDestinationChangedBcst) {}
    open fun onDisconnect(ntf: DisconnectNtf) {}
}
