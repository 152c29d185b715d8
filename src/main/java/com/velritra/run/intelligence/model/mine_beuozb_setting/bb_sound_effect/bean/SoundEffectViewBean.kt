package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean

/**
 * 音效和来电铃声列表bean
 */
data class SoundEffectViewBean constructor(
    var viewName :String? = null,
    var fileName :String? = null,
    var id :String? = null,
    var isCustomize :Boolean? = false
)
