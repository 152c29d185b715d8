/*
 * Carries a switch-state bean plus an integer type in one result subclass.
 */
package com.velritra.run.intelligence.tlink_ble

open class SoundSwitchState {
    data class getSoundSwitchStateBean(val type :Int , val bean : SoundSwitchStateBean) : SoundSwitchState()
}
