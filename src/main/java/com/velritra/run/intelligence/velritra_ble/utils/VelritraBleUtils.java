/*
 * Static helpers and constants for talking to devices over Bluetooth LE. Service UUIDs and
 * advertised names pick devices out of scan results. Hex header and body strings give each command
 * and the reply expected for it. The permission checks keep their flags in the default
 * SharedPreferences, so a mark method must run before the matching read can change its answer;
 * isLocationPermissionDeniedForever, for example, can only return true after
 * markLocationPermissionRequested. Bond removal maps a device name to a bonded device and then
 * makes a reflective removeBond call.
 */
package com.velritra.run.intelligence.velritra_ble.utils;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.ParcelUuid;
import android.preference.PreferenceManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.velritra.run.intelligence.model.util.LogUtil;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * This holds static helpers for Bluetooth state, location permission flags and bonding, plus
 * command headers, bodies and advertised names. If the hex values go through
 * VelritraUtils.hexToBytes, an odd length gets a leading zero and a non-hex character throws.
 */
public class VelritraBleUtils {
    /**低功耗蓝牙广播包里服务UUID*/
    public static final String SERVICE_FBB1 = "0000fbb1-0000-1000-8000-00805f9b34fb";
    /**
     * All four service UUIDs are in full 128-bit string form. hasServiceUuid compares whole UUID
     * values, so a caller must first turn one of these into a UUID with UUID.fromString.
     */
    public static final String SERVICE_FBB2 = "0000fbb2-0000-1000-8000-00805f9b34fb";
    public static final String SERVICE_FCC1 = "0000fcc1-0000-1000-8000-00805f9b34fb";
    public static final String SERVICE_FCC2 = "0000fcc2-0000-1000-8000-00805f9b34fb";
    /**生产测试部分蓝牙名称*/
    public static final String NORMAL_BLE_NAME_HG = "TL_HGSAIJ";//HG-234
    /**
     * Each NORMAL_BLE_NAME_* pairs with a BIND_BLE_NAME_* that ends in the same part after the
     * underscore, e.g. TL_JW and VELRITRA_JW. On the bind side the HG pair is named
     * BIND_BLE_NAME_HJ, so search by value when adding or changing a model.
     */
    public static final String NORMAL_BLE_NAME_C39 = "TL_JW";//C39
    public static final String NORMAL_BLE_NAME_C39_LINE = "TL_JLFBXW";//C39-线材
    public static final String NORMAL_BLE_NAME_JD = "TL_JIFSAD";//JD
    public static final String NORMAL_BLE_NAME_RDJT = "TL_RFJDJT";//热导加热产品
    public static final String NORMAL_BLE_NAME_ALT = "TL_ACNOLT";//ALT-1 智能头盔
    public static final String NORMAL_BLE_NAME_AX = "TL_AAIFDX";//AX-9 智能头盔
    public static final String NORMAL_BLE_NAME_BB = "TL_BEUOZB";//BB-14 智能头盔
    /**绑定蓝牙名称*/
    public static final String BIND_BLE_NAME_HJ = "VELRITRA_HGSAIJ";//HG-234
    /**
     * If one of these names is given to removeBondedDevice(String), it is matched with a
     * case-sensitive equals against the name the bonded device reports. It must therefore match
     * character for character.
     */
    public static final String BIND_BLE_NAME_C39 = "VELRITRA_JW";//C39
    public static final String BIND_BLE_NAME_C39_LINE = "VELRITRA_JLFBXW";//C39-线材
    public static final String BIND_BLE_NAME_JD = "VELRITRA_JIFSAD";//JD
    public static final String BIND_BLE_NAME_RDJT = "VELRITRA_RFJDJT";//热导加热产品
    public static final String BIND_BLE_NAME_ALT = "VELRITRA_ACNOLT";//ALT-1 智能头盔
    public static final String BIND_BLE_NAME_AX = "VELRITRA_AAIFDX";//AX-9 智能头盔
    public static final String BIND_BLE_NAME_BB = "VELRITRA_BEUOZB";//BB-14 智能头盔
    /**请求种子*/

