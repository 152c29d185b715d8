/*
 * Holds authorization values as mutable strings, including tokens and their expiry values, each
 * defaulting to empty.
 */
package com.velritra.run.intelligence.net.util

data class PlatfromAuth(
    var scope :String="",
    var    openid:String="",
    var    access_token:String="",
    var    refresh_token:String="",
    var    expire_in:String="",
    var    refresh_expire_in:String="",
    var    client_id:String=""

)
