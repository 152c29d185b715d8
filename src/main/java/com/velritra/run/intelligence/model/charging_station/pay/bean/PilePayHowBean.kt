/*
 * Pairs an integer how value with a mutable selection flag.
 */
package com.velritra.run.intelligence.model.charging_station.pay.bean

class PilePayHowBean(
    var how: Int,
    var select: Boolean
)