    public static final String HEADER_SEND_TOKEN = "85000000";
    /**
     * Every header and body string in this class has an even number of hex digits, so hexToBytes
     * adds no leading zero; this body has 24 digits and becomes 12 bytes. HEADER_RECEIVE_TOKEN
     * below holds the same string as HEADER_SEND_TOKEN, so the header alone cannot tell a reply
     * from the request.
     */
    public static final String HEADER_SEND_TOKEN_BODY = "2EC97FA3518DBFE04A6F5B12";
    /**密码随机校验数
     * 短数据*/

    public static final String HEADER_RECEIVE_TOKEN = "85000000";
    /**登录
     * 4字节校验密码
     * 短数据*/
    public static final String HEADER_SEND_LOGIN = "850A4A11";
    /**
     * Send headers below carry 4A as their third byte, and the matching reply headers carry B5 in
     * that place. The fourth byte is shared within a pair, as 11 is here. The token pair above
     * does not follow this pattern.
     */
    public static final String HEADER_RECEIVE_LOGIN = "8503B511";

    /**开门
     * 3字节校验密码
     * 短数据*/
    public static final String HEADER_SEND_PAWD = "850A4A10";
    /**
     * The PAWD pair differs from the login pair only in the fourth byte, 10 instead of 11. It has
     * no body constant of its own.
     */
    public static final String HEADER_RECEIVE_PAWD = "8503B510";

    /**客制化版本升级使用
     * 自行添加删除key
     * key 需同车机key对应
     */
    //向TBOX发送检查用户
    public static final String HEADER_SEND_CHECK_USER_KEY = "85034A41";
    /**
     * This body differs from HEADER_SEND_CHECK_USER_KEY_BODY_BLE only in its first byte, 04
     * against 08. HEADER_SEND_CHECK_USER_KEY and HEADER_SEND_CHECK_USER_KEY_BLE hold the same
     * string, so only the body and the expected reply header set the two variants apart here.
     */
    public static final String HEADER_SEND_CHECK_USER_KEY_BODY = "04123456789ABCDE";
    public static final String HEADER_RECEIVE_CHECK_USER_KEY = "8521B541";
    public static final String HEADER_SEND_CHECK_USER_KEY_BLE = "85034A41";
    public static final String HEADER_SEND_CHECK_USER_KEY_BODY_BLE = "08123456789ABCDE";
    public static final String HEADER_RECEIVE_CHECK_USER_KEY_BLE = "8529B541";
    //新增用户
    public static final String HEADER_SEND_ADD_USER_KEY = "85094A41";
    /**
     * HEADER_SEND_ADD_USER_KEY holds the same string as HEADER_SEND_DEL_USER_KEY_BLE. A lookup
     * from the header string 85094A41 back to a constant would therefore find two names.
     */
    public static final String HEADER_SEND_ADD_USER_KEY_BLE = "85064A41";
    public static final String HEADER_SEND_ADD_USER_KEY_BODY = "05000103842000DE";
    public static final String HEADER_RECEIVE_ADD_USER_KEY = "850BB541";
    //删除用户
    public static final String HEADER_SEND_DEL_USER_KEY = "85074A41";
    public static final String HEADER_SEND_DEL_USER_KEY_BLE = "85094A41";
    public static final String HEADER_RECEIVE_DEL_USER_KEY = "8504B541";

    /**控制锁车
     * 3字节校验字节后读一个控制返回字节
     * 短数据*/

    public static final String HEADER_SEND_LOCK = "85034A20";
    /**
     * The lock, unlock, chair, find, mute, unmute, start and stop commands all use this same
     * 16-digit, 8-byte body, and only their send headers differ. Each is still a separate
     * constant, so editing one body leaves the others unchanged.
     */
    public static final String HEADER_SEND_LOCK_BODY = "00123456789ABCDE";
    public static final String HEADER_RECEIVE_LOCK = "8503B520";

    /**控制解锁
     * 3字节校验字节后读一个控制返回字节
     * 短数据*/

