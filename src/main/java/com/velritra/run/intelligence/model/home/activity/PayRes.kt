package com.velritra.run.intelligence.model.home.activity

/**
 * 支付参数：支付宝为 body 订单串，微信为 PayReq 的各字段
 */
data class PayRes(
    var body:String,
    var packageValue:String,
    var partnerId:String,
    var prepayId:String,
    var nonceStr:String,
    var timeStamp:String,
    var sign:String
)
