/*
 * Holds one order's twenty-five values in a data class, so equals, hashCode, toString and copy all
 * take every property into account.
 */
package com.velritra.run.intelligence.model.home.activity

/**
 * All parameters are non-null with no defaults, so each value must be given at construction;
 * times, payment and category stay plain strings.
 */
data class OrderDetailBean(
    var addTime:String,
    var amounts:Double,
    var price:Double,
    var payment:String,
    var id:Int,
    var state:Int,
    var invoicePrice:Double,
    var refundState:Int,
    var commentState:Int,
    var integralAmount:Int,
    var expressPrice:Double,
    var no:String,
    var platformDeductPrice:Double,
    var ifInRefundTime:Boolean,
    var statements:String,
    var payState:Int,
    var shopReceiveState:Int,
    var refundAmount:Double,
    var quantity:Int,
    var deliveryType:String,
    var updateTime:String,
    var userId:Int,
    var deliveryState:Int,
    var settlementPrice:Double,
    var category:String
)
