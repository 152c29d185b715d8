/*
 * Gathers constants for the LED screen: screen and image sizes, timeouts, text timing, message
 * codes and file, cache and preference names. Most fields are final, but NAV_STEP_DISTANCE and
 * UPGRADE_TIMEOUT are plain static ints that any code can change at run time. The LED message
 * codes are distinct values from 0x1A5 to 0x1D2. The transfer codes are numbered separately:
 * timeout 1, next 2, CRC timeout 3.
 */
package com.lorrilin.flexiblescreen.constant;

/**
 * LED屏相关-常量池
 */
public class LedConstant {

    /**
     * 导航步进距离
     */
    public static int NAV_STEP_DISTANCE = 200;

    /**
     * 动画帧间隔
     */
    public static final int ANIM_INTERVAL = 32;

    /**
     * LED屏对外默认宽度
     */
    public static final int LED_WIDTH = 64;

    /**
     * LED屏对外默认高度
     */
    public static final int LED_HEIGHT = 64;



    /**
     * 高清图片宽度
     */
    public static final int BMP_HD_WIDTH = 320;


    /**
     * Kept as one exact string; it is not built from other constants here.
     */
    public static final String FLEX_COMPATIBILITY_CODE_PHASE_I = "CQSQZNPZNPBBP40301";

    /**
     * 传输超时 10s
     */
    public static final int TRANSFER_TIMEOUT = 10 * 1000;

    /**
     * OTA超时 40s
     */
    public static int UPGRADE_TIMEOUT = 40 * 1000;

    /**
     * 文字字体大小（像素Pixel)
     */
    public static final int FONT_SIZE = 50;

    /**
     * LED模式-动画相连文件帧间隔时间
     */
    public static final int NEXT_INTERVAL = 200;

    /**
     * 文字间隔时间
     */
    public static final int DELAY_TEXT = 500;

    /**
     * 文字间隔等级
     */
    public static final int DELAY_LEVEL = 18;

    /**
     * LED模式-动画消息
     */
    public static final int MSG_ACTION_ADD = 0x1B1;

    /**
     * LED模式-动画消息
     */
    public static final int MSG_ACTION_DEL = 0x1B2;


    /**
     * LED模式
     */
    public static final int MSG_LED = 0x1A5;

    /**
     * LED模式-传输成功
     */
    public static final int MSG_LED_SEND_SUCCESS = 0x1A6;

    /**
     * Failure code, one above MSG_LED_SEND_SUCCESS.
     */
    public static final int MSG_LED_SEND_FAILURE = 0x1A7;

    /**
     * 没有文件可发送
     */
    public static final int MSG_LED_SEND_NOT_FILE = 0x1A8;


    /**
     * 文件传输开始
     */
    public static final int MSG_LED_FILE_START = 0x1A9;


    /**
     * 文件传输传输
     */
    public static final int MSG_LED_FILE_TRANS = 0x1AA;

    /**
     * 获得文件传输Res最后态
     */
    public static final int MSG_LED_FILE_STATUS = 0x1AB;

    /**
     * 传输，CRC检验无效
     */
    public static final int MSG_LED_CRC_FAILURE = 0x1AC;

    /**
     * 传输出错（BLE、校验等）
     */
    public static final int MSG_LED_TRANS_ERROR = 0x1AD;

    /**
     * 发送尺寸
     */
    public static final int MSG_LED_SEND_SIZE = 0x1AE;

    /**
     * 发送电量
     */
    public static final int MSG_LED_SEND_BATTERY = 0x1AF;

    /**
     * LED模式-动画消息-即时
     */
    public static final int MSG_LED_DIRECT = 0x1B0;

    /**
     * 传输超时
     */
    public static final int MSG_TRANSFER_TIMEOUT = 0x01;

    /**
     * Crc超时
     */
    public static final int MSG_CRC_TIMEOUT = MSG_TRANSFER_TIMEOUT + 2;

    /**
     * LED模式-下一帧数据
     */
    public static final int MSG_TRANSFER_NEXT = MSG_TRANSFER_TIMEOUT + 1;

    /**
     * 即时信号同步
     */
    public static final int MSG_LED_SIGNAL_SYNC = 0x1B3;

    /**
     * 关闭当前LED灯显示内容（关闭当前正在显示的文字、图形、动画）
     */
    public static final int MSG_LED_CLOSE_DISP = 0x1B4;

    /**
     * 传输进度
     */
    public static final int MSG_LED_TRANS_PROGRESS = 0x1B5;

    /**
     * 文字（内容变更）
     */
    public static final int MSG_LED_DATA_TEXT = 0x1B6;

    /**
     * 留白背景（内容变更）
     */
    public static final int MSG_LED_DATA_GRAF = 0x1B7;

    /**
     * 动画帧（内容变更）
     */
    public static final int MSG_LED_DATA_ANIM = 0x1B8;

    /**
     * 订单购买
     */
    public static final int MSG_LED_ORDER_BUY = 0x1B9;

