/*
 * Volume query results: the Idel object, or a data class carrying a list of volume beans.
 */
package com.velritra.run.intelligence.tlink_ble

import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean.SoundVolumeBean

open class SoundVolumeState {
    object Idel : SoundVolumeState()

    data class getSoundVolumeStateBean(val bean: List<SoundVolumeBean>) : SoundVolumeState()

}