    public static final String HEADER_SEND_UNLOCK = "85034A21";
    public static final String HEADER_SEND_UNLOCK_BODY = "00123456789ABCDE";
    public static final String HEADER_RECEIVE_UNLOCK = "8503B521";

    /**控制靠背
     * 3字节校验字节后读一个控制返回字节
     * 短数据*/

    public static final String HEADER_SEND_CHAIR = "85034A24";
    public static final String HEADER_SEND_CHAIR_BODY = "00123456789ABCDE";
    public static final String HEADER_RECEIVE_CHAIR = "8503B524";

    /**控制座垫
     * 4字节校验字节后读一个控制返回字节
     * 短数据*/

    public static final String HEADER_SEND_CUSHION_SET = "85054A3D";
    /**
     * The cushion-set body is 10 hex digits (5 bytes) and the temple-set body is 8 digits (4
     * bytes), shorter than the 8-byte bodies around them. Their headers also differ from the
     * matching check headers in the second byte: 05 or 06 instead of 03.
     */
    public static final String HEADER_SEND_CUSHION_SET_BODY = "56789ABCDE";
    public static final String HEADER_RECEIVE_CUSHION_SET = "8504B53D";

    /**检测座垫
     * 3字节校验字节后读两个字节返回数据
     * byte[1]、byte[2]
     * 短数据*/

    public static final String HEADER_SEND_CUSHION_CHECK = "85034A3D";
    /**
     * The query bodies for cushion, temple, auto lock, HID, induction, mechanical key,
     * sensitivity, classic MAC, sound and proximity all use this 01-led 16-digit string. The auto
     * power-down query body also starts with 01 but differs after it.
     */
    public static final String HEADER_SEND_CUSHION_CHECK_BODY = "01123456789ABCDE";
    public static final String HEADER_RECEIVE_CUSHION_CHECK = "8505B53D";

    /**控制踏板收放
     * 3字节校验字节后读两个字节返回数据
     * byte[1]、byte[2]
     * 短数据*/

    public static final String HEADER_SEND_TEMPLE_SET = "85064A28";
    public static final String HEADER_SEND_TEMPLE_SET_BODY = "789ABCDE";
    public static final String HEADER_RECEIVE_TEMPLE_SET = "8504B528";

    /**检测踏板收放位置
     * 3字节校验字节后读两个字节返回数据
     * byte[3]、byte[4]
     * 短数据*/

    public static final String HEADER_SEND_TEMPLE_CHECK = "85034A28";
    public static final String HEADER_SEND_TEMPLE_CHECK_BODY = "01123456789ABCDE";
    public static final String HEADER_RECEIVE_TEMPLE_CHECK = "8506B528";

    /**踏板到位度检测
     * byte[3]
     * 短数据*/

    public static final String HEADER_SEND_TEMP_SET_CHECK = "85034A2801";
    /**
     * This header is HEADER_SEND_TEMPLE_CHECK with 01, the first byte of its body, appended,
     * giving 5 bytes. The power-up and power-down headers below append 03 and 02 the same way,
     * each after its own second byte. Their reply headers are 5 bytes as well.
     */
    public static final String HEADER_RECEIVE_TEMP_SET_CHECK = "8507B52801";

    /**踏板升起
     * */
    public static final String HEADER_SEND_TEMP_SET_POWER_UP = "85044A2803";
    public static final String HEADER_RECEIVE_TEMP_SET_POWER_UP = "8504B52803";

    /**踏板收缩
     * 3字节校验字节后读一个控制返回字节
     * 短数据*/

    public static final String HEADER_SEND_TEMP_SET_POWER_DOWN = "85064A2802";
    public static final String HEADER_RECEIVE_TEMP_SET_POWER_DOWN = "8504B52802";


    /**寻车
     * 3字节校验字节后读一个控制返回字节
     * 短数据*/

    public static final String HEADER_SEND_FIND = "85034A25";
    public static final String HEADER_SEND_FIND_BODY = "00123456789ABCDE";
    public static final String HEADER_RECEIVE_FIND = "8503B525";

