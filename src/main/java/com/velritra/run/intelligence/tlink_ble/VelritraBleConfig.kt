/*
 * Holds the fixed values for talking to the vehicles over BLE: advertised device names per model
 * in a normal and a bind form, 16-bit service and characteristic UUIDs written out as full 128-bit
 * strings, per-model AES keys read from system properties, and hex-string frame headers for each
 * command. Everything is a constant on one object except the AES keys, which are fixed once the
 * object initializes. Most command headers come in pairs: a send form with 4A as the third byte
 * and a receive form with B5 there, both ending in the same command bytes.
 */
package com.velritra.run.intelligence.tlink_ble

object VelritraBleConfig {

    /**
     * QGJ bind names below swap the first digit after the underscore for 2, e.g. TL_0012 becomes
     * TL_2012 and QDemo_0002 becomes QDemo_2002.
     */
    const val NORMAL_BLE_NAME_QGJ_SOUND_DEMO = "QDemo_0002"
    const val NORMAL_BLE_NAME_QGJ_SOUND_TLG = "TL_0002"
    const val NORMAL_BLE_NAME_QGJ_SOUND = "QBIKE_0002"
    const val NORMAL_BLE_NAME_QGJ = "Q_BASH"
    /**
     * Unlike the other QGJ bind names, this one shares no digits with a normal name.
     */
    const val BIND_BLE_NAME_QGJ = "Hi-TAILING"
    /**
     * For these models the normal and bind names share the same suffix and differ only in the TL_
     * vs VELRITRA_ prefix.
     */
    const val NORMAL_BLE_NAME_JD = "TL_JIFSAD"
    const val BIND_BLE_NAME_JD = "VELRITRA_JIFSAD"
    const val NORMAL_BLE_NAME_BB = "TL_BEUOZB"
    const val BIND_BLE_NAME_BB = "VELRITRA_BEUOZB"
    const val NORMAL_BLE_NAME_BGPS_BB = "TL_BGPSBEOZB"
    const val BIND_BLE_NAME_BGPS_BB = "VELRITRA_BGPSBEOZB"
    const val NORMAL_BLE_NAME_BGPS_XL = "TL_BGPSXIAIL"
    const val BIND_BLE_NAME_BGPS_XL = "VELRITRA_BGPSXIAIL"
    const val NORMAL_BLE_NAME_BGPS_YY = "TL_BGPSYSACY"
    const val BIND_BLE_NAME_BGPS_YY = "VELRITRA_BGPSYSACY"

    const val NORMAL_BLE_NAME_AX = "TL_AAIFDX"
    const val NORMAL_BLE_NAME_BGPS_JW = "TL_BGPSJLBXW"
    const val BIND_BLE_NAME_BGPS_JW = "VELRITRA_BGPSJLBXW"
    const val NORMAL_BLE_NAME_C39 = "TL_JW"
    const val BIND_BLE_NAME_C39 = "VELRITRA_JW"
    const val NORMAL_BLE_NAME_C39_LINE = "TL_JLFBXW"
    const val BIND_BLE_NAME_C39_LINE = "VELRITRA_JLFBXW"
    const val BIND_BLE_NAME_AX = "VELRITRA_AAIFDX"
    const val NORMAL_BLE_NAME_ALT = "TL_ACNOLT"
    const val NORMAL_BLE_NAME_HG = "TL_HGSAIJ"
    /**
     * Pairs with NORMAL_BLE_NAME_HG through the shared HGSAIJ suffix, even though the constant
     * names end in HJ and HG.
     */
    const val BIND_BLE_NAME_HJ = "VELRITRA_HGSAIJ"

    const val NORMAL_BLE_NAME_QGJ_V3_DEMO = "QDemo_0012"
    const val NORMAL_BLE_NAME_QGJ_V3_TLG = "TL_0012"
    const val NORMAL_BLE_NAME_QGJ_V3_TLG_ZY = "TL_0022"
    const val NORMAL_BLE_NAME_RDJT = "TL_RFJDJT"
    const val BIND_BLE_NAME_QGJ_V3_TLG = "TL_2012"
    const val BIND_BLE_NAME_QGJ_V3_TLG_ZY = "TL_2022"
    const val BIND_BLE_NAME_QGJ_V3_DEMO = "QDemo_2012"
    const val BIND_BLE_NAME_QGJ_SOUND = "QBIKE_2002"
    const val BIND_BLE_NAME_QGJ_SOUND_TLG = "TL_2002"
    const val BIND_BLE_NAME_QGJ_SOUND_DEMO = "QDemo_2002"
    /**
     * Holds the same string as NORMAL_BLE_NAME_QGJ, so an advertised name of Q_BASH matches both
     * constants and cannot by itself tell the two apart.
     */
    const val BIND_BLE_NAME_QGJ_HMOS = "Q_BASH"

