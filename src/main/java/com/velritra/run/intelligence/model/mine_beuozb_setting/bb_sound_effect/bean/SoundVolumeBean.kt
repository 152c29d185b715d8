/*
 * Pairs a volume type label with an integer level that defaults to 0 rather than null.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean

data class SoundVolumeBean (
    var type :String? = null,
    var volume :Int? = 0
)