    /**哑声*/
    public static final String HEADER_SEND_MUTE = "85034A26";
    public static final String HEADER_SEND_MUTE_BODY = "00123456789ABCDE";
    /**
     * The reply constants for mute, unmute, auto lock, auto power-down and the sound-set trio are
     * named HEADER_SEND_*_RECEIVE rather than HEADER_RECEIVE_*. Search for both forms when looking
     * up a reply header.
     */
    public static final String HEADER_SEND_MUTE_RECEIVE = "8503B526";
    /**退出哑声*/
    public static final String HEADER_SEND_UNMUTE = "85034A27";
    public static final String HEADER_SEND_UNMUTE_BODY = "00123456789ABCDE";
    public static final String HEADER_SEND_UNMUTE_RECEIVE = "8503B527";

    /**启动点火
     * 3字节校验字节后读一个控制返回字节
     * 短数据*/

    public static final String HEADER_SEND_START = "85034A22";
    public static final String HEADER_SEND_START_BODY = "00123456789ABCDE";
    public static final String HEADER_RECEIVE_START = "8503B522";

    /**停止点火
     * 3字节校验字节后读一个控制返回字节
     * 短数据*/

    public static final String HEADER_SEND_STOP = "85034A23";
    public static final String HEADER_SEND_STOP_BODY = "00123456789ABCDE";
    public static final String HEADER_RECEIVE_STOP = "8503B523";

    /**自动锁车 查询*/
    public static final String HEADER_SEND_AUTO_LOCK_DOWN_SEARCH = "85034A30";
    public static final String HEADER_SEND_AUTO_LOCK_DOWN_SEARCH_BODY = "01123456789ABCDE";
    public static final String HEADER_SEND_AUTO_LOCK_DOWN_SEARCH_RECEIVE = "8505B530";
    /**自动锁车 设置*/
    public static final String HEADER_SEND_AUTO_LOCK_DOWN_SET = "85054A30";
    /**
     * The SET headers for auto lock and auto power-down have no body constant in this class,
     * unlike their SEARCH forms.
     */
    public static final String HEADER_SEND_AUTO_LOCK_DOWN_SET_RECEIVE = "8504B530";

    /**自动断电 查询*/
    public static final String HEADER_SEND_AUTO_POWER_DOWN_SEARCH = "85034A31";
    public static final String HEADER_SEND_AUTO_POWER_DOWN_SEARCH_BODY = "01000A56789ABCDE";
    public static final String HEADER_SEND_AUTO_POWER_DOWN_SEARCH_RECEIVE = "8505B531";
    /**自动断电 设置*/
    public static final String HEADER_SEND_AUTO_POWER_DOWN_SET = "85054A31";
    public static final String HEADER_SEND_AUTO_POWER_DOWN_SET_RECEIVE = "8504B531";

    /**检查HID 开启状态
     * 3字节校验字节后读一个控制返回字节
     * 短数据*/

    public static final String HEADER_SEND_HID_STATUS = "85034A34";
    public static final String HEADER_SEND_HID_STATUS_BODY = "01123456789ABCDE";
    public static final String HEADER_RECEIVE_HID_STATUS = "8504B534";

    /**设置HID 开启状态
     * 3字节校验字节后读一个控制返回字节
     * 短数据*/

    public static final String HEADER_SEND_HID_OPEN_OR_CLOSE = "85044A34";
    /**
     * The HID open and close bodies differ only in their second byte, 01 against 00, and they
     * share one send header. They hold the same strings as HEADER_SEND_MECHANICAL_KEY_LOW_BODY and
     * HEADER_SEND_MECHANICAL_KEY_HIGH_BODY respectively.
     */
    public static final String HEADER_SEND_HID_OPEN_BODY = "02013456789ABCDE";
    public static final String HEADER_SEND_HID_CLOSE_BODY = "02003456789ABCDE";

    /**检查感应 开启状态
     * 3字节校验字节后读一个控制返回字节
     * 短数据*/

