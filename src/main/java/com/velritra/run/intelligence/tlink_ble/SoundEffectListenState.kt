/*
 * Sealed result for previewing a sound effect: Idel, or a case holding a Boolean.
 */
package com.velritra.run.intelligence.tlink_ble

sealed class SoundEffectListenState {
    object Idel : SoundEffectListenState()

    // 试听音效状态返回
    data class getSoundEffectListenStateBean(val bean: Boolean) : SoundEffectListenState()
}
