/*
 * Sealed wrapper whose single case carries a LockStateBean value.
 */
package com.velritra.run.intelligence.tlink_ble

sealed class LockState {
    data class getLockBean(val bean: LockStateBean) : LockState()
}