    /**
     * Each UUID places a 16-bit value into the Bluetooth base UUID
     * 0000xxxx-0000-1000-8000-00805f9b34fb, and the hex after the underscore in the name is that
     * value, e.g. SERVICE_UUID_fcc0 carries fcc0.
     */
    const val SERVICE_UUID_fe01 = "0000fe01-0000-1000-8000-00805f9b34fb"
    const val SERVICE_UUID_fcc0 = "0000fcc0-0000-1000-8000-00805f9b34fb"
    const val SERVICE_UUID_180a = "0000180a-0000-1000-8000-00805f9b34fb"
    const val SERVICE_UUID_fee5 = "0000fee5-0000-1000-8000-00805f9b34fb"
    const val SERVICE_UUID_2600 = "00002600-0000-1000-8000-00805f9b34fb"
    const val SERVICE_UUID_2000 = "00002000-0000-1000-8000-00805f9b34fb"
    /**
     * Characteristic values use the same base-UUID form; nothing in this object ties a
     * characteristic to a service.
     */
    const val GATT_UUID_2a28 = "00002a28-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_2a23 = "00002a23-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_feb1 = "0000feb1-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_feb2 = "0000feb2-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_feb5 = "0000feb5-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_feb6 = "0000feb6-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_fe02 = "0000fe02-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_fe03 = "0000fe03-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_2a40 = "00002a40-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_2a41 = "00002a41-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_7000 = "00007000-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_7001 = "00007001-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_fbb1 = "0000fbb1-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_fbb2 = "0000fbb2-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_fcc1 = "0000fcc1-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_fcc2 = "0000fcc2-0000-1000-8000-00805f9b34fb"
    const val GATT_UUID_2001 = "00002001-0000-1000-8000-00805f9b34fb"

    //AES加密key，16进制的字符串；由系统属性 velritra.bleAesKey.<车型> 给出，占位值不是 key
    @JvmField val AES_KEY_BB: String = System.getProperty("velritra.bleAesKey.bb", "YOUR_AES_KEY_BB")
    @JvmField val AES_KEY_YY: String = System.getProperty("velritra.bleAesKey.yy", "YOUR_AES_KEY_YY")
    @JvmField val AES_KEY_XL: String = System.getProperty("velritra.bleAesKey.xl", "YOUR_AES_KEY_XL")
    @JvmField val AES_KEY_HJ: String = System.getProperty("velritra.bleAesKey.hj", "YOUR_AES_KEY_HJ")
    @JvmField val AES_KEY_JD: String = System.getProperty("velritra.bleAesKey.jd", "YOUR_AES_KEY_JD")
    @JvmField val AES_KEY_AX: String = System.getProperty("velritra.bleAesKey.ax", "YOUR_AES_KEY_AX")
    @JvmField val AES_KEY_JW: String = System.getProperty("velritra.bleAesKey.jw", "YOUR_AES_KEY_JW")

    /**
     * Both ECU strings are 10 hex characters, five bytes; ECU_HEADER_CHECK starts with D0, the
     * byte the Bluetooth headers below leave out.
     */
    const val ECU_BODY_CHECK = "00000001AA"
    const val ECU_HEADER_CHECK = "D0018E0AFF"

    //蓝牙发送Header、不包含D0
    const val HEADER_SEND_TOKEN = "85000000"    //token获取
    /**
     * Identical to HEADER_SEND_TOKEN, so a header matching this value matches both constants and
     * its direction cannot be told from the header alone.
     */
    const val HEADER_RECEIVE_TOKEN = "85000000"

    /**
     * Send and receive forms of a command share their last byte and differ in the third, 4A when
     * sending and B5 when receiving, e.g. 850A4A11 and 8503B511 both end in 11; the second byte
     * also differs between the two.
     */
    const val HEADER_SEND_LOGIN = "850A4A11"
    const val HEADER_RECEIVE_LOGIN = "8503B511"

    const val HEADER_SEND_PAWD = "850A4A10"
    const val HEADER_RECEIVE_PAWD = "8503B510"

