package com.velritra.run.intelligence.model.charging_station.bean

/**
 * 充电桩列表 底部充电枪信息
 */
class CSPileDetailBean (
    var s1:String,
    var s2:String,
    var s3:String,
    var select:Boolean
){
}
