/*
 * Carries one set of battery readings, with every value held as a String that defaults to empty,
 * and is Serializable so a whole instance can pass through Java serialization.
 */
package com.velritra.run.intelligence.model.battery

import java.io.Serializable

/**
 * Every field is a var, so equals and hashCode follow any later change to a field.
 */
data class TlvBatteryInfo(
    var estimateBatteryCapacity: String = "",
    var soc: String = "",
    //单节电池电压
    var currentBatteryVoltage: String = "",
    //电池充电状态
    var batteryChargeStatus: String = "",
    //电池安时容量
    var batteryCapacity: String = "",
    //电池电流
    var batteryCurrent: String = "",
    //电池环温
    var ambientTemperature: String = "",
    //电池充电循环次数
    var batteryCyclesNum: String = "",
    //电池温度
    var batteryTemperature: String = "",
    //电池类型 0就是石墨烯类型 1就是三元类型
    var batteryType: String = "",
    //电池健康度
    var soh: String = "",
    //BMS软件版本
    var swVer: String = ""
) : Serializable
