package com.velritra.run.intelligence.tlink_ble.bean

/**
 * ECU 状态：fcc1/fbb1 状态字节的二进制串，fbb1 的两个值字节，以及各开关
 * gatt 1 由 fcc1 解析，2 由 fbb1 解析
 */
data class EcuStatusBean(
    var fcc1State1: String? = null,
    var fcc1State2: String? = null,
    var fcc1State3: String? = null,
    var fbb1State1: String? = null,
    var fbb1State2: String? = null,
    var fbb1State3: String? = null,
    var fbb1Value1: String? = null,
    var fbb1Value2: String? = null,
    var ecuTCSStatus: Boolean = false,          //牵引力控制
    var ecuSFSStatus: Boolean = false,          //起步辅助
    var ecuSFRStatus: Boolean = false,          //尾灯补光提示
    var ecuPCPStatus: Boolean = false,          //转向灯联动
    var ecuCCStatus: Boolean = false,           //定速巡航
    var ecuReverseStatus: Boolean = false,      //倒车
    var ecuHDCStatus: String? = null,           //陡坡控制
    var ecuERStatus: String? = null,            //能量回收
    var ecuLBCMStatus: Boolean = false,         //电池保护和制动能量封包
    var ecuPodgStatus: String? = null,          //越野模式
    var ecuHillParkingStatus: Boolean = false,  //电子坡道驻车
    var ecuSlipSlopeStatus: Boolean = false,    //坡道防溜车
    var ecuNitroStatus: Boolean = false,        //氮气
    var ecuTempFuncStatus: Boolean = false,     //温度
    var ecuMotorTempFuncStatus: Boolean = false, //电机温度
    var gatt: Int = 0
)
