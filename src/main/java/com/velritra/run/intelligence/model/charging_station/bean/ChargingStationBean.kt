/*
 * Plain mutable holder pairing a title and integer type with an image URL string.
 */
package com.velritra.run.intelligence.model.charging_station.bean

class ChargingStationBean (
    var title: String,
    var type:Int,
    var imgUrl:String
){
}
