package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.bean

import java.io.File

/**
 * 上传声音界面的更换铃声数据类
 */
class SoundEffectSetChangeBean constructor (

    var name: String? = null,
    var file: File? = null,
    var index: Number? = null,
    var check: Boolean? = null,
    var bean : SoundEffectViewBean? = null
)