    // 联网状态查询
    const val HEADER_SEND_NETWORKING = "85084AB0"
    const val HEADER_RECEIVE_NETWORKING = "8503B5B0"
    /**
     * This status reply ends in B1, a command byte that no send header here carries.
     */
    const val HEADER_RECEIVE_NETWORKING_STATUS = "8503B5B1"

    // 通用控车
    const val HEADER_SEND_UNLOCK = "85034A21"
    const val HEADER_RECEIVE_UNLOCK = "8503B521"
    const val HEADER_SEND_LOCK = "85034A20"
    const val HEADER_RECEIVE_LOCK = "8503B520"
    const val HEADER_SEND_START = "85034A22"
    const val HEADER_RECEIVE_START = "8503B522"
    const val HEADER_SEND_STOP = "85034A23"
    const val HEADER_RECEIVE_STOP = "8503B523"

    /**
     * These headers run one byte past the command byte, 2B then 01 for the check and 02 for the
     * set, and the receive forms keep that byte, so check and set replies differ only in it.
     */
    const val HEADER_SEND_POSTURE_DETECTION_CHECK = "85034A2B01"
    const val HEADER_RECEIVE_POSTURE_DETECTION_CHECK = "8504B52B01"
    const val HEADER_SEND_POSTURE_DETECTION_SET = "85044A2B02"
    const val HEADER_RECEIVE_POSTURE_DETECTION_SET = "8504B52B02"
    const val HEADER_SEND_LIGHT_SENSOR_CHECK = "85034A3E01"
    const val HEADER_RECEIVE_LIGHT_SENSOR_CHECK = "8505B53E01"
    const val HEADER_SEND_LIGHT_SENSOR_SET = "85054A3E02"
    const val HEADER_RECEIVE_LIGHT_SENSOR_SET = "8504B53E02"
    const val HEADER_SEND_SEAT_SENSOR_CHECK = "85034A3D01"
    const val HEADER_RECEIVE_SEAT_SENSOR_CHECK = "8505B53D01"
    const val HEADER_SEND_SEAT_SENSOR_SET = "85054A3D02"
    const val HEADER_RECEIVE_SEAT_SENSOR_SET = "8504B53D02"
    const val HEADER_SEND_SOUND_SET_BB_CHECK = "85034A3C03"
    const val HEADER_RECEIVE_SOUND_SET_BB_CHECK = "851AB53C03"
    const val HEADER_SEND_SOUND_SET_BB_CHANGE = "85074A3C04"
    const val HEADER_RECEIVE_SOUND_SET_BB_CHANGE = "8504B53C04"
    const val HEADER_SEND_NFC_CHECK = "85044A3201"
    /**
     * Unlike most receive headers, the NFC check, NFC add-mode end and NFC factory-set replies
     * start at B5, without the leading 85 and second byte, so they hold only the tail that the
     * full receive headers end with.
     */
    const val HEADER_RECEIVE_NFC_CHECK = "B53201"
    /**
     * The send header carries two bytes after 32 (02 02), while its reply header 8504B53202
     * carries only the first 02.
     */
    const val HEADER_SEND_NFC_ADD_MODE = "85054A320202"
    const val HEADER_RECEIVE_NFC_ADD_MODE = "8504B53202"
    const val HEADER_RECEIVE_NFC_ADD_MODE_END = "B5320302"
    const val HEADER_SEND_NFC_DEL = "85054A320502"
    const val HEADER_RECEIVE_NFC_DEL = "8506B5320502"
    const val HEADER_SEND_NFC_FAC_SET = "85054A320412"
    const val HEADER_RECEIVE_NFC_FAC_SET = "B5320412"

