/*
 * Sealed result of a sound-effect status query: Idel, or a Boolean result.
 */
package com.velritra.run.intelligence.tlink_ble

sealed class SoundEffectCsState {
    object Idel : SoundEffectCsState()

    // 音效状态返回
    data class getSoundEffectCsStateBean(val bean:Boolean) : SoundEffectCsState()
}
