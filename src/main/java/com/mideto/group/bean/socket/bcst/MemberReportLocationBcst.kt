/*
 * Holder of a user id and a nullable Location, and toString prints both under a ReportLocationBcst
 * label.
 */
package com.mideto.group.bean.socket.bcst

import android.location.Location

class MemberReportLocationBcst {
    var userId: Long = 0
    var location: Location? = null

    override fun toString(): String {
        return "ReportLocationBcst(userId=$userId, location=$location)"
    }
}
