/*
 * Sealed wrapper whose single case carries a FindStateBean value.
 */
package com.velritra.run.intelligence.tlink_ble

sealed class FindState {
    data class getFindBean(val bean: FindStateBean) : FindState()
}
