/*
 * Slider captcha check result: code, message, pass token, its expiry and a passed flag.
 */
package com.velritra.run.intelligence.model.login.bean

data class SliderVerifyBean(var captchaCode: String?,
        var captchaMsg: String?,
        var captchaPassToken: String?,
        var captchaPassTokenExpireIn: Int?,
        var passed: Boolean?)
