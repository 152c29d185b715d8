package com.velritra.run.intelligence.model.login.bean

//一键登录失败返回的bean
data class LoginAuthFaildBean(
    /// 事件码
    var innerCode: Int?,
    var innerDesc: String?,
    var message: String?
)