    const val HEADER_SEND_AUTO_POWER_DOWN_SEARCH = "85034A3101"
    const val HEADER_SEND_AUTO_POWER_DOWN_SET = "85054A3102"
    const val HEADER_SEND_AUTO_LOCK_DOWN_SEARCH = "85034A3001"
    const val HEADER_SEND_AUTO_LOCK_DOWN_SET = "85054A3002"
    /**
     * These sensitivity replies pair with HEADER_SEND_CHECK_SENSITIVE and
     * HEADER_SEND_SET_SENSITIVE further down (85034A3601, 85044A3602).
     */
    const val HEADER_RECEIVE_SENSITIVE_CHECK = "8504B53601"
    const val HEADER_RECEIVE_SENSITIVE_SET = "8504B53602"
    /**
     * Distinct from HEADER_SEND_PAWD above: this family uses command byte 35 with a sub-byte, that
     * one uses 10 with none.
     */
    const val HEADER_SEND_PAWD_CHECK = "85044A3501"
    const val HEADER_RECEIVE_PAWD_CHECK = "B53501"
    const val HEADER_SEND_PAWD_SET = "850B4A3502"
    const val HEADER_RECEIVE_PAWD_SET = "B53502"
    const val HEADER_SEND_MECHANICAL_KEY_SEARCH = "85034A3B01"
    const val HEADER_RECEIVE_MECHANICAL_KEY_RECEIVE = "8504B53B01"
    const val HEADER_SEND_MECHANICAL_KEY_SET = "85044A3B02"
    const val HEADER_RECEIVE_MECHANICAL_KEY_SET = "8504B53B02"
    const val HEADER_SEND_HANDLEBAR_LOCK_CHECK = "85034A3F01"
    const val HEADER_RECEIVE_HANDLEBAR_LOCK_CHECK = "8504B53F01"
    const val HEADER_SEND_HANDLEBAR_LOCK_SET = "85044A3F02"
    const val HEADER_RECEIVE_HANDLEBAR_LOCK_SET = "8504B53F02"

    const val HEADER_SEND_CHECK_SOUND = "85034A3C01"                //查询声音类型
    const val HEADER_SEND_CHECK_SENSITIVE = "85034A3601"                //查询感应设置
    const val HEADER_SEND_SET_SOUND = "85064A3C02"                //设置声音类型
    const val HEADER_SEND_SET_SENSITIVE = "85044A3602"                //设置感应设置
    const val HEADER_RECEIVE_CHECK_SOUND = "8506B53C01"         //查询到声音类型
    const val HEADER_RECEIVE_SET_SOUND = "8504B53C02"         //设置声音类型是否成功

    //温度检测
    const val HEADER_SEND_TEMP_SET_CHECK = "85034A2801"          //查询当前温度
    const val HEADER_RECEIVE_TEMP_SET_CHECK = "8507B52801"       //查询到当前温度
    /**
     * Differs from HEADER_RECEIVE_TEMP_SET_CHECK only in the second byte, 06 instead of 07.
     */
    const val HEADER_RECEIVE_TEMP_SET_CHECK_C39 = "8506B52801"       //查询到当前温度

    const val HEADER_SEND_TEMP_SET_POWER_DOWN = "85064A2802"     //设置温度过高断电
    const val HEADER_RECEIVE_TEMP_SET_POWER_DOWN = "8504B52802"  //设置温度过高断电 是否成功
    const val HEADER_SEND_TEMP_SET_POWER_UP = "85044A2803"
    const val HEADER_RECEIVE_TEMP_SET_POWER_UP = "8504B52803"

    //升级
    const val HEADER_START_OTA = "850A4A504F54410000"             //允许通信
    const val START_OTA_RECEIVE = "8503B550"
    const val HEADER_SEND_FG_OTA = "850A4A5101FE0000"             //升级广告
    const val HEADER_RECEIVE_FG_OTA = "8505B55101"       //升级广告 是否成功
    const val HEADER_SEND_FG_OTA_END = "85054A5102FE"             //结束广告
    const val HEADER_RECEIVE_FG_OTA_END = "8505B55102FE"       //接收广告 是否成功
    const val HEADER_RECEIVE_PROXIMITYDISTANCE_SET = "8504B53303"
    const val HEADER_PROXIMITYDISTANCE_SET = "85044A3303"

