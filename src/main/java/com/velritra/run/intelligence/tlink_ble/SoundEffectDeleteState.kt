/*
 * Sealed result for deleting a sound effect: either the data-free Idel case or a Boolean outcome.
 */
package com.velritra.run.intelligence.tlink_ble

sealed class SoundEffectDeleteState {
    object Idel : SoundEffectDeleteState()

    // 删除音效状态返回
    data class getSoundEffectDeleteStateBean(
        val bean: Boolean
    ) : SoundEffectDeleteState()

}
