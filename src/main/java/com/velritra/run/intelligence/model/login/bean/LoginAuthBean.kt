package com.velritra.run.intelligence.model.login.bean

/// 一键登录请求接口
data class LoginAuthBean(var token : String?)
