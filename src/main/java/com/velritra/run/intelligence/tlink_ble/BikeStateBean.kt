package com.velritra.run.intelligence.tlink_ble

// 四代蓝牙及蓝牙的车辆状态
data class BikeStateBean(
    var isLock: Boolean? =false,
    var isPowerOn: Boolean? = false,
    var isMute: Boolean? = false,
    var isApp: Boolean? = false,
    var voltagePercentage: Int? = 0,//剩余电量百分比
    var soc: Boolean? = false,
    var voltageValue: String? = "0",
    var voltagePercentage2: Int? = 0,//剩余电量百分比
    var soc2: Boolean? = false,
    var displayBattery: SwitchState? = SwitchState.OFF,
    var displayBattery2: SwitchState? = SwitchState.OFF,
    var batteryChargerState: Int? = -1, // 电池充电状态，如果没有充电显示-1，正在充电 ：0  否则充满表示 1
    var batteryChargerState2: Int? = -1, // 电池充电状态，如果没有充电显示-1，正在充电 ：0 否则充满表示 1
    var isHotDataLength: Boolean? = false, // 特殊电池热数据长度8指令回复
)
