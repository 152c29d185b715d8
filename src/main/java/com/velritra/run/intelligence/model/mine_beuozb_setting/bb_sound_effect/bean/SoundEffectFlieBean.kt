package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean

import java.io.File

/**
 * 上传音频列表bean
 */
data class SoundEffectFlieBean constructor(
    var file : File,
    var isPlay : Boolean,
    var index : Int,
)
