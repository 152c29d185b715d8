/*
 * Holds the credential part of a token response: access and refresh tokens, a grant type and an
 * integer expiry, all non-null.
 */
package com.velritra.run.intelligence.model.home.bean

class OppoTokenDataBean {
    constructor(access_token:String,expire_in:Int,grant_type:String,refresh_token:String){
        this.access_token = access_token
        this.expire_in = expire_in
        this.grant_type = grant_type
        this.refresh_token = refresh_token
    }

    var access_token:String = ""
    var expire_in:Int = 0
    var grant_type:String = ""
    var refresh_token:String = ""

    /**
     * Prints every field verbatim, including both token strings.
     */
    override fun toString(): String {
        return "OppoTokenDataBean(access_token='$access_token', expire_in=$expire_in, grant_type='$grant_type', refresh_token='$refresh_token')"
    }


}
