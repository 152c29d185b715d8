/*
 * Sealed result for renaming a sound effect: either the data-free Idel case, or a case pairing an
 * Int type with a SoundEffectViewBean.
 */
package com.velritra.run.intelligence.tlink_ble

import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean.SoundEffectViewBean

sealed class SoundEffectNameState {
    object Idel : SoundEffectNameState()

    // 修改音色名称返回值
    data class getSoundEffectNameStateBean(
        val type: Int,
        val bean: SoundEffectViewBean
    ) : SoundEffectNameState()
}
