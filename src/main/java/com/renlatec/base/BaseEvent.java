/*
 * Carries one app event as an int tag, an optional Object payload and an int extra. The tag is one
 * of the constants below, and a receiver tells events apart by it alone. Some constants also serve
 * as Activity request codes: BleUtil passes REQUEST_CODE_OPEN_BLUE_TOOTH_ENABLE to
 * startActivityForResult. All three fields stay mutable through setters after construction.
 */
package com.renlatec.base;

public class BaseEvent {
    /**
     * Holds one of the constants below; neither the constructors nor setTag check that the value
     * is one of them.
     */
    private int tag;
    /**
     * Stays 0 unless setExtra is called, because no constructor sets it.
     */
    private int extra;
    /**
     * Stays null when the single-argument constructor is used, so a receiver must not assume a
     * payload exists.
     */
    private Object object;

    /**
     * The values are not listed in numeric order, and receivers compare by number only. A new
     * constant must use a number that no other constant here already holds, or two events become
     * indistinguishable.
     */
    public final static int APP_PERMISSIONS_CHECK = 1; // app权限检查回调
    public final static int REQUEST_CODE_OPEN_MAP_LOCATION = 2; // 跳转到系统设置界面打开GPS
    public static final int REQUEST_CODE_OPEN_BLUE_TOOTH_ENABLE = 3; // 跳转到系统设置界面打开蓝牙
    public static final int REQUEST_CODE_OPEN_CALL = 4;
    public final static int TOKEN_EXCEED_THE_TIME_LIMIT = 5;//token过期
    public final static int CODE_COUNT_DOWN = 6; // 倒计时
    public final static int CODE_COUN_END = 7; // 倒计时结束
    public final static int REQUEST_PERMISSION_SCAN_CODE = 8; // 扫一扫权限申请
    public final static int ALIPAY_AUTH_CODE_SUCC = 9; // 支付宝成功
    public final static int WECHAT_CODE_SUCC = 16; // 微信码成功

    public final static int PHOTO_SELECT_REQUEST_PERMISSION = 17;//申请权限
    public final static int PHOTO_SELECT_REQUEST_CODE = 18;//选择图片请求码
    public final static int SELECTED_PHOTO_DISPLAY = 19;//显示选择的图片
    public final static int SELECTED_PHOTO_CLICK = 20;//选择的图片
    public final static int SELECTED_PHOTO_UPLOAD = 21;//上传图片
    public final static int SELECTED_PHOTO_UPLOAD_SUCCEED = 22;//上传图片(成功)
    public final static int SELECTED_PHOTO_UPLOAD_FAILED = 23;//上传图片(失败)

    public final static int REFRESH_CONTROL_FRAGMENT = 24;//刷新ControlFragment界面
    public final static int RE_GET_CONTROL_CAR_DATA = 25;//再次获取车辆信息

    public final static int APP_LOCATION_START = 50;//app开始定位

    public final static int APP_LOCATION_CHANGE_SUCCESS = 51;//app定位成功
    public final static int APP_LOCATION_CHANGE_FAIL = 52;//app定位失败
    public final static int APP_MAP_CAMERA_CHANGING = 53;//地图移动中
    public final static int APP_MAP_CAMERA_CHANGE_FINISH = 54;//地图移动完成
    public static final int APP_MAP_REGEO_CODE_RESULT = 55;//地址逆解析信息
    public static final int APP_MAP_REGEO_CODE_RESULT_CITY = 56;//地址逆解析信息(城市)
    public final static int APP_RE_POSITION= 57;//重新定位
    /**
     * Its value, 32, is below the 50–57 location block it sits beside; the 33–41 Bluetooth codes
     * further down follow on from it.
     */
    public final static int CONTROL_FRAGMENT_HIDE_LOADING= 32;//隐藏加载动画

    public final static int AGAIN_LOCATION_AFFIRM = 64;//再次定位确认
    public final static int REFRESH_FEED_BACK_PAGE_DATA = 65;//刷新反馈页面数据
    public final static int SHARE_FINISH_REFUSH = 68;//分享完成刷新

