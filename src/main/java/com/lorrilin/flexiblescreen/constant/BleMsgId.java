/*
 * Holds the numeric message id and the string keys and values used to build and read LED messages.
 * Param names the fields, Func the function values and Act the command values. Some strings repeat
 * across groups: FUNC and Param.MSG_FUNC are both func. Strings that differ only in case are
 * different values under String.equals, as with Param.TEMP and Act.TEMP.
 */
package com.lorrilin.flexiblescreen.constant;

/**
 * LED灯BLE通信对象ID
 */
public class BleMsgId {

    /**
     * 消息ID
     */
    public static final int MSG_ID = 0x1B;

    /**
     * 功能字段
     */
    public static final String FUNC = "func";

    /**
     * 消息命令
     */
    public static final String ACT = "act";

    /**
     * 文件检验值
     */
    public static final String CRC = "crc";

    /**
     * 文件
     */
    public static final String FILE = "file";

    /**
     * Top-level key beside CRC and FILE; Param has no key with this text.
     */
    public static final String LOSS = "loss";

    /**
     * 透传传输状态
     */
    public static final String TRANSFER_STATE = "transfer_state";

    /**
     * 消息参数
     */
    public static final class Param {
        /**
         * 消息ID
         */
        public static final String MSG_ID = "msg_id";

        /**
         * 消息功能
         */
        public static final String MSG_FUNC = "func";

        /**
         * 消息命令
         */
        public static final String MSG_ACT = "act";

        /**
         * 消息参数-值
         */
        public static final String MSG_VALUE = "value";

        /**
         * 消息参数-色值
         */
        public static final String MSG_COLOR = "color";

        /**
         * 状态
         */
        public static final String MSG_STATUS = "status";

        /**
         * The key text is confirm_language, not language.
         */
        public static final String LANGUAGE = "confirm_language";

        /**
         * Lower-case key temp; Act.TEMP is the upper-case TEMP, a different string.
         */
        public static final String TEMP = "temp";

        /**
         * 保存
         */
        public static final String MSG_SAVE = "save";

        /**
         * 状态
         */
        public static final String MSG_STATE = "state";

        /**
         * 类型
         */
        public static final String TYPE = "type";

        /**
         * 数量
         */
        public static final String NUM = "num";

        /**
         * 速度
         */
        public static final String SPEED = "speed";

        /**
         * 地址
         */
        public static final String ADDR = "addr";

        /**
         * 尺寸
         */
        public static final String SIZE = "size";

        /**
         * 名称
         */
        public static final String NAME = "name";

        /**
         * 任务
         */
        public static final String TASK = "task";
    }

    /**
     * 消息功能
     */
    public static final class Func {
        //升级
        public static final String UPDATE = "UPDATE";

        //LED
        public static final String LED = "LED";

        /**
         * Third function value after UPDATE and LED, and upper case like them.
         */
        public static final String TUC = "TUC";
    }

    /**
     * 消息命令
     */
    public static final class Act {
        //语言
        public static final String LANGUAGE = "LANGUAGE";

        //任务类型
        public static final String TASK_TYPE = "TASK_TYPE";

        //结果
        public static final String RESULT = "RESULT";

        /**
         * Upper-case command value; do not confuse it with the lower-case key Param.TEMP.
         */
        public static final String TEMP = "TEMP";

        /**
         * Upper-case command; Param.MSG_SAVE holds the lower-case save.
         */
        public static final String SAVE = "SAVE";

        /**
         * From here on, command values are lower case with underscores, unlike LANGUAGE,
         * TASK_TYPE, RESULT, TEMP and SAVE above.
         */
        public static final String GET_SIZE = "get_size";
        /**
         * Pairs with GET_SIZE: the same suffix with a send_ prefix instead of get_.
         */
        public static final String SEND_SIZE = "send_size";

        public static final String GET_TRANSFER_STATUS = "get_transfer_status";

        /**
         * The strings are get_led_wirelessbtn and send_led_wirelessbtn, so compare against these
         * values, not the constant names.
         */
        public static final String GET_WIRELESS_PAIR = "get_led_wirelessbtn";
        public static final String SEND_WIRELESS_PAIR = "send_led_wirelessbtn";

        /**
         * FILE_START, FILE_TRANS and FILE_STATUS share their suffixes with
         * LedConstant.MSG_LED_FILE_START, MSG_LED_FILE_TRANS and MSG_LED_FILE_STATUS.
         */
        public static final String CLEAN_RESOURCE_SPACE = "clean_resource_space";
        public static final String FILE_TRANSFER = "file_transfer";
        public static final String FILE_START = "file_start";
        public static final String FILE_TRANS = "file_trans";
        public static final String FILE_STATUS = "file_status";

        /**
         * PART_MATCH_RESULT is the same string with _result appended.
         */
        public static final String PART_MATCH = "part_match";
        public static final String PART_MATCH_RESULT = "part_match_result";

        /**
         * Scene commands: one get/send pair, then save status, switch and delete.
         */
        public static final String GET_SAVE_SCENE = "get_save_scene";
        public static final String SEND_SAVE_SCENE = "send_save_scene";
        public static final String SEND_SAVE_STATUS = "send_save_status";
        public static final String SWITCH_SCENE = "switch_scene";
        public static final String DELETE_SCENE = "delete_scene";

        /**
         * ACTION is the bare string action.
         */
        public static final String ACTION = "action";
        public static final String GET_PART_MATCH_INFO = "get_part_match_info";
        public static final String SEND_PART_MATCH_INFO = "send_part_match_info";
        public static final String CHARACTER_STRING = "character_string";

        public static final String GET_LED_KEYMESSAGE = "get_led_keymessage";
        public static final String SEND_LED_KEYMESSAGE = "send_led_keymessage";

        public static final String GET_BATTERY = "get_battery";
        public static final String SEND_BATTERY = "send_battery";

        /**
         * ACTION_STATUS has no get_ or send_ prefix, unlike the two values after it.
         */
        public static final String ACTION_STATUS = "action_status";
        public static final String GET_ACTION_STATUS = "get_action_status";
        public static final String SEND_ACTION_STATUS = "send_action_status";

        /**
         * Names and values differ here: GET_CUSTOM_ACTION_SEND is get_custom_act_display,
         * SET_CUSTOM_ACTION_SEND is set_custom_act_display, and CUSTOM_ACTION_SEND is
         * send_custom_action.
         */
        public static final String GET_CUSTOM_ACTION_SEND = "get_custom_act_display";
        public static final String CUSTOM_ACTION_SEND = "send_custom_action";
        public static final String SET_CUSTOM_ACTION_SEND = "set_custom_act_display";
        public static final String CUSTOM_ACTION = "custom_action";

        /**
         * Display time uses send_ and set_ prefixes; there is no get_ value for it.
         */
        public static final String SEND_SCENE_DISP_TIME = "send_scene_disp_time";
        public static final String SET_SCENE_DISP_TIME = "set_scene_disp_time";
        public static final String SEND_CUSTOM_ACT_DISPLAY = "send_custom_act_display";

        /**
         * send_car_signal has no get_ or set_ partner in this class.
         */
        public static final String SEND_CAR_SIGNAL = "send_car_signal";
    }

}