    /**
     * Despite SEND in their names, these four hold B5-form receive headers, each pairing with a 4A
     * header above, e.g. 8505B53001 answers HEADER_SEND_AUTO_LOCK_DOWN_SEARCH 85034A3001.
     */
    const val HEADER_SEND_AUTO_LOCK_DOWN_SEARCH_RECEIVE = "8505B53001"      //查询自动落锁
    const val HEADER_SEND_AUTO_LOCK_DOWN_SET_RECEIVE = "8504B53002"   //设置自动落锁
    const val HEADER_SEND_AUTO_POWER_DOWN_SEARCH_RECEIVE = "8505B53101"     //查询自动断电
    const val HEADER_SEND_AUTO_POWER_DOWN_SET_RECEIVE = "8504B53102" //设置自动断电
    const val HEADER_SEND_FIND = "85034A25"                                 //寻车
    const val HEADER_RECEIVE_FIND = "8503B525"                      //寻车是否成功
    const val HEADER_SEND_MUTE = "85034A26"                                 //关静音
    const val HEADER_SEND_MUTE_RECEIVE = "8503B526" //关静音
    const val HEADER_SEND_UNMUTE = "85034A27"
    const val HEADER_SEND_UNMUTE_RECEIVE = "8503B527"
    /**
     * The user-key replies start at B5, without the leading 85 and second byte, like the short NFC
     * replies.
     */
    const val HEADER_SEND_ADD_USER_KEY = "85094A4105"
    const val HEADER_RECEIVE_ADD_USER_KEY = "B54105"
    const val HEADER_SEND_CHECK_USER_KEY = "85034A4104"
    const val HEADER_RECEIVE_CHECK_USER_KEY = "B54104"
    const val HEADER_SEND_DEL_USER_KEY = "85074A4107"
    const val HEADER_RECEIVE_DEL_USER_KEY = "B54107"
    /**
     * Open/close and status share 4A34 and differ only in the second byte, 04 versus 03, so only
     * the full header tells them apart.
     */
    const val HEADER_SEND_HID_OPEN_OR_CLOSE = "85044A34"
    const val HEADER_SEND_HID_STATUS = "85034A34"
    const val HEADER_RECEIVE_HID_STATUS = "8504B534"
    const val HEADER_SEND_INDUCTION_OPEN_OR_CLOSE = "85054A33"
    const val HEADER_SEND_INDUCTION_STATUS = "85034A3301"
    const val HEADER_RECEIVE_INDUCTION_STATUS = "8506B53301"
    const val HEADER_RECEIVE_SET_INDUCTION_STATUS = "8504B53302"
    /**
     * HEADER_SEND_CS_UP holds only 4A43, without the leading 85 and second byte that the other
     * send headers here start with, while its reply 8504B543 has the full form.
     */
    const val HEADER_SEND_CS_UP = "4A43"
    const val HEADER_RECEIVE_CS_UP = "8504B543"
    const val HEADER_SEND_CS_DEL = "85044A4401"
    const val HEADER_RECEIVE_CS_DEL = "8504B54401"
    const val HEADER_SEND_CS_TRY_LISTEN = "85044A4402"
    const val HEADER_RECEIVE_CS_TRY_LISTEN = "8504B54402"  // 试听
    const val HEADER_SEND_CS_CHECK_LIST_SUPPORT = "85034A4403"
    const val HEADER_RECEIVE_CS_CHECK_LIST_SUPPORT = "850CB54403"
    const val HEADER_SEND_CS_CHECK_NAME = "85044A4405"
    const val HEADER_RECEIVE_CS_CHECK_NAME = "8528B54405"
    /**
     * This BLE user-key set also uses command byte 41, but with sub-bytes 09, 08 and 0B where the
     * earlier user-key set uses 05, 04 and 07.
     */
    const val HEADER_SEND_ADD_USER_KEY_BLE = "85064A4109"
    const val HEADER_SEND_CHECK_USER_KEY_BLE = "85034A4108"
    const val HEADER_SEND_DEL_USER_KEY_BLE = "85094A410B"
    const val HEADER_RECEIVE_ADD_USER_KEY_BLE = "B54109"
    const val HEADER_RECEIVE_CHECK_USER_KEY_BLE = "B54108"
    const val HEADER_RECEIVE_DEL_USER_KEY_BLE = "B5410B"

    /**
     * The TPS set and list replies share B547 and differ in the next byte, 01 for set and 02 for
     * list, while their send headers 850E4A47 and 85034A47 differ only in the second byte.
     */
    const val HEADER_RECEIVE_TPS_SET = "B54701"
    const val HEADER_RECEIVE_TPS_LIST = "B54702"
    const val HEADER_RECEIVE_CHAIR = "8503B524"
    const val HEADER_SEND_TPS_SET = "850E4A47"
    const val HEADER_SEND_CHAIR = "85034A24"
    /**
     * The reply 8509B546 shares the command byte 46 with this send header and follows the 4A/B5
     * pairing.
     */
    const val HEADER_SEND_CLASSIC_MAC = "85034A46"
    const val HEADER_RECEIVE_CLASSIC_MAC = "8509B546"
    const val HEADER_SEND_TPS_LIST = "85034A47"


}