    public static final String HEADER_SEND_INDUCTION_STATUS = "85034A33";
    public static final String HEADER_SEND_INDUCTION_STATUS_BODY = "01123456789ABCDE";
    /**
     * This header, its C39 form and HEADER_RECEIVE_SET_INDUCTION_STATUS differ only in their
     * second byte (05, 06 and 04). Matching a reply against them has to include that byte.
     */
    public static final String HEADER_RECEIVE_INDUCTION_STATUS = "8505B533";
    /**Compass39  检查感应 开启状态
     * 3字节校验字节后读一个控制返回字节
     * 短数据*/
    public static final String HEADER_RECEIVE_INDUCTION_STATUS_C39 = "8506B533";

    /**设置感应 开启状态
     * 3字节校验字节后读一个控制返回字节
     * 短数据*/

    public static final String HEADER_SEND_INDUCTION_OPEN_OR_CLOSE = "85044A33";
    /**
     * The induction open and close bodies differ only in their second byte, 01 against 02, not 01
     * against 00 as in the HID bodies above.
     */
    public static final String HEADER_SEND_INDUCTION_OPEN_BODY = "02010056789ABCDE";
    public static final String HEADER_SEND_INDUCTION_CLOSE_BODY = "02020056789ABCDE";
    public static final String HEADER_RECEIVE_SET_INDUCTION_STATUS = "8504B533";
    /**Compass39  设置感应 开启状态
     * 3字节校验字节后读一个控制返回字节
     * 短数据*/
    public static final String HEADER_SEND_INDUCTION_OPEN_OR_CLOSE_C39 = "85054A33";

    /**检查感应信号强度
     * 3字节校验字节后读6个字节返回数据
     * short短整型，从高到低（大端），
     * 依次是感应左（左右手把）（右左手把）（尾箱左）（尾箱右）（共4个）的信号强度
     * 短数据*/

    public static final String HEADER_RECEIVE_SENSITIVE = "8504B536";

    /**设置感应信号强度
     * 4与前面的byte[3]连接，代表数据包头，必须是05
     * byte[4]代表感应部件数量
     * 从byte[5]开始每43个字节代表一个部件
     * byte[5]部件ID（CU和PEPS备用）
     * byte[6]-byte[8]：0x00,0x00,0x00（备用）
     * 从byte[9]将从0x00开始遍历到0xFF-2，每个长43的字符串作为其中一个字符，求出来的强度值作为这个字符的第二个字节
     * 数据包尾固定为两个字节00,00（备用）
     * 长数据*/

    public static final String HEADER_SEND_SET_SENSITIVE = "85044A36";

    /**检查机械钥匙解锁方向
     * 3字节校验字节后读一个控制返回字节
     * 短数据*/

    public static final String HEADER_SEND_MECHANICAL_KEY_SEARCH = "85034A3B";
    public static final String BODY_SEND_MECHANICAL_KEY_SEARCH = "01123456789ABCDE";
    public static final String HEADER_SEND_MECHANICAL_KEY_RECEIVE = "8504B53B";

    /**设置机械钥匙解锁方向
     * 3字节校验字节后读一个控制返回字节
     * 5A代表尾箱向下，A5为尾箱朝上*/

    public static final String HEADER_SEND_MECHANICAL_KEY_SET = "85044A3B";
    public static final String HEADER_SEND_MECHANICAL_KEY_LOW_BODY = "02013456789ABCDE";
    public static final String HEADER_SEND_MECHANICAL_KEY_HIGH_BODY = "02003456789ABCDE";

    /**检查靠背搜索能力
     * 3字节校验字节后读一个控制返回字节
     * 字节为0 不支持，为1支持，默认不支持*/

    public static final String HEADER_SEND_CHECK_SENSITIVE = "85034A36";
    public static final String BODY_SEND_CHECK_SENSITIVE = "01123456789ABCDE";

    /**检查经典蓝牙的mac地址
     * 22表示无 非22显示为mac数据*/

    public static final String HEADER_SEND_CLASSIC_MAC = "85034A46";
    public static final String HEADER_SEND_CLASSIC_MAC_BODY = "01123456789ABCDE";
    public static final String HEADER_RECEIVE_CLASSIC_MAC = "8509B546";

