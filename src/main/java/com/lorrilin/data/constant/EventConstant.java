/*
 * Flat table of integer event codes. The values fall into separate runs: 4 to 9, 100 to 152, 200,
 * 300 to 308, and 400 to 456 with 421 and 446 unused, plus one outlier at 14201. Every value is
 * distinct, so each code names one event, and a new constant needs a value not yet taken.
 * Declaration order does not follow value order.
 */
package com.lorrilin.data.constant;

public class EventConstant {

    /**
     * 用户在其他地方登入，登入失效
     */
    public static final int USER_LOGIN_ELSEWHERE = 400;
    // 登入成功 是否支付摩导
    public static final int PAY_MOTOR_NAV = 401;
    // 设备信息 从前到后台/摩导变化
    public static final int MSG_MOTOR_INFO_CHANGED = 402;
    // 设备导航地图开始更新
    public static final int MSG_MOTOR_NAV_CHANGED = 403;
    // 从mall搜车界面:返回设备连接界面
    public static final int MSG_BACK_HOME = 404;
    // 摩导: 检验是否存在摩导
    public static final int MSG_MOTOR_NAV_GET = 405;
    // 摩导: 获取摩托车信息
    public static final int MSG_MOTOR_INFO_GET = 406;
    public static final int MSG_THEME_CHANGED = 407;
    public static final int PAY_SUCCESS = 408;
    // 是否打开WIFI 并重新连接
    public static final int MSG_WIFI_AUTO_CONNECT_SUCCESS = 409;
    public static final int MSG_AUTO_OPEN_WIFI_TIP = 410;
    public static final int MSG_AUTO_CONNECT_BLE_TIP_FAIL = 411;
    public static final int MSG_AUTO_OPEN_BLE_TIP = 412;
    public static final int MSG_WIFI_CONNECT_FAIL_HAND_TIP = 413;
    public static final int MSG_AUTO_CONNECT_BLE_SUCCESS = 414;
    public static final int MSG_WIFI_DISCONNECT = 415;
    public static final int MSG_CAR_BIND_ACCOUNT = 416;
    // TBOX: 时间更新
    public static final int MSG_TBOX_TIMED_REFRESH = 417;
    // TBOX: Sn 获取
    public static final int MSG_T_BOX_SN = 418;
    // TBOX:绑定状态更新
    public static final int MSG_T_BOX_BIND_STATUS = 419;
    // TBOX:OTA提醒
    public static final int MSG_HAS_OTA = 420;
    // 权限自动检测结束
    public static final int MSG_PERMISSION_AUTO_CHECK_END = 422;
    // 取消 app 图标小红点
    public static final int MSG_UN_READ_CANCEL = 423;
    // h5 跳转商城
    public static final int MSG_H5_TO_SHOPPING = 424;
    // 关闭WiFi 基础功能
    public static final int MSG_CLOSE_BASIC_FUNCTIONAL = 425;
    // OTA activity :根据 ecologyType 移除相关 ADAS
    public static final int MSG_REMOVE_ADAS = 426;
    // IM 文件传输进度
    public static final int MSG_TRANS_PROGRESS = 427;
    // 通知畅呼 更新设备任务
    public static final int MSG_UPDATE_TASK = 428;
    // app 屏幕配置项信息
    public static final int MSG_SCREEN_CONFIG_INFO = 429;
    // App 屏幕配置项信息 保存
    public static final int MSG_SCREEN_CONFIG_SAVE = 430;
    // 车机导航仪表数据
    public static final int MSG_ADD_MAP_NAVI_LISTENER = 431;
    public static final int MSG_REMOVE_MAP_NAVI_LISTENER = 432;
    // WIFI 删除连接
    public static final int MSG_WIFI_REMOVE_BOUND_DELAY = 433;
    public static final int MSG_VIDEO_URL_JS = 434;
    public static final int MSG_REMOVE_DEVICE = 435;
    // 获取设备信息失败
    public static final int MSG_GET_DEVICE_INFO_FAIL = 436;
    public static final int MSG_USAGE_GUIDE_COLLECT = 437;
    // 传递数据到 js 关闭售后界面
    public static final int MSG_AFTER_SALE_JS = 438;
    // 屏幕配置:视频模式
    public static final int MSG_VIDEO_MODE_JS = 439;
    // App 系统语言发生变化
    public static final int MSG_LANGUAGE_CHANGE = 440;
    // App 原生界面切换语言
    public static final int MSG_LANGUAGE_SWITCH = 441;
    // 语音
    public static final int MSG_SPEECH_START = 442;
    public static final int MSG_SPEECH_FINISH = 443;
    // 新的 T-BOX 入网
    public static final int MSG_NEW_T_BOX = 444;
    // 字体动画结束
    public static final int MSG_FONT_ANIM_END = 445;
    /**
     * 447 follows 445 in the list; 446 is not assigned.
     */
    public static final int MSG_NOTIFY_T_BOX_UPDATE = 447;
    public static final int MSG_NOTIFY_SWITCH_DEVICE = 448;
    // 关闭 Exosphere
    public static final int MSG_CLOSE_EXOSPHERE = 449;
    // android 关闭 exosphere view 并跳转到商品页
    public static final int MSG_CLOSE_EXOSPHERE_VIEW_AND_TO_CART = 450;
    public static final int MSG_FRAME_SHOW_NOT_SUPPORT_VIDEO = 451;
    public static final int MSG_VOICE_NAVI = 452;
    public static final int MSG_SERVICE_TO_MALL = 453;
    public static final int MSG_OTA_ATTENTION = 454;
    public static final int MSG_NEW_DEVICE = 455;
    /**
     * 456 is the highest code in the 400 run; a new code there takes 457 or one of the unused
     * gaps, 421 or 446.
     */
    public static final int MSG_LED_SET_CUSTOM_DISPLAY = 456;


