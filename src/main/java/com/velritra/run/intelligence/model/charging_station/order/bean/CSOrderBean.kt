/*
 * Holds one order list row: a title text and an integer type, both mutable.
 */
package com.velritra.run.intelligence.model.charging_station.order.bean

class CSOrderBean(
    var title: String,
    var type: Int,
)