    /**检查ecu查询列表支持情况
     * 轩辕车型第一个字节为01 不支持
     * 其他支持*/
    public static final String HEADER_SEND_CS_CHECK_LIST_SUPPORT = "85034A4403";
    /**
     * Like the temple sub-commands, this is a 5-byte header with a trailing 03 appended, and its
     * reply header is 5 bytes too.
     */
    public static final String HEADER_RECEIVE_CS_CHECK_LIST_SUPPORT = "8507B54403";



    /** ==================== tbox相关配置需要 开始====================*/
    /**
     * ota传输都bin文件获取当前分区
     */
    public static final String HEADER_START_OTA = "850A4A50";
    public static final String START_OTA_RECEIVE = "8503B550";

    /**检查声音设置
     * 3字节校验字节后读一个控制返回字节
     * 短数据 01开，02关*/

    public static final String HEADER_SEND_CHECK_SOUND = "85034A3C";
    public static final String BODY_SEND_CHECK_SOUND = "01123456789ABCDE";
    public static final String HEADER_RECEIVE_CHECK_SOUND = "8506B53C";
    /**设置声音设置
     * TBOX发送多少字节数据 数据包头0x05是cmd码，前四个连接变成85064a3c,
     * 数据后面跟一个声音设置的id 03，后面跟一个参数表示长度 06，后面是开启或关闭的标志位，开为1，关为0
     * 可重复多次发送switch id
     * 短数据*/

    public static final String HEADER_SEND_SET_SOUND = "85064A3C";
    public static final String BODY_SEND_SET_SOUND = "789ABCDE";
    public static final String HEADER_RECEIVE_SET_SOUND = "8504B53C";

    /**
     * These three hold the same strings as HEADER_SEND_CHECK_SOUND, BODY_SEND_CHECK_SOUND and
     * HEADER_RECEIVE_CHECK_SOUND. The three below match HEADER_SEND_SET_SOUND and its body and
     * reply. Changing one copy without its twin makes the two sets disagree.
     */
    public static final String HEADER_SEND_SOUND_SET_CHECK = "85034A3C";
    public static final String HEADER_SEND_SOUND_SET_CHECK_BODY = "01123456789ABCDE";
    public static final String HEADER_SEND_SOUND_SET_CHECK_RECEIVE = "8506B53C";

    public static final String HEADER_SEND_SOUND_SET_SET = "85064A3C";
    public static final String HEADER_SEND_SOUND_SET_SET_BODY = "789ABCDE";
    public static final String HEADER_SEND_SOUND_SET_SET_RECEIVE = "8504B53C";


    /**
     * 联网状态查询
     */
    public static final String HEADER_SEND_NETWORKING = "85084AB0";
    public static final String HEADER_RECEIVE_NETWORKING = "8503B5B0";
    /**
     * The two networking reply headers differ only in the last byte, B0 against B1. The send
     * header ends in B0, like the first of them.
     */
    public static final String HEADER_RECEIVE_NETWORKING_STATUS = "8503B5B1";
    /** ==================== tbox相关配置需要 结束====================*/

    /**近距离解锁配置*/
    public static final String HEADER_PROXIMITYDISTANCE_SET = "85044A33";
    /**
     * HEADER_PROXIMITYDISTANCE_SET holds the same string as HEADER_SEND_INDUCTION_OPEN_OR_CLOSE.
     * This body is the same as HEADER_SEND_INDUCTION_STATUS_BODY.
     */
    public static final String HEADER_PROXIMITYDISTANCE_SEARCH_BODY = "01123456789ABCDE";


    /** ==================== 默认广播 广播姓名 开始====================*/


    /**64 系列 无声升级*/
    public static final String BIND_BLE_NAME_QGJ_HMOS = "Q_BASH";

