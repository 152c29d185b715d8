package com.velritra.run.intelligence.model.charging_station.pay.bean

/**
 * 充电桩支付 价格信息
 */
class PilePayPriceBean(
    var title: String
)