    /**
     * 信号变更
     */
    public static final int MSG_LED_SIGNAL_CHANGED = 0x1BA;

    /**
     * 留白、导航图标选择
     */
    public static final int MSG_LED_GRAF_PICK = 0x1BB;

    /**
     * BLE 连接状态变更
     */
    public static final int MSG_BLE_CONNECT_CHANGED = 0x1BC;

    /**
     * Fills 0x1BD between MSG_BLE_CONNECT_CHANGED and MSG_LED_CRC_SUCCESS; it has the same name as
     * BleMsgId.Act.ACTION_STATUS.
     */
    public static final int MSG_ACTION_STATUS = 0x1BD;


    /**
     * 完整性校验
     */
    public static final int MSG_LED_CRC_SUCCESS = 0x1BE;

    /***
     * 其他BLE连接状态变更
     */
    public static final int MSG_BLE_OTHER_CONNECT_CHANGED = 0x1BF;

    /**
     * Continues the run at 0x1C0, with the transfer status query at 0x1C1.
     */
    public static final int MSG_LED_AUTO_SEND_SIZE = 0x1C0;

    public static final int MSG_LED_GET_FILE_TRANSFER_STATUS = 0x1C1;

    /**
     * 语音数量变更
     */
    public static final int MSG_LED_SPEECH_NUM_CHANGED = 0x1C2;

    /**
     * 获取温度
     */
    public static final int MSG_LED_GET_TEMP = 0x1C3;

    /**
     * Automatic language send takes 0x1C4.
     */
    public static final int MSG_LED_AUTO_SEND_LANG = 0x1C4;

    /**
     * Key pairing is 0x1C5, and its change code is one above it; part pairing follows the same
     * pattern at 0x1C7 and 0x1C8.
     */
    public static final int MSG_LED_KEY_PAIR = 0x1C5;

    public static final int MSG_LED_KEY_PAIR_CHANGE = 0x1C6;

    public static final int MSG_LED_PART_PAIR = 0x1C7;

    public static final int MSG_LED_PART_PAIR_CHANGE = 0x1C8;

    /**
     * Listed out of order: DELETE_SCENE is 0x1CA and SWITCH_SCENE is 0x1C9, so check for clashes
     * by value when adding codes.
     */
    public static final int MSG_LED_DELETE_SCENE = 0x1CA;

    public static final int MSG_LED_SWITCH_SCENE = 0x1C9;

    public static final int MSG_LED_SELECT_SCENE_CHANGE = 0x1CB;

    public static final int MSG_LED_AUTO_SEND_SCENE = 0x1CC;

    public static final int MSG_LED_QUERY_CUSTOM_PLAY_STATUS = 0x1CD;

    public static final int MSG_LED_SCENE_DATA_CHANGE = 0x1CE;

    public static final int MSG_LED_SCENE_KEY_SET = 0x1CF;

    public static final int MSG_LED_SCENE_PLAY_TIME = 0x1D0;

    public static final int MSG_LED_SCREEN_CONFIG = 0x1D1;

    /**
     * Highest LED code here; the next unused value is 0x1D3.
     */
    public static final int MSG_LED_SCREEN_CUSTOM_DISPLAY = 0x1D2;

    /**
     * HD and normal file names for PNG and GIF output; only the _hd suffix differs.
     */
    public static final String IMAGE_HD_NAME = "target_hd.png";

    public static final String IMAGE_NAME = "target.png";

    public static final String GIF_HD_NAME = "target_hd.gif";

    public static final String GIF_NAME = "target.gif";

    /**
     * 语音文字速度
     */
    public static final String FLEX_SPEECH_TEXT_SPEED = "flex_speech_text_speed";

    /**
     * Preference key beside FLEX_SPEECH_TEXT_SPEED, used for the speech count.
     */
    public static final String FLEX_SPEECH_TEXT_NUM = "flex_speech_text_num";


    /**
     * Relative path ending in a slash, so a file name can be appended directly.
     */
    public static final String OSS_DIR = "app/images/flexibleScreen/";


    /**
     * A single folder name with no slash.
     */
    public static final String CACHE_DIR = "led";

    /**
     * Standard MIME type for GIF images.
     */
    public static final String MIME_TYPE_GIF = "image/gif";

    /**
     * Scale runs from SCALE_MIN_VALUE to SCALE_MAX_VALUE in steps of 25, which gives
     * (300-100)/25+1 = 9 values.
     */
    public static final int SCALE_STEP = 25;

    public static final int SCALE_MIN_VALUE = 100;

    public static final int SCALE_MAX_VALUE = 300;

    /**
     * Negative, so any version value of zero or more differs from this default.
     */
    public static final int DEFAULT_FLASH_VER = -1;

    /**
     * 文字点阵宽度
     */
    public static final int FONT_WIDTH = 16;

    /**
     * 文字屏幕宽度
     */
    public static final int FONT_SCREEN_WIDTH = 32;
}
