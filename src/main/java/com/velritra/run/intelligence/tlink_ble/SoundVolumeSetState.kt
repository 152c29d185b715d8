/*
 * Volume-set results: the Idel object, or a data class carrying one string.
 */
package com.velritra.run.intelligence.tlink_ble

open class SoundVolumeSetState {
    object Idel : SoundVolumeSetState()

    data class getSoundVolumeSetStateBean(val bean: String) : SoundVolumeSetState()
}