    public final static int FUNCTION_SETTINGS_DATA_POST = 70;// 功能设置数据回传
    public final static int CHILD_PAGE_FOR_RESULT = 69;// 子页面结果回传

    public final static int CLEAR_REGION_ID_MSG = 71;// 清除了regionId
    public final static int DOWNLOAD_APK_INSTALL = 72;// 下载完成安装apk
    public final static int FLOW_PAY_ALIPAY = 80;// 支付宝中转页成功
    public final static int FLOW_PAY_WECHAT = 81;// 微信中转页成功
    public final static int SHOW_2_SALES_DIALOG = 82;// showSales
    public final static int FLUSH_UPDATE_USERINFO = 83;// 刷新获取用户资料
    public final static int CHANGE_USING_CAR_SUCCEED = 84;// 切换当前使用车辆
    public final static int Login_Zfb = 85;// 支付宝登录回调标识
    public final static int Login_Wx = 86;// 微信登录回调标识

     public final static int BLUETOOTH_SEARCH_CODE_COUNT_MAX = 87;//蓝牙查询的倒计时
     public final static int UPLOAD_PHOTO_FOR_CAR= 88;//上传车辆的照片

    /**
     * 256 and 257 are set well above every other code here, so they cannot collide with the
     * smaller event and request-code values.
     */
    public final static int BIND_SUCCESS= 256;//基础的绑定成功的事件
    public final static int BIND_Fail= 257;//基础的绑定失败的事件

    /**
     * 33 to 41 fill the gap between CONTROL_FRAGMENT_HIDE_LOADING (32) and the location codes
     * starting at 50.
     */
    public static final int REQUEST_PERMISSION_BLUE_TOOTH = 33; //蓝牙权限申请
    public static final int BLUETOOTH_SEARCH_CODE_COUNT_DOWN = 34;//蓝牙查询倒计时中
    public static final int BLUETOOTH_SEARCH_CODE_COUN_END = 35;//蓝牙查询倒计时结束
    public static final int SYS_BLUE_TOOTH_HAS_OPEN = 36;//系统蓝牙已打开

    public static final int BLUE_TOOTH_DEVICE = 37;//发现设备
    public static final int START_SCAN_BLUE_TOOTH_DEVICE = 38;//开始搜索蓝牙设备
    public static final int BLUE_TOOTH_CONNECT_STATE = 39;//连接状态
    public static final int BLUE_TOOTH_ICON_CLICK = 40;//蓝牙按钮点击
    public static final int BLUE_TOOTH_REPLY_DATA = 41;//蓝牙信息回传
    /**
     * At 96 it stands apart from the 33–41 Bluetooth block above.
     */
    public static final int BLUE_TOOTH_SEND_DATA= 96;//蓝牙发送的控车指令

    /**
     * 66 and 67 fall between REFRESH_FEED_BACK_PAGE_DATA (65) and SHARE_FINISH_REFUSH (68), which
     * are declared much earlier.
     */
    public final static int DEVICE_PROBING_DOWN= 66;//蓝牙探测-倒计时中
    public final static int DEVICE_PROBING_END= 67;//蓝牙探测-倒计时结束
    public static final int BLUE_TOOTH_RSSI_READ_START = 48;//开始信号强度读取
    public static final int BLUE_TOOTH_RSSI_READ_REPLY_DATA = 49;//信号强读取信息回传



    /**
     * Used when the event carries data; extra is left at 0.
     */
    public BaseEvent(int tag, Object object) {
        this.tag = tag;
        this.object = object;
    }

    /**
     * Used for signal-only events; object stays null.
     */
    public BaseEvent(int tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Prints object through its own toString, giving "null" when there is no payload.
        return "BaseEvent{" +
                "tag=" + tag +
                ", object=" + object +
                ", extra=" + extra +
                '}';
    }

    public int getExtra() {
        return extra;
    }

    public Object getObject() {
        return object;
    }

    public int getTag() {
        return tag;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
