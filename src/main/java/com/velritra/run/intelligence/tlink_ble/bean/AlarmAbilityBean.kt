/*
 * Holds per-feature alarm capability values together with firmware version, IMEI and MAC strings
 * in one mutable holder.
 */
package com.velritra.run.intelligence.tlink_ble.bean

/**
 * Every feature field is a nullable Int that starts at 0, so readers must handle null as well as
 * numbers. Being a data class, equals and copy cover all nineteen properties.
 */
data class AlarmAbilityBean(
    var cushionSenseFunc: Int? = 0,       //坐垫感应
    var templeSenseFunc: Int? = 0,        //镜腿感应
    var keyRfid: Int? = 0,                    //钥匙RFID
    var smartMusicFunc: Int? = 0, //智能音效
    var remoteControllerConfigFunc: Int? = 0, //遥控器配置
    var supportTirePressure: Int? = 0,        //支持胎压
    var supportSoundOnOffAdjust: Int? = 0,    //支持音效启闭调节
    var keyBle: Int? = 0,                     //钥匙蓝牙
    var passwordUnlockFunc: Int? = 0,     //密码解锁
    var postureDetectionFunc: Int? = 0, //姿态检测
    var lightSensorFunc: Int? = 0,        //感光
    var seatSensorFunc: Int? = 0,         //座椅感应
    var enhancedKickstand: Int? = 0,      //增强型侧撑
    var handlebarLockFunc: Int? = 0,
    var kickstandFunc: Int? = 0,
    var nfc: Int? = 0,
    var firmVersion: String = "",
    var imei: String = "",
    var mac: String = ""
)
