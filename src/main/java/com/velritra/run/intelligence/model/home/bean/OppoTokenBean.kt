/*
 * Models a token response as a numeric code, a message, two tracing ids and a nested
 * OppoTokenDataBean holding the credentials.
 */
package com.velritra.run.intelligence.model.home.bean

class OppoTokenBean {
    constructor(code:Int,message:String,log_id:String,trace_id:String,data:OppoTokenDataBean){
        this.code = code
        this.message = message
        this.log_id = log_id
        this.trace_id = trace_id
        this.data = data
    }

    var code:Int = 0
    var message:String = ""
    var log_id:String = ""
    var trace_id:String = ""
    var data:OppoTokenDataBean = OppoTokenDataBean("",0,"","")

    /**
     * The nested data is printed through its own toString, so token values appear here too.
     */
    override fun toString(): String {
        return "OppoTokenBean(code=$code, message='$message', log_id='$log_id', trace_id='$trace_id', data=$data)"
    }
}
