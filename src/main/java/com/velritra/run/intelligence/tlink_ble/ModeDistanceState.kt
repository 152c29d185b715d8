/*
 * Sealed wrapper whose single case carries one Int value.
 */
package com.velritra.run.intelligence.tlink_ble

sealed class ModeDistanceState {
    data class getModeDistanceBean(val bean: Int) : ModeDistanceState()
}
