package com.velritra.run.intelligence.model.charging_station.order.bean

/**
 * 充电订单 费用明细
 */
class CSOrderCostBean(
    var title: String
)
