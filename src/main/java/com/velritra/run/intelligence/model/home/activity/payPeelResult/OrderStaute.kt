/*
 * Holds one order's record as plain mutable values, with times and text as strings, money amounts
 * as doubles and states as integer codes, each defaulting to empty, zero or false.
 */
package com.velritra.run.intelligence.model.home.activity.payPeelResult

/**
 * Every property has a default, so the JVM class also gets a no-argument constructor; the
 * generated equals, hashCode and copy cover all properties, and these vars can change after
 * construction.
 */
data class OrderStaute (
    var addTime: String = "",
    var payTime: String = "",
    var amounts: Double = 0.0,
    var price: Double = 0.0,
    var payment: String = "",
    var id: Int = 0,
    var state: Int = 0,
    var invoicePrice: Double = 0.0,
    var refundState: Int = 0,
    var commentState: Int = 0,
    var integralAmount: Int = 0,
    var expressPrice: Double = 0.0,
    var no: String = "",
    var deliveryTime: String = "",
    var platformDeductPrice: Double = 0.0,
    var ifInRefundTime: Boolean = false,
    var statements: String = "",
    var payState: Int = 0,
    var shopReceiveState: Int = 0,
    var expressNumber: String = "",
    var expressCompany: String = "",
    var refundAmount: Double = 0.0,
    var quantity: Int = 0,
    var deliveryType: String = "",
    var updateTime: String = "",
    var userId: Int = 0,
    var settlementTime: String = "",
    var deliveryState: Int = 0,
    var callback: String = "",
    var settlementPrice: Double = 0.0,
    var category: String = "")