    /**520 系列 有声升级*/
    public static final String BIND_BLE_NAME_QGJ_SOUND = "QBIKE_2002";
    /**
     * From here through the ZY pair, each BIND name and its NORMAL twin differ only in the first
     * digit after the underscore, 2 against 0, e.g. QBIKE_2002 and QBIKE_0002.
     */
    public static final String NORMAL_BLE_NAME_QGJ_SOUND = "QBIKE_0002";

    /**520 4s车行 有声升级*/
    public static final String BIND_BLE_NAME_QGJ_SOUND_TLG = "TL_2002";
    public static final String NORMAL_BLE_NAME_QGJ_SOUND_TLG = "TL_0002";


    /***520 有声升级 大客型通用customContainer.txt)*/

    public static final String BIND_BLE_NAME_QGJ_SOUND_DEMO = "QDemo_2002";
    public static final String NORMAL_BLE_NAME_QGJ_SOUND_DEMO = "QDemo_0002";


    /**有声升级 通用customContainer.txt)*/
    public static final String BIND_BLE_NAME_QGJ_V3_TLG = "TL_2012";
    public static final String NORMAL_BLE_NAME_QGJ_V3_TLG = "TL_0012";

    /**有声升级 大客型通用customContainer.txt)*/
    public static final String BIND_BLE_NAME_QGJ_V3_DEMO = "QDemo_2012";
    public static final String NORMAL_BLE_NAME_QGJ_V3_DEMO = "QDemo_0012";


    /**zy通用 customContainer.txt)*/
    public static final String BIND_BLE_NAME_QGJ_V3_TLG_ZY = "TL_2022";
    public static final String NORMAL_BLE_NAME_QGJ_V3_TLG_ZY = "TL_0022";

    /**华为广播 广播姓名*/
    public static final String BIND_BLE_NAME_QGJ = "Hi-TAILING";
    /**
     * This holds the same string as BIND_BLE_NAME_QGJ_HMOS, so a device advertising that name
     * matches both constants.
     */
    public static final String NORMAL_BLE_NAME_QGJ = "Q_BASH";

    /** ==================== bt====================*/

