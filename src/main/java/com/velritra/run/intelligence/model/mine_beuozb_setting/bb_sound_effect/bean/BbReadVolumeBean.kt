/*
 * Holds a volume type label and a level of any Number subtype, both nullable.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean

class BbReadVolumeBean (
    var type :String? = null,
    var volume :Number? = null
)
