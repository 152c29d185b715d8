package com.velritra.run.intelligence.tlink_ble.bean

/**
 * ECU 能力值，每项 1 支持 0 不支持
 */
data class EcuAbilityBean(
    var ecuTCSFunc: Int? = 0,          //牵引力控制
    var ecuSFSFunc: Int? = 0,          //起步辅助
    var ecuSFRFunc: Int? = 0,          //尾灯补光提示
    var ecuPCPFunc: Int? = 0,          //转向灯联动
    var ecuCCFunc: Int? = 0,           //定速巡航
    var ecuReverseFunc: Int? = 0,      //倒车
    var ecuHDCFunc: Int? = 0,          //陡坡控制
    var ecuERFunc: Int? = 0,           //能量回收
    var ecuLBCMFunc: Int? = 0,         //电池保护和制动能量封包
    var ecuPodgFunc: Int? = 0,         //越野模式
    var ecuPodgFuncType: Int? = 0,     //越野模式档位数
    var ecuHillParkingFunc: Int? = 0,  //电子坡道驻车
    var ecuSlipSlopeFunc: Int? = 0,    //坡道防溜车
    var ecuNitroFunc: Int? = 0,        //氮气
    var ecuTempFunc: Int? = 0,         //温度
    var ecuMotorTempFunc: Int? = 0     //电机温度
)
