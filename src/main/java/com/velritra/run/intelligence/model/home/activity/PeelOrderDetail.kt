/*
 * Pairs a PayRes with one OrderDetailBean as a single value, both required and non-null.
 */
package com.velritra.run.intelligence.model.home.activity

data class PeelOrderDetail(
    var payRes:PayRes,
    var orderDetail:OrderDetailBean
)