    /**
     * From here on a second series starts, with values from 4 up to 308, well below the 400 run.
     */
    public static final int MSG_MESSAGE_ORIGIN = 105;              //消息接收源
    public static final int MSG_ENTRY_MAP = 110;                   //进入导航
    public static final int MSG_EXIT_MAP = 111;                    //退出导航
    public static final int MSG_SEND_WEATHER = 112;                //发送天气信息
    /**
     * 303 sits among the 100-range codes but belongs to the 300 to 308 run further down, between
     * MSG_REQUEST_RACING (302) and MSG_UPDATE_BIND (304).
     */
    public static final int MSG_ADD_NEW_DEVICE = 303;

    public static final int MSG_EARLY_WARNING = 120;                //多设备互联的体验遇到报警的信息
    public static final int MSG_RIDING_DATA = 130;                  //多设备互联的体验骑行信息
    public static final int MSG_INSIDE_NAVI_REPLY = 141;            //回复导航状态(名称或显示开关)
    public static final int MSG_AUDIO_WAKE = 142;                   //沟通跟Ecosphere唤醒
    public static final int MSG_NOTIFY_SILENT = 143;                //静默消息
    public static final int MSG_NOTIFY_MESSAGE = 145;               //推送消息
    public static final int MSG_NOTIFY_APP = 146;                   //推送APP消息
    /**
     * 144 is declared after 145 and 146.
     */
    public static final int MSG_NOTIFY_CALL = 144;                  //通话
    public static final int MSG_SPEECH_COLLECT = 147;               //语音注册
    /**
     * Declared as a boxed Integer, unlike its neighbours, so it is not a compile-time constant and
     * cannot be a switch case label; comparing it with an int unboxes it.
     */
    public static final Integer MSG_AUDIO_WAKE_CALL_CHOOSE = 14201;//接听拒听
    public static final int MSG_AUDIO_GET_STATUS = 148;            //查询通话状态
    public static final int MSG_AUDIO_STOP = 149;                  //按键结束
    public static final int MSG_WIFI_STATUS_CHANGE = 150;          //WiFi
    public static final int MSG_WIFI_AUTO_CONNECT = 151;
    public static final int MSG_UNBIND_DEVICE = 152;
    /**
     * Values 4 to 9 form a small run of their own, spread over this block and the last line.
     */
    public static final int MSG_WINDOW_ALERT_PERMISSION = 5;//悬浮窗权限
    public static final int MSG_BLE_PERMISSION = 4;//蓝牙权限
    public static final int MSG_CALL_LOG = 9;//通话记录权限
    public static final int MSG_NEW_GUIDE = 7;
    public static final int MSG_PERMISSION_DONE = 8;
    /**
     * Together with MSG_MESSAGE_ORIGIN (105) these fill the 100 to 106 run.
     */
    public static final int MSG_DEVICE_UNBIND = 100;
    public static final int MSG_BLE_CONNECTED = 101;
    public static final int MSG_BLE_DISCONNECTED = 102;
    public static final int MSG_WIFI_CONNECTED = 103;
    public static final int MSG_WIFI_DISCONNECTED = 104;
    public static final int MSG_CONNECT_MAX_LIMIT = 106;
    /**
     * The only code in the 200 range.
     */
    public static final int MSG_PRODUCT_TYPE_CHANGE = 200;
    public static final int MSG_ACTIVATION_CHANGE = 300;//针对此产品的激活状态发生变化才请求接口
    public static final int MSG_REQUEST_BIND = 301;
    public static final int MSG_REQUEST_RACING = 302;
    public static final int MSG_UPDATE_BIND = 304;//1、仅更新返回的绑定列表，有新的添加进DB
    public static final int MSG_GET_MOTOR_MODEL_JS = 305;       //调用JS的devicesSubmitData修改型号
    public static final int MSG_ORDER_DATA_CHANGED = 306;
    public static final int MSG_ORDER_DELETE = 307;
    public static final int MSG_PICTURE_SAVE_JS = 308;       //图片保存和电量图标展示
    /**
     * Fills 6 in the 4 to 9 run, between MSG_WINDOW_ALERT_PERMISSION (5) and MSG_NEW_GUIDE (7).
     */
    public static final int MSG_BATTERY_OPTIMIZATION_PERMISSION = 6;//忽略电池优化权限
}
