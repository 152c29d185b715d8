/*
 * Holds the constants for talking to the vehicle over BLE: GATT UUID keys, reply markers, command
 * codes and state value tables. It also builds the encrypted command frames that are sent to the
 * vehicle. Each builder joins hex strings into a plain command, appends the session token from
 * PrefsUtil where it uses one, and encrypts the result with AES_KEY through AESUtils. Three
 * builders also post the plain text as event 96.
 */
package com.velritra.run.intelligence.ble;

import com.blankj.utilcode.util.LogUtils;
import com.renlatec.base.BaseEvent;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述: 蓝牙类型常量定义
 */
public class BlueToothTypeConstants {

    public static final String UUID_SERVICE_KEY = "serviceUUid";
    public static final String UUID_READ_KEY = "readUUid";
    public static final String UUID_WRITE_KEY = "writeUUid";

    /**
     * UUIDs are set only when bleName is null. Any non-null name gets an empty map. Each key is
     * put twice, and the later put replaces the earlier one, so the map returned holds the 6E40…
     * service, read and write UUIDs.
     */
    public static HashMap<String, UUID> getBleConnectInfo(String bleName) {
        HashMap<String, UUID> uuids = new HashMap<>();
        if (null == bleName) {
            uuids.put(UUID_SERVICE_KEY, UUID.fromString("0000fee5-0000-1000-8000-00805f9b34fb"));
            uuids.put(UUID_READ_KEY, UUID.fromString("0000feb6-0000-1000-8000-00805f9b34fb"));
            uuids.put(UUID_WRITE_KEY, UUID.fromString("0000feb5-0000-1000-8000-00805f9b34fb"));
            uuids.put(UUID_SERVICE_KEY, UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E"));
            uuids.put(UUID_READ_KEY, UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E"));
            uuids.put(UUID_WRITE_KEY, UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E"));
        }

        return uuids;
    }

    public static final String TOKEN_REPLY_PREFIX = "78000000";



    /**
     * Read once, when the class loads, from the system property velritra.bleAesKey. If the
     * property is unset, the literal default is used.
     */
    public static final String AES_KEY = System.getProperty("velritra.bleAesKey", "YOUR_AES_KEY");

    /**
     * 返回结果类型
     */
    public static class CarReplyStateResultType {

        public static final String SEARCH_SUCCEED = "0801";//自定义寻车成功的返回标识位（无返回结果）
        public static final String UNLOCK_SUCCEED = "020B02";//自定义解锁成功的返回标识位
        public static final String LOCK_SUCCEED = "010B01";//自定义锁车成功的返回标识位
        public static final String OPEN_CUSHION_SUCCEED = "0501";//定义开启坐垫的返回标识位（无返回结果）
        public static final String CAR_STATUS_REPLY = "0C";//查询车辆状态结果返回标识位（无返回结果）
        public static final String START_SUCCEED = "060B02";//自定义打开车辆电源的返回标识位
        public static final String STOP_SUCCEED = "07FF0B02";//自定义关闭车辆电源的返回标识位
        public static final String STATE_LOCK = "0B01";//自定义设防的状态
        public static final String STATE_UNLOCK = "0B02";//自定义解防的状态

        public static final String LOCK_REPLY = "01";//返回结果：锁车
        public static final String UNLOCK_REPLY = "02";//返回结果：解锁
        public static final String START_REPLY = "06";//返回结果：打开车辆电源
        public static final String POWER_OFF = "07";//返回结果：关闭车辆电源
        public static final String POWER_OFF_FF = "07FF";//返回结果：关闭车辆电源操作失败（FF代表操作失败）
        public static final String LOCK_FF = "01FF";//返回结果：锁车操作失败
        public static final String UNLOCK_FF = "02FF";//返回结果：解锁操作失败
        public static final String POWER_ON_FF = "06FF";//返回结果：打开车辆电源操作失败
        public static final String SEARCH_FF = "08FF";//返回结果：寻车操作失败
        public static final String OPEN_CUSHION_FF = "05FF";//返回结果：开坐垫操作失败
        public static final String ANTI_THEFT_STATE_FF = "0BFF";//返回结果：获取车辆防盗状态失败
        public static final String E_BIKE_CHECK_FF = "0CFF";//返回结果：车辆自检操作失败
        public static final String STOP_FAILED = "0207FF";
    }

    /**
     * 蓝牙通信控制指令类型
     */
    public static class CommandType {

        public static final String CAR_LOCK_CODE = "01";//锁车
        public static final String CAR_UNLOCK_CODE = "02";//解锁
        public static final String CAR_OPEN_CUSHION_CODE = "05";//开坐垫
        public static final String CAR_REMOTE_POWER_ON_CODE = "06";//打开车辆电源
        public static final String CAR_REMOTE_POWER_OFF_CODE = "07";//关闭车辆电源
        public static final String CAR_SEARCH_CODE = "08";//寻车
        public static final String CAR_SET_CODE = "09";//设置
        public static final String CAR_ANTI_THEFT_STATE_CODE = "0E";//防盗状态
        public static final String CAR_VEHICLE_STATE_CODE = "0D";//车辆状态
        public static final String CAR_BIND_CODE = "11";//绑定
        public static final String CAR_DEL_BIND_CODE = "14";//解绑
        public static final String CAR_UPDATE_KEY_CODE = "15";//更新AES秘钥

        /**
         * Encrypts a fixed hex string with no token appended. If encryption throws, the empty
         * array is logged and returned.
         */
        public static byte[] getTokenCommandData() {  //生成token
            byte[] bytes = new byte[0];
            try {
                bytes = AESUtils.getAESEncode(AES_KEY, "789470C01044B2713ACFA638FAE1452C");
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.d("蓝牙连接---token---AES请求指令加密后的值："+AESUtils.parseByte2HexStr(bytes));
            return bytes;
        }


        /**
         * 加载指令
         *
         * @param reqCmdCode 指令内容
         * @return 加密值
         */
        public static byte[] getBleCommandData(String reqCmdCode) {  //生成指令
            // The frame is a fixed prefix, then the code, then fixed filler, then the stored
            // token. For example, code "01" gives "7803C201" + "0011111111111111" + token.
            String commandRaw = "7803C2" + reqCmdCode + "0011111111111111" + PrefsUtil.getBleConnectToken();
            LogUtils.d("蓝牙连接------AES请求指令加密前的值："+commandRaw );
            byte[] bytes = new byte[0];
            try {
                bytes = AESUtils.getAESEncode(AES_KEY, commandRaw);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.d("蓝牙连接------AES请求指令加密后的值："+AESUtils.parseByte2HexStr(bytes));
            return bytes;


        }

        /**
         * The param takes the place of the one-argument form's "00", and the filler is two
         * characters shorter. With a two-character param the frame length is the same: for
         * example, "7803C2" + "02" + "01" + 14 filler characters + token.
         */
        public static byte[] getBleCommandData(String reqCmdCode, String param) {  //生成指令
            String commandRaw = "7803C2" + reqCmdCode + param + "11111111111111" + PrefsUtil.getBleConnectToken();
            LogUtils.d("蓝牙连接------AES请求指令加密前的值："+commandRaw );
            EventBus.getDefault().post(new BaseEvent(96,"AES请求指令加密前的值："+commandRaw));
            byte[] bytes = new byte[0];
            try {
                bytes = AESUtils.getAESEncode(AES_KEY, commandRaw);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.d("蓝牙连接------AES请求指令加密后的值："+AESUtils.parseByte2HexStr(bytes));
            return bytes;



        }

        /**
         * Uses a different prefix and three value fields. With each field two characters long, the
         * 6 characters plus the 10-character filler match the 16 characters after the code in the
         * other forms.
         */
        public static byte[] getBleCommandData05(String reqCmdCode, String step, String left, String right) {  //生成指令
            String commandRaw = "7805C2" + reqCmdCode + step + left + right + "1111111111" + PrefsUtil.getBleConnectToken();
            LogUtils.d("蓝牙连接------AES请求指令加密前的值："+commandRaw );
            EventBus.getDefault().post(new BaseEvent(96,"AES请求指令加密前的值："+commandRaw));
            byte[] bytes = new byte[0];
            try {
                bytes = AESUtils.getAESEncode(AES_KEY, commandRaw);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.d("蓝牙连接------AES请求指令加密后的值："+AESUtils.parseByte2HexStr(bytes));
            return bytes;

        }
        /**
         * Appends only the token. The caller must supply the prefix, code and filler, and an empty
         * result comes back if encryption throws.
         */
        public static byte[] getBleCommandDataUtil(String commandRaw) {  //生成指令
            commandRaw = commandRaw +PrefsUtil.getBleConnectToken();
            LogUtils.d("蓝牙连接------AES请求指令加密前的值："+commandRaw );
            EventBus.getDefault().post(new BaseEvent(96,"AES请求指令加密前的值："+commandRaw));
            byte[] bytes = new byte[0];
            try {
                bytes = AESUtils.getAESEncode(AES_KEY, commandRaw);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.d("蓝牙连接------AES请求指令加密后的值："+AESUtils.parseByte2HexStr(bytes));
            return bytes;

        }


    }


    public static class BleCarVehicleType {
        public static final String CONTROL_COMMAND = "0C";
        public static final String REPLY_FF = "FF";

        /**
         * NORMAL is the only single value. Each array below lists the 16 two-character hex codes
         * that count as a match for that state.
         */
        public static class ReplyStateType {

            public static final String NORMAL = "00";
            public static final String[] ELECTRIC_REPLY_VAL = {"03", "05", "06", "07", "13", "15", "16", "17", "0B", "0D", "0E", "0F", "1B", "1D", "1E", "1F"};
            public static final String[] BRAKE_REPLY_VAL = {"02", "04", "06", "07", "12", "14", "16", "17", "0A", "0C", "0E", "0F", "1A", "1C", "1E", "1F"};
            public static final String[] ADJUST_REPLY_VAL = {"01", "04", "05", "07", "09", "11", "14", "15", "17", "19", "0C", "0D", "0F", "1C", "1D", "1F"};
            public static final String[] CONTROL_REPLY_VAL = {"08", "09", "18", "19", "0A", "0B", "0C", "0D", "0E", "0F", "1A", "1B", "1C", "1D", "1E", "1F"};
            public static final String[] CHARGE_REPLY_VAL = {"10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "1A", "1B", "1C", "1D", "1E", "1F"};
        }

    }


}
