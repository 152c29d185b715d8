/*
 * Phone number lookup result: status code and texts, number, telecom, and protocol name and URL.
 */
package com.velritra.run.intelligence.model.login.bean

data class PhoneInfoBean(
         var innerCode: Int?,
         var innerDesc: String?,
         var message: String?,
         var number: String?,
         var protocolName: String?,
         var protocolUrl: String?,
         var telecom: String?
)
