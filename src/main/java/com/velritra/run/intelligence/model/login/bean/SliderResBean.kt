package com.velritra.run.intelligence.model.login.bean

/// 滑块验证成功后返回的对象
data class SliderResBean(var randstr: String?,
                         var ticket: String?)