    /**判断蓝牙是否打开
     */
    public static boolean isBleEnabled() {
        // getDefaultAdapter gives null on hardware without Bluetooth. That case is reported as
        // disabled instead of throwing.
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 是否需要地理权限
     */
    public static boolean isLocationPermissionRequired() {
        // VelritraUtils.isMorAbove returns true unconditionally, so this always returns true,
        // whatever the API level.
        return VelritraUtils.isMorAbove();
    }

    /**
     * 是否获取地理权限
     */
    public static boolean isLocationPermissionGranted(final Context context) {
        // Only ACCESS_FINE_LOCATION is checked, so a grant of coarse location alone returns false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 地理权限是否永久被拒绝
     */
    public static boolean isLocationPermissionDeniedForever(final Activity activity) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // shouldShowRequestPermissionRationale is false both before the first request and after
        // the user chose not to be asked again. The permission_requested flag from
        // markLocationPermissionRequested separates the two cases; without it, a user who was
        // never asked would read as denied forever.
        return !isLocationPermissionGranted(activity) &&
                prefs.getBoolean("permission_requested", false) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 地理权限是否打开
     */
    public static boolean isLocationEnabled(final Context context) {
        if (VelritraUtils.isMorAbove()) {
            // isMorAbove always returns true, so every call returns what LocationManagerCompat
            // reports for the device's location setting.
            final LocationManager lm = context.getSystemService(LocationManager.class);
            return LocationManagerCompat.isLocationEnabled(lm);
        }
        return true;
    }

    /**
     * Scanning using BLE requires access to Location Manager.
     */
    public static boolean isLocationRequired(final Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // This defaults to isMorAbove(), which is true, until markLocationNotRequired stores
        // false. No method in this class stores true again, so once cleared it stays false in this
        // preference file.
        return prefs.getBoolean("location_required", VelritraUtils.isMorAbove());
    }

    /**
     * Marks the information that Location Manager is not required on this device
     */
    public static void markLocationNotRequired(final Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following isLocationRequired call already sees false.
        prefs.edit().putBoolean("location_required", false).apply();
    }

    /** 蓝牙扫描的状态*/
    public static void markBluetoothScanPermissionRequested(final Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // This uses its own key, separate from the location key permission_requested, so marking
        // or clearing one leaves the other flag unchanged.
        prefs.edit().putBoolean("bluetooth_permission_requested", true).apply();
    }

    public static void clearBluetoothPermissionRequested(final Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean("bluetooth_permission_requested", false).apply();
    }

    /**
     * Stores the information that the location permission has been requested
     */
    public static void markLocationPermissionRequested(final Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Until this has run, isLocationPermissionDeniedForever returns false, whatever the grant
        // state.
        prefs.edit().putBoolean("permission_requested", true).apply();
    }

    public static void clearLocationPermissionRequested(final Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Resetting the flag makes isLocationPermissionDeniedForever return false again until the
        // next markLocationPermissionRequested.
        prefs.edit().putBoolean("permission_requested", false).apply();
    }

    /**
     * Checks whether the scan record from the device contains the service UUID.
     */
    public static boolean hasServiceUuid(final ScanResult result, final UUID service) {
        // A result with no scan record reaches the null check in the overload below and gives
        // false.
        return hasServiceUuid(result.getScanRecord(), service);
    }

    /**
     * Checks whether the scan record from the device contains the service UUID.
     */
    public static boolean hasServiceUuid(final ScanRecord record, final UUID service) {
        if (record == null)
            return false;
        // getServiceUuids can be null when the advert lists no service UUIDs. That case returns
        // false instead of throwing.
        final List<ParcelUuid> uuids = record.getServiceUuids();
        if (uuids == null)
            return false;
        for (final ParcelUuid uuid : uuids) {
            // equals compares the whole 128-bit UUID, so the argument must be in the same full
            // form as the SERVICE_* strings.
            if (uuid.getUuid().equals(service))
                return true;
        }
        return false;
    }

    /**
     * Removes the bond information for device.
     * @param name name of bond
     * @return <code>true</code> if operation succeed, <code>false</code> otherwise
     */
    public static boolean removeBondedDevice(final String name) {
        // With no adapter this returns false, the same as when no bonded device carries the name.
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return false;

        final Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
        for (BluetoothDevice device : bondedDevices) {
            // Every bonded device name checked is logged under the ble_nordicsemi tag until a
            // match ends the loop.
            LogUtil.i("ble_nordicsemi","name: " + name + " deviceName: " + device.getName());
            // Only the first bonded device whose reported name equals name exactly is unbonded,
            // and its result is returned; other devices with that name stay bonded. name must not
            // be null while any device is bonded, because equals is called on it. A device
            // reporting a null name never matches.
            if (name.equals(device.getName())) {
                return removeBondedDevice(device);
            }
        }
        return false;
    }

    /**
     * Removes the bond information for device.
     *
     * @param device the device to remove bond information from
     * @return <code>true</code> if operation succeed, <code>false</code> otherwise
     */
    public static boolean removeBondedDevice(final BluetoothDevice device) {
        // A null device counts as failure.
        if (device == null) {
            return false;
        }

        // A device that is not bonded needs no unbonding
        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            return true;
        }

        // Bond state is BONDING or BONDED, continue with unbonding
        try {
            // removeBond is not part of the public BluetoothDevice API, so it is looked up by
            // reflection. If the lookup or the call fails, the exception is logged below and false
            // is returned.
            final Method method = device.getClass().getMethod("removeBond");
            // The result is true only when the call returns Boolean.TRUE; any other value counts
            // as failure.
            return method.invoke(device) == Boolean.TRUE;
        } catch (Exception e) {
            LogUtil.w("An exception occurred while removing bond:" + e);
        }
        return false;
    }

    /**
     * Returns <code>true</code> if Android Marshmallow or newer version is used.
     * @return <code>true</code> on API 23+
     */
    public Boolean isMarshmallowOrAbove() {
        // This always returns true whatever the API level. Unlike VelritraUtils.isMorAbove, it is an
        // instance method.
        return true;
    }
}
