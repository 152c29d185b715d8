/*
 * Holds alarm capability values as one mutable record: every field except firmVersion is a
 * nullable Int that starts at 0, while firmVersion is a non-null String that starts empty, so
 * readers must handle both null and 0.
 */
package com.velritra.run.intelligence.tlink_ble.bean

/**
 * As a data class, equals, hashCode, toString and copy cover all seventeen fields, and the
 * defaults allow construction with no arguments.
 */
data class AlarmAbilityBeanQgj(
    var fingerprintConfigurationTimes: Int? = 0,             //支持指纹录入次数
    var remoteControllerConfigFunc: Int? = 0,                //是否支持遥控器配置
    var supportSoundOnOffAdjust: Int? = 0,                   //是否车辆启动时带声音
    var smartMusicFunc: Int? = 0,                            //是否支持智能播放功能
    var handlebarLockFunc: Int? = 0,                         //是否支持车把车锁
    var kickstandFunc: Int? = 0,
    var seatSensorFunc: Int? = 0,                            //是否支持坐垫传感器
    var lightSensorFunc: Int? = 0,                           //是否支持车灯传感器
    var postureDetectionFunc: Int? = 0,                      //是否支持侧翻检测
    var passwordUnlockFunc: Int? = 0,                          //是否支持密码解锁
    var ledEffect: Int? = 0,                                   //支持led灯效的数量
    var enhancedKickstand: Int? = 0,                           //是否支持加强型支架
    var keyRfid: Int? = 0,                                 //遥控器RFID解锁
    var keyBle: Int? = 0,                                     //遥控器蓝牙
    var supportTirePressure: Int? = 0,                         //是否启用胎压监测
    var firmVersion: String = "",                                //电门软件版本
    var nfc: Int? = 0                                       //NFC

)
