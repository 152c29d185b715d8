/*
 * Represents sound effect results as subclasses: the Idel object, or a data class wrapping a list
 * of view beans.
 */
package com.velritra.run.intelligence.tlink_ble

import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean.SoundEffectViewBean

open class SoundEffectState {
    object Idel : SoundEffectState()

    data class getSoundEffectStateBean(val bean: List<SoundEffectViewBean>) : SoundEffectState()

}
