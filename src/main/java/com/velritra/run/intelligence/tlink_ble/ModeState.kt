/*
 * Sealed wrapper whose single case carries a BleModeStateBean value.
 */
package com.velritra.run.intelligence.tlink_ble

sealed class ModeState {
    data class getModeBean(val bean: BleModeStateBean) : ModeState()
}
