/*
 * Plain mutable holder pairing a title string with an integer type.
 */
package com.velritra.run.intelligence.model.charging_station.bean

class CSPileBean (
    var title: String,
    var type:Int
){
}
