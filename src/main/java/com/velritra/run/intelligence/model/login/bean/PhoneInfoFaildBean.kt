/*
 * Failed phone number lookup: status code, texts, number and telecom, all nullable.
 */
package com.velritra.run.intelligence.model.login.bean

data class PhoneInfoFaildBean(
     /// 事件码
    var innerCode: Int?,
    var innerDesc: String?,
    var message: String?,
    /// 手机号
    var number: String?,
    /// 未验证mobile运营商
    var telecom: String?
)
